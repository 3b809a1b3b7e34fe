/*
 * Requests one user's profile, identified by userId when that is non-empty and by userNick
 * otherwise; parse wraps the reply in a FetchUserProfileResponse.
 */
package unnamed;

import android.text.TextUtils;

public class FetchUserProfileRequest extends MtopApiRequest<FetchUserProfileResponse> {

    public String userId;
    public String userNick;

    protected RawData parse(byte[] bs) {
        return createResponse(bs);
    }

    @Override
    public MtopResponse2 execute() {
        return buildRequest();
    }

    public FetchUserProfileRequest() {
        super("mtop.tmall.sak.funer.SorUserServiceMtopApi.fetchProfile", false);
        addSystemParam("v", "1.0");
    }

    public FetchUserProfileResponse buildRequest() {
        if (!TextUtils.isEmpty(userId)) {
            addParam("userId", DataModel.getNoneNullString(userId));
        } else {
            // Also reached when both fields are empty or null; userNick is then still passed
            // through getNoneNullString and sent.
            addParam("userNick", DataModel.getNoneNullString(userNick));
        }
        // Calls the parent's execute so the override is not re-entered.
        return (FetchUserProfileResponse) super.execute();
    }

    protected FetchUserProfileResponse createResponse(byte[] bytes) {
        return new FetchUserProfileResponse(bytes);
    }
}

/*
 * Sends a profile edit to the editProfile API. Callers set any of the five fields through the
 * setters. execute then goes to buildRequest, which packs the fields into one JSON object sent as
 * the "user" parameter, and parse wraps the reply bytes in an EditProfileResponse. String fields
 * that were never set are passed through DataModel.getNoneNullString before being sent.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileRequest extends MtopApiRequest<EditProfileResponse> {

    private String avatar = null;
    private String userNick = null;
    private String introduction = null;
    private String uniqueName = null;
    /**
     * This default is sent when setSex is never called; it goes out as a string, so 2 becomes "2".
     */
    private int sex = 2;

    protected RawData parse(byte[] bs) {
        return createResponse(bs);
    }

    @Override
    public MtopResponse2 execute() {
        return buildRequest();
    }

    public EditProfileRequest() {
        super("mtop.tmall.sak.funer.SorUserServiceMtopApi.editProfile", true);
        addSystemParam("v", "1.0");
    }

    public EditProfileResponse buildRequest() {
        JSONObject json = new JSONObject();
        try {
            json.put("avatar", DataModel.getNoneNullString(avatar));
            json.put("userNick", DataModel.getNoneNullString(userNick));
            json.put("introduction", DataModel.getNoneNullString(introduction));
            json.put("uniqueName", DataModel.getNoneNullString(uniqueName));
            json.put("sex", String.valueOf(sex));
        } catch (JSONException e) {

        }
        addParam("user", json.toString());
        // Calls the parent's execute, not this class's override, which would loop back into
        // buildRequest.
        return (EditProfileResponse) super.execute();
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setUniqueName(String uniqueName) {
        this.uniqueName = uniqueName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    protected EditProfileResponse createResponse(byte[] bytes) {
        return new EditProfileResponse(bytes);
    }
}

/*
 * Requests a page of a user's labels. It packs the page parameter, an optional type and one user
 * key into a single JSON object sent as the "query" parameter. Both execute and executeTyped go
 * through buildRequest.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchMyLabelsRequest extends PagedRequest {

    private String userNick;
    private String userId;
    /**
     * No method in this class assigns type, so it stays 0 and the type key is never sent.
     */
    private int type = 0;

    protected RawData parse(byte[] bs) {
        return createResponse(bs);
    }

    @Override
    public MtopResponse2 execute() {
        return buildRequest();
    }

    @Override
    public PagedResponse executeTyped() {
        return buildRequest();
    }

    public FetchMyLabelsRequest() {
        super("mtop.tmall.sak.funer.SorLabelMtopApi.fetchMyLabels", false, "1.0");
    }

    public FetchMyLabelsResponse buildRequest() {
        JSONObject json = new JSONObject();
        try {
            // The page object is nested as JSON inside the query here, not sent as a separate
            // string parameter.
            json.put("pageParam", getPageParam().toJSONData());
        } catch (JSONException e) {

        }
        if (type!=0) {
            try {
                json.put("type", type);
            } catch (JSONException e) {

            }
        }
        // userId is used when it is non-empty.
        if (!TextUtils.isEmpty(userId)) {
            try {
                json.put("userId", userId);
            } catch (JSONException e) {

            }
        } else {
            try {
                // With no userId, userNick is put even if it is null; JSONObject.put with a null
                // value removes the key, so the query then carries no user field.
                json.put("userNick", userNick);
            } catch (JSONException e) {

            }
        }
        addParam("query", json.toString());
        // Uses the parent's executeTyped to avoid re-entering this class's override.
        return (FetchMyLabelsResponse) super.executeTyped();
    }

    protected FetchMyLabelsResponse createResponse(byte[] bytes) {
        FetchMyLabelsResponse response = new FetchMyLabelsResponse(bytes);
        return response;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

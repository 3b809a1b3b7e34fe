/*
 * Requests a page of users for an API method the caller chooses. buildRequest gathers the page
 * parameter and whichever of userNick, postId and labelId are non-empty into one JSON "query"
 * parameter, then runs the parent's typed execution.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchUsersRequest extends PagedRequest {

    public String userNick;
    public String postId;
    public String labelId;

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

    public FetchUsersRequest(String apiMethod, boolean needEncode) {
        super(apiMethod, needEncode);
        // Only the fetchLikers method gets a "v" system parameter, set to "2.0"; other methods get
        // no "v" from this constructor.
        if (apiMethod.equals("mtop.tmall.sak.funer.SorUserServiceMtopApi.fetchLikers")) {
            addSystemParam("v", "2.0");
        }
    }

    public FetchUsersResponse buildRequest() {
        JSONObject json = new JSONObject();
        try {
            json.put("pageParam", getPageParam().toJSONData());
        } catch (JSONException e) {

        }
        getPageParam().toJSONData();
        // Each filter is added only when it is non-empty, so unset filters are left out of the
        // query rather than sent as null.
        if (!TextUtils.isEmpty(userNick)) {
            try {
                json.put("userNick", userNick);
            } catch (JSONException e) {

            }
        }
        if (!TextUtils.isEmpty(postId)) {
            try {
                json.put("postId", postId);
            } catch (JSONException e) {

            }
        }
        if (!TextUtils.isEmpty(labelId)) {
            try {
                json.put("labelId", labelId);
            } catch (JSONException e) {

            }
        }
        addParam("query", json.toString());
        // The parent's executeTyped is used so this class's override does not recurse.
        return (FetchUsersResponse) super.executeTyped();
    }

    protected FetchUsersResponse createResponse(byte[] bytes) {
        FetchUsersResponse response = new FetchUsersResponse(bytes);
        return response;
    }
}

/*
 * Response for follow and unfollow calls; no fields are read from the model.
 */
package unnamed;

import org.json.JSONObject;

public class FollowUserResponse extends ModelResponse {
    public FollowUserResponse(byte[] responseData) {
        super(responseData);
    }

    @Override
    protected void parseModel(JSONObject body) {
    }
}

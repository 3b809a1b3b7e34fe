/*
 * Response for the dislike call; it reads no fields from the model object.
 */
package unnamed;

import org.json.JSONObject;

public class DislikePostResponse extends ModelResponse {
    public DislikePostResponse(byte[] responseData) {
        super(responseData);
    }

    @Override
    protected void parseModel(JSONObject body) {
    }
}

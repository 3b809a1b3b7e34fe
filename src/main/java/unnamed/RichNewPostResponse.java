/*
 * Reads the id of the created post from the response model; postId stays 0 when the model or its
 * "postId" key is missing.
 */
package unnamed;

import org.json.JSONObject;

public class RichNewPostResponse extends ModelResponse {

    public long postId;

    public RichNewPostResponse(byte[] data) {
        super(data);
    }

    @Override
    protected void parseModel(JSONObject modelObject) {
        if (modelObject != null) {
            postId = modelObject.optLong("postId");
        }
    }
}

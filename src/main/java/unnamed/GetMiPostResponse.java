/*
 * Builds a PostDetail from the whole model object; miPost stays null when the model is null.
 */
package unnamed;

import org.json.JSONObject;

public class GetMiPostResponse extends ModelResponse {

    public PostDetail miPost;

    public GetMiPostResponse(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected void parseModel(JSONObject json) {
        if (json != null) {
            miPost = new PostDetail(json);
        }
    }

}

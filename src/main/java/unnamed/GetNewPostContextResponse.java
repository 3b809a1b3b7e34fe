/*
 * Wraps raw response bytes; when parseModel gets a non-null model object it fills context from it,
 * otherwise context stays null.
 */
package unnamed;

import org.json.JSONObject;

public class GetNewPostContextResponse extends ModelResponse {

    public PostContext context;

    public GetNewPostContextResponse(byte[] data) {
        super(data);
    }

    @Override
    protected void parseModel(JSONObject modelObject) {
        if (modelObject != null) {
            context = new PostContext(modelObject);
        }
    }
}

/*
 * Builds a Reply from the whole model object; reply stays null if the model is null.
 */
package unnamed;

import org.json.JSONObject;

public class ReplyToPostResponse extends ModelResponse {

    public Reply reply;

    public ReplyToPostResponse(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected void parseModel(JSONObject json) {
        if (json != null) {
            reply = new Reply(json);
        }
    }

}

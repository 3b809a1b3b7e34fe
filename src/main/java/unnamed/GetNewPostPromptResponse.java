/*
 * Pulls the prompt string from model.text; promptText stays null without a model object and is
 * empty when the text key is absent.
 */
package unnamed;

import org.json.JSONObject;

public class GetNewPostPromptResponse extends MtopResponse2 {
    public String promptText;

    public GetNewPostPromptResponse(byte[] responseData) {
        super(responseData);
    }

    @Override
    protected void processResponseBodyDelegate(JSONObject body) throws Exception {
        if(body != null) {
            JSONObject jsonData = body.optJSONObject("model");
            if(jsonData != null) {
                this.promptText = jsonData.optString("text");
            }
        }

    }
}

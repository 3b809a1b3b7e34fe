/*
 * Parses a page of Reply entries from the model's "replies" array; replies stays null when the
 * model is null.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

public class FetchRepliesResponse extends PagedResponse {

    public ArrayList<Reply> replies;

    public FetchRepliesResponse(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected void parseModel(JSONObject json) {
        if (json != null) {
            replies = Reply.parseList(json.optJSONArray("replies"));
        }
    }

}

/*
 * Parses the "records" array of the model object into tags; records stays null without a model,
 * and getList keeps PagedResponse's null.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public final class HintResponse extends PagedResponse {
    public List<Tag> records;

    public HintResponse(byte[] responseData) {
        super(responseData);
    }

    @Override
    protected void parseModel(JSONObject body) {
        if(body != null) {
            this.records = Tag.parseList(body.optJSONArray("records"));
        }
    }
}

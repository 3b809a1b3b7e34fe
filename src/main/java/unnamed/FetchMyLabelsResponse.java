package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

public class FetchMyLabelsResponse extends PagedResponse {

    public ArrayList<LabelInfo> labels;

    public FetchMyLabelsResponse(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected void parseModel(JSONObject json) {
        // labels stays null for a null model; a missing array reaches fromJsonArray as null.
        if (json != null) {
            labels = LabelInfo.fromJsonArray(json.optJSONArray("labels"));
        }
    }

}

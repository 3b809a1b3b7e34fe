/*
 * Links a placement on an image to a full LabelInfo and carries its own relationId.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LabelRelation2 extends LabelPlacement {
    public long relationId;
    public LabelInfo label;

    /**
     * Empty list for null or empty input.
     */
    public static ArrayList<LabelRelation2> fromJsonArray(JSONArray jsonArray) {
        ArrayList<LabelRelation2> list = new ArrayList<LabelRelation2>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); ++i)
                list.add(new LabelRelation2(jsonArray.optJSONObject(i)));
        }
        return list;
    }

    public LabelRelation2(JSONObject modelObject) {
        super(modelObject);

        if (modelObject != null) {
            relationId = modelObject.optLong("relationId");
            // Built even when "label" is absent, which gives a LabelInfo with default fields.
            label = new LabelInfo(modelObject.optJSONObject("label"));
        }
    }

    /**
     * Returns the stored json instead of rebuilding it from relationId and label.
     */
    @Override
    public JSONObject toJson() {
        return json;
    }
}

/*
 * Extends LabelPlacement with the linked label and a relation id. Both are read from JSON and
 * appended on top of the parent's output in toJson. parseList builds one per array entry.
 */
package unnamed;

import com.tmall.wireless.fun.content.datatype.TMLabelInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表示帖子与标签的关联
 */
public final class LabelRelation extends LabelPlacement {

    public TMLabelInfo label;
    public long relationId;

    public static ArrayList<LabelRelation> parseList(JSONArray relationsJson) {
        ArrayList<LabelRelation> result = new ArrayList<>();
        if (relationsJson != null && relationsJson.length() > 0) {
            for (int i = 0; i < relationsJson.length(); i++) {
                // Non-object entries reach the constructor as null; super(json) still runs before
                // the null check.
                result.add(new LabelRelation(relationsJson.optJSONObject(i)));
            }
        }
        return result;
    }

    public LabelRelation(JSONObject json) {
        super(json);
        if (json != null) {
            // The TMLabelInfo is created even when "label" is missing, from a null object.
            label = new TMLabelInfo(json.optJSONObject("label"));
            relationId = json.optLong("relationId", 0);
        }
    }

    @Override
    public JSONObject toJson() {
        // Starts from the parent's JSON, so this class only adds keys to it.
        JSONObject json = super.toJson();
        try {
            if (this.label != null) {
                json.put("label", this.label.toJSONData());
            }
            // An id of 0, the default when the key is absent, is left out of the output.
            if (relationId > 0) {
                json.put("relationId", relationId);
            }
        } catch (JSONException je) {
            // ignore
        }
        return json;
    }
}

/*
 * Describes a kind of label allowed on a post: name, display text, prompt for a new label, and
 * per-post count limits. parseList turns an array into a list of these. toJson returns the
 * inherited json object instead of building one, so changes made to the fields are not written
 * out.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LabelType extends JsonModel {
    public String name;
    public String text;
    public String newLabelPrompt;
    public int minCountPerPost;
    public int maxCountPerPost;

    /**
     * Returns an empty list, never null, for a null or empty array.
     */
    public static ArrayList<LabelType> parseList(JSONArray array) {
        ArrayList<LabelType> items = new ArrayList<LabelType>();

        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                items.add(new LabelType(array.optJSONObject(i)));
            }
        }
        return items;
    }

    public LabelType(JSONObject json) {
        super(json);
        if (json != null) {
            name = json.optString("name");
            text = json.optString("text");
            newLabelPrompt = json.optString("newLabelPrompt");
            // Missing limits become 0.
            maxCountPerPost = json.optInt("maxCountPerPost");
            minCountPerPost = json.optInt("minCountPerPost");
        }
    }

    @Override
    public JSONObject toJson() {
        return json;
    }
}

/*
 * Common label fields parsed from JSON. Missing numbers parse as 0 and missing strings as "".
 * toJson writes each field only when it holds a non-empty string or a positive number, so a
 * parsed-then-written label keeps just the keys that carried real values.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LabelBase extends JsonModel{
    public String name;
    public long labelId;
    public String logo;
    public String description;
    public int postCount;
    
    public LabelBase(JSONObject json) {
        super(json);
        
        if (json != null) {
            name = json.optString("name");
            labelId = json.optLong("labelId");
            logo = json.optString("logo");
            description = json.optString("description");
            postCount = json.optInt("postCount");
        }
    }
    
    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        
        try {
            if (!TextUtils.isEmpty(name)) {
                json.put("name", name);
            }
            // A labelId of 0, including the parse default, is treated as absent and not written.
            if (labelId > 0) {
                json.put("labelId", labelId);
            }
            if (!TextUtils.isEmpty(logo)) {
                json.put("logo", logo);
            }
            if (!TextUtils.isEmpty(description)) {
                json.put("description", description);
            }
            // Example: a label with no "postCount" parses it as 0, and the key is missing again
            // from the output.
            if (postCount > 0) {
                json.put("postCount", postCount);
            }
        } catch (JSONException e) {
            // do nothing
        }
        return json;
    }
}

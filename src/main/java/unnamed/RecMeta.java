/*
 * Holds two recommendation tracking strings. With a null object both stay null; otherwise missing
 * keys give empty strings.
 */
package unnamed;

import org.json.JSONObject;

public final class RecMeta extends JsonModel {
    public String acm;
    public String scm;


    public RecMeta(JSONObject modelObject) {
        super(modelObject);
        if (modelObject != null) {
            acm = modelObject.optString("acm", "");
            scm = modelObject.optString("scm", "");
        }
    }

    @Override
    public JSONObject toJson() {
        return json;
    }
}

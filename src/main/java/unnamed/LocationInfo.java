/*
 * A place description with coordinates, parsed from JSON. Missing coordinates become -1. toJson
 * writes the text when it is non-empty.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LocationInfo extends JsonModel {
    public String text;
    public double latitude;
    public double longitude;

    public LocationInfo(JSONObject json) {
        super(json);

        if (json != null) {
            text = json.optString("text");
            longitude = json.optDouble("longitude", -1);
            latitude = json.optDouble("latitude", -1);
        }
    }

    @Override
    public JSONObject toJson() {

        JSONObject json = new JSONObject();

        try {
            if (!TextUtils.isEmpty(text)) {
                json.put("text", text);
            }
            // Both values must be positive: latitude 30.2 with longitude 120.1 is written, while
            // the -1 defaults or any zero or negative value drop both keys.
            if (longitude > 0 && latitude > 0) {
                json.put("latitude", latitude);
                json.put("longitude", longitude);
            }
        } catch (JSONException e) {
            // do nothing.
        }
        return json;
    }
}

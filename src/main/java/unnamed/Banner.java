/*
 * Carries one banner's action and image strings and writes them into a fresh JSON object;
 * toJsonArray serialises a list of them for BannerGroup.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Banner extends DataModel {

    public String action;
    public String image;

    public Banner(JSONObject json) {
        if (json != null) {
            // Missing keys read as "", so a banner built from a non-null object has no null
            // fields.
            this.action = json.optString("action", "");
            this.image = json.optString("image", "");
        }
    }

    @Override
    public JSONObject toJSONData() {
        JSONObject json = new JSONObject();
        try {
            json.put("action", this.action);
            json.put("image", this.image);
        } catch (JSONException e) {
            // ignore
        }
        return json;
    }

    public static JSONArray toJsonArray(ArrayList<Banner> banners) {
        JSONArray result = new JSONArray();
        // A null list yields an empty array rather than null.
        if (banners != null) {
            for (Banner banner : banners) {
                result.put(banner.toJSONData());
            }
        }
        return result;
    }
}

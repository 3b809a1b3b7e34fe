/*
 * Groups banners under a name, type and page; it has no constructor, so callers assign the fields
 * directly.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerGroup extends DataModel {

    public ArrayList<Banner> banners;
    public String name;
    public String aggreType;
    public String subtitle;
    public String page;

    @Override
    public JSONObject toJSONData() {
        // subtitle is not written; banners go through Banner.toJsonArray, which turns a null list
        // into an empty array.
        JSONObject json = new JSONObject();
        try {
            json.put("aggreType", this.aggreType);
            json.put("name", this.name);
            json.put("page", this.page);
            json.put("banners", Banner.toJsonArray(this.banners));
        } catch (JSONException e) {
            // ignore
        }
        return json;
    }
}

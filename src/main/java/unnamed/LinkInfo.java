/*
 * A named link with url, scm and acm strings, parsed from JSON. toJson returns the inherited json
 * object unchanged, so edits to the fields are not reflected in its output. parseList returns an
 * empty list for a null or empty array, and one entry for each element otherwise.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LinkInfo extends JsonModel {
    public String name;
    public String url;
    public String scm;
    public String acm;

    public LinkInfo(JSONObject json) {
        super(json);
        if (json != null) {
            name = json.optString("name");
            url = json.optString("url");
            scm = json.optString("scm");
            acm = json.optString("acm");
        }
    }

    @Override
    public JSONObject toJson() {
        return json;
    }

    public static ArrayList<LinkInfo> parseList(JSONArray links) {
        ArrayList<LinkInfo> newLinks = new ArrayList<LinkInfo>();
        if (links != null && links.length() > 0) {
            for (int i = 0; i < links.length(); i++) {
                newLinks.add(new LinkInfo(links.optJSONObject(i)));
            }
        }
        return newLinks;
    }

}

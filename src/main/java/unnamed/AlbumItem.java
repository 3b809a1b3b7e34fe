/*
 * Maps album JSON to plain fields: the constructor copies albumId, name, cover and exist, and
 * parseList builds one item per array slot.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlbumItem extends DataModel {
    public long albumId;
    public String name;
    public String cover;
    public boolean exist;

    public AlbumItem(JSONObject jsonData) {
        // A null object leaves every field at its Java default, and missing keys give 0, an empty
        // string or false.
        if (jsonData != null) {
            this.albumId = jsonData.optLong("albumId");
            this.name = jsonData.optString("name");
            this.cover = jsonData.optString("cover");
            this.exist = jsonData.optBoolean("exist");
        }
    }

    public static ArrayList<AlbumItem> parseList(JSONArray array) {
        ArrayList<AlbumItem> list = new ArrayList<AlbumItem>();
        // A null or empty array returns an empty list, never null; a slot that is not an object
        // still adds an item with default fields.
        if (array == null || array.length() <= 0) return list;
        for (int i = 0; i < array.length(); i++) {
            AlbumItem item = new AlbumItem(array.optJSONObject(i));
            list.add(item);
        }
        return list;
    }

    @Override
    public JSONObject toJSONData() {
        return null;
    }
}

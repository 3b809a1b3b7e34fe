/*
 * Reads a sticker or sticker folder from a JSONObject into public fields, recursing through
 * parseList for the nested "watermarks" and "children" arrays. Every nested object becomes another
 * item of the same kind, so the tree is as deep as the JSON. Reading never throws on missing keys:
 * numbers default to 0 and text to the empty string.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A sticker (watermark) or a folder of them, as the sticker albums list them: a folder holds its
 * stickers in watermarks; a sticker of a topic names that topic's label.
 */
public class DesignItem {
    public long id;
    public int type;
    public int tag;
    public String name;
    public String title;
    public String description;
    public String size;
    public String url;
    public String sketch;
    public String iconUrl;
    public String imageUrl;
    public long labelId;
    public String labelName;
    public ArrayList<DesignItem> watermarks;
    public ArrayList<DesignItem> children;

    /**
     * A null object leaves every field at its Java default, including null for both lists. Only a
     * non-null object gets empty lists for absent arrays.
     */
    public DesignItem(JSONObject json) {
        if (json != null) {
            // The opt getters never throw. A missing or wrong-typed key gives 0 for numbers and ""
            // for text, so callers cannot tell absent from empty.
            id = json.optLong("id");
            type = json.optInt("type");
            tag = json.optInt("tag");
            name = json.optString("name");
            title = json.optString("title");
            description = json.optString("description");
            size = json.optString("size");
            url = json.optString("url");
            sketch = json.optString("sketch");
            iconUrl = json.optString("iconUrl");
            imageUrl = json.optString("imageUrl");
            labelId = json.optLong("labelId");
            labelName = json.optString("labelName");
            watermarks = parseList(json.optJSONArray("watermarks"));
            // Children are parsed eagerly, so a whole nested tree is built in one constructor
            // call.
            children = parseList(json.optJSONArray("children"));
        }
    }

    /** One item per object of the array; an empty list for null. */
    public static ArrayList<DesignItem> parseList(JSONArray array) {
        ArrayList<DesignItem> items = new ArrayList<>();
        // The null check sits in the loop condition, so a null array skips the loop. A non-object
        // element gives null from optJSONObject and so an item whose fields are all defaults.
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new DesignItem(array.optJSONObject(i)));
        }
        return items;
    }
}

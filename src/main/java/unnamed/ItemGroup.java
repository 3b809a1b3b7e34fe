/*
 * Unwraps a response shaped as model.data.items into ItemInfo objects and copies the group's
 * source onto each item. Fields stay at their defaults unless both model and data are objects. The
 * raw object is kept for toString.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemGroup {

    public List<ItemInfo> items;
    public boolean showCart;
    public String source;
    public int page;
    public JSONObject json;

    public ItemGroup(JSONObject json) {
        this.json = json;
        // Created before any checks, so items is never null, only empty.
        this.items = new ArrayList<>();
        if (json != null) {
            JSONObject model = json.optJSONObject("model");
            if (model != null) {
                JSONObject data = model.optJSONObject("data");
                if (data != null) {
                    this.showCart = data.optBoolean("showCart");
                    this.source = data.optString("source");
                    JSONArray itemsArray = data.optJSONArray("items");
                    if (itemsArray != null) {
                        int count = itemsArray.length();
                        for (int i = 0; i < count; i++) {
                            ItemInfo itemInfo = new ItemInfo(itemsArray.optJSONObject(i));
                            // Overwrites whatever source the item JSON carried with the group's
                            // value; ItemInfo.toJSONData later writes it back into the item's JSON
                            // when non-empty.
                            itemInfo.source = source;
                            this.items.add(itemInfo);
                        }
                    }
                    // page comes from model, not data, but is read only when data exists.
                    this.page = model.optInt("page");
                }
            }
        }
    }

    @Override
    public String toString() {
        // Returns the raw JSON text, or null when built from null.
        return json != null ? json.toString() : null;
    }
}

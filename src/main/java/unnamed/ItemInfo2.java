/*
 * Parses a product item from JSON and writes it back out. On parse, a missing id or price becomes
 * -1 and a missing string becomes "". toJson drops ids and prices that are not positive and drops
 * empty strings, so those defaults are never written as values. parseList builds one item for each
 * array element.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ItemInfo2 extends JsonModel{
    public long itemId;
    public double price;
    public String picture;
    public String subTitle;
    public String itemAddress;
    public String pricePrefix;
    public String labelName;
    
    /**
     * Returns an empty list, never null, for a null or empty array.
     */
    public static ArrayList<ItemInfo2> parseList(JSONArray array) {
        ArrayList<ItemInfo2> items = new ArrayList<ItemInfo2>();

        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject gives null for an element that is not an object. The constructor
                // then leaves all fields at Java defaults: 0 and null.
                items.add(new ItemInfo2(array.optJSONObject(i)));
            }
        }
        return items;
    }
    
    public ItemInfo2(JSONObject json) {
        super(json);
        
        if (json != null ) {
            // -1 marks an absent value. toJson's check for greater than 0 filters it out.
            itemId = json.optLong("itemId", -1);
            price = json.optDouble("price", -1);
            picture = json.optString("picture");
            subTitle = json.optString("subTitle");
            itemAddress = json.optString("itemAddress");
            labelName = json.optString("labelName");
            pricePrefix = json.optString("pricePrefix");
        }
    }
    
    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        
        try {
            if (itemId > 0) {
                json.put("itemId", itemId);
            }
            // A price of exactly 0 is also left out: price 0.0 produces no "price" key.
            if (price > 0) {
                json.put("price", price);
            }
            if (!TextUtils.isEmpty(picture)) {
                json.put("picture", picture);
            }
            if (!TextUtils.isEmpty(subTitle)) {
                json.put("subTitle", subTitle);
            }
            if (!TextUtils.isEmpty(itemAddress)) {
                json.put("itemAddress", itemAddress);
            }
            if (!TextUtils.isEmpty(labelName)) {
                json.put("labelName", labelName);
            }
            if (!TextUtils.isEmpty(pricePrefix)) {
                json.put("pricePrefix", pricePrefix);
            }
        } catch (JSONException e) {
            // do nothing.
        }
        return json;
    }
}

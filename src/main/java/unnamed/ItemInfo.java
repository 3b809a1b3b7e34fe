/*
 * Wraps one product JSON object, copying its keys into fields while keeping the object itself.
 * toJSONData returns that same object with the current source written into it. toJsonString joins
 * a list of them into one JSON array string.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品信息
 */

public class ItemInfo extends DataModel {

    public long itemId; //宝贝id
    public String title; //标题
    public String picture; //主图
    public String brand; //品牌
    public long price; //价格
    public String brandId; //品牌id
    public long labelId; //标签id
    public String source; //来源
    public boolean ignoreWhenAttach;

    public boolean selected;

    /**
     * The object passed in; toJSONData mutates and returns it rather than building a new one.
     */
    private JSONObject json;

    public ItemInfo(JSONObject itemJsonObj) {
        this.json = itemJsonObj;
        if (json != null) {
            this.itemId = json.optLong("itemId");
            this.title = json.optString("title");
            this.picture = json.optString("picture");
            this.brand = json.optString("brand");
            this.price = json.optLong("price");
            this.brandId = json.optString("brandId");
            this.labelId = json.optLong("labelId");
            this.source = json.optString("source");
            this.ignoreWhenAttach = json.optBoolean("ignoreWhenAttach");
        }
    }

    /**
     * 把JSONArray解析成列表
     */
    public static ArrayList<ItemInfo> parseList(JSONArray json) {
        ArrayList<ItemInfo> result = new ArrayList<>();
        if (json != null) {
            // One ItemInfo per index; non-object entries become items with default fields. A null
            // array gives an empty list.
            for (int i = 0; i < json.length(); i++) {
                result.add(new ItemInfo(json.optJSONObject(i)));
            }
        }
        return result;
    }

    @Override
    public JSONObject toJSONData() {
        // Only a non-empty source is written, replacing the "source" key; an empty one leaves the
        // stored value as it was. Example: an item from a group whose source is "feed" gets
        // "source":"feed" in its JSON here.
        if(!TextUtils.isEmpty(source)){
            try{
                json.put("source", source);
            }catch(JSONException e){
                // ignore
            }
        }
        return json;
    }

    /**
     * 把物品列表转成json字符串
     */
    public static String toJsonString(List<ItemInfo> items) {
        String itemsStr = null;
        // Null or empty input returns null, not "[]".
        if (items != null && items.size() > 0) {
            JSONArray itemsJsonObj = new JSONArray();
            int count = items.size();
            for (int i = 0; i < count; i++) {
                itemsJsonObj.put(items.get(i).toJSONData());
            }
            itemsStr = itemsJsonObj.toString();
        }
        return itemsStr;
    }
}

/*
 * Reads a product summary's id, price, picture, description and location from JSON with explicit
 * defaults; it has no JSON form.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 这个类主要用于存放物品摘要
 */

public class ItemSummary extends DataModel {

    public long itemId;             //物品编号
    public double price;            //物品价格
    public String picture;          //物品图片
    public String subTitle;         //物品描述
    public String itemAddress;      //物品归属

    @Override
    public JSONObject toJSONData() {
        return null;
    }

    public ItemSummary(JSONObject json) {
        if (json != null) {
            itemId = json.optLong("itemId", 0);
            // price is a double here, unlike ItemInfo's long price; a missing key gives 0.0.
            price = json.optDouble("price", 0);
            picture = json.optString("picture", "");
            subTitle = json.optString("subTitle", "");
            itemAddress = json.optString("itemAddress", "");
        }
    }
}

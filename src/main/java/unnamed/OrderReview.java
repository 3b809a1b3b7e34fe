/*
 * Collects the data for reviewing an order: order lines, shop score entries, and optional store
 * data with its grades. The raw JSON text is kept as a string at construction and returned by
 * toString.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderReview extends DataModel{
    /**
     * Read from the "anony" key; 0 when absent.
     */
    public int anonymous;  //是否匿名
    private long orderId;
    /**
     * Never null after the constructor runs on an object, since parseList returns an empty list
     * for a missing array.
     */
    public List<AuctionOrder> orderItems;
    public List<DsrScore> dsrScores;
    public List<Grade> grades = new ArrayList <Grade>();
    public String storeId;
    public String storeName;
    public String address;
    public String itemId;
    public boolean hasPoi = false;
    private String rawJson = "";

    public OrderReview(JSONObject json) throws JSONException {
        if (json != null){
            // Snapshot taken before parsing; later changes to the JSONObject do not show up in
            // toString.
            rawJson = json.toString();
            anonymous = json.optInt("anony");
            this.orderId = json.optLong("orderId");
            // A bad order entry is dropped inside AuctionOrder.parseList instead of failing the
            // whole review.
            this.orderItems = AuctionOrder.parseList(json.optJSONArray("list"));
            this.dsrScores = DsrScore.parseList(json.optJSONArray("dsr"));
            // hasPoi is set only when the key holds an object. Without it, the store fields stay
            // null and grades stays the empty list from the field initializer.
            if(json.optJSONObject("poi") != null){
                JSONObject poiJo = json.optJSONObject("poi");
                this.storeId = poiJo.optString("storeId","");
                this.storeName = poiJo.optString("storeName","");
                this.address = poiJo.optString("address","");
                this.itemId = poiJo.optString("itemId","");
                this.grades = Grade.parseList(poiJo.optJSONArray("grade"));
                hasPoi = true;
            }
        } else {
            // Keeps toString from returning null.
            rawJson = "";
        }
    }

    @Override
    public JSONObject toJSONData() {
        return null;
    }

    @Override
    public String toString() {
        return rawJson;
    }
}

/*
 * Holds one order line read from JSON. parseList builds one per array entry and drops entries that
 * fail, and the nested "rated" object becomes a RatedComment.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class AuctionOrder extends DataModel {

    public long bizOrderId;     //订单id
    public long auctionId;      //商品id
    private String auctionTitle;   //商品标题
    public long sellerId;         //商家id
    private long buyerId;          //买家id
    private String sellerNick;     //商家昵称
    private String buyerNick;     //买家昵称
    private int buyAmount;     //购买数量
    private long endTime;
    public String auctionPicUrl; //图片地址
    public int picNum;    //图片个数
    private RatedComment ratedComment; //已评论详情

    /**
     * 解析订单数据
     */
    public static List<AuctionOrder> parseList (JSONArray jsonArray) {
        List<AuctionOrder> orderList = new ArrayList<AuctionOrder>();
        // A null array gives an empty list.
        if (jsonArray != null) {
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                try {
                    // getJSONObject throws for entries that are not objects, and a JSONException
                    // from RatedComment also surfaces here; either way the entry is skipped, so
                    // the result can be shorter than the array.
                    orderList.add(new AuctionOrder(jsonArray.getJSONObject(i)));
                } catch (JSONException e) {
                }
            }
        }
        return orderList;
    }

    /**
     * Only opt reads happen here, so missing keys become 0 or ""; the declared JSONException can
     * come only from the RatedComment constructor.
     */
    public AuctionOrder(JSONObject json) throws JSONException {
        if (json != null) {
            this.bizOrderId = json.optLong("bizOrderId");
            this.auctionId = json.optLong("auctionId");
            this.auctionTitle = json.optString("auctionTitle");
            this.sellerId = json.optLong("sellerId");
            this.buyerId = json.optLong("buyerId");
            this.sellerNick = json.optString("sellerNick");
            this.buyerNick = json.optString("buyerNick");
            this.buyAmount = json.optInt("buyAmount");
            this.endTime = json.optLong("endTime");
            this.auctionPicUrl = json.optString("auctionPicUrl");
            this.picNum = json.optInt("picNum");
            JSONObject ratedCommentJo = json.optJSONObject("rated");
            // ratedComment stays null when "rated" is missing or not an object.
            if (ratedCommentJo != null) {
                this.ratedComment = new RatedComment(ratedCommentJo);
            }
        }
    }

    @Override
    public JSONObject toJSONData() {
        return null;
    }

}

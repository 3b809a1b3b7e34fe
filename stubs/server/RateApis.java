package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Order review's APIs: the rating form of a sub-order (raterender), the rating (submitrate), and
 * the review-done page's web config. Orders are the seed's "orders" rows (the buyer's userId, the
 * shop ratings asked for in "dsr", the sub-orders in "items", and for a local service "poi": the
 * item whose stores ("stores" rows) can be chosen, the store it was made at and the store grades
 * asked for); ratings go to
 * "rates", one row per sub-order, which may be rated once. (The "share to Fun" post uses
 * getNewPostContext and richNewPost, in SdkApis and UploadApis.)
 */
public class RateApis {
    /** The page that the review-done page reads its tip image from, reached over HTTP (WebServer). */
    static final String FUN_CONFIGS = "www.shop.example/go/rgn/baobao/fan-configs.php";

    public static void register(final FunServer s) {
        s.register("com.tmall.ratewrite.raterender", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject order = order(s, r);
                JSONObject item = item(order, r.lng("subOrderId"));
                r.check(item != null, "FAIL_BIZ_SUB_ORDER_NOT_FOUND", "子订单不存在");
                JSONObject sub = new JSONObject(item.toString());
                JSONObject rate = s.find("rates", "bizOrderId", item.getLong("bizOrderId"));
                if (rate != null) {
                    sub.put("rated", new JSONObject().put("content", rate.optString("txt"))
                            .put("commentTimeStr", rate.optString("date")).put("pics", rate.optJSONArray("picUrls")));
                }
                JSONObject form = new JSONObject().put("orderId", order.getLong("orderId"))
                        .put("anony", order.optInt("anony")).put("list", new JSONArray().put(sub))
                        .put("dsr", order.optJSONArray("dsr"));
                JSONObject poi = order.optJSONObject("poi");
                if (poi != null) {
                    // the store of the rating once rated, else the store the order was made at
                    JSONObject store = s.find("stores", "storeId", rate != null ? rate.optString("storeId") : poi.optString("storeId"));
                    form.put("poi", new JSONObject().put("itemId", poi.optString("itemId")).put("grade", poi.optJSONArray("grade"))
                            .put("storeId", store == null ? "" : store.optString("storeId"))
                            .put("storeName", store == null ? "" : store.optString("storeName"))
                            .put("address", store == null ? "" : store.optString("address")));
                }
                return form;
            }
        });
        s.register("mtop.tmall.tmallratewrite.submitrate", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject order = order(s, r);
                JSONObject data = r.json("appendData");
                JSONObject dsr = given(r, data.optJSONArray("dsr"), order.optJSONArray("dsr"), "请对店铺星评");
                JSONObject poi = order.optJSONObject("poi");
                JSONObject store = null;
                JSONObject grades = null;
                if (data.has("poi")) {
                    store = s.find("stores", "storeId", data.getJSONObject("poi").optString("storeId"));
                    r.check(poi != null && store != null && poi.optString("itemId").equals(store.optString("itemId")),
                            "FAIL_BIZ_STORE_NOT_FOUND", "门店不存在");
                    grades = given(r, data.getJSONObject("poi").optJSONArray("grade"), poi.optJSONArray("grade"), "请对门店星评");
                }
                JSONArray list = data.optJSONArray("list");
                r.check(list != null && list.length() > 0, "FAIL_BIZ_NO_ITEM", "请选择要评价的宝贝");
                JSONArray rateIds = new JSONArray();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject given = list.getJSONObject(i);
                    JSONObject item = item(order, given.optLong("bizOrderId"));
                    r.check(item != null && item.optLong("auctionId") == given.optLong("auctionId")
                            && item.optLong("sellerId") == r.lng("ratedUid"), "FAIL_BIZ_SUB_ORDER_NOT_FOUND", "子订单不存在");
                    r.check(s.find("rates", "bizOrderId", item.getLong("bizOrderId")) == null, "FAIL_BIZ_RATED", "该宝贝已评价");
                    r.check(given.optInt("match") >= 1 && given.optInt("match") <= 5, "FAIL_BIZ_NO_MATCH", "请对商品星评");
                    JSONArray pics = given.optJSONArray("picUrls");
                    r.check(pics == null || pics.length() <= item.optInt("picNum"), "FAIL_BIZ_TOO_MANY_PICS", "图片太多");
                    long id = s.nextId("rates", "rateId");
                    s.table("rates").put(new JSONObject().put("rateId", id).put("orderId", order.getLong("orderId"))
                            .put("bizOrderId", item.getLong("bizOrderId")).put("auctionId", item.getLong("auctionId"))
                            .put("userId", order.getLong("userId")).put("anony", r.num("anony", 0) == 1)
                            .put("match", given.getInt("match")).put("txt", given.optString("txt"))
                            .put("picUrls", pics == null ? new JSONArray() : pics).put("dsr", dsr)
                            .put("storeId", store == null ? "" : store.getString("storeId")).put("grades", grades)
                            .put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
                    rateIds.put(id);
                }
                return new JSONObject().put("rateIds", rateIds);
            }
        });
        s.register(FUN_CONFIGS, new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject config = s.find("webConfigs", "page", FUN_CONFIGS);
                r.check(config != null, "FAIL_BIZ_PAGE_NOT_FOUND", "页面不存在");
                return new JSONObject().put("tipimg", config.optString("tipimg"));
            }
        });
    }

    /** The signed-in buyer's order of mainOrderId. */
    static JSONObject order(FunServer s, Request r) throws ApiError {
        String user = r.user();
        JSONObject order = s.find("orders", "orderId", r.lng("mainOrderId"));
        r.check(order != null && user.equals(order.optString("userId")), "FAIL_BIZ_ORDER_NOT_FOUND", "订单不存在");
        return order;
    }

    static JSONObject item(JSONObject order, long bizOrderId) {
        JSONArray items = order.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            if (items.optJSONObject(i).optLong("bizOrderId") == bizOrderId) {
                return items.optJSONObject(i);
            }
        }
        return null;
    }

    /** The given stars by key ({"key": stars}); each asked key needs 1 to 5 stars. */
    static JSONObject given(Request r, JSONArray given, JSONArray asked, String message) throws Exception {
        JSONObject stars = new JSONObject();
        for (int i = 0; given != null && i < given.length(); i++) {
            stars.put(given.getJSONObject(i).optString("key"), given.getJSONObject(i).optInt("attrValue"));
        }
        for (int i = 0; asked != null && i < asked.length(); i++) {
            int value = stars.optInt(asked.getJSONObject(i).optString("key"));
            r.check(value >= 1 && value <= 5, "FAIL_BIZ_NO_STARS", message);
        }
        return stars;
    }
}

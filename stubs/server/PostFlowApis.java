package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The posting flow v2's APIs: the signed-in user's bought items and cart (the orders and carts
 * rows that name an item of "items") in pages. Its sticker albums and caption check are
 * PublishApis', its label hints LabelApis'; the post itself is made by richNewPost (UploadApis).
 */
public class PostFlowApis {
    static final long DAY = 24L * 3600 * 1000;
    /** Orders older than this are history: the order list's second query. */
    static final int RECENT_DAYS = 90;

    public static void register(final FunServer s) {
        s.register("mtop.tmall.sak.funer.SorPostServiceMtopApi.getOrderBoardInfo", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                String user = r.user();
                JSONObject query = r.json("request");
                JSONObject param = query.optJSONObject("param") == null ? new JSONObject() : query.optJSONObject("param");
                String source = "cart".equals(param.optString("source")) ? "cart" : "order";
                int page = Math.max(1, query.optInt("page", 1));
                int size = Math.max(1, query.optInt("pageSize", 10));
                List<JSONObject> rows = new ArrayList<>();
                JSONArray table = s.table(source.equals("cart") ? "carts" : "orders");
                for (int i = 0; i < table.length(); i++) {
                    JSONObject row = table.getJSONObject(i);
                    boolean old = row.optInt("daysAgo") > RECENT_DAYS;
                    if (user.equals(row.optString("userId")) && row.has("itemId") && (source.equals("cart") || old == param.optBoolean("history"))) {
                        rows.add(row);
                    }
                }
                if (source.equals("order")) {
                    Collections.sort(rows, new Comparator<JSONObject>() {
                        public int compare(JSONObject a, JSONObject b) {
                            return Integer.compare(a.optInt("daysAgo"), b.optInt("daysAgo"));
                        }
                    });
                }
                JSONArray items = new JSONArray();
                for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
                    JSONObject item = s.find("items", "itemId", rows.get(i).optLong("itemId"));
                    JSONObject label = item == null ? null : s.label(item.optLong("labelId"));
                    if (item != null) {
                        items.put(new JSONObject(item.toString()).put("brandId", item.optString("labelId"))
                                .put("brand", label == null ? "" : label.optString("name")));
                    }
                }
                JSONObject data = new JSONObject().put("showCart", s.count("carts", "userId", user) > 0)
                        .put("source", source).put("items", items);
                return new JSONObject().put("model", new JSONObject().put("page", page).put("data", data));
            }
        });
    }
}

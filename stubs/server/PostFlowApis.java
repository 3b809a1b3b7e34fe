package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The posting flow's APIs: the sticker albums (stickerAlbums, stickers), the signed-in user's
 * bought items and cart (orders, carts, items) in pages, the label hints (by keyword, or the
 * user's recently used labels for an empty keyword), and the caption check before a post
 * (forbiddenWords, a length limit). The post itself is made by richNewPost (UploadApis).
 */
public class PostFlowApis {
    static final long DAY = 24L * 3600 * 1000;
    /** Orders older than this are history: the order list's second query. */
    static final int RECENT_DAYS = 90;
    static final int MAX_TEXT = 500;

    public static void register(final FunServer s) {
        s.register("mtop.tmall.sak.funer.SorStickerMtopApi.fetchAllStickersInAlbum", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONArray albums = new JSONArray();
                JSONArray all = s.table("stickerAlbums");
                for (int i = 0; i < all.length(); i++) {
                    JSONObject album = new JSONObject(all.getJSONObject(i).toString());
                    JSONArray stickers = new JSONArray();
                    JSONArray table = s.table("stickers");
                    for (int k = 0; k < table.length(); k++) {
                        JSONObject sticker = table.getJSONObject(k);
                        if (sticker.optLong("albumId") == album.optLong("albumId")) {
                            stickers.put(new JSONObject(sticker.toString()).put("id", sticker.optLong("stickerId")));
                        }
                    }
                    albums.put(album.put("id", album.optLong("albumId")).put("watermarks", stickers));
                }
                return new JSONObject().put("model", albums);
            }
        });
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
                    if (user.equals(row.optString("userId")) && (source.equals("cart") || old == param.optBoolean("history"))) {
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
        s.register("mtop.tmall.sak.funer.SorLabelMtopApi.hint", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject query = r.json("query");
                String keyword = query.optString("keyword").trim().toLowerCase();
                String type = query.optString("type");
                JSONObject paging = query.optJSONObject("pageParam") == null ? new JSONObject() : query.optJSONObject("pageParam");
                int size = paging.optInt("pageSize", 15);
                int start = paging.optBoolean("firstPage", true) ? 0 : paging.optInt("value");
                List<JSONObject> found = new ArrayList<>();
                if (keyword.isEmpty()) {
                    // no keyword: the labels of that type the user put on their posts, newest first
                    String user = r.userOrNull();
                    for (JSONObject post : HomeApis.newestFirst(s)) {
                        JSONArray labels = post.optJSONArray("labels");
                        for (int i = 0; user != null && user.equals(post.optString("userId")) && labels != null && i < labels.length(); i++) {
                            JSONObject label = s.label(labels.getLong(i));
                            if (label != null && !found.contains(label) && (type.isEmpty() || type.equals(type(label)))) {
                                found.add(label);
                            }
                        }
                    }
                } else {
                    JSONArray labels = s.table("labels");
                    for (int i = 0; i < labels.length(); i++) {
                        JSONObject label = labels.getJSONObject(i);
                        boolean matches = (label.optString("name") + "/" + label.optString("alias")).toLowerCase().contains(keyword);
                        if (matches && (type.isEmpty() || type.equals(type(label)))) {
                            found.add(label);
                        }
                    }
                }
                JSONArray records = new JSONArray();
                for (int i = start; i < found.size() && records.length() < size; i++) {
                    JSONObject label = found.get(i);
                    records.put(new JSONObject().put("labelId", label.getLong("labelId")).put("name", label.optString("name"))
                            .put("type", type(label)).put("typeText", "brand".equals(type(label)) ? "品牌" : "话题")
                            .put("logo", label.optString("logo")).put("alias", label.optString("alias")));
                }
                int next = start + records.length();
                return new JSONObject().put("model", new JSONObject().put("records", records).put("pageSize", size)
                        .put("firstPage", start == 0).put("next", next < found.size()).put("value", String.valueOf(next)));
            }
        });
        s.register("mtop.tmall.sak.funer.SorPostServiceMtopApi.prePostCheck", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                String text = r.str("text");
                r.check(text.length() <= MAX_TEXT, "-101", "内容不能超过" + MAX_TEXT + "字");
                JSONArray words = s.table("forbiddenWords");
                for (int i = 0; i < words.length(); i++) {
                    String word = words.getJSONObject(i).optString("word");
                    r.check(!text.contains(word), "-101", "内容包含违规词“" + word + "”，请修改后再发布");
                }
                return new JSONObject().put("model", new JSONObject().put("pass", true));
            }
        });
    }

    /** A label's type as the posting pages name it: topics are "activity". */
    static String type(JSONObject label) {
        return "topic".equals(label.optString("type")) ? "activity" : label.optString("type");
    }
}

package server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The posting flow's APIs (label hints while typing are LabelApis' hint): finding or making a label by name
 * (addLabel), the signed-in buyer's products (getBuyerItemsForLabel, paged), the caption's text
 * check (prePostCheck: words of "sensitiveWords" and captions over 500 characters, v2's limit, fail
 * with -101) and the sticker albums of both image editors (fetchAllStickersInAlbum). Sending the post
 * itself is richNewPost (UploadApis).
 */
public class PublishApis {
    static final int CAPTION_LIMIT = 500;

    public static void register(final FunServer s) {
        s.register("mtop.tmall.sak.funer.SorLabelMtopApi.addLabel", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                r.user();
                String name = r.str("labelName").trim();
                r.check(!name.isEmpty(), "FAIL_BIZ_LABEL_NAME_EMPTY", "标签名不能为空");
                String type = r.str("type").isEmpty() ? "brand" : r.str("type");
                JSONObject label = r.lng("brandId") > 0 ? s.label(r.lng("brandId")) : null;
                JSONArray labels = s.table("labels");
                for (int i = 0; i < labels.length() && label == null; i++) {
                    JSONObject l = labels.getJSONObject(i);
                    if (name.equals(l.optString("name")) && type.equals(l.optString("type"))) {
                        label = l;
                    }
                }
                if (label == null) {
                    label = new JSONObject().put("labelId", s.nextId("labels", "labelId")).put("name", name).put("type", type)
                            .put("logo", "").put("summary", "");
                    labels.put(label);
                }
                return new JSONObject().put("model", label(label));
            }
        });
        s.register("mtop.tmall.sak.funer.SorPostServiceMtopApi.getBuyerItemsForLabel", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                String user = r.user();
                int size = r.num("pageSize", 10);
                int from = (Math.max(r.num("pageNo", 1), 1) - 1) * size;
                JSONArray items = new JSONArray();
                JSONArray all = s.table("buyerItems");
                int mine = 0;
                for (int i = 0; i < all.length(); i++) {
                    JSONObject item = all.getJSONObject(i);
                    if (user.equals(item.optString("userId")) && mine++ >= from && items.length() < size) {
                        JSONObject brand = s.label(item.optLong("brandId"));
                        items.put(new JSONObject().put("itemId", item.getLong("itemId")).put("title", item.optString("title"))
                                .put("picture", item.optString("picture")).put("price", item.optLong("price"))
                                .put("brandId", item.optString("brandId")).put("brandName", brand == null ? "" : brand.optString("name")));
                    }
                }
                return new JSONObject().put("items", items).put("hasNext", mine > from + items.length()).put("title", "已买到的宝贝");
            }
        });
        s.register("mtop.tmall.sak.funer.SorPostServiceMtopApi.prePostCheck", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                String text = r.str("text");
                r.check(text.length() <= CAPTION_LIMIT, "-101", "描述最多" + CAPTION_LIMIT + "个字");
                JSONArray words = s.table("sensitiveWords");
                for (int i = 0; i < words.length(); i++) {
                    String word = words.getJSONObject(i).optString("word");
                    r.check(!text.contains(word), "-101", "描述中含有不允许发布的内容：" + word);
                }
                return new JSONObject().put("model", new JSONObject().put("pass", true));
            }
        });
        s.register("mtop.tmall.sak.funer.SorStickerMtopApi.fetchAllStickersInAlbum", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                r.user();
                JSONArray model = new JSONArray();
                JSONArray albums = s.table("stickerAlbums");
                for (int i = 0; i < albums.length(); i++) {
                    JSONObject album = new JSONObject(albums.getJSONObject(i).toString());
                    JSONArray stickers = album.optJSONArray("watermarks");
                    for (int k = 0; stickers != null && k < stickers.length(); k++) {
                        // v2's editor reads a sticker's image as url and its icon as sketch
                        JSONObject sticker = stickers.getJSONObject(k);
                        sticker.put("url", sticker.optString("image")).put("sketch", sticker.optString("logo"));
                    }
                    if (stickers != null && stickers.length() > 0) {
                        model.put(album.put("id", album.getLong("albumId")));
                    }
                }
                return new JSONObject().put("model", model).put("hasNewWatermark", false).put("showWaterMark", model.length() > 0);
            }
        });
    }

    /** A label as the client reads it. */
    static JSONObject label(JSONObject label) throws Exception {
        String type = label.optString("type");
        return new JSONObject().put("labelId", label.getLong("labelId")).put("name", label.optString("name")).put("type", type)
                .put("typeText", "brand".equals(type) ? "品牌" : "话题").put("logo", label.optString("logo"));
    }
}

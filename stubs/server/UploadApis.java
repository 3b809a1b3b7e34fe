package server;

import android.graphics.BitmapFactory;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The upload queue's API: richNewPost makes the signed-in user's post from the new post's body
 * ("newParams": text, place, album, and the uploaded images with their labels and items). The post
 * then shows wherever posts are read: feeds, the author's posts, its labels' newest posts, its album.
 */
public class UploadApis {

    public static void register(final FunServer s) {
        s.register("mtop.tmall.sak.funer.SorPostServiceMtopApi.richNewPost", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                String user = r.user();
                JSONObject body = r.json("newParams");
                JSONArray images = body.optJSONArray("images");
                r.check(images != null && images.length() > 0, "FAIL_BIZ_NO_IMAGE", "请至少添加一张图片");
                JSONObject album = null;
                if (body.optLong("albumId") > 0) {
                    album = s.find("albums", "albumId", body.optLong("albumId"));
                    r.check(album != null && user.equals(album.optString("userId")), "FAIL_BIZ_ALBUM_NOT_FOUND", "专辑不存在");
                }
                long id = s.nextId("posts", "postId");
                JSONArray postImages = new JSONArray();
                JSONArray labels = new JSONArray();
                JSONArray products = new JSONArray();
                for (int i = 0; i < images.length(); i++) {
                    JSONObject image = images.getJSONObject(i);
                    JSONArray marks = new JSONArray();
                    JSONArray relations = image.optJSONArray("imageLabelRelations");
                    for (int k = 0; relations != null && k < relations.length(); k++) {
                        JSONObject rel = relations.getJSONObject(k);
                        long labelId = rel.optLong("labelId", -1);
                        marks.put(new JSONObject().put("labelId", labelId).put("x", rel.optDouble("posX", 0))
                                .put("y", rel.optDouble("posY", 0)).put("direction", "left".equals(rel.optString("orientation")) ? 1 : 0));
                        boolean listed = false;
                        for (int n = 0; n < labels.length(); n++) {
                            listed |= labels.optLong(n) == labelId;
                        }
                        if (s.label(labelId) != null && !listed) {
                            labels.put(labelId);
                        }
                        // the buyer's item: of the bought items that flow v1 lists, else of flow v2's ("items")
                        int bought = s.indexOf("buyerItems", "userId", user, "itemId", rel.optLong("itemId"));
                        JSONObject item = bought >= 0 ? s.table("buyerItems").getJSONObject(bought) : s.find("items", "itemId", rel.optLong("itemId"));
                        if (rel.optBoolean("withItem") && item != null) {
                            products.put(new JSONObject().put("itemId", rel.optLong("itemId")).put("title", item.optString("title"))
                                    .put("price", String.format("%.2f", item.optLong("price") / 100.0)));
                        }
                    }
                    // the image's size, read from the kept upload
                    BitmapFactory.Options size = new BitmapFactory.Options();
                    size.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(image.optString("image").replaceFirst("^file://", ""), size);
                    postImages.put(new JSONObject().put("url", image.optString("image"))
                            .put("width", size.outWidth > 0 ? size.outWidth : 750)
                            .put("height", size.outHeight > 0 ? size.outHeight : 750).put("labels", marks));
                }
                String text = body.optString("text");
                JSONObject post = new JSONObject().put("postId", id).put("userId", Long.parseLong(user))
                        .put("title", text.length() > 20 ? text.substring(0, 20) : text).put("summary", text)
                        .put("gmtCreate", System.currentTimeMillis()).put("images", postImages)
                        .put("labels", labels).put("products", products)
                        .put("source", body.optString("source")).put("applyFun", body.optBoolean("applyFun"));
                if (body.has("latitude")) {
                    post.put("latitude", body.optDouble("latitude")).put("longitude", body.optDouble("longitude"));
                }
                s.table("posts").put(post);
                if (album != null) {
                    album.getJSONArray("postIds").put(id);
                }
                return new JSONObject().put("model", new JSONObject().put("postId", id));
            }
        });
    }
}

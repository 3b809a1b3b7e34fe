/*
 * Serves test responses for the fun home's APIs from FunServer tables. queryHome looks up the page
 * by pageCode and turns each layout entry into a card with card. Entry types that card does not
 * know are passed to LiveApis.card, and entries that neither builds are dropped. home.recommend
 * pages posts newest first by postId, taking those below the compareValue cursor, and returns the
 * last id it took as the next cursor, along with hasMore. The notification call returns the newest
 * row only when it is newer than lastTimeStamp. One handler serves both pin and unpin and chooses
 * between them by the API name's suffix.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The fun home page's APIs: the card page (queryHome), the post waterfall (home.recommend, paged
 * by a cursor), the top notification, likes and brand follows. Cards are built from the page's
 * layout in the seed ("pages") and the current users, labels, posts, albums, likes and pins.
 */
public class HomeApis {
    static final String PAGE = "tmall://page.tm/";

    public static void register(final FunServer s) {
        s.register("com.tmall.wireless.industrychannel.queryHome", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject page = s.find("pages", "pageCode", r.str("pageCode"));
                r.check(page != null, "FAIL_BIZ_PAGE_NOT_FOUND", "页面不存在");
                JSONArray cards = new JSONArray();
                JSONArray layout = page.getJSONArray("cards");
                for (int i = 0; i < layout.length(); i++) {
                    JSONObject card = card(s, layout.getJSONObject(i), r.userOrNull());
                    if (card != null) {
                        cards.put(card);
                    }
                }
                return new JSONObject().put("cards", cards);
            }
        });
        s.register("mtop.tmall.sak.funer.home.recommend", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                int size = r.num("pageSize", 10);
                // the first page starts from the newest post; later pages go on below the cursor
                long cursor = r.num("pageNo", 1) <= 1 || r.str("compareValue").isEmpty() ? Long.MAX_VALUE : r.lng("compareValue");
                List<JSONObject> posts = newestFirst(s);
                JSONArray data = new JSONArray();
                long last = 0;
                int remaining = 0;
                for (JSONObject post : posts) {
                    if (post.getLong("postId") >= cursor) {
                        continue;
                    }
                    if (data.length() < size) {
                        data.put(postCell(s, post, r.userOrNull()));
                        last = post.getLong("postId");
                    } else {
                        remaining++;
                    }
                }
                return new JSONObject().put("data", data).put("hasMore", remaining > 0)
                        .put("lastCompareValue", last == 0 ? "" : String.valueOf(last));
            }
        });
        s.register("mtop.tmall.sak.funer.SorHomeChannelServiceMtopApi.fetchHomeNotification", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject newest = null;
                JSONArray all = s.table("notifications");
                for (int i = 0; i < all.length(); i++) {
                    JSONObject n = all.getJSONObject(i);
                    if (newest == null || n.getLong("timeStamp") > newest.getLong("timeStamp")) {
                        newest = n;
                    }
                }
                JSONObject model = new JSONObject();
                boolean updated = newest != null && newest.getLong("timeStamp") > r.lng("lastTimeStamp");
                model.put("updated", updated);
                if (updated) {
                    model.put("text", newest.getString("text")).put("action", newest.optString("action"))
                            .put("timeStamp", newest.getLong("timeStamp"));
                }
                return new JSONObject().put("model", model);
            }
        });
        s.register("mtop.tmall.sak.funer.SorPostServiceMtopApi.like", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                String user = r.user();
                r.check(s.post(r.lng("postId")) != null, "FAIL_BIZ_POST_NOT_FOUND", "帖子不存在");
                s.link("likes", "userId", Long.parseLong(user), "postId", r.lng("postId"));
                return new JSONObject().put("likeNum", s.count("likes", "postId", r.lng("postId")))
                        .put("model", PostApis.likes(s, s.post(r.lng("postId"))));
            }
        });
        FunServer.Api pin = new FunServer.Api() {
            public Object call(Request r) throws Exception {
                String user = r.user();
                r.check(s.label(r.lng("labelId")) != null, "FAIL_BIZ_LABEL_NOT_FOUND", "标签不存在");
                if (r.api.endsWith(".pinLabel")) {
                    s.link("pins", "userId", Long.parseLong(user), "labelId", r.lng("labelId"));
                } else {
                    s.unlink("pins", "userId", Long.parseLong(user), "labelId", r.lng("labelId"));
                }
                return new JSONObject().put("fansNum", s.count("pins", "labelId", r.lng("labelId")));
            }
        };
        s.register("mtop.tmall.sak.funer.SorLabelMtopApi.pinLabel", pin);
        s.register("mtop.tmall.sak.funer.SorLabelMtopApi.unpinLabel", pin);
    }

    static List<JSONObject> newestFirst(FunServer s) {
        List<JSONObject> posts = new ArrayList<>();
        JSONArray all = s.table("posts");
        for (int i = 0; i < all.length(); i++) {
            posts.add(all.optJSONObject(i));
        }
        Collections.sort(posts, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(b.optLong("postId"), a.optLong("postId"));
            }
        });
        return posts;
    }

    /** A post as a waterfall cell (type 508). */
    static JSONObject postCell(FunServer s, JSONObject post, String user) throws Exception {
        JSONObject author = s.user(post.optString("userId"));
        JSONArray images = post.optJSONArray("images");
        JSONArray products = new JSONArray();
        JSONArray items = post.optJSONArray("products");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject p = items.getJSONObject(i);
            products.put(new JSONObject().put("title", p.optString("title")).put("price", p.optString("price"))
                    .put("soldText", p.optString("soldText")).put("action", "tmall://page.tm/itemDetail?itemId=" + p.optLong("itemId")));
        }
        long id = post.getLong("postId");
        return new JSONObject().put("type", 508).put("id", "post-" + id).put("postId", id)
                .put("imgUrl", images != null && images.length() > 0 ? images.getJSONObject(0).optString("url") : "")
                .put("title", post.optString("title"))
                .put("userHead", author == null ? "" : author.optString("userLogo"))
                .put("userNick", author == null ? "" : author.optString("userNick"))
                .put("userAction", PAGE + "funProfile?userId=" + post.optString("userId"))
                .put("products", products)
                .put("likeNum", String.valueOf(s.count("likes", "postId", id)))
                .put("isLike", user != null && s.indexOf("likes", "userId", user, "postId", id) >= 0)
                .put("action", PAGE + "funFeedDetail?feedId=" + id);
    }

    /** The label's newest post images, up to n. */
    static List<String> labelImages(FunServer s, long labelId, int n) {
        List<String> urls = new ArrayList<>();
        for (JSONObject post : LabelApis.posts(s, labelId)) {
            if (urls.size() == n) {
                break;
            }
            urls.add(post.optJSONArray("images").optJSONObject(0).optString("url"));
        }
        return urls;
    }

    static int labelPostCount(FunServer s, long labelId) {
        return LabelApis.posts(s, labelId).size();
    }

    private static JSONObject card(FunServer s, JSONObject spec, String user) throws Exception {
        String type = spec.getString("type");
        JSONArray items = new JSONArray();
        JSONObject card = new JSONObject().put("id", spec.getString("id")).put("type", 1).put("items", items);
        if ("topics".equals(type)) {
            card.put("column", 2);
            JSONArray ids = spec.getJSONArray("labelIds");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject label = s.label(ids.getLong(i));
                items.put(new JSONObject().put("type", 500).put("id", "topic-" + ids.getLong(i))
                        .put("imgUrl", label.optString("logo")).put("title", "#" + label.optString("name"))
                        .put("action", PAGE + "funLabelDetail?labelId=" + ids.getLong(i)));
            }
        } else if ("brand".equals(type)) {
            long id = spec.getLong("labelId");
            JSONObject label = s.label(id);
            List<String> images = labelImages(s, id, 4);
            JSONObject cell = new JSONObject().put("type", 501).put("id", "brand-" + id).put("brandID", String.valueOf(id))
                    .put("imgUrl", label.optString("logo")).put("title", label.optString("name"))
                    .put("fansNum", String.valueOf(s.count("pins", "labelId", id)))
                    .put("postNum", String.valueOf(labelPostCount(s, id)))
                    .put("isAttention", user != null && s.indexOf("pins", "userId", user, "labelId", id) >= 0)
                    .put("action", PAGE + "funLabelDetail?labelId=" + id);
            for (int i = 0; i < images.size(); i++) {
                cell.put("subimgUrl" + (i + 1), images.get(i));
            }
            JSONArray talents = new JSONArray();
            JSONArray pins = s.table("pins");
            for (int i = 0; i < pins.length() && talents.length() < 2; i++) {
                JSONObject u = s.user(pins.getJSONObject(i).optString("userId"));
                if (pins.getJSONObject(i).optLong("labelId") == id && u != null && u.optBoolean("talent")) {
                    talents.put(new JSONObject().put("talentImg", u.optString("userLogo")).put("talentName", u.optString("userNick"))
                            .put("talentAction", PAGE + "funProfile?userId=" + u.optString("userId")));
                }
            }
            items.put(cell.put("talents", talents));
        } else if ("subject".equals(type)) {
            long id = spec.getLong("labelId");
            List<String> images = labelImages(s, id, 5);
            JSONObject cell = new JSONObject().put("type", 502).put("id", "subject-" + id)
                    .put("imgUrl", images.isEmpty() ? "" : images.get(0)).put("action", PAGE + "funLabelDetail?labelId=" + id);
            for (int i = 1; i < images.size(); i++) {
                cell.put("subimgUrl" + i, images.get(i));
            }
            items.put(cell);
        } else if ("talents".equals(type)) {
            JSONArray ids = spec.getJSONArray("userIds");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject u = s.user(ids.getString(i));
                JSONObject cell = new JSONObject().put("type", 504).put("id", "talent-" + ids.getString(i))
                        .put("imgUrl", u.optString("userLogo")).put("title", u.optString("userNick"))
                        .put("subTitle", u.optString("summary")).putOpt("brandNames", u.optJSONArray("brandNames"))
                        .put("fansNum", String.valueOf(s.count("follows", "followId", ids.getString(i))))
                        .put("action", PAGE + "funProfile?userId=" + ids.getString(i));
                int n = 1;
                for (JSONObject post : newestFirst(s)) {
                    if (post.optString("userId").equals(ids.getString(i)) && n <= 3) {
                        cell.put("subimgUrl" + n++, post.optJSONArray("images").optJSONObject(0).optString("url"));
                    }
                }
                items.put(cell);
            }
        } else if ("choiceTopics".equals(type)) {
            JSONArray ids = spec.getJSONArray("labelIds");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject label = s.label(ids.getLong(i));
                List<String> images = labelImages(s, ids.getLong(i), 4);
                JSONObject cell = new JSONObject().put("type", 505).put("id", "choice-" + ids.getLong(i))
                        .put("title", "#" + label.optString("name")).put("subTitle", label.optString("summary"))
                        .put("joinNum", String.valueOf(labelPostCount(s, ids.getLong(i))))
                        .put("action", PAGE + "funLabelDetail?labelId=" + ids.getLong(i));
                for (int k = 0; k < images.size(); k++) {
                    cell.put("subimgUrl" + (k + 1), images.get(k));
                }
                items.put(cell);
            }
        } else if ("brandChoices".equals(type)) {
            card.put("column", 2);
            JSONArray ids = spec.getJSONArray("labelIds");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject label = s.label(ids.getLong(i));
                List<String> images = labelImages(s, ids.getLong(i), 3);
                JSONObject cell = new JSONObject().put("type", 506).put("id", "brandChoice-" + ids.getLong(i))
                        .put("imgUrl", label.optString("logo")).put("title", label.optString("name"))
                        .put("fansNum", String.valueOf(s.count("pins", "labelId", ids.getLong(i))))
                        .put("action", PAGE + "funLabelDetail?labelId=" + ids.getLong(i));
                for (int k = 0; k < images.size(); k++) {
                    cell.put("subimgUrl" + (k + 1), images.get(k));
                }
                items.put(cell);
            }
        } else if ("albums".equals(type)) {
            card.put("column", 2);
            JSONArray ids = spec.getJSONArray("albumIds");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject album = s.find("albums", "albumId", ids.getLong(i));
                JSONArray postIds = album.getJSONArray("postIds");
                JSONObject first = postIds.length() > 0 ? s.post(postIds.getLong(0)) : null;
                items.put(new JSONObject().put("type", 507).put("id", "album-" + ids.getLong(i))
                        .put("imgUrl", first == null ? "" : first.getJSONArray("images").getJSONObject(0).optString("url"))
                        .put("title", album.optString("name")).put("postNum", String.valueOf(postIds.length()))
                        .put("action", PAGE + "funAlbumDetail?albumId=" + ids.getLong(i)));
            }
        } else if ("title".equals(type)) {
            items.put(new JSONObject().put("type", 20).put("id", spec.getString("id")).put("title", spec.optString("title"))
                    .put("subTitle", spec.optString("subTitle")).put("action", spec.optString("action")));
        } else if ("posts".equals(type)) {
            // the waterfall's cells come page by page from home.recommend
            card.put("column", 2).put("load", "posts").put("hasMore", true);
        } else if (!LiveApis.card(s, spec, card, items)) {
            return null;
        }
        return card;
    }
}

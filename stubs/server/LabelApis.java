package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The label pages' APIs: a label's detail (with its item when a relation is given), its hot and
 * latest posts (paged by a cursor), the label search hints (for no keyword, the user's recently
 * used labels), the share texts of labels and posts, the new-post prompt and a post's shared
 * image. Answers come from the labels, the label pages' extras ("labelPages"), the items
 * shown with labels ("labelItems"), the posts, likes and pins; pin and like live in HomeApis,
 * unlike in FeedApis.
 */
public class LabelApis {
    static final String SHARE = "http://fun.test/share/";

    public static void register(final FunServer s) {
        s.register("mtop.tmall.sak.funer.SorLabelMtopApi.fetchLabelDetail", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                long id = r.lng("labelId");
                JSONObject label = s.label(id);
                r.check(label != null, "FAIL_BIZ_LABEL_NOT_FOUND", "标签不存在");
                JSONObject page = page(s, id);
                String user = r.userOrNull();
                JSONObject model = new JSONObject().put("labelId", id).put("name", label.optString("name"))
                        .put("type", type(label)).put("typeText", typeText(type(label)))
                        .put("logo", label.optString("logo")).put("description", page.optString("description", label.optString("summary")))
                        .put("postCount", posts(s, id).size()).put("hadCount", s.count("pins", "labelId", id))
                        .put("pinned", user != null && s.indexOf("pins", "userId", user, "labelId", id) >= 0)
                        .put("canPost", true).put("token", r.str("token"));
                for (String key : new String[]{"alias", "outerId", "banner", "bannerLink", "url", "linkText", "hover"}) {
                    if (page.has(key)) {
                        model.put(key, page.getString(key));
                    }
                }
                JSONObject item = s.find("labelItems", "relationId", r.lng("relationId"));
                if (item != null && item.optLong("labelId") == id) {
                    model.put("item", item);
                }
                return new JSONObject().put("model", model);
            }
        });
        FunServer.Api labelPosts = new FunServer.Api() {
            public Object call(Request r) throws Exception {
                long id = r.lng("labelId");
                r.check(s.label(id) != null, "FAIL_BIZ_LABEL_NOT_FOUND", "标签不存在");
                List<JSONObject> posts = posts(s, id);
                final boolean hot = r.api.endsWith(".getHotPostsByLabel");
                if (hot) {
                    final FunServer server = s;
                    Collections.sort(posts, new Comparator<JSONObject>() {
                        public int compare(JSONObject a, JSONObject b) {
                            int byLikes = Integer.compare(likes(server, b), likes(server, a));
                            return byLikes != 0 ? byLikes : Long.compare(b.optLong("postId"), a.optLong("postId"));
                        }
                    });
                }
                // the cursor is a post's place in the hot list, or its id in the latest: the next page follows
                // that post, a previous page (isNext false) ends before it
                String cursor = r.str("compareValue");
                boolean first = cursor.isEmpty() || "true".equals(r.str("isFirstPage"));
                boolean back = !first && "false".equals(r.str("isNext"));
                int size = r.num("pageSize", 20);
                int start = 0;
                while (!first && start < posts.size() && (hot ? start <= Integer.parseInt(cursor)
                        : posts.get(start).getLong("postId") >= Long.parseLong(cursor))) {
                    start++;
                }
                JSONArray page = new JSONArray();
                int end = Math.min(posts.size(), start + size);
                if (back) {
                    end = Math.max(0, start - 1);
                    start = Math.max(0, end - size);
                }
                for (int i = start; i < end; i++) {
                    page.put(post(s, posts.get(i), r.userOrNull()));
                }
                String last = end == start ? cursor : hot ? String.valueOf(end - 1) : posts.get(end - 1).optString("postId");
                String firstValue = end == start ? cursor : hot ? String.valueOf(start) : posts.get(start).optString("postId");
                return new JSONObject().put("model", new JSONObject().put("posts", page).put("pluginLabels", new JSONArray())
                        .put("pageSize", size).put("firstPage", first).put("next", !first && !back).put("value", cursor)
                        .put("resultFirstValue", firstValue).put("resultLastValue", last));
            }
        };
        s.register("mtop.tmall.sak.funer.SorPostServiceMtopApi.getPostsByLabel", labelPosts);
        s.register("mtop.tmall.sak.funer.SorPostServiceMtopApi.getHotPostsByLabel", labelPosts);
        s.register("mtop.tmall.sak.funer.SorLabelMtopApi.hint", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject query = r.json("query");
                String keyword = query.optString("keyword").trim();
                JSONObject paging = query.optJSONObject("pageParam");
                int size = paging == null ? 15 : paging.optInt("pageSize", 15);
                int start = paging == null || paging.optBoolean("firstPage", true) ? 0 : paging.optInt("value");
                JSONArray records = new JSONArray();
                int found = 0;
                JSONArray labels = keyword.isEmpty() ? recent(s, r.userOrNull()) : s.table("labels");
                for (int i = 0; i < labels.length(); i++) {
                    JSONObject label = labels.getJSONObject(i);
                    String type = type(label);
                    String alias = page(s, label.getLong("labelId")).optString("alias");
                    boolean matches = keyword.isEmpty() || label.optString("name").contains(keyword) || alias.contains(keyword);
                    if (matches && (query.optString("type").isEmpty() || query.optString("type").equals(type)) && found++ >= start
                            && records.length() < size) {
                        records.put(new JSONObject().put("labelId", label.getLong("labelId")).put("name", label.optString("name"))
                                .put("type", type).put("typeText", typeText(type)).put("logo", label.optString("logo"))
                                .put("alias", alias).put("outerId", page(s, label.getLong("labelId")).optString("outerId")));
                    }
                }
                return new JSONObject().put("model", new JSONObject().put("records", records).put("pageSize", size)
                        .put("firstPage", start == 0).put("resultLastValue", String.valueOf(start + records.length())));
            }
        });
        s.register("mtop.tmall.sak.funer.SorLabelMtopApi.fetchLabelShare", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject label = s.label(r.lng("labelId"));
                r.check(label != null, "FAIL_BIZ_LABEL_NOT_FOUND", "标签不存在");
                String address = SHARE + "label?labelId=" + r.lng("labelId");
                return new JSONObject().put("model", new JSONObject().put("thumbnail", label.optString("logo"))
                        .put("shareText", "#" + label.optString("name") + "# 已有" + posts(s, r.lng("labelId")).size() + "张晒图，快来范儿看看")
                        .put("shareAddress", address).put("restrictShareAddress", address + "&restrict=1"));
            }
        });
        s.register("mtop.tmall.sak.funer.SorPostServiceMtopApi.fetchPostShare", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject post = s.post(r.lng("postId"));
                r.check(post != null, "FAIL_BIZ_POST_NOT_FOUND", "帖子不存在");
                JSONObject author = s.user(post.optString("userId"));
                String address = SHARE + "post?postId=" + r.lng("postId");
                return new JSONObject().put("model", new JSONObject()
                        .put("text", (author == null ? "" : author.optString("userNick") + "：") + post.optString("summary"))
                        .put("shareAddress", address).put("restrictShareAddress", address + "&restrict=1"));
            }
        });
        s.register("mtop.tmall.sak.funer.SorPostServiceMtopApi.getNewPostPrompt", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject prompt = s.find("postPrompts", "module", r.str("module"));
                long id = r.json("context").optLong("labelId");
                JSONObject label = s.label(id);
                String text = prompt == null ? "" : label == null ? prompt.optString("text")
                        : String.format(prompt.optString("text"), label.optString("name"), posts(s, id).size());
                return new JSONObject().put("model", new JSONObject().put("text", text));
            }
        });
        s.register("mtop.tmall.sak.funer.SorPostServiceMtopApi.updateImageWithLabels", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                r.user();
                JSONObject post = s.post(r.lng("postId"));
                r.check(post != null, "FAIL_BIZ_POST_NOT_FOUND", "帖子不存在");
                r.check(!r.str("imageWithLabels").isEmpty(), "FAIL_BIZ_PARAM_ERROR", "图片不能为空");
                post.put("imageWithLabels", r.str("imageWithLabels"));
                return new JSONObject();
            }
        });
    }

    /** The label's page extras (banner, links, brand shop, hover text); empty when it has none. */
    static JSONObject page(FunServer s, long labelId) {
        JSONObject page = s.find("labelPages", "labelId", labelId);
        return page == null ? new JSONObject() : page;
    }

    /** For an empty hint keyword: the labels the user put on their posts, newest post first, each once. */
    static JSONArray recent(FunServer s, String user) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject post : HomeApis.newestFirst(s)) {
            JSONArray ids = post.optJSONArray("labels");
            for (int i = 0; user != null && user.equals(post.optString("userId")) && ids != null && i < ids.length(); i++) {
                JSONObject label = s.label(ids.getLong(i));
                if (label != null && !found.contains(label)) {
                    found.add(label);
                }
            }
        }
        return new JSONArray(found);
    }

    static String type(JSONObject label) {
        return page(FunServer.get(), label.optLong("labelId")).optString("type", label.optString("type"));
    }

    static String typeText(String type) {
        return "brand".equals(type) ? "品牌" : "activity".equals(type) ? "活动" : "话题";
    }

    static int likes(FunServer s, JSONObject post) {
        return s.count("likes", "postId", post.optLong("postId"));
    }

    /** The label's posts, newest first. */
    static List<JSONObject> posts(FunServer s, long labelId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject post : HomeApis.newestFirst(s)) {
            JSONArray labels = post.optJSONArray("labels");
            for (int i = 0; labels != null && i < labels.length(); i++) {
                if (labels.optLong(i) == labelId) {
                    out.add(post);
                    break;
                }
            }
        }
        return out;
    }

    /** The label's item that the post sells, or null. */
    static JSONObject item(FunServer s, JSONObject post, long labelId) throws Exception {
        JSONArray products = post.optJSONArray("products");
        for (int i = 0; products != null && i < products.length(); i++) {
            JSONArray items = s.table("labelItems");
            for (int k = 0; k < items.length(); k++) {
                JSONObject item = items.getJSONObject(k);
                if (item.getLong("labelId") == labelId && item.getLong("itemId") == products.getJSONObject(i).optLong("itemId")) {
                    return item;
                }
            }
        }
        return null;
    }

    /** A post as the list pages read it (unnamed.Post). */
    static JSONObject post(FunServer s, JSONObject post, String user) throws Exception {
        long id = post.getLong("postId");
        JSONObject author = s.user(post.optString("userId"));
        JSONObject image = post.getJSONArray("images").getJSONObject(0);
        JSONArray relations = new JSONArray();
        JSONArray marks = image.optJSONArray("labels");
        for (int i = 0; marks != null && i < marks.length(); i++) {
            JSONObject mark = marks.getJSONObject(i);
            JSONObject label = s.label(mark.getLong("labelId"));
            JSONObject relation = new JSONObject().put("relationId", id * 100 + i).put("labelId", mark.getLong("labelId"))
                    .put("posX", mark.optDouble("x")).put("posY", mark.optDouble("y"))
                    .put("orientation", mark.optInt("direction") == 0 ? "right" : "left")
                    .put("label", new JSONObject().put("labelId", mark.getLong("labelId")).put("name", label.optString("name"))
                            .put("type", type(label)));
            // a brand dot whose item the post sells is that item's dot
            JSONObject item = item(s, post, mark.getLong("labelId"));
            if (item != null) {
                relation.put("relationId", item.getLong("relationId")).put("withItem", true).put("itemId", item.getLong("itemId"))
                        .put("itemAddress", item.optString("itemAddress"));
            }
            relations.put(relation);
        }
        JSONArray likers = new JSONArray();
        JSONArray likes = s.table("likes");
        for (int i = 0; i < likes.length(); i++) {
            JSONObject liker = likes.getJSONObject(i).optLong("postId") == id ? s.user(likes.getJSONObject(i).optString("userId")) : null;
            if (liker != null) {
                likers.put(new JSONObject().put("userId", liker.optLong("userId")).put("nick", liker.optString("userNick"))
                        .put("avatar", liker.optString("userLogo")));
            }
        }
        return new JSONObject().put("postId", id).put("authorId", post.optLong("userId"))
                .put("authorNick", author == null ? "" : author.optString("userNick"))
                .put("authorDisplayName", author == null ? "" : author.optString("userNick"))
                .put("authorAvatarNoSize", author == null ? "" : author.optString("userLogo"))
                .put("text", post.optString("summary")).put("image", image.optString("url"))
                .put("imageWithLabels", post.optString("imageWithLabels")).put("gmtCreate", post.optLong("gmtCreate"))
                .put("likeCount", likers.length()).put("likers", likers).put("replyCount", s.count("replies", "postId", id))
                .put("alreadyLiked", user != null && s.indexOf("likes", "userId", user, "postId", id) >= 0)
                .put("canDelete", user != null && user.equals(post.optString("userId")))
                .put("canReport", user != null && !user.equals(post.optString("userId")))
                .put("type", "image").put("labelRelations", relations);
    }
}

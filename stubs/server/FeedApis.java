package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The card feeds' APIs: getGenericPosts (the posts of a tab, paged by a postId cursor: the
 * following tab has the posts of the users the signed-in user follows; topic, album and mark cards
 * go between them), unlike, dislike (the post leaves that user's feeds), fetchGenericLabels (the
 * topic list, paged by a labelId cursor), fetchHomeChannel, indexBanner and fetchFavorTab. A post's
 * share texts and labelled image are LabelApis'.
 */
public class FeedApis {
    static final String API = "mtop.tmall.sak.funer.";

    public static void register(final FunServer s) {
        s.register(API + "SorPostServiceMtopApi.getGenericPosts", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                String type = r.str("aggreType");
                String user = "following".equals(type) ? r.user() : r.userOrNull();
                String cursor = r.str("compareValue");
                int size = r.num("pageSize", 10);
                JSONArray posts = new JSONArray();
                for (JSONObject post : HomeApis.newestFirst(s)) {
                    long id = post.getLong("postId");
                    boolean inTab = "following".equals(type) ? s.indexOf("follows", "userId", user, "followId", post.optString("userId")) >= 0
                            : "recommended".equals(type) || ("recommended_video".equals(type) && "video".equals(post.optString("type")));
                    if (inTab && posts.length() < size && (cursor.isEmpty() || id < Long.parseLong(cursor))
                            && (user == null || s.indexOf("dislikes", "userId", user, "postId", id) < 0)) {
                        posts.put(post(s, post, user));
                    }
                }
                return new JSONObject().put("model", cards(s, posts, user, page(cursor, size, posts, "postId").put("posts", posts)));
            }
        });
        s.register(API + "SorPostServiceMtopApi.unlike", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                String user = r.user();
                r.check(s.post(r.lng("postId")) != null, "FAIL_BIZ_POST_NOT_FOUND", "帖子不存在");
                s.unlink("likes", "userId", Long.parseLong(user), "postId", r.lng("postId"));
                return new JSONObject().put("model", PostApis.likes(s, s.post(r.lng("postId"))));
            }
        });
        s.register(API + "SorPostServiceMtopApi.dislike", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                String user = r.user();
                r.check(s.post(r.lng("postId")) != null, "FAIL_BIZ_POST_NOT_FOUND", "帖子不存在");
                s.link("dislikes", "userId", Long.parseLong(user), "postId", r.lng("postId"));
                return new JSONObject().put("model", new JSONObject());
            }
        });
        s.register(API + "SorLabelMtopApi.fetchGenericLabels", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject pageParam = r.json("query").optJSONObject("pageParam");
                String cursor = pageParam == null || pageParam.optBoolean("firstPage") ? "" : pageParam.optString("value");
                int size = pageParam == null ? 10 : pageParam.optInt("pageSize", 10);
                JSONArray labels = new JSONArray();
                for (JSONObject label : topics(s, r.str("type"))) {
                    long id = label.getLong("labelId");
                    if (labels.length() < size && (cursor.isEmpty() || id > Long.parseLong(cursor))) {
                        List<String> images = HomeApis.labelImages(s, id, 4);
                        labels.put(new JSONObject().put("labelId", id).put("name", label.optString("name"))
                                .put("type", label.optString("type")).put("logo", label.optString("logo"))
                                .put("description", label.optString("summary")).put("postCount", HomeApis.labelPostCount(s, id))
                                .put("showPictures", images.size() == 4).put("images", new JSONArray(images)));
                    }
                }
                return new JSONObject().put("model", page(cursor, size, labels, "labelId").put("labels", labels));
            }
        });
        s.register(API + "SorHomeChannelServiceMtopApi.fetchHomeChannel", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                // one section of four text blocks: the first topics, each opening its label page
                JSONArray items = new JSONArray();
                List<JSONObject> topics = topics(s, "activity");
                for (int i = 0; i < topics.size() && i < 4; i++) {
                    JSONObject label = topics.get(i);
                    items.put(new JSONObject().put("type", 1).put("id", "channel-" + label.getLong("labelId"))
                            .put("action", HomeApis.PAGE + "funLabelDetail?labelId=" + label.getLong("labelId"))
                            .put("style", new JSONObject().put("layoutParam", new JSONArray().put(i).put(0).put(1).put(1))
                                    .put("margin", new JSONArray().put(4).put(4).put(4).put(4)))
                            .put("ext", new JSONObject().put("title", label.optString("name")).put("icon", label.optString("logo"))));
                }
                JSONObject section = new JSONObject().put("type", 1).put("id", "channel").put("items", items)
                        .put("style", new JSONObject().put("bgColor", "#FFFFFF").put("height", 72)
                                .put("cells", new JSONArray().put(4).put(1)).put("margin", new JSONArray().put(0).put(0).put(0).put(0)));
                return new JSONObject().put("model", new JSONObject().put("modules", new JSONArray().put(section)));
            }
        });
        s.register(API + "PromoHolderInfoMtopApi.indexBanner", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONArray banners = new JSONArray();
                JSONArray rows = s.table("banners");
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    banners.put(new JSONObject().put("image", row.optString("image")).put("url", row.optString("url"))
                            .put("acm", "banner-" + row.optLong("id")).put("scm", "feed"));
                }
                return new JSONObject().put("model", banners);
            }
        });
        s.register(API + "SorHomeChannelServiceMtopApi.fetchFavorTab", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                // a user who follows someone favours the following tab
                return new JSONObject().put("model", s.count("follows", "userId", r.user()) > 0 ? "following" : "recommended");
            }
        });
    }

    /** The paging fields of a page of rows ordered by key, after the cursor value. */
    static JSONObject page(String cursor, int size, JSONArray rows, String key) throws Exception {
        int n = rows.length();
        return new JSONObject().put("firstPage", cursor.isEmpty()).put("next", true).put("pageSize", size).put("value", cursor)
                .put("resultFirstValue", n == 0 ? cursor : rows.getJSONObject(0).optString(key))
                .put("resultLastValue", n == 0 ? cursor : rows.getJSONObject(n - 1).optString(key));
    }

    /**
     * The cards between a page's posts: a topic the user pins (the last pinned), the album of the
     * first author who has one, and the labels marked on the posts. One goes after every third post,
     * as the client places them: by an offset into the last ten entries of its list.
     */
    static JSONObject cards(FunServer s, JSONArray posts, String user, JSONObject model) throws Exception {
        int n = posts.length();
        JSONArray topics = new JSONArray();
        JSONArray pins = s.table("pins");
        for (int i = pins.length() - 1; i >= 0 && topics.length() == 0 && n >= 3; i--) {
            JSONObject label = s.label(pins.getJSONObject(i).getLong("labelId"));
            if (pins.getJSONObject(i).optString("userId").equals(user) && "topic".equals(label.optString("type"))) {
                JSONArray images = images(LabelApis.posts(s, label.getLong("labelId")), 6);
                topics.put(new JSONObject().put("labelId", label.getLong("labelId")).put("name", label.optString("name"))
                        .put("description", label.optString("summary")).put("postCount", HomeApis.labelPostCount(s, label.getLong("labelId")))
                        .put("showPictures", images.length() == 6).put("images", images).put("position", 10 - n + 3)
                        .put("otherTopicCount", "查看全部" + topics(s, "activity").size() + "个话题 >"));
            }
        }
        JSONArray albums = new JSONArray();
        for (int i = 0; i < n && albums.length() == 0 && n >= 3 * (topics.length() + 1); i++) {
            JSONObject album = s.find("albums", "userId", posts.getJSONObject(i).optLong("authorId"));
            if (album != null) {
                JSONObject owner = s.user(album.optString("userId"));
                List<JSONObject> albumPosts = new ArrayList<>();
                for (int k = 0; k < album.getJSONArray("postIds").length(); k++) {
                    albumPosts.add(s.post(album.getJSONArray("postIds").getLong(k)));
                }
                JSONArray images = images(albumPosts, 8);
                albums.put(new JSONObject().put("albumId", album.getLong("albumId")).put("name", album.optString("name"))
                        .put("ownerDisplayName", UserApis.displayName(owner)).put("avatar", owner.optString("userLogo"))
                        .put("userId", owner.getLong("userId")).put("postCount", albumPosts.size())
                        .put("followerCount", s.count("albumFollows", "albumId", album.getLong("albumId")))
                        .put("showAlbum", images.length() >= 6).put("images", images)
                        .put("position", 10 - n + 3 * (topics.length() + 1)));
            }
        }
        JSONArray links = new JSONArray();
        List<Long> marked = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            JSONArray relations = posts.getJSONObject(i).getJSONArray("labelRelations");
            for (int k = 0; k < relations.length(); k++) {
                JSONObject label = relations.getJSONObject(k).getJSONObject("label");
                if (!marked.contains(label.getLong("labelId"))) {
                    marked.add(label.getLong("labelId"));
                    links.put(new JSONObject().put("name", label.optString("name"))
                            .put("url", HomeApis.PAGE + "funLabelDetail?labelId=" + label.getLong("labelId")));
                }
            }
        }
        JSONArray marks = new JSONArray();
        if (links.length() > 0 && n >= 3 * (topics.length() + albums.length() + 1)) {
            marks.put(new JSONObject().put("marks", links).put("position", 10 - n + 3 * (topics.length() + albums.length() + 1)));
        }
        return model.put("pluginLabels", topics).put("pluginAlbums", albums).put("pluginMarks", marks);
    }

    /** The images of the posts, in order, at most max. */
    static JSONArray images(List<JSONObject> posts, int max) {
        JSONArray urls = new JSONArray();
        for (JSONObject post : posts) {
            JSONArray images = post.optJSONArray("images");
            for (int i = 0; images != null && i < images.length() && urls.length() < max; i++) {
                urls.put(images.optJSONObject(i).optString("url"));
            }
        }
        return urls;
    }

    /** The topic labels (the client calls them "activity"), by labelId. */
    static List<JSONObject> topics(FunServer s, String type) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray labels = s.table("labels");
        for (int i = 0; i < labels.length(); i++) {
            String t = labels.optJSONObject(i).optString("type");
            if (t.equals(type) || ("activity".equals(type) && "topic".equals(t))) {
                out.add(labels.optJSONObject(i));
            }
        }
        return out;
    }

    /** A post as the card feed reads it (Post): author, first image with its labels, counts, replies, items. */
    static JSONObject post(FunServer s, JSONObject post, String user) throws Exception {
        long id = post.getLong("postId");
        JSONObject author = s.user(post.optString("userId"));
        JSONArray images = post.optJSONArray("images");
        JSONObject image = images != null && images.length() > 0 ? images.getJSONObject(0) : new JSONObject();
        JSONArray relations = new JSONArray();
        JSONArray marks = image.optJSONArray("labels");
        for (int i = 0; marks != null && i < marks.length(); i++) {
            JSONObject mark = marks.getJSONObject(i);
            JSONObject label = s.label(mark.getLong("labelId"));
            relations.put(new JSONObject().put("relationId", id * 100 + i).put("labelId", mark.getLong("labelId"))
                    .put("posX", mark.optDouble("x")).put("posY", mark.optDouble("y"))
                    .put("orientation", mark.optInt("direction") == 1 ? "left" : "right")
                    .put("label", new JSONObject().put("labelId", mark.getLong("labelId")).put("name", label.optString("name"))
                            .put("type", label.optString("type")).put("logo", label.optString("logo"))));
        }
        JSONArray replies = new JSONArray();
        JSONArray all = s.table("replies");
        for (int i = 0; i < all.length() && replies.length() < 2; i++) {
            JSONObject reply = all.getJSONObject(i);
            JSONObject replier = s.user(reply.optString("userId"));
            if (reply.optLong("postId") == id) {
                replies.put(new JSONObject().put("replyId", reply.optLong("replyId")).put("postId", id)
                        .put("replierId", reply.optLong("userId")).put("replierNick", replier.optString("userNick"))
                        .put("replierDisplayName", replier.optString("userNick")).put("text", reply.optString("text"))
                        .put("gmtCreate", reply.optLong("gmtCreate")));
            }
        }
        JSONArray items = new JSONArray();
        JSONArray products = post.optJSONArray("products");
        for (int i = 0; products != null && i < products.length(); i++) {
            JSONObject p = products.getJSONObject(i);
            items.put(new JSONObject().put("itemId", p.optLong("itemId")).put("subTitle", p.optString("title"))
                    .put("price", Double.parseDouble(p.optString("price", "0"))).put("pricePrefix", p.optString("soldText"))
                    .put("itemAddress", HomeApis.PAGE + "itemDetail?itemId=" + p.optLong("itemId")));
        }
        boolean mine = post.optString("userId").equals(user);
        return new JSONObject().put("postId", id).put("authorId", post.optLong("userId"))
                .put("authorNick", author.optString("userNick")).put("authorDisplayName", author.optString("userNick"))
                .put("authorAvatarNoSize", author.optString("userLogo")).put("text", post.optString("summary"))
                .put("image", image.optString("url")).put("imageWithLabels", post.optString("imageWithLabels"))
                .put("multiple", images != null && images.length() > 1).put("gmtCreate", post.optLong("gmtCreate"))
                .put("likeCount", s.count("likes", "postId", id)).put("replyCount", s.count("replies", "postId", id))
                .put("alreadyLiked", user != null && s.indexOf("likes", "userId", user, "postId", id) >= 0)
                .put("canDelete", mine).put("canReport", !mine).put("labelRelations", relations)
                .put("niceReplyList", replies).put("items", items).put("imageKeynote", "E6E6E6")
                .put("recMeta", new JSONObject().put("acm", "feed-" + id).put("scm", "following"));
    }
}

package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The post detail area's APIs: a post in full (getMiPost), its replies (paged, newest first),
 * replying, deleting a post or a reply, and reports. Like and unlike (HomeApis, FeedApis), the
 * share text, the labelled image and a label's posts (LabelApis), likers and profiles (UserApis)
 * are the other areas'.
 */
public class PostApis {
    static final String POST = "mtop.tmall.sak.funer.SorPostServiceMtopApi.";

    public static void register(final FunServer s) {
        s.register(POST + "getMiPost", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                return new JSONObject().put("model", detail(s, post(s, r), r.userOrNull()));
            }
        });
        s.register(POST + "getReplies", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject post = post(s, r);
                List<JSONObject> all = new ArrayList<>();
                JSONArray replies = s.table("replies");
                for (int i = replies.length() - 1; i >= 0; i--) {
                    if (replies.getJSONObject(i).optLong("postId") == post.getLong("postId")) {
                        all.add(replies.getJSONObject(i));
                    }
                }
                // newest first; a later page goes on below the last reply id of the one before
                JSONObject page = r.json("pageParam");
                long below = page.optBoolean("firstPage", true) ? Long.MAX_VALUE : parse(page.optString("value"));
                JSONArray out = new JSONArray();
                for (JSONObject row : all) {
                    if (row.getLong("replyId") < below && out.length() < page.optInt("pageSize", 15)) {
                        out.put(reply(s, row, post, r.userOrNull()));
                    }
                }
                return new JSONObject().put("model", paged(page, out, "replyId").put("replies", out));
            }
        });
        s.register(POST + "reply", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                String user = r.user();
                JSONObject post = post(s, r);
                r.check(!r.str("text").trim().isEmpty(), "FAIL_BIZ_REPLY_EMPTY", "回复内容不能为空");
                JSONObject row = new JSONObject().put("replyId", s.nextId("replies", "replyId")).put("postId", post.getLong("postId"))
                        .put("userId", Long.parseLong(user)).put("text", r.str("text")).put("gmtCreate", System.currentTimeMillis());
                if (r.lng("parentId") > 0) {
                    r.check(s.find("replies", "replyId", r.lng("parentId")) != null, "FAIL_BIZ_REPLY_NOT_FOUND", "评论不存在");
                    row.put("toReplyId", r.lng("parentId"));
                }
                s.table("replies").put(row);
                return new JSONObject().put("model", reply(s, row, post, user));
            }
        });
        s.register(POST + "delete", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                String user = r.user();
                JSONObject post = post(s, r);
                r.check(post.optString("userId").equals(user), "FAIL_BIZ_NO_PERMISSION", "只能删除自己的帖子");
                remove(s.table("posts"), post);
                return new JSONObject().put("model", new JSONObject());
            }
        });
        s.register(POST + "deleteReply", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                String user = r.user();
                JSONObject post = post(s, r);
                JSONObject row = s.find("replies", "replyId", r.lng("replyId"));
                r.check(row != null && row.optLong("postId") == post.getLong("postId"), "FAIL_BIZ_REPLY_NOT_FOUND", "评论不存在");
                r.check(reply(s, row, post, user).getBoolean("canDelete"), "FAIL_BIZ_NO_PERMISSION", "不能删除这条评论");
                remove(s.table("replies"), row);
                return new JSONObject().put("model", new JSONObject());
            }
        });
        FunServer.Api report = new FunServer.Api() {
            public Object call(Request r) throws Exception {
                String user = r.user();
                JSONObject post = post(s, r);
                r.check(!r.str("reasonCode").isEmpty(), "FAIL_BIZ_NO_REASON", "请选择举报原因");
                JSONObject row = new JSONObject().put("userId", Long.parseLong(user)).put("postId", post.getLong("postId"))
                        .put("reasonCode", r.str("reasonCode"));
                if (r.api.endsWith(".reportReply")) {
                    r.check(s.find("replies", "replyId", r.lng("replyId")) != null, "FAIL_BIZ_REPLY_NOT_FOUND", "评论不存在");
                    row.put("replyId", r.lng("replyId"));
                }
                s.table("reports").put(row);
                return new JSONObject().put("model", new JSONObject());
            }
        };
        s.register(POST + "report", report);
        s.register(POST + "reportReply", report);
    }

    private static JSONObject post(FunServer s, Request r) throws ApiError {
        JSONObject post = s.post(r.lng("postId"));
        r.check(post != null, "FAIL_BIZ_POST_NOT_FOUND", "帖子不存在");
        return post;
    }

    private static long parse(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void remove(JSONArray table, JSONObject row) {
        for (int i = 0; i < table.length(); i++) {
            if (table.opt(i) == row) {
                table.remove(i);
                return;
            }
        }
    }

    /** The page state of an answer: the request's size, first-page and direction flags, and its end values. */
    private static JSONObject paged(JSONObject request, JSONArray rows, String key) throws Exception {
        JSONObject page = new JSONObject().put("pageSize", request.optInt("pageSize", 15))
                .put("firstPage", request.optBoolean("firstPage", true)).put("next", request.optBoolean("next", true));
        if (rows.length() > 0) {
            page.put("resultFirstValue", String.valueOf(rows.getJSONObject(0).getLong(key)))
                    .put("resultLastValue", String.valueOf(rows.getJSONObject(rows.length() - 1).getLong(key)));
        }
        return page;
    }

    /** The post's like count and newest likers. */
    static JSONObject likes(FunServer s, JSONObject post) throws Exception {
        long id = post.getLong("postId");
        JSONArray likers = new JSONArray();
        JSONArray likes = s.table("likes");
        for (int i = likes.length() - 1; i >= 0; i--) {
            JSONObject u = s.user(likes.getJSONObject(i).optString("userId"));
            if (likes.getJSONObject(i).optLong("postId") == id && u != null) {
                likers.put(new JSONObject().put("likeId", u.getLong("userId")).put("nick", u.optString("userNick"))
                        .put("displayName", u.optString("userNick")).put("avatar", u.optString("userLogo")));
            }
        }
        return new JSONObject().put("likeCount", s.count("likes", "postId", id)).put("likers", likers);
    }

    /** A post as the detail page reads it. */
    static JSONObject detail(FunServer s, JSONObject post, String user) throws Exception {
        JSONObject out = listed(s, post, user);
        JSONArray images = new JSONArray();
        JSONArray source = post.optJSONArray("images");
        for (int i = 0; source != null && i < source.length(); i++) {
            JSONArray relations = new JSONArray();
            JSONArray labels = source.getJSONObject(i).optJSONArray("labels");
            for (int k = 0; labels != null && k < labels.length(); k++) {
                JSONObject at = labels.getJSONObject(k);
                JSONObject label = s.label(at.getLong("labelId"));
                relations.put(new JSONObject().put("relationId", post.getLong("postId") * 100 + i * 10 + k)
                        .put("labelId", at.getLong("labelId")).put("posX", at.optDouble("x")).put("posY", at.optDouble("y"))
                        .put("orientation", at.optInt("direction") == 1 ? "left" : "right")
                        .put("label", new JSONObject().put("labelId", at.getLong("labelId")).put("name", label.optString("name"))
                                .put("type", label.optString("type")).put("logo", label.optString("logo"))));
            }
            images.put(new JSONObject().put("image", source.getJSONObject(i).optString("url")).put("imageLabelRelations", relations));
        }
        JSONArray items = new JSONArray();
        JSONArray products = post.optJSONArray("products");
        for (int i = 0; products != null && i < products.length(); i++) {
            JSONObject p = products.getJSONObject(i);
            items.put(new JSONObject().put("itemId", p.getLong("itemId")).put("price", p.optDouble("price"))
                    .put("subTitle", p.optString("title")).put("picture", "http://img.fun.test/item/" + p.getLong("itemId") + ".jpg")
                    .put("itemAddress", HomeApis.PAGE + "itemDetail?itemId=" + p.getLong("itemId")));
        }
        // the post's topics show as links to their label pages
        StringBuilder topics = new StringBuilder();
        JSONArray labels = post.optJSONArray("labels");
        for (int i = 0; labels != null && i < labels.length(); i++) {
            JSONObject label = s.label(labels.getLong(i));
            if (label != null && "topic".equals(label.optString("type"))) {
                topics.append("[#").append(label.optString("name")).append("|").append(HomeApis.PAGE)
                        .append("funLabelDetail?labelId=").append(labels.getLong(i)).append("]");
            }
        }
        JSONObject likes = likes(s, post);
        return out.put("images", images).put("items", items).put("relevantOfficialActivities", topics.toString())
                .put("likers", likes.getJSONArray("likers")).put("type", "image")
                .put("imageWithLabels", post.optString("imageWithLabels"));
    }

    /** A post as the post lists read it. */
    static JSONObject listed(FunServer s, JSONObject post, String user) throws Exception {
        long id = post.getLong("postId");
        JSONObject author = s.user(post.optString("userId"));
        JSONArray images = post.optJSONArray("images");
        return new JSONObject().put("postId", id).put("authorId", post.optLong("userId"))
                .put("authorNick", author.optString("userNick")).put("authorDisplayName", author.optString("userNick"))
                .put("authorAvatarNoSize", author.optString("userLogo")).put("text", post.optString("summary"))
                .put("image", images != null && images.length() > 0 ? images.getJSONObject(0).optString("url") : "")
                .put("gmtCreate", post.optLong("gmtCreate")).put("likeCount", s.count("likes", "postId", id))
                .put("replyCount", s.count("replies", "postId", id))
                .put("alreadyLiked", user != null && s.indexOf("likes", "userId", user, "postId", id) >= 0)
                .put("canDelete", post.optString("userId").equals(user))
                .put("canReport", user != null && !post.optString("userId").equals(user));
    }

    /** A reply as the reply lists read it. */
    static JSONObject reply(FunServer s, JSONObject row, JSONObject post, String user) throws Exception {
        JSONObject u = s.user(row.optString("userId"));
        JSONObject out = new JSONObject().put("replyId", row.getLong("replyId")).put("postId", row.getLong("postId"))
                .put("replierId", u.getLong("userId")).put("replierNick", u.optString("userNick"))
                .put("replierAvatar", u.optString("userLogo")).put("text", row.optString("text"))
                .put("gmtCreate", row.optLong("gmtCreate"))
                .put("canDelete", u.optString("userId").equals(user) || post.optString("userId").equals(user))
                .put("canReport", user != null && !u.optString("userId").equals(user));
        JSONObject parent = row.has("toReplyId") ? s.find("replies", "replyId", row.getLong("toReplyId")) : null;
        if (parent != null) {
            JSONObject p = s.user(parent.optString("userId"));
            out.put("parentId", parent.getLong("replyId")).put("parentReplierNick", p.optString("userNick"));
        }
        return out;
    }
}

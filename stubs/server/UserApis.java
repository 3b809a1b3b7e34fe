package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The profile pages' APIs: a user's profile and counts, follow and unfollow, the user lists
 * (followers, followings, likers of a post, joiners of a label, search by nick), profile editing,
 * and a user's posts, liked posts, albums and pinned labels. Users are found by id or by nick
 * ("userNick" is the account's name; an edited nick is kept as "uniqueName" and shown instead).
 * Lists are paged by an offset carried in pageParam's value.
 */
public class UserApis {
    static final String USER = "mtop.tmall.sak.funer.SorUserServiceMtopApi.";

    public static void register(final FunServer s) {
        s.register(USER + "fetchProfile", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject u = user(s, r.str("userId"), r.str("userNick"));
                return new JSONObject().put("model", profile(s, u, r.userOrNull()));
            }
        });
        FunServer.Api follow = new FunServer.Api() {
            public Object call(Request r) throws Exception {
                String me = r.user();
                JSONObject u = user(s, "", r.str("userNick"));
                long id = u.getLong("userId");
                r.check(!me.equals(String.valueOf(id)), "FAIL_BIZ_FOLLOW_SELF", "不能关注自己");
                if (r.api.endsWith(".follow")) {
                    s.link("follows", "userId", Long.parseLong(me), "followId", id);
                } else {
                    s.unlink("follows", "userId", Long.parseLong(me), "followId", id);
                }
                return new JSONObject().put("model", new JSONObject().put("followers", s.count("follows", "followId", id)));
            }
        };
        s.register(USER + "follow", follow);
        s.register(USER + "unfollow", follow);
        FunServer.Api users = new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject q = r.json("query");
                String nick = q.optString("userNick");
                List<String> ids = new ArrayList<>();
                if (r.api.endsWith(".searchUser")) {
                    JSONArray all = s.table("users");
                    for (int i = 0; i < all.length() && !nick.isEmpty(); i++) {
                        JSONObject u = all.getJSONObject(i);
                        if (u.optString("userNick").contains(nick) || u.optString("uniqueName").contains(nick)) {
                            ids.add(u.optString("userId"));
                        }
                    }
                } else if (r.api.endsWith(".fetchLikers")) {
                    ids = column(s, "likes", "postId", q.optString("postId"), "userId");
                } else if (r.api.endsWith(".fetchJoiners")) {
                    for (JSONObject post : HomeApis.newestFirst(s)) {
                        JSONArray labels = post.optJSONArray("labels");
                        for (int i = 0; labels != null && i < labels.length(); i++) {
                            if (labels.optLong(i) == q.optLong("labelId") && !ids.contains(post.optString("userId"))) {
                                ids.add(post.optString("userId"));
                            }
                        }
                    }
                } else {
                    String id = user(s, "", nick).optString("userId");
                    ids = r.api.endsWith(".fetchFollowers") ? column(s, "follows", "followId", id, "userId")
                            : column(s, "follows", "userId", id, "followId");
                }
                JSONArray list = new JSONArray();
                for (String id : ids) {
                    JSONObject u = s.user(id);
                    list.put(new JSONObject().put("userId", u.getLong("userId")).put("id", u.getLong("userId"))
                            .put("userNick", u.optString("userNick")).put("userDisplayName", displayName(u))
                            .put("avatar", u.optString("userLogo")).put("followed", follows(s, r.userOrNull(), id))
                            .put("stamp", stamp(u)));
                }
                return page(list, q.optJSONObject("pageParam"), "users");
            }
        };
        for (String api : new String[] {"fetchFollowers", "fetchFollowings", "fetchLikers", "fetchJoiners", "searchUser"}) {
            s.register(USER + api, users);
        }
        s.register(USER + "editProfile", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject u = s.user(r.user());
                JSONObject edit = r.json("user");
                String nick = edit.optString("uniqueName");
                r.check(!nick.isEmpty() && nick.length() <= 25, "FAIL_BIZ_NICK_INVALID", "昵称不合法");
                u.put("uniqueName", nick).put("summary", edit.optString("introduction"))
                        .put("gender", edit.optInt("sex", 2) + 1);
                if (!edit.optString("avatar").isEmpty()) {
                    u.put("userLogo", edit.optString("avatar"));
                }
                return new JSONObject().put("model", profile(s, u, r.user()));
            }
        });
        s.register(USER + "updateTriedEditProfile", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                s.user(r.user()).put("triedEditProfile", true);
                return new JSONObject();
            }
        });
        FunServer.Api posts = new FunServer.Api() {
            public Object call(Request r) throws Exception {
                boolean liked = r.api.endsWith(".getPostsLikedBy");
                String key = liked ? "liker" : "author";
                JSONObject u = user(s, r.lng(key + "Id") > 0 ? r.str(key + "Id") : "", r.str(key + "Nick"));
                String id = u.optString("userId");
                JSONArray list = new JSONArray();
                if (liked) {
                    for (String postId : column(s, "likes", "userId", id, "postId")) {
                        list.put(post(s, s.post(Long.parseLong(postId)), r.userOrNull()));
                    }
                } else {
                    for (JSONObject post : HomeApis.newestFirst(s)) {
                        if (post.optString("userId").equals(id)) {
                            list.put(post(s, post, r.userOrNull()));
                        }
                    }
                }
                return page(list, r.json("pageParam"), "posts");
            }
        };
        s.register("mtop.tmall.sak.funer.SorPostServiceMtopApi.getPostsByAuthor", posts);
        s.register("mtop.tmall.sak.funer.SorPostServiceMtopApi.getPostsLikedBy", posts);
        s.register("mtop.tmall.sak.funer.SorAlbumServiceMtopApi.fetchAlbumsByOwnerId", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject u = user(s, r.str("userId"), r.str("userNick"));
                JSONArray list = new JSONArray();
                JSONArray albums = s.table("albums");
                for (int i = albums.length() - 1; i >= 0; i--) {
                    JSONObject a = albums.getJSONObject(i);
                    if (!a.optString("userId").equals(u.optString("userId"))) {
                        continue;
                    }
                    JSONArray postIds = a.optJSONArray("postIds");
                    JSONObject first = postIds != null && postIds.length() > 0 ? s.post(postIds.getLong(0)) : null;
                    boolean mine = u.optString("userId").equals(r.userOrNull());
                    list.put(new JSONObject().put("albumId", a.getLong("albumId")).put("name", a.optString("name"))
                            .put("cover", first == null ? "" : first.getJSONArray("images").getJSONObject(0).optString("url"))
                            .put("postCount", postIds == null ? 0 : postIds.length())
                            .put("followerCount", s.count("albumFollows", "albumId", a.getLong("albumId")))
                            .put("followed", r.userOrNull() != null && s.indexOf("albumFollows", "userId", r.userOrNull(), "albumId", a.getLong("albumId")) >= 0)
                            .put("ownerId", u.getLong("userId")).put("ownerNick", u.optString("userNick"))
                            .put("ownerDisplayName", displayName(u)).put("canEdit", mine).put("canDelete", mine));
                }
                return page(list, r.json("pageParam"), "albums");
            }
        });
        s.register("mtop.tmall.sak.funer.SorLabelMtopApi.fetchMyLabels", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject q = r.json("query");
                JSONObject u = user(s, q.optString("userId"), q.optString("userNick"));
                JSONArray list = new JSONArray();
                for (String labelId : column(s, "pins", "userId", u.optString("userId"), "labelId")) {
                    JSONObject l = s.label(Long.parseLong(labelId));
                    list.put(new JSONObject().put("labelId", l.getLong("labelId")).put("name", l.optString("name"))
                            .put("logo", l.optString("logo")).put("description", l.optString("summary"))
                            .put("type", l.optString("type")).put("postCount", HomeApis.labelPostCount(s, l.getLong("labelId")))
                            .put("pinned", true));
                }
                return page(list, q.optJSONObject("pageParam"), "labels");
            }
        });
    }

    /** The user with this id, else with this nick (account name or edited nick). */
    static JSONObject user(FunServer s, String id, String nick) throws ApiError {
        JSONObject u = id.isEmpty() || "0".equals(id) ? null : s.user(id);
        if (u == null && !nick.isEmpty()) {
            u = s.find("users", "userNick", nick);
            if (u == null) {
                u = s.find("users", "uniqueName", nick);
            }
        }
        if (u == null) {
            throw new ApiError("FAIL_BIZ_USER_NOT_FOUND", "用户不存在");
        }
        return u;
    }

    static String displayName(JSONObject u) {
        return u.optString("uniqueName", u.optString("userNick"));
    }

    /** A talent's badge, as messages show their sender's. */
    static String stamp(JSONObject u) {
        return u.optBoolean("talent") ? "http://img.fun.test/stamp/talent.png" : "";
    }

    static boolean follows(FunServer s, String viewer, Object id) {
        return viewer != null && s.indexOf("follows", "userId", viewer, "followId", id) >= 0;
    }

    /** The values of field out in the rows whose key equals value, newest row first. */
    static List<String> column(FunServer s, String table, String key, Object value, String out) {
        List<String> values = new ArrayList<>();
        JSONArray t = s.table(table);
        for (int i = 0; i < t.length(); i++) {
            if (String.valueOf(value).equals(t.optJSONObject(i).optString(key))) {
                values.add(t.optJSONObject(i).optString(out));
            }
        }
        Collections.reverse(values);
        return values;
    }

    static JSONObject profile(FunServer s, JSONObject u, String viewer) throws Exception {
        String id = u.optString("userId");
        int gender = u.optInt("gender");
        return new JSONObject().put("userId", id).put("userNick", u.optString("userNick"))
                .put("uniqueName", displayName(u)).put("userDisplayName", displayName(u))
                .put("avatarNoSize", u.optString("userLogo")).put("introduction", u.optString("summary"))
                .put("sex", gender == 1 || gender == 2 ? gender - 1 : 2)
                .put("sexText", gender == 1 ? "男" : gender == 2 ? "女" : "")
                .put("savy", u.optBoolean("talent")).put("stamp", stamp(u)).put("triedEditProfile", u.optBoolean("triedEditProfile"))
                .put("followers", s.count("follows", "followId", id)).put("followings", s.count("follows", "userId", id))
                .put("posts", s.count("posts", "userId", id)).put("likes", s.count("likes", "userId", id))
                .put("pins", s.count("pins", "userId", id)).put("albums", s.count("albums", "userId", id))
                .put("followed", follows(s, viewer, id)).put("myself", id.equals(viewer))
                .put("qrCodeLink", HomeApis.PAGE + "funProfile?userId=" + id);
    }

    static JSONObject post(FunServer s, JSONObject post, String viewer) throws Exception {
        JSONObject author = s.user(post.optString("userId"));
        long id = post.getLong("postId");
        return new JSONObject().put("postId", id).put("authorId", author.getLong("userId"))
                .put("authorNick", author.optString("userNick")).put("authorDisplayName", displayName(author))
                .put("authorAvatarNoSize", author.optString("userLogo")).put("text", post.optString("summary"))
                .put("image", post.getJSONArray("images").getJSONObject(0).optString("url"))
                .put("gmtCreate", post.optLong("gmtCreate")).put("likeCount", s.count("likes", "postId", id))
                .put("replyCount", s.count("replies", "postId", id))
                .put("alreadyLiked", viewer != null && s.indexOf("likes", "userId", viewer, "postId", id) >= 0);
    }

    /** One page of the list as the "model": the items under key and the page's state. */
    static JSONObject page(JSONArray all, JSONObject pageParam, String key) throws Exception {
        JSONObject p = pageParam == null ? new JSONObject() : pageParam;
        boolean first = p.optBoolean("firstPage", true);
        int from = first || p.optString("value").isEmpty() ? 0 : Integer.parseInt(p.optString("value"));
        int size = p.optInt("pageSize", 15);
        JSONArray items = new JSONArray();
        for (int i = from; i < all.length() && items.length() < size; i++) {
            items.put(all.get(i));
        }
        int to = from + items.length();
        return new JSONObject().put("model", new JSONObject().put(key, items).put("pageSize", size)
                .put("firstPage", first).put("next", p.optBoolean("next", true))
                .put("value", String.valueOf(from)).put("resultFirstValue", String.valueOf(from))
                .put("resultLastValue", String.valueOf(to)));
    }
}

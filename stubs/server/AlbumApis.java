package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The album APIs: an album and its posts, a user's albums as choices for collecting a post (the
 * user's album list is UserApis'), create, rename, delete, follow and unfollow an album, collect a
 * post into it and remove one. Albums are the seed's "albums" rows (userId, name, postIds, cover
 * once edited); album follows are the "albumFollows" relation. Lists are paged by pageParam:
 * value is the offset.
 */
public class AlbumApis {
    static final String ALBUM = "mtop.tmall.sak.funer.SorAlbumServiceMtopApi.";

    public static void register(final FunServer s) {
        s.register(ALBUM + "fetchAlbumByAlbumId", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                return new JSONObject().put("model", album(s, existing(s, r), r.userOrNull()));
            }
        });
        s.register("mtop.tmall.sak.funer.SorPostServiceMtopApi.getPostsByAlbum", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONArray postIds = existing(s, r).getJSONArray("postIds");
                JSONArray posts = new JSONArray();
                for (int i = 0; i < postIds.length(); i++) {
                    posts.put(post(s, postIds.getLong(i)));
                }
                return new JSONObject().put("model", page(r, posts, "posts"));
            }
        });
        s.register(ALBUM + "fetchAlbumsByOwnerIdForCollect", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                r.user();
                JSONArray albums = new JSONArray();
                for (JSONObject album : albumsOf(s, r.lng("userId"))) {
                    albums.put(new JSONObject().put("albumId", album.getLong("albumId")).put("name", album.optString("name"))
                            .put("cover", cover(s, album)).put("exist", contains(album, r.lng("postId"))));
                }
                return new JSONObject().put("model", page(r, albums, "albums"));
            }
        });
        s.register(ALBUM + "addAlbum", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                String user = r.user();
                r.check(!r.str("name").trim().isEmpty(), "FAIL_BIZ_ALBUM_NAME_EMPTY", "范儿兜名不能为空");
                JSONObject album = new JSONObject().put("albumId", s.nextId("albums", "albumId")).put("userId", Long.parseLong(user))
                        .put("name", r.str("name").trim()).put("summary", "").put("postIds", new JSONArray());
                s.table("albums").put(album);
                return new JSONObject().put("model", album(s, album, user));
            }
        });
        s.register(ALBUM + "editAlbum", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject album = owned(s, r);
                r.check(!r.str("newName").trim().isEmpty(), "FAIL_BIZ_ALBUM_NAME_EMPTY", "范儿兜名不能为空");
                album.put("name", r.str("newName").trim());
                if (!r.str("newCover").isEmpty()) {
                    album.put("cover", r.str("newCover"));
                }
                return new JSONObject().put("model", album(s, album, r.user()));
            }
        });
        s.register(ALBUM + "deleteAlbum", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject album = owned(s, r);
                JSONArray albums = s.table("albums");
                for (int i = albums.length() - 1; i >= 0; i--) {
                    if (albums.getJSONObject(i) == album) {
                        albums.remove(i);
                    }
                }
                JSONArray follows = s.table("albumFollows");
                for (int i = follows.length() - 1; i >= 0; i--) {
                    if (follows.getJSONObject(i).getLong("albumId") == album.getLong("albumId")) {
                        follows.remove(i);
                    }
                }
                return new JSONObject();
            }
        });
        FunServer.Api follow = new FunServer.Api() {
            public Object call(Request r) throws Exception {
                String user = r.user();
                long id = existing(s, r).getLong("albumId");
                if (r.api.endsWith(".followAlbum")) {
                    s.link("albumFollows", "userId", Long.parseLong(user), "albumId", id);
                } else {
                    s.unlink("albumFollows", "userId", Long.parseLong(user), "albumId", id);
                }
                return new JSONObject().put("model", new JSONObject().put("followerCount", s.count("albumFollows", "albumId", id)));
            }
        };
        s.register(ALBUM + "followAlbum", follow);
        s.register(ALBUM + "unfollowAlbum", follow);
        s.register(ALBUM + "collectPost", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject album = owned(s, r);
                long postId = r.lng("postId");
                r.check(s.post(postId) != null, "FAIL_BIZ_POST_NOT_FOUND", "帖子不存在");
                r.check(!contains(album, postId), "FAIL_BIZ_POST_ALREADY_IN_ALBUM", "已加入此范儿兜");
                album.getJSONArray("postIds").put(postId);
                if (r.bool("asReply") && !r.str("memo").trim().isEmpty()) {
                    s.table("replies").put(new JSONObject().put("replyId", s.nextId("replies", "replyId")).put("postId", postId)
                            .put("userId", album.getLong("userId")).put("text", r.str("memo").trim())
                            .put("gmtCreate", System.currentTimeMillis()));
                }
                return new JSONObject();
            }
        });
        s.register(ALBUM + "removeFromAlbum", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject album = owned(s, r);
                r.check(contains(album, r.lng("postId")), "FAIL_BIZ_POST_NOT_IN_ALBUM", "帖子不在此范儿兜中");
                JSONArray postIds = album.getJSONArray("postIds");
                for (int i = postIds.length() - 1; i >= 0; i--) {
                    if (postIds.getLong(i) == r.lng("postId")) {
                        postIds.remove(i);
                    }
                }
                return new JSONObject();
            }
        });
    }

    static JSONObject existing(FunServer s, Request r) throws ApiError {
        JSONObject album = s.find("albums", "albumId", r.lng("albumId"));
        r.check(album != null, "FAIL_BIZ_ALBUM_NOT_FOUND", "范儿兜不存在");
        return album;
    }

    /** The album of the request, which the signed-in user must own. */
    static JSONObject owned(FunServer s, Request r) throws Exception {
        String user = r.user();
        JSONObject album = existing(s, r);
        r.check(album.optString("userId").equals(user), "FAIL_BIZ_NOT_ALBUM_OWNER", "只能修改自己的范儿兜");
        return album;
    }

    /** The user's albums, the newest first. */
    static List<JSONObject> albumsOf(FunServer s, long userId) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = s.table("albums");
        for (int i = all.length() - 1; i >= 0; i--) {
            if (all.optJSONObject(i).optLong("userId") == userId) {
                out.add(all.optJSONObject(i));
            }
        }
        return out;
    }

    static boolean contains(JSONObject album, long postId) {
        JSONArray postIds = album.optJSONArray("postIds");
        for (int i = 0; postIds != null && i < postIds.length(); i++) {
            if (postIds.optLong(i) == postId) {
                return true;
            }
        }
        return false;
    }

    /** The edited cover, else the first image of the album's first post that still exists. */
    static String cover(FunServer s, JSONObject album) {
        if (!album.optString("cover").isEmpty()) {
            return album.optString("cover");
        }
        JSONArray postIds = album.optJSONArray("postIds");
        for (int i = 0; postIds != null && i < postIds.length(); i++) {
            JSONObject post = s.post(postIds.optLong(i));
            if (post != null) {
                return post.optJSONArray("images").optJSONObject(0).optString("url");
            }
        }
        return "";
    }

    static JSONObject album(FunServer s, JSONObject album, String viewer) throws Exception {
        long id = album.getLong("albumId");
        JSONObject owner = s.user(album.optString("userId"));
        boolean mine = album.optString("userId").equals(viewer);
        return new JSONObject().put("albumId", id).put("name", album.optString("name")).put("cover", cover(s, album))
                .put("followerCount", s.count("albumFollows", "albumId", id)).put("postCount", album.getJSONArray("postIds").length())
                .put("ownerId", album.getLong("userId")).put("ownerNick", owner == null ? "" : owner.optString("userNick"))
                .put("ownerDisplayName", owner == null ? "" : owner.optString("userNick"))
                .put("followed", viewer != null && s.indexOf("albumFollows", "userId", viewer, "albumId", id) >= 0)
                .put("canDelete", mine).put("canEdit", mine);
    }

    /** A post as the album lists it; a post that is gone is marked deleted. */
    static JSONObject post(FunServer s, long postId) throws Exception {
        JSONObject post = s.post(postId);
        JSONObject out = new JSONObject().put("postId", postId);
        if (post == null) {
            return out.put("deleted", true);
        }
        StringBuilder topics = new StringBuilder();
        JSONArray labels = post.optJSONArray("labels");
        for (int i = 0; labels != null && i < labels.length(); i++) {
            JSONObject label = s.label(labels.optLong(i));
            if (label != null && "topic".equals(label.optString("type"))) {
                topics.append("[#").append(label.optString("name")).append('|').append(HomeApis.PAGE)
                        .append("funLabelDetail?labelId=").append(labels.optLong(i)).append(']');
            }
        }
        int collected = 0;
        JSONArray albums = s.table("albums");
        for (int i = 0; i < albums.length(); i++) {
            collected += contains(albums.getJSONObject(i), postId) ? 1 : 0;
        }
        JSONObject author = s.user(post.optString("userId"));
        return out.put("text", post.optString("title")).put("recommendation", post.optString("summary"))
                .put("image", post.getJSONArray("images").getJSONObject(0).optString("url"))
                .put("authorId", post.getLong("userId")).put("authorNick", author == null ? "" : author.optString("userNick"))
                .put("likeCount", s.count("likes", "postId", postId)).put("replyCount", s.count("replies", "postId", postId))
                .put("collectCount", collected).put("gmtCreate", post.optLong("gmtCreate"))
                .put("relevantOfficialActivities", topics.toString());
    }

    /** One page of items under key, with the page state PageInfo reads; value is the offset. */
    static JSONObject page(Request r, JSONArray items, String key) throws Exception {
        JSONObject asked = r.json("pageParam");
        int size = asked.optInt("pageSize", 15);
        boolean first = asked.optBoolean("firstPage", true);
        int from = first ? 0 : Math.max(0, asked.optInt("value"));
        JSONArray out = new JSONArray();
        for (int i = from; i < items.length() && out.length() < size; i++) {
            out.put(items.get(i));
        }
        return new JSONObject().put(key, out).put("firstPage", first).put("pageSize", size)
                .put("next", from + out.length() < items.length())
                .put("resultFirstValue", String.valueOf(from)).put("resultLastValue", String.valueOf(from + out.length()));
    }
}

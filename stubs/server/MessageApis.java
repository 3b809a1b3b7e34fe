package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The message box's API: fetchBoxMessages pages the signed-in user's messages ("messages" in the
 * seed) of one box — type 0 "about me", type 1 system (categories 1, 15 and 19) — older (direct
 * -1) or newer (direct 0 or 1) than a position, newest first. The sender's name, avatar and stamp
 * come from the users, the thumbnail from the post; system messages handed out are marked read,
 * and each answer counts the system messages still unread.
 */
public class MessageApis {

    public static void register(final FunServer s) {
        s.register("mtop.tmall.sak.funer.SorMessageMtopApi.fetchBoxMessages", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                String user = r.user();
                boolean system = r.num("type", 0) == 1;
                boolean older = r.num("direct", 0) == -1;
                long position = r.lng("position");
                List<JSONObject> box = new ArrayList<>();
                JSONArray all = s.table("messages");
                for (int i = 0; i < all.length(); i++) {
                    JSONObject m = all.getJSONObject(i);
                    long at = m.getLong("position");
                    if (user.equals(m.optString("userId")) && isSystem(m) == system && (older ? at < position : at > position)) {
                        box.add(m);
                    }
                }
                // the page nearest the position: older ones from the newest down, newer ones from the oldest up
                Collections.sort(box, new Comparator<JSONObject>() {
                    public int compare(JSONObject a, JSONObject b) {
                        return Long.compare(a.optLong("position"), b.optLong("position"));
                    }
                });
                if (older) {
                    Collections.reverse(box);
                }
                List<JSONObject> page = box.subList(0, Math.min(box.size(), Math.max(r.num("size", 20), 0)));
                if (!older) {
                    Collections.reverse(page);
                }
                JSONArray data = new JSONArray();
                for (JSONObject m : page) {
                    data.put(message(s, m));
                    if (system) {
                        m.put("read", true);
                    }
                }
                int unread = 0;
                for (int i = 0; i < all.length(); i++) {
                    JSONObject m = all.getJSONObject(i);
                    unread += user.equals(m.optString("userId")) && isSystem(m) && !m.optBoolean("read") ? 1 : 0;
                }
                return new JSONObject().put("model", new JSONObject().put("data", data).put("sysMsgUnreadNum", unread));
            }
        });
    }

    static boolean isSystem(JSONObject m) {
        int cate = m.optInt("cate");
        return cate == 1 || cate == 15 || cate == 19;
    }

    /** One message as the API gives it: its sender part travels as a JSON text in "content". */
    static JSONObject message(FunServer s, JSONObject m) throws Exception {
        JSONObject sender = m.has("senderId") ? s.user(m.getString("senderId")) : null;
        JSONObject receiver = s.user(m.getString("userId"));
        JSONObject post = m.has("postId") ? s.post(m.getLong("postId")) : null;
        JSONArray images = post == null ? null : post.optJSONArray("images");
        JSONObject content = new JSONObject()
                .put("senderNick", sender != null ? sender.getString("userNick") : m.optString("senderName"))
                .put("receiverNick", receiver == null ? "" : receiver.optString("userNick"))
                .put("notifyMessageType", m.optString("type"))
                .put("content", m.optString("text"))
                .put("action", m.optString("action"))
                .put("senderAvatar", sender != null ? sender.optString("userLogo") : "")
                .put("sendingTime", m.getLong("position"))
                .put("thumb", images != null && images.length() > 0 ? images.getJSONObject(0).optString("url") : "")
                .put("senderStamp", sender != null && sender.optBoolean("talent") ? "http://img.fun.test/stamp/talent.png" : "");
        return new JSONObject().put("id", m.getLong("id")).put("userId", m.getLong("userId"))
                .put("content", content.toString()).put("title", m.optString("title")).put("action", m.optString("action"))
                .put("position", m.getLong("position")).put("type", m.optString("type")).put("cate", m.optInt("cate"))
                .put("pictureUrl", "");
    }
}

/*
 * Someone who liked a post, read from JSON that may use either plain keys or "liker"-prefixed
 * ones.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PostLiker extends JsonModel {
    public String nick;
    public String avatar;
    public String displayName;
    public long likeId;
    public String stamp;

    public static ArrayList<PostLiker> fromJsonArray(JSONArray jsonArray) {
        ArrayList<PostLiker> list = new ArrayList<PostLiker>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); ++i)
                list.add(new PostLiker(jsonArray.optJSONObject(i)));
        }
        return list;
    }

    public PostLiker(JSONObject modelObject) {
        super(modelObject);

        if (modelObject != null) {
            // Plain "nick" takes priority, and "likerNick" is used only when "nick" is missing or
            // null; for example {"likerNick":"a"} gives nick "a". Avatar follows the same rule.
            nick = modelObject.optString("nick", modelObject.optString("likerNick"));
            avatar = modelObject.optString("avatar", modelObject.optString("likerAvatar"));
            displayName = modelObject.optString("displayName", "");
            likeId = modelObject.optLong("likeId", 0);
            stamp = modelObject.optString("stamp", "");

            // An empty display name falls back to the nick, which may itself be empty.
            if (TextUtils.isEmpty(displayName)) {
                displayName = nick;
            }
        }
    }

    /**
     * Returns the stored json instead of rebuilding it from the fields.
     */
    @Override
    public JSONObject toJson() {
        return json;
    }
}

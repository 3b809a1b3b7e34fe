/*
 * One reply to a post: ids, replier details, text, parent reply, timestamps and permission flags.
 * For non-null json, missing longs become 0, strings "" and booleans false, so no string field is
 * left null. toJson returns the inherited json unchanged.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReplyInfo extends JsonModel {
    public long replyId;
    public long postId;
    public long replierId;
    public String replierNick;
    public String replierDisplayName;
    public String replierAvatar;
    public String replierStamp;
    public String text;
    public long parentId;
    public String parentReplierNick;
    public String parentReplierDisplayName;
    public long gmtCreate;
    public long gmtModified;
    public boolean canDelete;
    public boolean canReport;

    /**
     * A null or empty array gives an empty list. An element that is not an object gives a
     * ReplyInfo whose strings are null.
     */
    public static ArrayList<ReplyInfo> parseList(JSONArray array) {
        ArrayList<ReplyInfo> items = new ArrayList<ReplyInfo>();

        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                items.add(new ReplyInfo(array.optJSONObject(i)));
            }
        }
        return items;
    }

    public ReplyInfo(JSONObject json) {
        super(json);

        if (json != null) {
            replyId = json.optLong("replyId", 0);
            postId = json.optLong("postId", 0);
            replierId = json.optLong("replierId", 0);
            replierNick = json.optString("replierNick", "");
            replierDisplayName = json.optString("replierDisplayName", "");
            replierAvatar = json.optString("replierAvatar", "");
            replierStamp = json.optString("replierStamp", "");
            text = json.optString("text", "");
            // Missing parent fields become 0 and "".
            parentId = json.optLong("parentId", 0);
            parentReplierNick = json.optString("parentReplierNick", "");
            parentReplierDisplayName = json.optString("parentReplierDisplayName", "");
            gmtCreate = json.optLong("gmtCreate", 0);
            gmtModified = json.optLong("gmtModified", 0);
            // The permission flags are false unless the json grants them.
            canDelete = json.optBoolean("canDelete", false);
            canReport = json.optBoolean("canReport", false);
        }
    }

    @Override
    public JSONObject toJson() {
        return json;
    }
}

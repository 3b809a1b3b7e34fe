/*
 * Summary of a related post: author, text, counters, a cover image and its own RecMeta. Each value
 * is read with an explicit default, so missing keys give "" or 0 instead of null.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RelevantPost extends JsonModel {
    public long postId;

    public String authorNick;
    public long authorId;
    public String authorDisplayName;
    public String authorAvatar;
    public String authorStamp;

    public String text;
    public int likeCount;
    public int replyCount;

    public String image;
    public String relevantOfficialActivities;
    public RecMeta recMeta;

    /**
     * Empty list for null or empty input. A non-object entry adds a post built from null, whose
     * fields keep Java defaults, including null strings.
     */
    public static ArrayList<RelevantPost> fromJsonArray(JSONArray jsonArray) {
        ArrayList<RelevantPost> list = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); ++i) {
                list.add(new RelevantPost(jsonArray.optJSONObject(i)));
            }
        }
        return list;
    }

    public RelevantPost(JSONObject modelObject) {
        super(modelObject);

        if (modelObject != null) {
            postId = modelObject.optLong("postId", 0);
            authorNick = modelObject.optString("authorNick", "");
            authorId = modelObject.optLong("authorId", 0);
            authorDisplayName = modelObject.optString("authorDisplayName", "");
            // Unlike PostDetail, this reads "authorAvatar" directly.
            authorAvatar = modelObject.optString("authorAvatar", "");
            authorStamp = modelObject.optString("authorStamp", "");
            text = modelObject.optString("text", "");
            likeCount = modelObject.optInt("likeCount", 0);
            replyCount = modelObject.optInt("replyCount", 0);
            image = modelObject.optString("image", "");
            relevantOfficialActivities = modelObject.optString("relevantOfficialActivities", "");
            // Always built for a non-null object, so recMeta is null only when the whole input was
            // null.
            recMeta = new RecMeta(modelObject.optJSONObject("recMeta"));
        }
    }

    /**
     * Returns the stored json instead of rebuilding it.
     */
    @Override
    public JSONObject toJson() {
        return json;
    }
}

/*
 * Carries the submit page's data and round-trips part of it through JSON. The constructor reads
 * imagePath, imageInfo, labels and topics from a JSONObject, and parse wraps that for raw text.
 * toJson writes back only imagePath, imageInfo and labels. Callers set content, albumId,
 * callerName and imageData directly, and toJson never writes them or topics.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * What the submit page sends: the edited image and its labels from the post editor, its topics,
 * then the caption, album, caller and a thumbnail of the image added on the submit page.
 */
public class SubmitBody extends JsonModel {
    public String imagePath;
    public JSONObject imageInfo;
    public ArrayList<ImageLabel> labels = new ArrayList<ImageLabel>();
    public ArrayList<Tag> topics = new ArrayList<Tag>();
    public String content;
    public long albumId;
    public String callerName;
    public byte[] imageData;

    public SubmitBody(JSONObject json) {
        // The superclass receives the same JSON, which may be null.
        super(json);
        // With null json, labels and topics keep their initial empty lists and the other fields
        // stay unset.
        if (json != null) {
            // The null fallback gives null rather than an empty string when the key is missing.
            imagePath = json.optString("imagePath", null);
            imageInfo = json.optJSONObject("imageInfo");
            labels = ImageLabel.fromJsonArray(json.optJSONArray("labels"));
            topics = Tag.parseList(json.optJSONArray("topics"));
        }
    }

    /** Null for empty or unreadable text. */
    public static SubmitBody parse(String text) {
        try {
            return TextUtils.isEmpty(text) ? null : new SubmitBody(new JSONObject(text));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("imagePath", imagePath);
            // putOpt skips a null imageInfo, so the key is left out of the output.
            json.putOpt("imageInfo", imageInfo);
            json.put("labels", toJsonArray(labels));
        } catch (JSONException e) {
        }
        return json;
    }
}

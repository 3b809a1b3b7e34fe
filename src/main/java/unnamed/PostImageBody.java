/*
 * Carries the edited image between the editors as JSON. parse and the constructor read it, and
 * toJson writes it back. LongArrayJson and ImageLabel convert the two array fields.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The edited image handed from the image editor to the post editor: its file, the filter and
 * textures used, and the labels placed on it.
 */
public class PostImageBody extends JsonModel {
    public String imagePath;
    public int filterIndex;
    public long[] textureIds;
    public JSONObject imageInfo;
    public ArrayList<ImageLabel> labels;

    public PostImageBody(JSONObject json) {
        super(json);
        if (json != null) {
            // The explicit null fallback keeps a missing path null instead of "".
            imagePath = json.optString("imagePath", null);
            // A missing index reads as 0.
            filterIndex = json.optInt("filterIndex");
            textureIds = LongArrayJson.fromJsonArray(json.optJSONArray("textureIds"));
            imageInfo = json.optJSONObject("imageInfo");
            labels = ImageLabel.fromJsonArray(json.optJSONArray("labels"));
        }
    }

    /** Null for empty or unreadable text. */
    public static PostImageBody parse(String text) {
        try {
            return TextUtils.isEmpty(text) ? null : new PostImageBody(new JSONObject(text));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Written even when null. org.json drops a key given null, so a null path is simply
            // absent.
            json.put("imagePath", imagePath);
            json.put("filterIndex", filterIndex);
            if (textureIds != null) {
                json.put("textureIds", LongArrayJson.toJsonArray(textureIds));
            }
            // putOpt skips a null imageInfo instead of putting the key.
            json.putOpt("imageInfo", imageInfo);
            if (labels != null) {
                // toJsonArray is not declared here; it comes from JsonModel.
                json.put("labels", toJsonArray(labels));
            }
        } catch (JSONException e) {
        }
        return json;
    }
}

/*
 * PostImage that can be built directly from a JSON string and can tell remote image URLs from
 * local ones.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUrlInfo extends PostImage {
    /**
     * Returns null for an empty string or for text that does not parse as a JSON object.
     */
    public static ImageUrlInfo fromJson(String json) {
        ImageUrlInfo info = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                info = new ImageUrlInfo(new JSONObject(json));
            } catch (JSONException e) {
            }
        }

        return info;
    }

    public ImageUrlInfo(JSONObject modelObject) {
        super(modelObject);
    }

    /**
     * True for URLs starting with "http" (which also covers "https") or with protocol-relative
     * "//"; for example "/sdcard/a.jpg" gives false.
     */
    public boolean isRemoteUrl() {
        return imageUrl.startsWith("http") || imageUrl.startsWith("//");
    }
}

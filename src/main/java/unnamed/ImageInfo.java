/*
 * JSON model with a single image URL read from "image". toJson writes it back only when it is
 * non-empty, so a missing or empty URL gives an empty object.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ImageInfo extends JsonModel {
    public String imageUrl;

    public ImageInfo(JSONObject json){
        super(json);
        if (json != null) {
            imageUrl = json.optString("image");
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject imageInfoJson = new JSONObject();
        try {
            if (!TextUtils.isEmpty(imageUrl)) {
                imageInfoJson.put("image", imageUrl);
            }
        } catch (JSONException e) {
        }
        return imageInfoJson;
    }
}

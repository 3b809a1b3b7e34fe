/*
 * Parses the posting pages' behaviour flags from JSON, together with the nested image and footer
 * configs, and toJson writes all of them back. The nested config objects are created up front, so
 * they are never null and keep their defaults when their sub-object is missing.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * How the posting pages behave for their caller: edit only (the labelled image goes back to the
 * caller, no submit page), labels only, the image size (imageConfig.type, 0 for as decoded) and the
 * post editor's footer. Missing keys give a full post: both false, size 0, footer shown with
 * "下一步".
 */
public class PostConfigInfo extends JsonModel {
    /**
     * optBoolean gives false for a missing key.
     */
    public boolean editOnly;
    public boolean labelOnly;
    public ImageConfig imageConfig = new ImageConfig();
    public FooterConfig footerConfig = new FooterConfig();

    public static class ImageConfig {
        public int type;
    }

    public static class FooterConfig {
        public boolean showFooter = true;
        public String nextText = "下一步";
    }

    public PostConfigInfo(JSONObject json) {
        super(json);
        if (json != null) {
            editOnly = json.optBoolean("editOnly");
            labelOnly = json.optBoolean("labelOnly");
            // Only a JSON object is taken. A missing key or another value type leaves imageConfig
            // at its defaults.
            JSONObject image = json.optJSONObject("imageConfig");
            if (image != null) {
                imageConfig.type = image.optInt("type");
            }
            JSONObject footer = json.optJSONObject("footerConfig");
            if (footer != null) {
                // The explicit fallbacks keep the defaults when the footer object lacks a key, so
                // an empty footer object changes nothing.
                footerConfig.showFooter = footer.optBoolean("showFooter", true);
                // A present empty string is kept, which gives an empty button text.
                footerConfig.nextText = footer.optString("nextText", footerConfig.nextText);
            }
        }
    }

    /** Null for empty or unreadable text. */
    public static PostConfigInfo parse(String text) {
        try {
            // Only the JSONObject parse can throw here, because the constructor reads with opt
            // getters.
            return TextUtils.isEmpty(text) ? null : new PostConfigInfo(new JSONObject(text));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        // Every field is written, defaults included, so parse(toJson().toString()) gives back the
        // same values.
        JSONObject json = new JSONObject();
        try {
            json.put("editOnly", editOnly).put("labelOnly", labelOnly)
                    .put("imageConfig", new JSONObject().put("type", imageConfig.type))
                    .put("footerConfig", new JSONObject().put("showFooter", footerConfig.showFooter)
                            .put("nextText", footerConfig.nextText));
        } catch (JSONException e) {
        }
        return json;
    }
}

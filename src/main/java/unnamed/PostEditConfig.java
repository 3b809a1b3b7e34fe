/*
 * Post-editing settings read from and written to JSON under the keys held in the static fields. A
 * null object and missing keys fall back to the same defaults: image-only off, size 640, next-step
 * text "下一步", item label on, first-page photo pick off. toJson writes all five values back under
 * the same keys, so a round trip keeps them. fromJson returns null for an empty or invalid string,
 * while the constructor given null returns the defaults.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PostEditConfig extends JsonModel{
    
    /**
     * The constructor and toJson share these keys, so renaming one changes both what is read and
     * what is written.
     */
    private static String keyPostImageOnly = "create_postimage_only";
    private static String keyImageSize = "imageedit-image_size";
    private static String keyNextStepText = "postedit-text_nextstep";
    private static String keyWithItemLabel = "postedit-with_itemlabel";
    private static String keyFirstPagePickPhoto = "first_page_pick_photo";

    public static class ImageConfig {
        public int imageSize;
    }
    
    public static class TextConfig {
        public String nextStepText;
        public boolean withItemLabel;
    }
    
    public boolean createPostImageOnly;
    public TextConfig textConfig;
    public ImageConfig imageConfig;
    public boolean firstPagePickPhoto;
    
    /**
     * Returns null instead of a default config when the string is empty or does not parse.
     */
    public static PostEditConfig fromJson(String jsonString) {
        
        PostEditConfig config = null;
        
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                config = new PostEditConfig(new JSONObject(jsonString));
            } catch (JSONException e) {
            }
        }        
                
        return config;
    }
    
    public PostEditConfig(JSONObject json) {
        super(json);
        
        // Both nested configs are created even for null json, so toJson can read them without null
        // checks.
        textConfig = new TextConfig();
        imageConfig = new ImageConfig();
        
        if (json != null) {
            createPostImageOnly = json.optBoolean(keyPostImageOnly, false);
            // Each fallback here must match its counterpart in the null-json branch below.
            imageConfig.imageSize= json.optInt(keyImageSize, 640);
            textConfig.nextStepText = json.optString(keyNextStepText, "下一步");
            textConfig.withItemLabel = json.optBoolean(keyWithItemLabel, true);
            firstPagePickPhoto = json.optBoolean(keyFirstPagePickPhoto, false) ;
        } else {
            // Same defaults as the missing-key fallbacks above; keep the two in step.
            createPostImageOnly = false;
            imageConfig.imageSize = 640;
            textConfig.nextStepText = "下一步";
            textConfig.withItemLabel = true;
            firstPagePickPhoto = false;
        }

    }
    
    @Override
    public JSONObject toJson() {        
        
        JSONObject json = new JSONObject();
        
        try {
            json.put(keyPostImageOnly, createPostImageOnly);
            json.put(keyImageSize, imageConfig.imageSize);
            json.put(keyNextStepText, textConfig.nextStepText);
            json.put(keyWithItemLabel, textConfig.withItemLabel);
            json.put(keyFirstPagePickPhoto, firstPagePickPhoto);
        } catch (JSONException e) {
            // do nothing.
        }
        return json;
    }
}

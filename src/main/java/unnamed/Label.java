/*
 * Turns one label JSON object into fields and keeps the source object for toJSONData. When
 * showPictures is true it fills six image slots and six color slots, and it switches showPictures
 * off when fewer than six images arrive. parseList maps each array entry through the constructor.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 标签
 */
public class Label extends DataModel {

    /**
     * Twelve fallback colors; Math.random() * 12 truncates to an index from 0 to 11.
     */
    public static String[]  DEFAULT_COLORS = {"#e6cfcf", "#e6d5cf", "#e6d8cf", "#e6ddcf",  "#e6e3cf", "#d9e6cf", "#cfe6cf", "#cfe6da", "#cfd8e6", "#cfcfe6", "#e0cfe6", "#dccfe6"};
    private static String   positionKey = "position";
    private static String   nameKey = "name";
    private static String   labelIdKey = "labelId";
    private static String   logoKey = "logo";
    private static String   descriptionKey = "description";
    private static String   joinersKey = "joiners";
    private static String   postCountKey = "postCount";
    private static String   showPicturesKey = "showPictures";
    private static String   imagesKey = "images";
    private static String   recMetaKey = "recMeta";
    private static String   benefitKey = "benefit";
    private static String   labelSizeKey = "labelSize";
    private static String   keynotesKey = "keynotes";
    private static String   otherTopicCountKey = "otherTopicCount";

    public int              position;
    public String           name;
    public long             labelId;
    public String           logo;
    public String           description;
    public int              joiners;
    public int              postCount;
    /**
     * Six slots, set only on the showPictures path; otherwise all stay null.
     */
    public String[]         images =  new String[6];
    /**
     * Filled only when keynotes has at least six entries; otherwise every slot stays null.
     */
    public String[]         defaultColors =  new String[6];
    public int              colorCount = 0;
    public boolean          showPictures;
    public RecMeta          recMeta;
    public String           labelSize;
    public String           benefit;
    public String           otherTopicCount;

    private JSONObject json;

    public Label(JSONObject json) {
        this.json = json;
        if (json != null) {
            // A missing position reads as -1.
            this.position = json.optInt(positionKey, -1);
            this.name = json.optString(nameKey);
            this.labelId = json.optLong(labelIdKey);
            this.logo = json.optString(logoKey);
            this.description = json.optString(descriptionKey);
            this.joiners = json.optInt(joinersKey);
            this.postCount = json.optInt(postCountKey);
            this.showPictures = json.optBoolean(showPicturesKey);
            if (this.showPictures) {
                JSONArray imagesJson = json.optJSONArray(imagesKey);
                // Exactly six entries are copied, so images beyond the sixth are ignored. With
                // fewer than six, or with no array, the flag is cleared and the slots stay null.
                if (imagesJson != null && imagesJson.length() >= 6) {
                    for (int i = 0; i < 6; i++) {
                        this.images[i] = imagesJson.optString(i);
                    }
                } else {
                    this.showPictures = false;
                }

                // Runs even when showPictures was just cleared above, because this block sits
                // inside the test of the flag's original value.
                JSONArray keynotesJson = json.optJSONArray(keynotesKey);
                if (keynotesJson != null && keynotesJson.length() >= 6) {
                    for (int i = 0; i < 6; i++) {
                        this.defaultColors[i] = keynotesJson.optString(i);

                        // "cfe6cf" becomes "#cfe6cf"; an empty entry takes a random palette color
                        // instead, e.g. Math.random() of 0.95 gives index 11, "#dccfe6".
                        if (!TextUtils.isEmpty(this.defaultColors[i])) {
                            this.defaultColors[i] = "#" + this.defaultColors[i];
                        } else {
                            this.defaultColors[i] = DEFAULT_COLORS[(int)(Math.random() * 12)];
                        }
                    }
                }
            }
            // Constructed even when recMeta is absent, passing null to RecMeta.
            this.recMeta = new RecMeta(json.optJSONObject(recMetaKey));
            // labelSize, benefit and otherTopicCount are kept as strings; missing keys give "".
            this.labelSize = json.optString(labelSizeKey);
            this.benefit = json.optString(benefitKey);
            this.otherTopicCount = json.optString(otherTopicCountKey);
        }

    }

    /**
     * Returns an empty list for null or empty input; non-object entries become Labels with default
     * fields.
     */
    public static ArrayList<Label> parseList(JSONArray json) {
        ArrayList<Label> result = new ArrayList<>();
        if (json != null && json.length() > 0) {
            for (int i = 0; i < json.length(); i++) {
                result.add(new Label(json.optJSONObject(i)));
            }
        }
        return result;
    }

    @Override
    public JSONObject toJSONData() {
        // The same object the constructor got, or null if the label was built from null.
        return json;
    }
}

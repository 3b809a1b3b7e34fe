/*
 * Label placed on an image. It adds type, name and source strings to the placement data that
 * LabelPlacement handles, and toJson writes them back out.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ImageLabel extends LabelPlacement {
    public String type;
    public String labelName;
    public String itemSource;


    /**
     * Returns an empty list for null or empty input.
     */
    public static ArrayList<ImageLabel> fromJsonArray(JSONArray jsonArray) {
        ArrayList<ImageLabel> list = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); ++i)
                list.add(new ImageLabel(jsonArray.optJSONObject(i)));
        }
        return list;
    }


    public ImageLabel(JSONObject modelObject) {
        super(modelObject);

        if (modelObject != null) {
            type = modelObject.optString("type");
            labelName = modelObject.optString("labelName");
            itemSource = modelObject.optString("itemSource");
        }
    }

    /**
     * Starts from the parent's JSON and adds only non-empty strings. A label read without these
     * keys (optString gives "") is therefore written back without them too.
     */
    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            if (!TextUtils.isEmpty(type)) {
                json.put("type", type);
            }

            if (!TextUtils.isEmpty(labelName)) {
                json.put("labelName", labelName);
            }

            if (!TextUtils.isEmpty(itemSource)) {
                json.put("itemSource", itemSource);
            }

        } catch (JSONException e) {
        }

        return json;
    }
}

/*
 * Image being attached to a post. It adds watermark ids, a filter id, image labels and an upload
 * flag to ImageInfo, reads them from JSON and writes them back. toJson gives the shared form,
 * toUploadJson adds the upload flag, and toJsonArray2 turns a list into the upload array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostImage extends ImageInfo {

    public long[] watermarkIds;
    public int filterId;
    public List<ImageLabel> labelRelations;

    /**
     * Defaults to false and is written only by toUploadJson, never by toJson.
     */
    public boolean uploadSuccess = false;

    public PostImage(JSONObject modelObject) {
        super(modelObject);

        if (modelObject != null) {
            watermarkIds = LongArrayJson.fromJsonArray(modelObject.optJSONArray("watermarkIds"));
            filterId = modelObject.optInt("filterId");
            labelRelations = ImageLabel.fromJsonArray(modelObject.optJSONArray("imageLabelRelations"));
            uploadSuccess = modelObject.optBoolean("uploadSuccess", false);
        }
    }

    public static ArrayList<PostImage> fromJsonArray(JSONArray jsonArray) {
        ArrayList<PostImage> list = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); ++i)
                list.add(new PostImage(jsonArray.optJSONObject(i)));
        }
        return list;
    }

    /**
     * Every element goes through toUploadJson, so each entry carries uploadSuccess.
     */
    public static JSONArray toJsonArray2(List<PostImage> images) {
        JSONArray imagesJDataArray = new JSONArray();
        for (PostImage image : images) {
            imagesJDataArray.put(image.toUploadJson());
        }

        return imagesJDataArray;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();

        try {
            if (watermarkIds != null && watermarkIds.length > 0) {
                json.put("watermarkIds", LongArrayJson.toJsonArray(watermarkIds));
            }

            // Passes for the default 0, so filterId is written whenever it is not negative; a
            // missing key reads as 0 and is sent as "filterId":0.
            if (filterId >= 0) {
                json.put("filterId", filterId);
            }

            // Null or empty label lists are left out rather than sent as [].
            if (labelRelations != null && labelRelations.size() > 0) {
                json.put("imageLabelRelations", ImageLabel.toJsonArray(labelRelations));
            }
        } catch (JSONException ex) {
        }

        return json;
    }

    public JSONObject toUploadJson() {
        // Adds the flag to the object toJson returns, so the result is toJson's output plus one
        // key.
        JSONObject json = toJson();
        try {
            json.put("uploadSuccess", uploadSuccess);
        } catch (JSONException e) {
        }

        return json;
    }
}

/*
 * Image model that also carries the label relations placed on it, read from "imageLabelRelations"
 * on top of what ImageInfo parses.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ImageItem2 extends ImageInfo {
    public List<LabelRelation2> relations;

    public static ArrayList<ImageItem2> fromJsonArray(JSONArray jsonArray) {
        ArrayList<ImageItem2> list = new ArrayList<ImageItem2>();
        // Null or empty input yields an empty list, never null; a non-object entry still adds an
        // item built from null.
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); ++i)
                list.add(new ImageItem2(jsonArray.optJSONObject(i)));
        }
        return list;
    }

    public ImageItem2(JSONObject modelObject) {
        super(modelObject);

        if (modelObject != null) {
            relations = LabelRelation2.fromJsonArray(modelObject.optJSONArray("imageLabelRelations"));
        }
    }

    /**
     * Returns the inherited json field as-is instead of rebuilding it, so later changes to
     * relations do not show up in the output.
     */
    @Override
    public JSONObject toJson() {
        return json;
    }
}

/*
 * Rules for creating a post, parsed from JSON: whether a label is required, preset labels, allowed
 * label types, label and item limits, and the default album and tab. Parsing fills defaults for
 * missing keys. toJson writes every field without condition. With null json the lists stay null
 * and the numbers stay 0.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PostContext extends JsonModel {
    public boolean requireLabel;
    public ArrayList<LabelInfo> withLabels;
    public ArrayList<LabelType> allowedLabelTypes;
    public ArrayList<LabelType> allowedNewLabelTypes;
    public int maxLabels;
    public boolean canAddItem;
    public int allowedItemCount;
    public int defAlbumId;
    public int defTab;

    public PostContext(JSONObject json) {
        super(json);
        if (json != null) {
            requireLabel = json.optBoolean("requireLabel", false);
            // LabelType.parseList yields an empty list when the array key is missing.
            withLabels = LabelInfo.fromJsonArray(json.optJSONArray("withLabels"));
            allowedLabelTypes = LabelType.parseList(json.optJSONArray("allowedLabelTypes"));
            allowedNewLabelTypes = LabelType.parseList(json.optJSONArray("allowedNewLabelTypes"));
            // A missing limit becomes Integer.MAX_VALUE, which effectively means no limit on
            // labels.
            maxLabels = json.optInt("maxLabels", Integer.MAX_VALUE);
            canAddItem = json.optBoolean("canAddItem");
            // Defaults to 3 items when the key is absent.
            allowedItemCount = json.optInt("allowedItemCount", 3);
            defAlbumId = json.optInt("defAlbumId", 0);
            defTab = json.optInt("defTab", 0);
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("requireLabel", requireLabel);
            // If any put throws, the keys after it are skipped and the partly filled object is
            // returned.
            json.put("withLabels", LabelInfo.toJsonArray(withLabels));
            json.put("allowedLabelTypes", LabelType.toJsonArray(allowedLabelTypes));
            json.put("allowedNewLabelTypes", LabelType.toJsonArray(allowedNewLabelTypes));
            json.put("maxLabels", maxLabels);
            json.put("canAddItem", canAddItem);
            json.put("allowedItemCount", allowedItemCount);
            json.put("defAlbumId", defAlbumId);
            json.put("defTab", defTab);
        } catch (JSONException e) {

        }
        return json;
    }

}

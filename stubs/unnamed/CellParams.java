package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the card engine's cell style reader: the background colour and the padding
 * ([top, right, bottom, left] in dp) of a cell's style.
 */
public class CellParams {
    public String bgColor;
    public int[] padding = new int[4];

    public static CellParams parse(JSONObject json, JSONObject style) {
        CellParams params = new CellParams();
        if (style != null) {
            params.bgColor = style.optString("bgColor", null);
            JSONArray padding = style.optJSONArray("padding");
            for (int i = 0; padding != null && i < 4 && i < padding.length(); i++) {
                params.padding[i] = DpUtils.dpToPx(padding.optDouble(i));
            }
        }
        return params;
    }
}

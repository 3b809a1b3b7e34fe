/*
 * Where a label sits on an image, plus an optional attached item. On parse, itemId is taken only
 * when withItem is true and is -1 otherwise. On write, withItem is derived from itemId being
 * positive rather than taken from the field. labelId, posX and posY are always written.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LabelPlacement extends JsonModel {
    public long labelId;
    public float posX;
    public float posY;
    public String orientation;
    public long itemId;
    public String itemAddress;
    public boolean withItem;
    
    public LabelPlacement(JSONObject json) {
        super(json);
        if (json != null) {
            // Defaults to -1 when missing, and unlike the other fields it is written back even
            // then.
            labelId = json.optLong("labelId", -1);
            posX = (float)json.optDouble("posX", 0);
            posY = (float)json.optDouble("posY", 0);
            orientation = json.optString("orientation");
            
            withItem = json.optBoolean("withItem", false);
            // Example: {"withItem":false,"itemId":5} gives itemId -1, so toJson emits neither
            // withItem nor itemId.
            if (withItem) {
                itemId = json.optLong("itemId", -1);
            } else {
                itemId = -1;
            }
            itemAddress = json.optString("itemAddress");
        }
    }
    
    @Override
    public JSONObject toJson() {        
        JSONObject json = new JSONObject();
        
        try {
            json.put("labelId", labelId);
            json.put("posX", posX);
            json.put("posY", posY);
            if (!TextUtils.isEmpty(orientation)) {
                json.put("orientation", orientation);
            }
            // Only true is ever written for withItem. A placement with no item has no withItem key
            // at all.
            if (itemId > 0) {
                json.put("withItem", true);
                json.put("itemId", itemId);
            }
            if (!TextUtils.isEmpty(itemAddress)) {
                json.put("itemAddress", itemAddress);
            }
        } catch (JSONException e) {
            // do nothing.
        }
        return json;
    }
}

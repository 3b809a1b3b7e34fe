/*
 * Reads attribute name, value and key triples from JSON; parseList turns an array into a list,
 * skipping entries that are not objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DsrScore extends DataModel {
    private String    attrName;     // 属性名称
    private int attrValue;   // 属性值
    public int key;          // 属性键

    /**
     * The result is never null; an absent array gives an empty list.
     */
    public static List<DsrScore> parseList (JSONArray jsonArray) {
        List<DsrScore> dsrScores = new ArrayList<DsrScore>();
        if (jsonArray != null) {
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                try {
                    // getJSONObject throws for a non-object entry; the catch drops it and the loop
                    // goes on with the next index.
                    dsrScores.add(new DsrScore(jsonArray.getJSONObject(i)));
                } catch (JSONException e) {
                }
            }
        }
        return dsrScores;
    }

    /**
     * Missing keys fall back to "" and 0; nothing here actually throws despite the declaration.
     */
    public DsrScore(JSONObject json) throws JSONException {
        if (json != null) {
            this.attrName = json.optString("attrName");
            this.attrValue = json.optInt("attrValue");
            this.key = json.optInt("key");
        }
    }

    @Override
    public JSONObject toJSONData() {
        // No JSON form: callers get null.
        return null;
    }
}

/*
 * Same shape as DsrScore, but with public fields and an extra constructor for building grades
 * directly; OrderReview fills its grades from the poi object through parseList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Grade extends DataModel {
    public String  attrName;    // 属性名称
    public int attrValue;  // 属性值
    public int key;        // 属性键

    /**
     * Never returns null: a null array gives an empty list, and entries that are not objects are
     * skipped through the caught exception.
     */
    public static List<Grade> parseList (JSONArray jsonArray) {
        List<Grade> grades = new ArrayList<Grade>();
        if (jsonArray != null) {
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                try {
                    grades.add(new Grade(jsonArray.getJSONObject(i)));
                } catch (JSONException e) {
                }
            }
        }
        return grades;
    }

    /**
     * Builds a grade from plain values rather than JSON.
     */
    public Grade(String attrName, int attrValue, int key) {
        this.attrName = attrName;
        this.attrValue = attrValue;
        this.key = key;
    }

    /**
     * Missing keys give "" and 0.
     */
    public Grade(JSONObject json) throws JSONException {
        if (json != null) {
            this.attrName = json.optString("attrName");
            this.attrValue = json.optInt("attrValue");
            this.key = json.optInt("key");
        }
    }

    @Override
    public JSONObject toJSONData() {
        return null;
    }
}

/*
 * Holds a list of link marks and a position read from JSON, and keeps the raw object for
 * toJSONData; parseList maps each array entry through the constructor.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarkGroup extends DataModel{

    public ArrayList<LinkInfo> marks;
    public int position;
    private JSONObject json;

    public MarkGroup(JSONObject json) {
        this.json = json;
        if (json != null) {
            JSONArray marksArray = json.optJSONArray("marks");
            // marks stays null, not empty, when the array is missing or empty, so readers must
            // check it.
            if (marksArray != null && marksArray.length() > 0) {
                this.marks = LinkInfo.parseList(marksArray);
            }
            // A missing position gives 0, unlike Album and Label, which use -1.
            position = json.optInt("position");
        }
    }

    public static ArrayList<MarkGroup> parseList(JSONArray marksArray) {
        ArrayList<MarkGroup> result = new ArrayList<>();
        if (marksArray != null && marksArray.length() > 0) {
            for (int i = 0; i < marksArray.length(); i++) {
                result.add(new MarkGroup(marksArray.optJSONObject(i)));
            }
        }
        return result;
    }

    @Override
    public JSONObject toJSONData() {
        // Returns the object passed to the constructor.
        return json;
    }
}

/*
 * Block for types 2 and 3 that keeps only the common block fields; its parseExt and parseResources
 * ignore their input, and textSize is 15.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 空数据  type==3 type==2
 */
public class PlaceholderBlock extends Block {
    public PlaceholderBlock(JSONObject json) {
        super(json);
        textSize = 15;
    }

    @Override
    void parseExt(JSONObject extJSON) {
    }

    @Override
    void parseResources(JSONArray resJSON) {
    }
}

/*
 * Turns JSON block objects into Block subclasses by their "type" field: 1 gives TextBlock, 2 and 3
 * give PlaceholderBlock, 4 and 5 give ImageBlock. parseList calls parseBlock for each element and
 * keeps only non-null results, so entries of any other type are dropped from the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 构造Block
 */
public class BlockFactory {
    public static List<Block> parseList(JSONArray json) {
        List<Block> infos = new ArrayList<>();

        Block info;
        // The length is read once; an empty array returns an empty list.
        int index = json.length();
        for (int i = 0; i < index; i++) {
            info = parseBlock(json.optJSONObject(i));
            if (null != info) {
                infos.add(info);
            }
        }
        return infos;
    }

    public static Block parseBlock(JSONObject json) {
        int type = json.optInt("type");
        Block block = null;
        switch (type) {
            case 1:
                block = new TextBlock(json);
                break;
            case 2:  //empty
                block = new PlaceholderBlock(json);
                break;
            case 3:
                block = new PlaceholderBlock(json);
                break;
            case 4:
                block = new ImageBlock(json);
                break;
            case 5:
                block = new ImageBlock(json);
                break;
            // Any other type, including 0 when "type" is missing, yields null.
            default:
                break;
        }
        return block;
    }

}

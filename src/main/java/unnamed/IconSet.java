/*
 * Reads a set of shortcuts from JSON: each entry of the "icons" array becomes an IconShortcut
 * holding image, action and text strings, and "background" is kept as a plain string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IconSet {
    /**
     * Starts empty and stays empty when the input object or its "icons" array is null.
     */
    public List<IconShortcut> shortcuts = new ArrayList<>();
    public String background;

    public IconSet(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONArray array = jsonObject.optJSONArray("icons");
            if (array != null) {
                int size = array.length();

                for (int i = 0; i < size; i++) {
                    // A non-object entry yields a null object, which produces a shortcut whose
                    // three strings all stay null.
                    IconShortcut short1 = new IconShortcut(array.optJSONObject(i));
                    shortcuts.add(short1);
                }
            }

            background = jsonObject.optString("background");
        }
    }

    public class IconShortcut {
        public String iconUrl;
        public String actionUrl;
        public String text;

        public IconShortcut(JSONObject jsonObject) {
            if (jsonObject != null) {
                iconUrl = jsonObject.optString("img");
                actionUrl = jsonObject.optString("action");
                text = jsonObject.optString("text");
            }
        }
    }
}

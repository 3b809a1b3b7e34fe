/*
 * Lazily built singleton. The first getInstance reads the "tmall_fun_config" module list and fills
 * the static watermarkUrls map from the "tags" array of every entry whose key is "watermarkTag",
 * mapping each tag's integer type to its url. The map is filled only in the constructor, so config
 * changes after that are not read. Entries that are not valid JSON, or that have no key, are
 * skipped.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WatermarkTagConfig {

    private static WatermarkTagConfig instance;
    public static SparseArray<String> watermarkUrls;

    private WatermarkTagConfig() {
        watermarkUrls = new SparseArray<String>();

        ArrayList<String> value =
                ConfigCenter.getInstance().getModuleList("tmall_fun_config");
        parseConfig(value);
    }

    public static WatermarkTagConfig getInstance() {
        if (instance == null) {
            instance = new WatermarkTagConfig();
        }
        return instance;
    }

    private void parseConfig(ArrayList<String> config) {
        if (config == null || config.size() == 0)
            return;
        JSONObject jsonObject;
        for (int i = 0; i < config.size(); i++) {
            jsonObject = null;
            try {
                jsonObject = new JSONObject(config.get(i));
            } catch (JSONException e) {

            }
            if (jsonObject == null)
                continue;
            String tempKey = jsonObject.optString("key");
            if (TextUtils.isEmpty(tempKey))
                continue;
            if ("watermarkTag".equals(tempKey)) {
                JSONArray tags = jsonObject.optJSONArray("tags");
                if (tags != null && tags.length() > 0) {
                    int size = tags.length();
                    for (int j = 0; j < size; j++) {
                        JSONObject tag = tags.optJSONObject(j);
                        if (tag != null) {
                            // A missing field takes the optInt or optString default instead of
                            // skipping the tag. A repeated type keeps the last url read, even
                            // across several watermarkTag entries.
                            int type = tag.optInt("type");
                            String url = tag.optString("url");
                            watermarkUrls.put(type, url);
                        }
                    }

                }
            }
        }
    }
}

/*
 * Holds the jump-to-H5-after-rate switch, parsed from the "funSwitch" config list when the
 * singleton is first created, and opens a post page by appending a post id to the configured URL.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能开关配置
 */
public class FunSwitchConfig {
    private static FunSwitchConfig instance;

    public JumpH5Config config = new JumpH5Config();

    private FunSwitchConfig(){
        ArrayList<String> value = ConfigCenter.getInstance().getModuleList("funSwitch");
        parseConfig(value);
    }

    public static FunSwitchConfig getInstance() {
        if (instance == null) {
            instance = new FunSwitchConfig();
        }
        return instance;
    }

    private void parseConfig(ArrayList<String> configList) {
        if (configList != null && configList.size() != 0) {
            for (int i = 0; i < configList.size(); i++) {
                JSONObject jsObject = null;
                try {
                    jsObject = new JSONObject(configList.get(i));
                } catch (JSONException e) {
                }
                if (jsObject != null) {
                    String tempKey = jsObject.optString("key");
                    // There is no break: a later entry with the same key overwrites an earlier
                    // one.
                    if (!TextUtils.isEmpty(tempKey) && "jumpH5AfterRate".equals(tempKey)) {
                        config.key = tempKey;
                        config.enable = jsObject.optBoolean("enable");
                        config.url = jsObject.optString("url");
                    }
                }
            }
        } else {
            config.enable = false;
        }
    }

    public class JumpH5Config {
        public String key;
        public boolean enable;
        public String url;
    }

    public void openPostUrl(Context context,long postId){
        String url = config.url;
        // The id is appended directly with no separator, so the configured URL must end where the
        // id belongs; for example, a prefix ending in "id=" plus post 42 yields a URL ending in
        // "id=42".
        url = url + postId;
        PageLauncher.openUrl(context, url);
    }
}

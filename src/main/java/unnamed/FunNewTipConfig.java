/*
 * Builds a new NewTipConfig on every call by scanning the config center's module list for the
 * entry keyed "FunSPHomeNewTip". The singleton holds no state, so each result reflects the current
 * config.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FunNewTipConfig {
    private static FunNewTipConfig instance = null;

    private FunNewTipConfig() {
    }

    public static FunNewTipConfig getInstance() {
        if (instance == null) {
            instance = new FunNewTipConfig();
        }
        return instance;
    }

    public NewTipConfig getNewTipConfig() {
        NewTipConfig tip = new NewTipConfig();
        ArrayList<String> config = ConfigCenter.getInstance().getModuleList("tmall_fun_config");
        // With no config, the tip keeps its defaults: enabled false, strings null and ints 0.
        if (config == null || config.size() == 0) {
            return tip;
        }
        // Unparseable entries are skipped. The loop never breaks, so if several entries match, the
        // last one's fields win. Fields missing from a matching entry become "", false or 0.
        for (int i = 0; i < config.size(); i++) {
            JSONObject o = null;
            try {
                o = new JSONObject(config.get(i));
            } catch (JSONException e) {
            }
            if (o != null) {
                String tempKey = o.optString("key");
                if (!TextUtils.isEmpty(tempKey) && "FunSPHomeNewTip".equals(tempKey)) {
                    tip.textColor = o.optString("textColor");
                    tip.text = o.optString("text");
                    tip.iconUrl = o.optString("iconURL");
                    tip.bgUrl = o.optString("bgURL");
                    tip.action = o.optString("action");
                    tip.enabled = o.optBoolean("enable");
                    tip.imageType = o.optInt("imageType");
                    tip.duration = o.optInt("duration");
                }
            }
        }
        return tip;
    }

    /**
     * A non-static inner class, so creating one needs a FunConfig enclosing instance.
     */
    public class NewTipConfig {
        public String action;
        public String bgUrl;
        public int duration;
        public boolean enabled;
        public String iconUrl;
        public int imageType;
        public String text;
        public String textColor;

        public NewTipConfig() {
        }
    }
}

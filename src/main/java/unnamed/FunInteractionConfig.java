/*
 * Holds the fun-interaction switch, parsed from the "funSwitch" config list when the lazily
 * created singleton is first requested. The first list entry whose key is "funInteraction" fills
 * settings. isActive requires the switch to be on and the current time to fall strictly between
 * the start and end times, and isEntryAvailable also requires a content URL.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 互动配置开关
 */
public class FunInteractionConfig {
    private static FunInteractionConfig instance;

    public FunInteractionSettings settings = new FunInteractionSettings();

    private FunInteractionConfig(){
        ArrayList<String> value = ConfigCenter.getInstance().getModuleList("funSwitch");
        parseConfig(value);
    }

    public static FunInteractionConfig getInstance() {
        // Creation is not synchronized, and the config is read only when the instance is created,
        // so later config changes are not seen by it.
        if (instance == null) {
            instance = new FunInteractionConfig();
        }
        return instance;
    }

    private void parseConfig(ArrayList<String> configList) {
        if (configList != null && configList.size() != 0) {
            for (int i = 0; i < configList.size(); i++) {
                JSONObject jsObject = null;
                try {
                    // Entries that are not valid JSON are skipped.
                    jsObject = new JSONObject(configList.get(i));
                } catch (JSONException e) {
                }
                if (jsObject != null) {
                    String tempKey = jsObject.optString("key");
                    if (!TextUtils.isEmpty(tempKey) && "funInteraction".equals(tempKey)) {
                        settings.key = tempKey;
                        settings.enabled = jsObject.optBoolean("enable");
                        settings.contentUrl = jsObject.optString("contentUrl");
                        settings.tabIconUrl = jsObject.optString("tabIconUrl");
                        settings.maxDuration = jsObject.optLong("maxDuration");
                        settings.type = jsObject.optInt("type");
                        settings.startTime = jsObject.optLong("startTime");
                        settings.endTime = jsObject.optLong("endTime");
                        settings.contentFrequency = jsObject.optInt("contentFrequency");
                        settings.action = jsObject.optString("action");
                        // Stops at the first match, so later entries with the same key are
                        // ignored.
                        break;
                    }
                }
            }
        } else {
            // With no list, enabled is false; with a list but no matching entry, settings keep
            // their field defaults.
            settings.enabled = false;
        }
    }

    public boolean isActive() {
        boolean flag = false;
        if(settings.enabled) {
            long now = TimeUtil2.getCurrentTime();
            // Both ends are strict: with start 100 and end 200, now 150 is active, but 100 and 200
            // are not. A missing endTime reads as 0, so the switch can never be active.
            if (settings.startTime < now && now < settings.endTime) {
                flag = true;
            }
        }
        return flag;
    }

    public boolean isEntryAvailable(){
        boolean flag = isActive();

        // An enabled time window without content still hides the entry.
        if(isActive() && TextUtils.isEmpty(settings.contentUrl)){
            flag = false;
        }

        return flag;
    }

    public int getContentFrequency(){
        return settings.contentFrequency;
    }

    public class FunInteractionSettings {
        public String key;

        public boolean enabled; // 是否开启
        public String contentUrl; //内容地址
        public String tabIconUrl;
        public long maxDuration; //最长时长
        public int type;
        public long startTime; //开启时间
        public long endTime; //结束时间

        public int contentFrequency; //显示频次
        public String action; //内容action
    }


}

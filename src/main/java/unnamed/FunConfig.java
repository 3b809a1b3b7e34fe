/*
 * Holds feature switches read from the config center's "funSwitch" module list. The first
 * getInstance call builds the singleton. Its constructor creates fresh holders in the static
 * fields and then parses each JSON entry, routing it by its "key" field into the matching holder.
 * The public static holders are therefore only filled after getInstance has run. The huati and
 * brand detail checks need both the enabled flag and a non-empty host. The two open methods build
 * a URL by appending the label ID to that host and hand it to PageLauncher.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FunConfig {
    /**
     * These public holders stay null until getInstance constructs the singleton, so read them only
     * after that call.
     */
    public static SwitchConfig addTagConfig;
    public static ImagePreloadConfig imagePreloadConfig;
    public static CacheConfig frontPageCacheConfig;
    public static CropConfig cropConfig;
    private static FunConfig instance;
    private static SwitchConfig brandDetailConfig;
    private static SwitchConfig huatiDetailConfig;
    private static SwitchConfig indexPromo1Config;
    private static SwitchConfig indexCeilingConfig;

    /**
     * The holders are non-static inner classes, so each instance needs an enclosing FunConfig;
     * this is why they are created inside the constructor.
     */
    public class CacheConfig {
        public boolean useCache;

        public CacheConfig() {
        }
    }

    public class CropConfig {
        public boolean enabled;

        public CropConfig() {
        }
    }

    public class ImagePreloadConfig {
        public int otherCount;
        public int wifiCount;

        public ImagePreloadConfig() {
        }
    }

    public class SwitchConfig {
        public boolean enabled;
        public String host;
        public String key;

        public SwitchConfig() {
        }
    }

    private FunConfig() {
        brandDetailConfig = new SwitchConfig();
        huatiDetailConfig = new SwitchConfig();
        indexPromo1Config = new SwitchConfig();
        indexCeilingConfig = new SwitchConfig();
        addTagConfig = new SwitchConfig();
        imagePreloadConfig = new ImagePreloadConfig();
        frontPageCacheConfig = new CacheConfig();
        cropConfig = new CropConfig();
        // The holders must exist before parsing so parseConfig can write into them. Keys absent
        // from the list keep Java defaults: false, null and 0.
        ArrayList<String> value = ConfigCenter.getInstance().getModuleList("funSwitch");
        parseConfig(value);
    }

    public static FunConfig getInstance() {
        if (instance == null) {
            instance = new FunConfig();
        }
        return instance;
    }

    private void parseConfig(ArrayList<String> config) {
        // A missing or empty list leaves every holder at its fresh defaults.
        if (config == null || config.size() == 0) {
            brandDetailConfig.enabled = false;
            huatiDetailConfig.enabled = false;
            return;
        }
        // Entries are parsed one by one and unparseable JSON is skipped. If two entries share a
        // key, the later one overwrites the earlier. Example:
        // {"key":"imagePreload","wifi":6,"other":2} sets wifiCount to 6 and otherCount to 2.
        for (int i = 0; i < config.size(); i++) {
            JSONObject o = null;
            try {
                o = new JSONObject(config.get(i));
            } catch (JSONException e) {
            }
            if (o != null) {
                String tempKey = o.optString("key");
                if (!TextUtils.isEmpty(tempKey)) {
                    if ("brandDetail".equals(tempKey)) {
                        // optBoolean gives false when "enable" is absent. optString gives "" for a
                        // missing host, which makes isBrandDetailEnabled return false.
                        brandDetailConfig.enabled = o.optBoolean("enable");
                        brandDetailConfig.key = o.optString("key");
                        brandDetailConfig.host = o.optString("host");
                    } else if ("huatiDetail".equals(tempKey)) {
                        huatiDetailConfig.enabled = o.optBoolean("enable");
                        huatiDetailConfig.key = o.optString("key");
                        huatiDetailConfig.host = o.optString("host");
                    } else if ("indexPromo1".equals(tempKey)) {
                        indexPromo1Config.enabled = o.optBoolean("enable");
                        indexPromo1Config.key = o.optString("key");
                        indexPromo1Config.host = o.optString("host");
                    } else if ("indexCeiling".equals(tempKey)) {
                        indexCeilingConfig.enabled = o.optBoolean("enable");
                        indexCeilingConfig.key = o.optString("key");
                        indexCeilingConfig.host = o.optString("host");
                    } else if ("canAddingNewTag".equals(tempKey)) {
                        addTagConfig.enabled = o.optBoolean("enable");
                        addTagConfig.key = o.optString("key");
                    } else if ("imagePreload".equals(tempKey)) {
                        // A missing "wifi" or "other" field gives 0.
                        imagePreloadConfig.wifiCount = o.optInt("wifi");
                        imagePreloadConfig.otherCount = o.optInt("other");
                    } else if ("frontPageCache".equals(tempKey)) {
                        frontPageCacheConfig.useCache = o.optBoolean("useCache");
                    } else if ("enableCrop".equals(tempKey)) {
                        cropConfig.enabled = o.optBoolean("enable");
                    }
                }
            }
        }
    }

    public boolean isHuatiDetailEnabled() {
        // The host must be non-empty because openHuatiDetail concatenates it directly with the
        // label ID.
        return huatiDetailConfig != null && huatiDetailConfig.enabled && !TextUtils.isEmpty(huatiDetailConfig.host);
    }

    public void openHuatiDetail(Context context, long labelID, long postID, String acm, String scm) {
        // The host is joined to the label ID with nothing in between, and extras follow with "&".
        // Example: host "…?id=" with label 42 gives "…?id=42".
        String url = huatiDetailConfig.host + labelID;
        SharedPreferences preferences = context.getSharedPreferences("com.tmall.wireless.fun.pref", 0);
        // The flag defaults to false. The first call stores true and adds "&isFirst=1", so only
        // the first open while the preference is unset carries it. apply() writes asynchronously.
        boolean isFirst = preferences.getBoolean("key_first_enter_album", false);
        if (!isFirst) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("key_first_enter_album", true);
            editor.apply();
            url = url + "&isFirst=1";
        }
        // acm and scm are each appended only when non-empty, in that order.
        if (!TextUtils.isEmpty(acm)) {
            url = url + "&acm=" + acm;
        }
        if (!TextUtils.isEmpty(scm)) {
            url = url + "&scm=" + scm;
        }
        PageLauncher.openUrl(context, url);
    }

    public boolean isBrandDetailEnabled() {
        return brandDetailConfig != null && brandDetailConfig.enabled && !TextUtils.isEmpty(brandDetailConfig.host);
    }

    public void openBrandDetail(Context context, long labelID, String from) {
        String s;
        // A null or empty source falls back to "other". Example: host + 7 + "&from=other".
        if (TextUtils.isEmpty(from)) {
            s = "other";
        } else {
            s = from;
        }
        String url = brandDetailConfig.host + labelID + "&from=" + s;
        PageLauncher.openUrl(context, url);
    }
}

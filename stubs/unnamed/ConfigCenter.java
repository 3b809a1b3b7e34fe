package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for the host's configuration centre: each module is an entry of the "configCenter"
 * settings in stubs/host.json — a list of JSON texts (getModuleList) or one JSON object
 * (getModuleObject); null when the module is not configured.
 */
public class ConfigCenter {
    private static final ConfigCenter instance = new ConfigCenter();

    public static ConfigCenter getInstance() {
        return instance;
    }

    public ArrayList<String> getModuleList(String module) {
        JSONArray list = HostSettings.section("configCenter").optJSONArray(module);
        if (list == null) {
            return null;
        }
        ArrayList<String> out = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            out.add(String.valueOf(list.opt(i)));
        }
        return out;
    }

    public JSONObject getModuleObject(String module) {
        return HostSettings.section("configCenter").optJSONObject(module);
    }
}

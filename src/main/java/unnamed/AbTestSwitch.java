/*
 * Reads boolean experiment flags from the "tmall_fun_abtest" config module, and returns the
 * caller's default when the module or key is absent.
 */
package unnamed;

import org.json.JSONObject;

/**
 * AB测试开关
 */
public class AbTestSwitch {
    private static JSONObject getAbTestConfig() {
        return ConfigCenter.getInstance().getModuleObject("tmall_fun_abtest");
    }

    public static boolean getAbTestFlag(String abtestStr, boolean abtestFlag) {
        JSONObject abTestGroupA = getAbTestConfig();
        return abTestGroupA != null ? abTestGroupA.optBoolean(abtestStr, abtestFlag) : abtestFlag;
    }
}

package unnamed;

import com.tmall.wireless.common.core.ITMConfigurationManager;

/**
 * Stand-in for the host's configuration manager: the environment is the "environment" of the
 * "configuration" settings in stubs/host.json (PRODUCT, PRE or TEST; PRODUCT when unset).
 */
public class ConfigManager implements ITMConfigurationManager {
    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public AppEnvironment getEnvironment() {
        return AppEnvironment.valueOf(HostSettings.section("configuration").optString("environment", "PRODUCT"));
    }
}

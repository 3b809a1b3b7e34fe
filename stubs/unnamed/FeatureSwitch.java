package unnamed;

/**
 * Stand-in for the host's feature switches: module N is on unless the "featureSwitch" settings in
 * stubs/host.json turn it off ("N": false).
 */
public class FeatureSwitch {
    public static boolean isModuleEnabled(int module) {
        return HostSettings.section("featureSwitch").optBoolean(String.valueOf(module), true);
    }
}

package unnamed;

/**
 * Stand-in for the host's image lab switches: "imlab" in stubs/host.json.
 */
public class ImlabSwitchHelper {
    private static final ImlabSwitchHelper instance = new ImlabSwitchHelper();

    public static ImlabSwitchHelper getInstance() {
        return instance;
    }

    public boolean isAutoFilterEnabled() {
        return HostSettings.section("imlab").optBoolean("autoFilter");
    }
}

package unnamed;

/**
 * Stand-in for the host's A/B test: its bucket comes from the "abTests" settings in
 * stubs/host.json (0 when unset).
 */
public class AirTrackTest {
    private final String name;

    AirTrackTest(String name) {
        this.name = name;
    }

    public int getBucket() {
        return HostSettings.section("abTests").optInt(name);
    }
}

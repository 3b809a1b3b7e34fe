package unnamed;

import java.util.Map;

/**
 * Stand-in for the host's event tracking: events are taken and dropped.
 */
public class TrackLogger {
    public static void track(String event, Map<?, ?> args) {
    }

    public static void logEvent(String event, Map<?, ?> args) {
    }
}

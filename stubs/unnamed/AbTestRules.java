package unnamed;

import android.content.Context;

/**
 * Stand-in for the host's A/B test factory.
 */
public class AbTestRules {
    public static AirTrackTest createAbTest(Context context, String name) {
        return new AirTrackTest(name);
    }
}

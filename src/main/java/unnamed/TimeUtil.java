/*
 * Wraps System.currentTimeMillis, so the value follows the device's wall clock.
 */
package unnamed;

/**
 * The current time, in milliseconds.
 */
public class TimeUtil {
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}

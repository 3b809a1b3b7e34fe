/*
 * Offers a null-safe emptiness check for any CharSequence.
 */
package unnamed;

/**
 * Text checks.
 */
public class StringUtils {
    /** True for null and for "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}

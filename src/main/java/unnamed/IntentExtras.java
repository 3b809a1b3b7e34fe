/*
 * Reads a true or false flag from the page's URL parameter, or from its extras when the URL lacks
 * it.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

/**
 * Flags read from a page's URL parameters or its extras.
 */
public class IntentExtras {
    /** "true" or "1" is true, "false" or "0" false; anything else, or none, gives the default. */
    public static boolean getBooleanParam(Intent intent, String key, boolean defaultValue) {
        String value = NavigatorHelper.getRawQueryParam(intent, key);
        // A missing key and an empty value such as "?k=" both give the default.
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        // Case is ignored for the words but not needed for digits. For example "TRUE" is true,
        // while "yes" or "2" falls through to the default.
        if ("true".equalsIgnoreCase(value) || "1".equals(value)) {
            return true;
        }
        return "false".equalsIgnoreCase(value) || "0".equals(value) ? false : defaultValue;
    }
}

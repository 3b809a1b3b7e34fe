/*
 * Converts between long arrays and JSON arrays of numbers.
 */
package unnamed;

import org.json.JSONArray;

public final class LongArrayJson {

    /**
     * ids must not be null; an empty array gives [].
     */
    public static JSONArray toJsonArray(long[] ids) {
        JSONArray ret = new JSONArray();
        for (long mId : ids) {
            ret.put(mId);
        }
        return ret;
    }

    public static long[] fromJsonArray(JSONArray objs) {
        long[] arr;
        // Null or empty input returns null, not an empty array. Elements that cannot be read as a
        // number become 0, so [5,"x"] gives {5, 0}.
        if (objs != null && objs.length() >= 1) {
            arr = new long[objs.length()];
            for (int i = 0; i < objs.length(); i++) {
                arr[i] = objs.optLong(i, 0L);
            }
        } else {
            arr = null;
        }
        return arr;
    }
}

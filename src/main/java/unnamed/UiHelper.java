/*
 * Small view helpers: dp-to-pixel conversion, attaching tracking data to views as tags, sending
 * control events only while the touch SDK flag is on, and suffixing keys with a caller name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;

public class UiHelper {
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 3dp at density 1.5
        // gives 4.5 + 0.5 = 5, while dpToPxTruncated gives 4.
        return (int) ((scale * dpValue) + 0.5f);
    }

    public static int dpToPxTruncated(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    // Stores the tracking key and arguments on the view as tags.
    public static void setViewTrackArgs(View view, String utKey, HashMap<String, Object> utParams) {
        // Readers must use the same fixed keys, -9002 for the key and -9001 for the arguments.
        view.setTag(-9002, utKey);
        view.setTag(-9001, utParams);
    }

    public static void trackControl(String key, HashMap<String, Object> param) {
        // While the flag is off, no event is sent.
        if (GlobalConfig.touchsdkOpen) {
            TMStaUtil.sendControlEvent(key, param);
        }
    }

    public static String appendCallerName(String key, String callerName) {
        if (!TextUtils.isEmpty(callerName)) {
            // "click" with "home" gives "click_home". A null or empty caller returns the key
            // unchanged.
            return key + "_" + callerName;
        }
        return key;
    }
}

/*
 * Opens in-app pages in one of two ways. It either routes a URL through NavigationRouter or asks
 * NavigatorHelper for a named page intent (login, webview, feedback, photo picker). The URL
 * variants do nothing when the URL is empty or no intent comes back. The named-page variants start
 * the built intent directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

public class PageLauncher {
    public static void openUrl(Context context, String URL) {
        if (!TextUtils.isEmpty(URL)) {
            // The router can return null for a URL it cannot map; skipping it keeps a null intent
            // away from startActivity.
            Intent intent = NavigationRouter.getInstance().route(context, URL);
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * The routed page's result comes back to context's onActivityResult under resquestCode.
     */
    public static void openUrlForResult(Activity context, String URL, int resquestCode) {
        if (!TextUtils.isEmpty(URL)) {
            Intent intent = NavigationRouter.getInstance().route(context, URL);
            if (intent != null) {
                context.startActivityForResult(intent, resquestCode);
            }
        }
    }

    public static void openLoginForResult(Activity activity, int requestCode) {
        // The login page is built with no parameter map. Its result arrives under requestCode.
        Intent intent = NavigatorHelper.buildPageIntent(activity, "login", null);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openLogin(Context activity) {
        Intent intent = NavigatorHelper.buildPageIntent(activity, "login", null);
        activity.startActivity(intent);
    }

    public static void openWebview(Activity activity, HashMap<String, String> param) {
        // The param map is handed to NavigatorHelper as the page's arguments.
        Intent intent = NavigatorHelper.buildPageIntent(activity, "webview", param);
        activity.startActivity(intent);
    }

    public static void openFeedback(Activity activity, HashMap<String, String> param) {
        Intent intent = NavigatorHelper.buildPageIntent(activity, "feedback", param);
        activity.startActivity(intent);
    }

    /**
     * The picker's options travel in param, and the picked result returns under requestCode.
     */
    public static void openPhotoPickerForResult(Activity activity, HashMap<String, String> param, int requestCode) {
        Intent intent = NavigatorHelper.buildPageIntent(activity, "photoPicker", param);
        activity.startActivityForResult(intent, requestCode);
    }
}

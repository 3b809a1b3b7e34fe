package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the host's login navigation: the login page, and URLs opened through the router.
 */
public class LoginNavigator {
    public static void login(Activity activity) {
        PageLauncher.openLogin(activity);
    }

    public static void login(Activity activity, int requestCode) {
        PageLauncher.openLoginForResult(activity, requestCode);
    }

    public static void navigateToLogin(Activity activity) {
        PageLauncher.openLogin(activity);
    }

    public static void startLogin(Context context) {
        PageLauncher.openLogin(context);
    }

    /** The profile page of the user with this nick. */
    public static String buildUserUrl(String userNick) {
        return NavigatorHelper.appendQueryParam(NavigatorHelper.PAGE_URL + "funProfile", "userNick", userNick);
    }

    public static void openUrl(Context context, String url) {
        PageLauncher.openUrl(context, url);
    }
}

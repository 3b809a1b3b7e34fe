package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tmall.wireless.core.TMBaseIntent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns an action URL into the intent that opens its page: page URLs (tmall://page.tm/...,
 * app://page.example/...) as they are, web addresses through the "webview" page. A URL whose
 * __meta__ asks for login opens the login page first while nobody is signed in; that page goes on
 * to the URL afterwards. A URL that no page of the app answers gives null.
 */
public class NavigationRouter {
    private static final NavigationRouter instance = new NavigationRouter();

    public static NavigationRouter getInstance() {
        return instance;
    }

    public TMBaseIntent route(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        TMBaseIntent intent;
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            Map<String, String> params = new HashMap<>();
            params.put("url", url);
            intent = NavigatorHelper.buildPageIntent(context, "webview", params);
        } else {
            intent = new TMBaseIntent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.setPackage(context.getPackageName());
        }
        if (needLogin(uri) && !AccountManager2.getInstance().isLoggedIn()) {
            Map<String, String> params = new HashMap<>();
            params.put("redirect", url);
            intent = NavigatorHelper.buildPageIntent(context, "login", params);
        }
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return null;
        }
        return intent;
    }

    private static boolean needLogin(Uri uri) {
        String meta = uri.isHierarchical() ? uri.getQueryParameter("__meta__") : null;
        if (TextUtils.isEmpty(meta)) {
            return false;
        }
        try {
            return new JSONObject(meta).optInt("needLogin") == 1;
        } catch (Exception e) {
            return false;
        }
    }
}

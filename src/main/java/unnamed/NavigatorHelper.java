/*
 * Builds page intents from a page name plus parameters, under PAGE_URL, limited to this package.
 * It also reads parameters back from an intent's URL, falling back to its extras. getRawQueryParam
 * is the one lookup that getQueryParamOrDefault and IntentExtras build on. getQueryParamsDecoded
 * reads only the URL.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tmall.wireless.core.TMIntent;

import java.util.HashMap;
import java.util.Map;

/**
 * Page URLs and the intents that open them. A page is named by the path of
 * tmall://page.tm/&lt;page&gt;?k=v; Android resolves the intent through the manifest's intent
 * filters. Parameters are read from the intent's URL, else from its extras.
 */
public class NavigatorHelper {
    public static final String PAGE_URL = "tmall://page.tm/";

    public static TMIntent buildPageIntent(Context context, String page, Map<String, String> params) {
        // The page name becomes the URL path, so it must not hold characters that need escaping.
        Uri.Builder url = Uri.parse(PAGE_URL + page).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null values are skipped rather than written as "null". appendQueryParameter
                // encodes them, so "a b" is sent as "a%20b".
                if (e.getValue() != null) {
                    url.appendQueryParameter(e.getKey(), e.getValue());
                }
            }
        }
        TMIntent intent = new TMIntent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(url.build());
        // Keeps resolution inside this app.
        intent.setPackage(context.getPackageName());
        return intent;
    }

    public static TMIntent createIntent(Context context, String page, Map<String, String> params) {
        return buildPageIntent(context, page, params);
    }

    /** True when the intent's URL names this page, under any of the page schemes. */
    public static boolean matchesPage(Intent intent, String page) {
        Uri data = intent == null ? null : intent.getData();
        // Only the path is compared, so any scheme or host with path "/login" matches page
        // "login". The query is ignored.
        return data != null && ("/" + page).equals(data.getPath());
    }

    public static String getRawQueryParam(Intent intent, String key) {
        if (intent == null) {
            return null;
        }
        Uri data = intent.getData();
        // getQueryParameter returns the first value, decoded. A parameter present but empty, as in
        // "?k=", returns "" and stops the fallback to extras.
        String value = data != null && data.isHierarchical() ? data.getQueryParameter(key) : null;
        if (value == null && intent.getExtras() != null) {
            Object extra = intent.getExtras().get(key);
            // Non-string extras become text, so an Integer 1 becomes "1" and a Boolean true
            // becomes "true".
            value = extra == null ? null : String.valueOf(extra);
        }
        return value;
    }

    public static String getQueryParamOrDefault(Intent intent, String key, String defaultValue) {
        String value = getRawQueryParam(intent, key);
        // A parameter that is present but empty also gives the default.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public static Map<String, String> getQueryParamsDecoded(Intent intent) {
        Map<String, String> params = new HashMap<>();
        Uri data = intent == null ? null : intent.getData();
        if (data != null && data.isHierarchical()) {
            for (String key : data.getQueryParameterNames()) {
                // Repeated keys keep only their first value; later ones are dropped.
                params.put(key, data.getQueryParameter(key));
            }
        }
        return params;
    }

    public static String appendQueryParam(String url, String key, String value) {
        // A null URL or value returns the URL untouched, which makes chained calls tolerate
        // missing values.
        if (url == null || value == null) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString();
    }
}

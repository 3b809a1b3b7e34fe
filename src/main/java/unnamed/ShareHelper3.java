/*
 * Launches the social share page for a result, passing the share data as a string map.
 * shareWithTitle and shareSimple fill in defaults and funnel into shareWithParams. That method
 * adds a one-element "shareConfigs" JSON array and a "params" JSON object built from the tracking
 * map. It then starts the page with request code 1001 and applies a slide-in-from-bottom
 * transition.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tmall.wireless.core.TMBaseIntent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShareHelper3 {

    public static void shareWithParams(Activity activity, String title, String content, String URL, String targetPlatform, String targetVersion, String targetURL, String source, boolean enableDeletion, boolean enableReport, String pcURL, HashMap<String, String> utParams) {
        // Every value is a string: the booleans go through String.valueOf, and requireTmall is
        // always "true". Null arguments are stored as null map values.
        HashMap<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("content", content);
        map.put("mobileImgurl", URL);
        map.put("pcImgurl", pcURL);
        map.put("enableDeletion", String.valueOf(enableDeletion));
        map.put("enableReport", String.valueOf(enableReport));
        map.put("requireTmall", "true");
        map.put("source", source);
        // If a JSON error occurs, "shareConfigs" is left out of the map. A normal result looks
        // like [{"platform":"*","version":"","url":"…"}]. A null argument drops its key, because
        // org.json's put with null removes the mapping.
        try {
            JSONArray configArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("platform", targetPlatform);
            jsonObject.put("version", targetVersion);
            jsonObject.put("url", targetURL);
            configArray.put(jsonObject);
            map.put("shareConfigs", configArray.toString());
        } catch (Exception ex) {
        }
        try {
            JSONObject paramsObject = new JSONObject();
            // A null or empty tracking map still gives "params" as "{}".
            if (utParams != null && utParams.size() > 0) {
                Iterator<Map.Entry<String, String>> iter = utParams.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, String> entry = iter.next();
                    String key = entry.getKey();
                    String value = entry.getValue();
                    paramsObject.put(key, value);
                }
            }
            map.put("params", paramsObject.toString());
        } catch (Exception ex2) {
        }
        TMBaseIntent intent = NavigatorHelper.buildPageIntent(activity, "socialShareMediator", map);
        // The calling activity sees the share page's result in onActivityResult under request code
        // 1001.
        activity.startActivityForResult(intent, 1001);
        // The enter animation is applied to the parent activity when there is one, otherwise to
        // this activity. An exit animation of 0 means none.
        if (activity.getParent() != null) {
            activity.getParent().overridePendingTransition(ResourceIds17.Anim.slide_in_from_bottom, 0);
        } else {
            activity.overridePendingTransition(ResourceIds17.Anim.slide_in_from_bottom, 0);
        }
    }

    public static void shareSimple(Activity activity, String title, String content, String URL, String targetPlatform, String targetVersion, String targetURL, String source, boolean enableDeletion, boolean enableReport) {
        // pcURL and utParams are null here, so pcImgurl is null and params is "{}".
        shareWithParams(activity, title, content, URL, targetPlatform, targetVersion, targetURL, source, enableDeletion, enableReport, null, null);
    }

    public static void shareWithTitle(Activity activity, String content, String URL, boolean enableDeletion, boolean enableReport, String targetURL) {
        String title = resolveShareTitle(activity, content);
        // Platform "*" with an empty version forms a single catch-all target, and the source is
        // fixed to "fun".
        shareSimple(activity, title, content, URL, "*", "", targetURL, "fun", enableDeletion, enableReport);
    }

    // Uses the configured share title, falling back to the default one.
    private static String resolveShareTitle(Context context, String shareText) {
        // Only the first entry of the "new_share" list is read. A non-empty "title" replaces the
        // default, so {"title":""} keeps it and {"title":"X"} returns "X". Any exception restores
        // the default.
        String configTitle = "范儿";
        try {
            ArrayList<String> configdata = ConfigCenter.getInstance().getModuleList("new_share");
            if (configdata != null && configdata.size() != 0) {
                JSONObject jsonObject = new JSONObject(configdata.get(0));
                String checkString = jsonObject.optString("title");
                if (!TextUtils.isEmpty(checkString)) {
                    configTitle = checkString;
                }
                String checkDesc = jsonObject.optString("desc");
                TextUtils.isEmpty(checkDesc);
                String image = jsonObject.optString("image");
                TextUtils.isEmpty(image);
            }
        } catch (Exception localException) {
            configTitle = "范儿";
        }
        TextUtils.isEmpty(shareText);
        return configTitle;
    }
}

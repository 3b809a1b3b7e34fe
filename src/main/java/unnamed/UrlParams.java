/*
 * Adds query parameters to a URL through Uri.Builder, which percent-encodes keys and values.
 * Entries with null values are skipped, and appendQueryParams only forwards to appendParams.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/**
 * Appends query parameters to a URL, encoded; a null or empty URL stays as it is.
 */
public class UrlParams {
    public static String appendParams(String url, Map<String, String> params) {
        if (TextUtils.isEmpty(url) || params == null || params.isEmpty()) {
            return url;
        }
        // Parameters already in the URL are kept; a key that is already present is added a second
        // time, not replaced.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        return builder.build().toString();
    }

    public static String appendQueryParams(String url, Map<String, String> params) {
        return appendParams(url, params);
    }
}

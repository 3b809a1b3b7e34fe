/*
 * Copies a posting-chain page's URL parameters into a map, and lifts out the chain name, caller,
 * steps and post body.
 */
package unnamed;

import android.content.Intent;

import java.util.HashMap;

/**
 * What a page of the posting chain was opened with: the chain's name (bizName) and its steps
 * (config), the caller, the post body, and all the page URL's parameters, which the page hands on
 * to the next step.
 */
public class LaunchParams {
    public String bizName;
    public String callerName;
    public String config;
    public String postBody;
    public HashMap<String, String> extras;

    public void parseIntent(Intent intent) {
        // Only URL parameters are read, not extras. A null intent or a URL without parameters
        // gives an empty map and null fields.
        extras = new HashMap<>(NavigatorHelper.getQueryParamsDecoded(intent));
        bizName = extras.get("bizName");
        callerName = extras.get("callerName");
        config = extras.get("config");
        // Any key missing from the URL leaves its field null.
        postBody = extras.get("extra-post_body");
    }
}

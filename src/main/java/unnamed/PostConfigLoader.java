/*
 * Supplies posting rules and post-purpose icons from the config center's module list. Both methods
 * scan the entries in order and return on the first one whose key matches. getPostContext wraps
 * that entry's "model" object in a PostContext and falls back to a built-in JSON default.
 * getPostPurpose wraps the whole matching entry in an IconSet and has no fallback.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PostConfigLoader {
    public static PostContext getPostContext() {
        ArrayList<String> config = ConfigCenter.getInstance().getModuleList("tmall_fun_config");
        // A missing or empty list uses the built-in defaults instead of returning null.
        if (config == null || config.size() == 0) {
            return getDefaultPostContext();
        }
        for (int i = 0; i < config.size(); i++) {
            JSONObject o = null;
            try {
                o = new JSONObject(config.get(i));
            } catch (JSONException e) {
            }
            if (o != null) {
                String tempKey = o.optString("key");
                // The first match returns at once, so later entries with the same key are ignored.
                // If "model" is absent, optJSONObject yields null and that null is passed to
                // PostContext.
                if (!TextUtils.isEmpty(tempKey) && "postContext".equals(tempKey)) {
                    JSONObject contextObject = o.optJSONObject("model");
                    return new PostContext(contextObject);
                }
            }
        }
        // Reached when no entry carries the "postContext" key.
        return getDefaultPostContext();
    }

    /**
     * The default sets requireLabel and canAddItem to "true", maxLabels to "20" and
     * allowedItemCount to "3". It allows four label types, each with a max of "20" except location
     * at "1", and lets brand and activity labels be created new. All numbers and booleans are JSON
     * strings.
     */
    private static PostContext getDefaultPostContext() {
        JSONObject contextObject = null;
        try {
            contextObject = new JSONObject("{\n  \"requireLabel\": \"true\",\n  \"withLabels\": [],\n  \"allowedLabelTypes\": [\n    {\n      \"name\": \"activity\",\n      \"text\": \"话题\",\n      \"maxCountPerPost\": \"20\",\n      \"minCountPerPost\": \"0\"\n    },\n    {\n      \"name\": \"brand\",\n      \"text\": \"品牌\",\n      \"maxCountPerPost\": \"20\",\n      \"minCountPerPost\": \"0\"\n    },\n    {\n      \"name\": \"location\",\n      \"text\": \"位置\",\n      \"maxCountPerPost\": \"1\",\n      \"minCountPerPost\": \"0\"\n    },\n    {\n      \"name\": \"other\",\n      \"text\": \"其它\",\n      \"maxCountPerPost\": \"20\",\n      \"minCountPerPost\": \"0\"\n    }\n  ],\n  \"allowedNewLabelTypes\": [\n    {\n      \"name\": \"brand\",\n      \"text\": \"品牌\",\n      \"newLabelPrompt\": \"添加新品牌：\",\n      \"maxCountPerPost\": \"20\",\n      \"minCountPerPost\": \"0\"\n    },\n    {\n      \"name\": \"activity\",\n      \"text\": \"话题\",\n      \"newLabelPrompt\": \"添加新话题：\",\n      \"maxCountPerPost\": \"20\",\n      \"minCountPerPost\": \"0\"\n    }\n  ],\n  \"maxLabels\": \"20\",\n  \"canAddItem\": \"true\",\n  \"allowedItemCount\": \"3\"\n}");
        } catch (JSONException e) {
        }
        // The literal is constant, so null is returned only if it fails to parse.
        if (contextObject != null) {
            return new PostContext(contextObject);
        }
        return null;
    }

    public static IconSet getPostPurpose() {
        IconSet iconSet = null;
        ArrayList<String> config = ConfigCenter.getInstance().getModuleList("tmall_fun_config");
        // There is no default here. Null comes back when the list is empty or no entry matches, so
        // callers must handle null.
        if (config == null || config.size() == 0) {
            return null;
        }
        for (int i = 0; i < config.size(); i++) {
            JSONObject o = null;
            try {
                o = new JSONObject(config.get(i));
            } catch (JSONException e) {
            }
            if (o != null) {
                String tempKey = o.optString("key");
                if (!TextUtils.isEmpty(tempKey) && "postPurpose".equals(tempKey)) {
                    return new IconSet(o);
                }
            }
        }
        return iconSet;
    }
}

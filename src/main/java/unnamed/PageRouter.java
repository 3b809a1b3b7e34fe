/*
 * Resolves the page that follows a step of the posting chain. resolveIntent chooses the steps (a
 * non-empty config parsed as a JSON array, else the chain registered in CHAINS for bizName). It
 * then scans for the link whose page matches the step and asks NavigatorHelper for the intent of
 * that link's next page. The singleton holds no state, and CHAINS is parsed again on every lookup.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The posting chain: each step (funPost, FunCamera, FunSPAlbum, FunSPCrop, FunSPFilter,
 * FunSPProductList, FunSPDescription) leads to the page named by its link in the chain's config,
 * a JSON array of {"page": step, "next": page} as PageTrail writes it. A page given no config
 * uses the chain registered under its bizName (FunSendPost when it has none).
 */
public class PageRouter {
    /**
     * Holds no fields, so sharing the one instance across callers carries no state between them.
     */
    private static final PageRouter instance = new PageRouter();

    /** The registered chains, by bizName. */
    private static final String CHAINS = "{"
            + "\"FunSendPost\": [{\"page\": \"funPost\", \"next\": \"funSPAlbum\"},"
            + " {\"page\": \"FunSPAlbum\", \"next\": \"funSPCrop\"}, {\"page\": \"FunCamera\", \"next\": \"funSPCrop\"},"
            + " {\"page\": \"FunSPCrop\", \"next\": \"funSPFilter\"}, {\"page\": \"FunSPFilter\", \"next\": \"funSPDescription\"},"
            + " {\"page\": \"FunSPProductList\", \"next\": \"funSPAlbum\"}, {\"page\": \"FunSPDescription\", \"next\": \"\"}],"
            + "\"OrderCommentSelectPic\": [{\"page\": \"funPost\", \"next\": \"funSPAlbum\"},"
            + " {\"page\": \"FunSPAlbum\", \"next\": \"funSPCrop\"}, {\"page\": \"FunCamera\", \"next\": \"funSPCrop\"},"
            + " {\"page\": \"FunSPCrop\", \"next\": \"funSPFilter\"}, {\"page\": \"FunSPFilter\", \"next\": \"\"}],"
            + "\"SystemGallerySendPost\": [{\"page\": \"funPost\", \"next\": \"funSPCrop\"},"
            + " {\"page\": \"FunSPCrop\", \"next\": \"funSPFilter\"}, {\"page\": \"FunSPFilter\", \"next\": \"funSubmit_v2\"},"
            + " {\"page\": \"FunSPDescription\", \"next\": \"\"}]}";

    public static PageRouter getInstance() {
        return instance;
    }

    /** The steps registered under this bizName, or null. */
    public static JSONArray getStepsByKey(String bizName) {
        try {
            // The whole CHAINS text is parsed on every call. An unknown bizName gives null through
            // optJSONArray.
            return TextUtils.isEmpty(bizName) ? null : new JSONObject(CHAINS).optJSONArray(bizName);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The intent of the page after step, carrying params as its URL's parameters; null when the
     * chain ends at step or does not know it.
     */
    public Intent resolveIntent(Context context, String bizName, String step, String config, HashMap<String, String> params) {
        JSONArray steps = null;
        try {
            // A non-empty config replaces bizName entirely. If it is not a valid JSON array, steps
            // stays null and the method returns null, with no fallback to the registered chain.
            steps = !TextUtils.isEmpty(config) ? new JSONArray(config)
                    : getStepsByKey(TextUtils.isEmpty(bizName) ? "FunSendPost" : bizName);
        } catch (JSONException e) {
        }
        // The steps != null test in the loop condition covers a failed parse or an unknown chain.
        // The first matching link wins, and later duplicates are ignored.
        for (int i = 0; steps != null && i < steps.length(); i++) {
            JSONObject link = steps.optJSONObject(i);
            // step is dereferenced, so it must be non-null. The match ignores case. For example,
            // OrderCommentSelectPic with step "FunSPFilter" finds next "" and returns null.
            if (link != null && step.equalsIgnoreCase(link.optString("page"))) {
                String next = link.optString("next");
                // For example, FunSendPost with step "FunSPCrop" finds "funSPFilter" and builds
                // that page's intent with params.
                return TextUtils.isEmpty(next) ? null : NavigatorHelper.buildPageIntent(context, next, params);
            }
        }
        return null;
    }
}

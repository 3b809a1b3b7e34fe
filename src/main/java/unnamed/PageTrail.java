/*
 * Accumulates links into the array text that PageRouter.resolveIntent parses as config. toJson
 * gives the string to pass along.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the "config" of a posting chain: a JSON array of links {"page": name, "next": scheme},
 * in the order added. A link names a step (e.g. "FunSPCrop") and the page that follows it (e.g.
 * "funSPFilter"); an empty next marks the last step.
 */
public class PageTrail {
    private JSONArray steps = new JSONArray();

    public void addPage(String page, String next) {
        try {
            // Each put returns the same JSONObject, which allows chaining. A null next removes the
            // key, so PageRouter reads it as "" and treats the step as the last one.
            steps.put(new JSONObject().put("page", page).put("next", next));
        } catch (JSONException e) {
        }
    }

    public void clear() {
        // Starts a fresh array, so later addPage calls begin a new chain.
        steps = new JSONArray();
    }

    public String toJson() {
        return steps.toString();
    }
}

/*
 * Gives the JSON data models a shared way to write themselves out as a JSONObject, plus a helper
 * that turns null text into an empty string.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Base of the module's JSON data models: each writes itself back as JSON.
 */
public abstract class DataModel {
    public abstract JSONObject toJSONData();

    /** "" for null, else the text itself. */
    public static String getNoneNullString(String text) {
        return text == null ? "" : text;
    }
}

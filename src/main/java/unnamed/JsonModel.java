/*
 * Base for JSON models that keep the object they were built from and write themselves out through
 * toJson. toJsonArray and toJsonString both go through toJson.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base for models read from a JSONObject and written back through toJson.
 */
public abstract class JsonModel {
    /**
     * modelList must not be null. Output keeps the list order.
     */
    public static JSONArray toJsonArray(List<? extends JsonModel> modelList) {
        JSONArray jsonArray = new JSONArray();
        // A null list throws here, before anything is put.
        for (JsonModel model : modelList) {
            jsonArray.put(model.toJson());
        }
        return jsonArray;
    }

    
    public JsonModel(JSONObject json) {
        this.json = json;
    }
    
    /**
     * The object given to the constructor, which may be null. Some subclasses return it as is from
     * toJson.
     */
    protected JSONObject json;
    
    /**
     * Calls toJson again on every use, so changes to fields show up in the text.
     */
    public final String toJsonString() {
        return this.toJson().toString();
    }
    
    public abstract JSONObject toJson();
}

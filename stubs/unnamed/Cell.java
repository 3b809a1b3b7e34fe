package unnamed;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the card engine's cell: one item of a card, with its type, data and place; a click
 * on a view that has the cell as its listener goes to the engine's click support.
 */
public class Cell implements View.OnClickListener {
    public String id;
    public int pos;
    public String parentId;
    public int type;
    public String action;
    public String pageParam;
    public JSONObject jsonParams = new JSONObject();
    public JSONObject styleParams = new JSONObject();
    public osa serviceManager;
    private final Map<String, Object> bizParams = new HashMap<>();

    public Cell() {
    }

    Cell(JSONObject json, String parentId, osa engine) {
        this.jsonParams = json;
        this.parentId = parentId;
        this.serviceManager = engine;
        this.id = json.optString("id", null);
        this.type = json.optInt("type");
        this.action = json.optString("action", null);
        this.pageParam = json.optString("pageParam", null);
        JSONObject style = json.optJSONObject("style");
        if (style != null) {
            styleParams = style;
        }
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String k = keys.next();
            bizParams.put(k, json.opt(k));
        }
    }

    public Map<String, Object> getAllBizParams() {
        return bizParams;
    }

    public void addBizParam(String key, Object value) {
        bizParams.put(key, value);
    }

    public Object opt(String key) {
        return bizParams.get(key);
    }

    public String optStringParam(String key) {
        Object v = bizParams.get(key);
        return v == null || v == JSONObject.NULL ? "" : v.toString();
    }

    public String getString(String key) {
        return optStringParam(key);
    }

    public long optLongParam(String key) {
        try {
            return Long.parseLong(optStringParam(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int optIntParam(String key) {
        return (int) optLongParam(key);
    }

    public double optDoubleParam(String key) {
        try {
            return Double.parseDouble(optStringParam(key));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    public boolean optBoolParam(String key) {
        return Boolean.parseBoolean(optStringParam(key));
    }

    public JSONArray optJsonArrayParam(String key) {
        Object v = bizParams.get(key);
        return v instanceof JSONArray ? (JSONArray) v : null;
    }

    public JSONObject optJsonObjectParam(String key) {
        Object v = bizParams.get(key);
        return v instanceof JSONObject ? (JSONObject) v : null;
    }

    @Override
    public void onClick(View v) {
        if (serviceManager != null) {
            ovp click = serviceManager.a(ovp.class);
            if (click != null) {
                click.onClick(v, this, type);
            }
        }
    }
}

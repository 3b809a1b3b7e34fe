package com.alibaba.fastjson;

import org.json.JSONException;

/**
 * Stand-in for the maker's JSON library's object, on org.json: parseObject answers null for empty
 * text and fails on text that is no JSON object; get and getString answer null for a missing key.
 */
public class JSONObject extends org.json.JSONObject {
    public JSONObject(String text) throws JSONException {
        super(text);
    }

    public static JSONObject parseObject(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            // Malformed text ends in an IllegalArgumentException here, where fastjson throws its
            // own JSONException.
            throw new IllegalArgumentException(e);
        }
    }

    public boolean containsKey(String key) {
        return has(key);
    }

    @Override
    public Object get(String key) {
        return opt(key);
    }

    @Override
    public String getString(String key) {
        return has(key) ? optString(key) : null;
    }
}

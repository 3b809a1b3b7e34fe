package com.tmall.wireless.datatype;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's statistics record, carried from page to page; nothing is sent.
 */
public class TMStaRecord {
    public String listType;
    public final Map<String, Object> params = new HashMap<>();

    public void addExtParam(String key, Object value) {
        params.put(key, value);
    }

    public void addOtherParam(String key, Object value) {
        params.put(key, value);
    }

    public void setParamList(Object list) {
        params.put("paramList", list);
    }
}

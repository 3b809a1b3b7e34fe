package com.tmall.wireless.core;

import android.content.Intent;

import com.tmall.wireless.datatype.TMStaRecord;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the host's intent. Objects handed from page to page (model data, statistics) stay
 * in this process under a token that the intent carries.
 */
public class TMBaseIntent extends Intent {
    static final String TOKEN = "tm_intent_token";
    static final Map<String, Map<String, Object>> held = new HashMap<>();

    public TMBaseIntent() {
    }

    public TMBaseIntent(Intent intent) {
        super(intent);
    }

    Map<String, Object> held() {
        String token = getStringExtra(TOKEN);
        if (token == null) {
            token = UUID.randomUUID().toString();
            putExtra(TOKEN, token);
        }
        synchronized (held) {
            Map<String, Object> map = held.get(token);
            if (map == null) {
                map = new HashMap<>();
                held.put(token, map);
            }
            return map;
        }
    }

    /** What was put on the intent under key, or null. */
    public static Object held(Intent intent, String key) {
        String token = intent == null ? null : intent.getStringExtra(TOKEN);
        synchronized (held) {
            Map<String, Object> map = token == null ? null : held.get(token);
            return map == null ? null : map.get(key);
        }
    }

    public void setStaData(TMStaRecord record) {
        held().put("staData", record);
    }

    public TMStaRecord getStaData() {
        return (TMStaRecord) held(this, "staData");
    }
}

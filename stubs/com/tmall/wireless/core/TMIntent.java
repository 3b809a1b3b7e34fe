package com.tmall.wireless.core;

import android.content.Context;

/**
 * Stand-in for the host's page intent: model data put here is read by the next page's
 * TMModel.get(key).
 */
public class TMIntent extends TMBaseIntent {
    public TMIntent() {
    }

    public TMIntent(Context context, Class<?> cls) {
        setClass(context, cls);
    }

    public TMIntent putModelData(String key, Object value) {
        held().put(key, value);
        return this;
    }

    public TMIntent putBigData(Object data) {
        held().put("bigData", data);
        return this;
    }
}

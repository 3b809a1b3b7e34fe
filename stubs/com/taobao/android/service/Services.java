package com.taobao.android.service;

import android.content.Context;

/**
 * Stand-in for the maker's service locator: no remote service is bound here, so get answers null.
 */
public class Services {
    public static Object get(Context context, Class<?> type) {
        return null;
    }
}

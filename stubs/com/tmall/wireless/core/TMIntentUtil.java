package com.tmall.wireless.core;

import android.content.Intent;

/**
 * Stand-in for the host's intent helper: reads what TMIntent.putBigData put.
 */
public class TMIntentUtil {
    public static Object getData(Intent intent) {
        return TMBaseIntent.held(intent, "bigData");
    }
}

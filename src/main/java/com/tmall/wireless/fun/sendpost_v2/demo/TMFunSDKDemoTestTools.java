/*
 * Shows the demo tools layout and nothing else; it keeps no state and sets no listeners.
 */
package com.tmall.wireless.fun.sendpost_v2.demo;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ResourceIds17.Layout2;

/**
 * SDK工具Demo: the demo's third screen, opened by its tools button. Only its layout name is known.
 */
public class TMFunSDKDemoTestTools extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.tm_fun_sdk_demo_tools);
    }
}

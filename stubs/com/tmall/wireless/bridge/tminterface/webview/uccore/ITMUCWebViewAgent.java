package com.tmall.wireless.bridge.tminterface.webview.uccore;

import android.content.Context;

import com.tmall.wireless.bridge.tminterface.webview.ITMWebViewProvider;

/**
 * Stand-in for the host's UC web view service (loaded through ImplementerLoader): it makes the
 * web views the pages show.
 */
public interface ITMUCWebViewAgent {
    ITMWebViewProvider createWebView(Context context);
}

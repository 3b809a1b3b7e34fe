package com.tmall.wireless.bridge.tminterface.webview;

import android.view.View;

/**
 * Stand-in for the host's web view interface: a web view the page can add to its layout, load a
 * URL into and hear load errors from.
 */
public interface ITMWebViewProvider {
    View getRealView();

    void loadUrl(String url);

    void onDestroy();

    void setOnReceivedErrorListener(OnReceivedErrorListener listener);

    interface OnReceivedErrorListener {
        void onReceivedError(ITMWebViewProvider view, int errorCode, String description, String failingUrl);
    }
}

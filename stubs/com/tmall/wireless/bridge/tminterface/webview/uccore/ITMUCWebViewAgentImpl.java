package com.tmall.wireless.bridge.tminterface.webview.uccore;

import android.content.Context;
import android.taobao.windvane.webview.WVWebView;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tmall.wireless.bridge.tminterface.webview.ITMWebViewProvider;

/**
 * Stand-in for the host's UC web view service: its web views are android.webkit.WebView with the
 * web bridge (WVWebView), and a main-frame load error goes to the page's error listener.
 */
public class ITMUCWebViewAgentImpl implements ITMUCWebViewAgent {
    @Override
    public ITMWebViewProvider createWebView(Context context) {
        return new Provider(new WVWebView(context));
    }

    static final class Provider extends WebViewClient implements ITMWebViewProvider {
        private final WebView webView;
        private OnReceivedErrorListener errorListener;

        Provider(WebView webView) {
            this.webView = webView;
            webView.setWebViewClient(this);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (errorListener != null && request.isForMainFrame()) {
                errorListener.onReceivedError(this, error.getErrorCode(), String.valueOf(error.getDescription()),
                        String.valueOf(request.getUrl()));
            }
        }

        public View getRealView() {
            return webView;
        }

        public void loadUrl(String url) {
            webView.loadUrl(url);
        }

        public void onDestroy() {
            webView.destroy();
        }

        public void setOnReceivedErrorListener(OnReceivedErrorListener listener) {
            errorListener = listener;
        }
    }
}

package android.taobao.windvane.jsbridge;

import android.taobao.windvane.webview.IWVWebView;

/**
 * Stand-in for the maker's web bridge's call context: the web view that made the call.
 */
public class WVCallBackContext {
    public final IWVWebView webView;

    public WVCallBackContext(IWVWebView webView) {
        this.webView = webView;
    }
}

package android.taobao.windvane.jsbridge;

import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;

/**
 * Stand-in for the maker's web bridge plug-in: made for a web view, initialized with it, then
 * called by action with the page's parameters; destroyed with the web view.
 */
public abstract class WVApiPlugin {
    protected Context mContext;
    protected IWVWebView mWebView;

    public void initialize(Context context, IWVWebView webView) {
        mContext = context;
        mWebView = webView;
    }

    public abstract boolean execute(String action, String params, WVCallBackContext callBackContext);

    public void onDestroy() {
    }
}

package android.taobao.windvane.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's bridge web view, on android.webkit.WebView: its pages call a plug-in as
 * window.WindVane.call(name, action, params); the call runs on the main thread, on this web view's
 * instance of the plug-in registered under that name.
 */
public class WVWebView extends WebView implements IWVWebView {
    private final Map<String, WVApiPlugin> plugins = new HashMap<>();

    public WVWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "WindVane");
    }

    public class Bridge {
        @JavascriptInterface
        public void call(final String name, final String action, final String params) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    WVApiPlugin plugin = plugins.get(name);
                    if (plugin == null && (plugin = WVPluginManager.createPlugin(name)) != null) {
                        plugin.initialize(getContext(), WVWebView.this);
                        plugins.put(name, plugin);
                    }
                    if (plugin != null) {
                        plugin.execute(action, params, new WVCallBackContext(WVWebView.this));
                    }
                }
            });
        }
    }

    @Override
    public void destroy() {
        for (WVApiPlugin plugin : plugins.values()) {
            plugin.onDestroy();
        }
        plugins.clear();
        super.destroy();
    }
}

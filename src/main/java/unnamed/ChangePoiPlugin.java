/*
 * Forwards a WindVane JavaScript bridge call to native code: when a page invokes the "changePoi"
 * action, execute hands its parameter string to the one static listener, and onDestroy clears that
 * listener.
 */
package unnamed;

import android.content.Context;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.webview.IWVWebView;

public class ChangePoiPlugin extends WVApiPlugin {
    /**
     * Static, so every plugin instance shares one listener; the last assignment wins, and any
     * instance's onDestroy clears it.
     */
    public static PoiChangeListener listener;

    public interface PoiChangeListener{
        void onPoiChanged(String extra);
    }

    @Override
    public void initialize(Context context, IWVWebView iWVWebView) {
        super.initialize(context, iWVWebView);
    }

    public boolean execute(String action, String params, WVCallBackContext wvCallBackContext) {
        // The action name matches in any case, so "ChangePOI" also dispatches.
        if ("changePoi".equalsIgnoreCase(action) && listener != null)
            listener.onPoiChanged(params);
        // Returns false for every action, including a dispatched "changePoi".
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }
}

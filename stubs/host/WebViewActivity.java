package host;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import unnamed.NavigatorHelper;

/**
 * Stand-in for the host's web page (page "webview"): a plain WebView that loads the "url" it is
 * given.
 */
public class WebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        setContentView(web);
        String url = NavigatorHelper.getRawQueryParam(getIntent(), "url");
        if (url != null) {
            web.loadUrl(url);
        }
    }
}

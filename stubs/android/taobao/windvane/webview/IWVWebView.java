package android.taobao.windvane.webview;

/**
 * Stand-in for the maker's web bridge's view of a web view: the web view that a plug-in serves.
 */
public interface IWVWebView {
}

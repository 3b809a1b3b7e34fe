/*
 * Shows a full-screen popup whose content comes from the launching page URL: either an image that
 * opens a follow-up link when tapped, or a web page loaded into a web view obtained at runtime.
 * onCreate first parses the query parameters into fields, then setupViews reads those fields to
 * pick the display mode, so the two calls must run in that order. Every exit (image tap, close
 * button, back key) ends with the same fade transition and records a tracking event.
 */
package com.tmall.wireless.fun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tmall.wireless.bridge.tminterface.webview.ITMWebViewProvider;
import com.tmall.wireless.bridge.tminterface.webview.uccore.ITMUCWebViewAgent;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.HashMap;

import unnamed.ImplementerLoader;
import unnamed.NavigatorHelper;
import unnamed.PageLauncher;
import unnamed.ResourceIds17;
import unnamed.RoundedCornerOverlay;
import unnamed.UiHelper;

public class TMFunPopupGuideActivity extends TMActivity implements View.OnClickListener {

  /**
   * Accepted values of the type query parameter; any other number passes parseIntent but matches
   * neither branch in setupViews, so no content is loaded.
   */
  private static final int TYPE_IMAGE = 0;

  private static final int TYPE_WEBVIEW = 1;

  private TMImageView mBackground;

  private ViewGroup mContent;

  private View mClose;

  private String mAction;
  private String mContentUrl;

  /**
   * -1 means the type was absent or not a number, and parseIntent finishes the activity in that
   * case.
   */
  private int mType = -1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    super.onCreate(savedInstanceState);
    setContentView(ResourceIds17.Layout2.tm_fun_activity_popup_guide);

    parseIntent(getIntent());
    setupViews();
  }

  private void parseIntent(Intent intent) {
    // Parameters are read only when the intent targets this page; otherwise the fields keep their
    // defaults and the check below finishes the activity.
    if (NavigatorHelper.matchesPage(intent, "funPopupGuide")) {
      mAction = NavigatorHelper.getRawQueryParam(intent, "action");
      mContentUrl = NavigatorHelper.getRawQueryParam(intent, "contentUrl");

      String tmpString = NavigatorHelper.getRawQueryParam(intent, "type");
      if (!TextUtils.isEmpty(tmpString)) {
        try {
          // For example type=1 selects the web view mode, while type=abc throws, is swallowed and
          // leaves mType at -1.
          mType = Integer.parseInt(tmpString);
        } catch (NumberFormatException e) {
        }
      }
    }

    if (TextUtils.isEmpty(mContentUrl) || mType == -1) {
      // finish() does not return from onCreate, so setupViews still runs afterwards with the
      // fields as they are.
      finish();
    }
  }

  private void setupViews() {
    mContent = (ViewGroup) findViewById(ResourceIds17.Id.content);
    mBackground = (TMImageView) findViewById(ResourceIds17.Id.background);
    if (mType == TYPE_IMAGE) {
      mBackground.addFeature(new RoundedCornerOverlay());
      mBackground.setImageUrl(mContentUrl);
      UiHelper.setViewTrackArgs(mBackground, "action", null);
      mBackground.setOnClickListener(this);
    } else if (mType == TYPE_WEBVIEW) {
      mBackground.setVisibility(View.GONE);
      // The web view implementation is looked up at runtime; when none is found the agent is null
      // and the content area stays empty.
      ITMUCWebViewAgent agent = (ITMUCWebViewAgent)
          ImplementerLoader.loadImplementation(ITMUCWebViewAgent.class);
      if (agent != null) {
        ITMWebViewProvider webView = agent.createWebView(this);
        mContent.addView(webView.getRealView());
        webView.loadUrl(mContentUrl);
        webView.setOnReceivedErrorListener(new ITMWebViewProvider.OnReceivedErrorListener() {
          @Override
          public void onReceivedError(ITMWebViewProvider view, int errorCode, String description,
              String failingUrl) {
            // Any load error closes the popup instead of showing an error page.
            finish();
          }
        });
      }
    }
    mClose = findViewById(ResourceIds17.Id.close);
    UiHelper.setViewTrackArgs(mClose, "close", null);
    mClose.setOnClickListener(this);
    mContent = (ViewGroup) findViewById(ResourceIds17.Id.content);
  }

  @Override
  protected boolean handleMessageDelegate(int event, Object data) {
    return false;
  }

  @Override
  public void onClick(View v) {
    final int id = v.getId();
    if (id == ResourceIds17.Id.background) {
      // With no action URL the image tap is ignored and the popup stays open.
      if (!TextUtils.isEmpty(mAction)) {
        PageLauncher.openUrl(this, mAction);
        UiHelper.trackControl("action", (HashMap) null);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      }
    } else if (id == ResourceIds17.Id.close) {
      finish();
      overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      UiHelper.trackControl("close", (HashMap) null);
    }
  }

  @Override
  public void onBackPressed() {
    finish();
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    UiHelper.trackControl("back_key", (HashMap) null);
  }

  @Override
  public String createPageSpmB() {
    return "7868434";
  }
}

/*
 * Shows a translucent full-screen dialog with a web page listing stores for an item, and passes
 * the store the user picks back to a caller. Callers set the callback and the item and store ids
 * before showing. onCreate builds the web view and hooks a listener into the bridge plugin.
 * onViewCreated attaches the web view, loads a URL built from the ids and the location, and
 * animates the panel in; when the slide ends, a delayed handler message focuses the root view. A
 * store report, the back key, a tap outside the panel, or an empty URL all close the dialog by
 * fading and sliding down, then dismissing.
 */
package com.tmall.wireless.fun.fragment;

import android.animation.Animator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.bridge.tminterface.webview.ITMWebViewProvider;
import com.tmall.wireless.bridge.tminterface.webview.uccore.ITMUCWebViewAgent;
import com.tmall.wireless.common.application.TMGlobals;
import com.tmall.wireless.common.core.ITMConfigurationManager;
import com.tmall.wireless.location.ITMLocationListener;
import com.tmall.wireless.location.TMLocation;
import com.tmall.wireless.location.TMLocationManager;

import java.lang.ref.WeakReference;

import unnamed.ChangePoiPlugin;
import unnamed.ConfigManager;
import unnamed.ImplementerLoader;
import unnamed.ResourceIds17;

public class ShopEvaluateFragment extends DialogFragment implements
Handler.Callback {

	/**
	 * Message code sent by onVisible and handled in handleMessage to give the root view focus.
	 */
	private static final int INIT_VIEW_FOCUS = 11;
	/**
	 * Held weakly so the fragment does not keep the caller alive. It is set only by setCallBack,
	 * which must run before the page reports a store, because onPoiChanged reads it directly.
	 */
	WeakReference<ShopCallback> callBackRef;
	private Handler mHandler;
	/**
	 * Set by initParam. loadData reads it during onViewCreated, so initParam has to be called
	 * before the view is created.
	 */
	private String itemId;
	private String storeId;
	/**
	 * The page's JSON must hold all three of these keys for a selection to reach the callback.
	 */
	private static final String KEY_SHOPNAME = "shopName";
	private static final String KEY_SHOPADDR = "shopAddr";
	private static final String KEY_SHOPID = "shopId";
	private static final String PLUGIN_NAME = "PoiBridge";
	/**
	 * Created in onCreate before any view exists, attached in onViewCreated, and released in
	 * onDestroy.
	 */
	ITMWebViewProvider mWebView;
	LinearLayout container;
	private View rootView;

	/**
	 * 外部实现用来接受当前选择的门店信息
	 * @param callBack
	 */
	public void setCallBack(ShopCallback callBack){
		callBackRef = new WeakReference<ShopCallback>(callBack);
	}

	/**
	 * 初始化传参
	 * @param _itemId
	 * @param _storeId
	 */
	public void initParam(String _itemId, String _storeId){
		itemId = _itemId;
		storeId = _storeId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Guarded so that a repeated onCreate keeps the existing handler and any messages already
		// queued on it.
		if (mHandler == null) {
			mHandler = new Handler(this);
		}
		ITMUCWebViewAgent webViewAgentUC = (ITMUCWebViewAgent) ImplementerLoader
				.loadImplementation(ITMUCWebViewAgent.class);
		mWebView = webViewAgentUC.createWebView(getActivity());
		WVPluginManager.registerPlugin(PLUGIN_NAME, ChangePoiPlugin.class, true);

		// The listener is a static field on the plugin, so each onCreate replaces it, and only the
		// most recently created fragment receives reports.
		ChangePoiPlugin.listener = new ChangePoiPlugin.PoiChangeListener() {
			@Override
			public void onPoiChanged(String params) {
				com.alibaba.fastjson.JSONObject paramsJo = com.alibaba.fastjson.JSONObject.parseObject(params);
				// Only a payload with all three keys is forwarded. For example,
				// {"shopId":"1","shopName":"A"} without shopAddr still closes the dialog but
				// notifies no one.
				if(paramsJo.containsKey(KEY_SHOPID)&&paramsJo.containsKey(KEY_SHOPNAME)&&paramsJo.containsKey(KEY_SHOPADDR)){
					if(callBackRef.get()!=null){
						String shopName = paramsJo.getString(KEY_SHOPNAME);
						String shopAddr = paramsJo.getString(KEY_SHOPADDR);
						String shopId = paramsJo.getString(KEY_SHOPID);
						callBackRef.get().onShopSelected(shopName, shopAddr, shopId);
					}
				}
				// Closes whether or not a store was forwarded, then detaches itself from the
				// plugin.
				onBackPressed();
				ChangePoiPlugin.listener = null;
			}
		};

		// Must run in onCreate, before the dialog is built, for the translucent no-title theme to
		// apply.
		setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Makes the root focusable so the delayed requestFocus in handleMessage can take effect.
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		container = (LinearLayout) getView().findViewById(ResourceIds17.Id.order_h5comment_content);
		// Cleared first so the container holds only this one web view, filling it in both
		// directions.
		container.removeAllViews();
		container.addView(mWebView.getRealView(),new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// Tapping this outer area closes the dialog the same way the back key does.
		View emptyView = view.findViewById(ResourceIds17.Id.order_shop_comment_all);
		emptyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// The key listener is installed before loading, and then the fade and slide-in start
		// together on the container.
		initDialog();
		loadData();
		alphaDown(container);
		moveUp();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// attachToRoot is false because the DialogFragment adds the returned view to its dialog
		// itself.
		rootView = inflater.inflate(ResourceIds17.Layout2.tm_evaluate_fragment,
				container, false);
		return rootView;
	}

	private void initDialog() {
		final Dialog dialog = getDialog();
		if (dialog != null) {
			// Consuming the back key on ACTION_UP keeps the dialog's default back handling from
			// closing it at once, so the slide-out can play; the down event is passed on.
			dialog.setOnKeyListener(new Dialog.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
									 KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK
							&& event.getAction() == KeyEvent.ACTION_UP) {
						onBackPressed();
						return true;
					}
					return false;
				}
			});
		}
	}

	/**
	 * An empty URL, which getUrl returns when the item id is unusable, closes the dialog instead
	 * of loading a page.
	 */
	private void loadData(){
		String url = getUrl(itemId, storeId);
		if(TextUtils.isEmpty(url)){
			onBackPressed();
		}else{
			mWebView.loadUrl(url);
		}
	}

	/**
	 * A missing item id, or the literal text "null", yields "", and a store id is handled the same
	 * way. For example, item 123, store "null" and location lat 30.1, lng 120.2 give
	 * base?iid=123&lng=120.2&lat=30.1. Coordinates are added only when both are non-zero.
	 */
	private String getUrl(String itemId,String storeId) {
		String s = "";
		if(!TextUtils.isEmpty(itemId)&&!"null".equalsIgnoreCase(itemId)){
			StringBuilder sb = new StringBuilder();
			sb.append(getUrl()+"?iid="+itemId);

			if (!TextUtils.isEmpty(storeId)&&!"null".equalsIgnoreCase(storeId)) {
				sb.append("&storeId=").append(storeId);
			}
			TMLocation mLocation = getLocationInfo();
			if(mLocation.mLatitude!=0&&mLocation.mLongitude!=0){
				sb.append("&lng="+mLocation.mLongitude).append("&lat="+mLocation.mLatitude);
			}
			s = sb.toString();
		}
		return s;
	}



	/**
	 * Returns the cached location when both coordinates are non-zero. Otherwise it starts a
	 * location request and returns a new TMLocation, which the listener fills only when the
	 * location callback fires; getUrl reads it immediately.
	 */
	public TMLocation getLocationInfo(){
		final TMLocation newLocation = new TMLocation();
		TMLocation mLocation = TMLocationManager.getInstance().getCachedLocation();
		if(mLocation==null||mLocation.mLatitude == 0 || mLocation.mLongitude == 0){
			TMLocationManager.getInstance().init(TMGlobals.getApplication());
			TMLocationManager.getInstance().registerLocationListener(
					new ITMLocationListener() {
						@Override
						public void onLocationChanged(TMLocation tmLocation) {
							if (tmLocation != null
									&& tmLocation.mLatitude != 0
									&& tmLocation.mLongitude != 0) {
								newLocation.mLatitude = tmLocation.mLatitude;
								newLocation.mLongitude = tmLocation.mLongitude;
							}
						}
					});
			TMLocationManager.getInstance().requestLocation();
			return newLocation;
		}
		return mLocation;
	}

	/**
	 * The base page address depends only on whether the configured environment is production.
	 */
	private String getUrl() {
		String str;
		if (ConfigManager.getInstance().getEnvironment() == ITMConfigurationManager.AppEnvironment.PRODUCT) {
			str = "https://h5.m.taobao.com/place-portal/store-list.html";
		} else {
			str = "https://h5.wapa.taobao.com/place-portal/store-list.html";
		}
		return str;
	}


	/**
	 * Skipped while already visible, so the fragment is not shown twice.
	 */
	public void show(FragmentManager manager) {
		if (!isVisible()) {
			show(manager, getTag());
		}
	}

	/**
	 * Starts the fade-out and the slide-down together. The dialog is dismissed when moveDown's
	 * animation ends, not here.
	 */
	public void hide(FragmentManager manager, final Animator.AnimatorListener animatorListener) {
		if (!isHidden()) {
			alphaUp(container);
			moveDown();
		}
	}

	/**
	 * Returns true only when it started closing. While the fragment is not visible, the call does
	 * nothing.
	 */
	public boolean onBackPressed() {
		if (isVisible()) {
			hide(getFragmentManager(), null);
			return true;
		}
		return false;
	}

	/**
	 * 响应用户点击或者返回等行为
	 */
	public interface ShopCallback{
		void onShopSelected(String shopName, String shopAddr, String shopId);
	}

	@Override
	public void onDestroy() {
		if (mHandler != null) {
			// Drops any pending focus message so it cannot run after the fragment is destroyed.
			mHandler.removeCallbacksAndMessages(null);
		}
		if (mWebView != null) {
			mWebView.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case INIT_VIEW_FOCUS:
				// The view may already be gone by the time the 200 ms delay has passed.
				if (getView() != null) {
					getView().requestFocus();
					getView().requestFocusFromTouch();
				}
				break;

			default:
				break;
		}
		return false;
	}


	/**
	 * Called when the slide-in ends; it defers focusing by 200 ms.
	 */
	protected void onVisible() {
		if (mHandler != null) {
			Message message = mHandler.obtainMessage(INIT_VIEW_FOCUS);
			mHandler.sendMessageDelayed(message, 200);
		}
	}

	/**
	 * Fades the view in from fully transparent to opaque over 300 ms.
	 */
	public void alphaDown(View view){
		AlphaAnimation animation = new AlphaAnimation(0,1);
		animation.setDuration(300);
		view.startAnimation(animation);
	}

	/**
	 * Fades the view out from opaque to fully transparent over 300 ms, running alongside moveDown.
	 */
	public void alphaUp(View view){
		AlphaAnimation animation = new AlphaAnimation(1,0);
		animation.setDuration(300);
		view.startAnimation(animation);
	}

	/**
	 * Slides the container up from one full height of its own below its place, over 300 ms, then
	 * triggers onVisible.
	 */
	protected void moveUp(){
		TranslateAnimation translate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 1f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f);
		translate.setDuration(300);
		translate.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				onVisible();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		container.startAnimation(translate);
	}

	/**
	 * Slides the container down by its own height. setFillAfter keeps it off-screen until dismiss
	 * runs, so it does not snap back before the dialog closes.
	 */
	protected void moveDown(){
		TranslateAnimation translate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 1f);
		translate.setDuration(300);
		translate.setFillAfter(true);
		translate.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				dismiss();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		container.startAnimation(translate);
	}

}

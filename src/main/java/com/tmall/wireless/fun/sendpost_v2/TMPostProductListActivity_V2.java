/*
 * An Android screen where the user picks products for a post. On creation it reads launch
 * parameters, shows a loading view and requests the first page of order board data. When that
 * request succeeds, setupViews builds a pager with one tab, or two when the response sets
 * showCart, and gives the response to the first page. Fragments report picks through
 * mBrandSelectedCallback, capped at mMaxSelectedCount. In select mode the first pick goes straight
 * back to the caller; otherwise Next opens the following step with the picks, and that step's
 * RESULT_OK closes this screen too.
 */
package com.tmall.wireless.fun.sendpost_v2;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.IRemoteCacheListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.fun.common.TMViewPager;
import com.tmall.wireless.fun.content.remote.TMFunGetOrderBoardInfoRequest;
import com.tmall.wireless.fun.content.remote.TMFunGetOrderBoardInfoResponse;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.mui.component.loadingview.TMFlexibleLoadingView;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

import unnamed.ItemGroup;
import unnamed.ItemInfo;
import unnamed.NavigatorHelper;
import unnamed.PageQuery;
import unnamed.PageRouter;
import unnamed.LaunchParams;
import unnamed.IntentExtras;
import unnamed.ResourceIds17;
import unnamed.SkinTheme;
import unnamed.UiHelper;
import unnamed.R;

/**
 * 商品列表
 * 
 */
public final class TMPostProductListActivity_V2 extends TMActivity implements ViewPager.OnPageChangeListener,
										View.OnClickListener
{

	/**
	 * Pager positions for the two tabs; onPageSelected compares against the literals 0 and 1, so
	 * these must stay equal to them.
	 */
	private static final int ALREADY_BUY_TAB_INDEX = 0;
	private static final int CART_TAB_INDEX = 1;
	/**
	 * Request code that onActivityResult matches to pass the next step's success back to the
	 * caller.
	 */
	private static final int REQUEST_NEXT_STEP = 100;

	private View mActionBack;
	private View mActionNext;
	private TextView mActionNextText;

	private View mViewPageTab;
	private View mTabAlreadyBuy;
	private View mTabCart;

	private TMViewPager mViewPager;
	/**
	 * Picks shared by the selection callback, which adds and removes items, and the Next handler,
	 * which serializes them.
	 */
	public List<ItemInfo> mSelectedBrands = new ArrayList<>();
	public TMFlexibleLoadingView mTMFlexibleLoadingView;
	/**
	 * When true, a single pick ends the screen and returns that item instead of going through
	 * Next.
	 */
	public boolean mSelectMode = false;
	/**
	 * Source sent in the first-page request and handed to the first fragment; parseInputParams may
	 * replace this default.
	 */
	public String mDefaultSourceName = "order";
	/**
	 * Selection cap: 3 by default, forced to 1 in select mode.
	 */
	public int mMaxSelectedCount = 3;

	private TextView mAlreadyBuyText;
	private TextView mCartText;

	private int mTabSelectedColor;
	private int mTabUnSelectedColor;

	private View mAlreadyBuyCursor;
	private View mCartCursor;

    private TMImageView mTalentImage;

	private PageQuery mPageParams;
	private LaunchParams mSPParams;



	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		setTitle(ResourceIds17.ResourceIds.tm_fun_product_list_label_name);
		super.onCreate(savedInstanceState);

		setContentView(ResourceIds17.Layout2.tm_fun_activity_product_list_v2);
		// Must run before getOrderFirstPage, which sends mDefaultSourceName, and before
		// initActionBar, which reads mSelectMode.
		parseInputParams();
		initColors();

        mTMFlexibleLoadingView = (TMFlexibleLoadingView) findViewById(ResourceIds17.Id.product_activity_empty_view);
        // Loading stays visible until RequestListener either dismisses it or switches it to the
        // error view.
        mTMFlexibleLoadingView.showLoading();

		// The request is asynchronous, so the pager, tab and cursor fields stay null until
		// setupViews runs on success.
		getOrderFirstPage();
		initActionBar();
		checkAndSetSkin();
	}

	private void checkAndSetSkin() {
		SkinTheme helper = SkinTheme.getInstance();
		// With skinning off, the bar keeps its layout colours.
		if (!helper.isSkinEnabled()) {
			return;
		}

		helper.applyBarBackground(findViewById(ResourceIds17.Id.action_bar_container));
		helper.applyTextColor((TextView) findViewById(ResourceIds17.Id.title));
		helper.applyActionBarIconFilter(findViewById(ResourceIds17.Id.action_back_icon));
	}

	public void createModelDelegate() {
	}

	protected boolean handleMessageDelegate(int messageType, Object object) {
		return false;
	}


	@Override
	public String createPageSpmB() {
		// This page id also feeds the spm value built when Next is tapped.
		return "7868437";
	}

	@Override
	public void onBackPressed()
	{
		// Each tracking event name has the caller name appended so events can be split by entry
		// point.
		TMStaUtil.sendControlEvent(UiHelper.appendCallerName("back", mSPParams.callerName), null);
		super.onBackPressed();
	}

    @Override
    protected void setMeizuTheme(boolean isImmersive) {
    }

    private void parseInputParams() {

		Intent intent = getIntent();

		// A launch through the "funProductList" route gets its full parameters parsed; any other
		// launch keeps only the "callerName" extra, and the select mode and source defaults stay
		// as they are.
		if (NavigatorHelper.matchesPage(intent, "funProductList")) {
			mSPParams = new LaunchParams();
			mSPParams.parseIntent(intent);

			mSelectMode = IntentExtras.getBooleanParam(intent, "selectMode", false);
			if (mSelectMode) {
				// A cap of 1 means the first successful canSelect call finishes the screen.
				mMaxSelectedCount = 1;
			}
			mDefaultSourceName = NavigatorHelper.getQueryParamOrDefault(intent, "defaultSourceName", "order");
		} else {
			mSPParams = new LaunchParams();
			mSPParams.callerName = intent.getStringExtra("callerName");
		}
	}

	/**
	 * Handles the first-page request: success builds the pager, and either error kind shows a
	 * retry view.
	 */
	class RequestListener implements IRemoteBaseListener, IRemoteCacheListener {

		@Override
		public void onSuccess(int requestType, MtopResponse response, BaseOutDo pojo, Object requestContext) {
			JSONObject jsonObject = response.getDataJsonObject();
			ItemGroup data = new ItemGroup(jsonObject);
			// The loading view is dismissed before the pager is built from the parsed data.
			mTMFlexibleLoadingView.dismiss();
			setupViews(data);		}

		@Override
		public void onError(int requestType, MtopResponse response, Object requestContext) {
			// Retry shows loading again and sends a new first-page request built from scratch.
			mTMFlexibleLoadingView.setErrorViewClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mTMFlexibleLoadingView.showLoading();
					getOrderFirstPage();
				}
			});
			mTMFlexibleLoadingView.showErrorView();
		}

		@Override
		public void onSystemError(int requestType, MtopResponse response, Object requestContext) {
			mTMFlexibleLoadingView.setErrorViewClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mTMFlexibleLoadingView.showLoading();
					getOrderFirstPage();
				}
			});
			mTMFlexibleLoadingView.showErrorView();
		}

		/**
		 * Cache events are ignored; only onSuccess builds the views.
		 */
		@Override
		public void onCached(MtopCacheEvent event, BaseOutDo pojo, Object context) {

		}
	}

	public void getOrderFirstPage(){
		// A new query on every call, so a retry always asks for page 1 with 10 items and the
		// current source.
		mPageParams = new PageQuery();
		mPageParams.page = 1;
		mPageParams.pageSize = 10;
		mPageParams.param.orderOnly = false;
		mPageParams.param.source = mDefaultSourceName;
		mPageParams.param.history = false;
		TMFunGetOrderBoardInfoRequest request = new TMFunGetOrderBoardInfoRequest();
		// The request carries the query as a JSON string in a single field.
		request.request = mPageParams.toJSONData().toString();
		RemoteBusiness remoteBusiness = RemoteBusiness.build(request).registeListener(new RequestListener());
		remoteBusiness.startRequest(TMFunGetOrderBoardInfoResponse.class);
	}

	public void setupViews(ItemGroup brandJsonData) {

		mViewPageTab = findViewById(ResourceIds17.Id.view_pager_tab);
		mViewPager = (TMViewPager) findViewById(ResourceIds17.Id.view_pager);
		Resources resources = getResources();
		String[] titles;

		// showCart decides the number of titles, and getCount returns that number, so the cart
		// page exists only when the flag is set. The tab strip is shown only in that case.
		if (brandJsonData.showCart) {
			titles = new String[2];
			titles[0] = resources.getString(ResourceIds17.ResourceIds.tm_fun_post_product_list_already_buy);
			titles[1] = resources.getString(ResourceIds17.ResourceIds.tm_fun_post_product_list_shopping_cart);
			mViewPageTab.setVisibility(View.VISIBLE);
		} else {
			titles = new String[1];
			titles[0] = resources.getString(ResourceIds17.ResourceIds.tm_fun_post_product_list_already_buy);
		}

		// The whole response goes to the adapter, but only page 0 receives it.
		final ProductPagerAdapter adapter = new ProductPagerAdapter(getSupportFragmentManager(), titles, brandJsonData);
		mViewPager.setAdapter(adapter);
		mViewPager.setOnPageChangeListener(this);

		mTabAlreadyBuy = findViewById(ResourceIds17.Id.already_buy_layout);
		mTabCart = findViewById(ResourceIds17.Id.cart_layout);
		// Tab clicks are wired only here, after data has arrived, so tapping a tab earlier does
		// nothing.
		mTabAlreadyBuy.setOnClickListener(this);
		mTabCart.setOnClickListener(this);

		mAlreadyBuyText = (TextView) findViewById(ResourceIds17.Id.already_buy_text);
		mCartText = (TextView) findViewById(ResourceIds17.Id.cart_text);

        mTalentImage = (TMImageView) findViewById(ResourceIds17.Id.talent_icon);
        mTalentImage.setImageResource(R.Drawable2.tm_fun_product_list_talent_icon);

		mAlreadyBuyCursor = findViewById(ResourceIds17.Id.already_buy_cursor);
		mCartCursor = findViewById(ResourceIds17.Id.cart_cursor);
	}


	/**
	 * Initialize Action bar.
	 */
	private void initActionBar()
	{
		mActionBack = findViewById(ResourceIds17.Id.action_back);
		mActionBack.setOnClickListener(this);

		mActionNext = findViewById(ResourceIds17.Id.action_next);
		mActionNext.setOnClickListener(this);
		mActionNextText = (TextView)findViewById(ResourceIds17.Id.action_next_text);

		// In select mode a pick returns directly, so the Next action is hidden.
		if (mSelectMode) {
			mActionNext.setVisibility(View.GONE);
		}
	}

	/**
	 * Ensure to transfer result to caller activity
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
			case REQUEST_NEXT_STEP:
			{
				// Only a RESULT_OK from the next step closes this screen with success; other
				// results leave it open.
				if (resultCode == RESULT_OK) {
					setResult(RESULT_OK);
					finish();
				}
			}
			break;

		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	private void initColors() {
		Resources resources = getResources();
		mTabSelectedColor = resources.getColor(ResourceIds17.Color2.tm_fun_tab_text_color_selected);
		mTabUnSelectedColor = resources.getColor(ResourceIds17.Color2.tm_fun_tab_text_color_unselected);
	}

	@Override
	public void onClick(View view)
	{
		int id = view.getId();
		if (id == ResourceIds17.Id.already_buy_layout) {
			TMStaUtil.sendControlEvent(UiHelper.appendCallerName("buy", mSPParams.callerName), null);
			mViewPager.setCurrentItem(ALREADY_BUY_TAB_INDEX);

		} else if (id == ResourceIds17.Id.cart_layout) {
			TMStaUtil.sendControlEvent(UiHelper.appendCallerName("cart", mSPParams.callerName), null);
			mViewPager.setCurrentItem(CART_TAB_INDEX);

		} else if (id == ResourceIds17.Id.action_back) {
			TMStaUtil.sendControlEvent(UiHelper.appendCallerName("back", mSPParams.callerName), null);
			setResult(RESULT_OK);
			finish();
		} else if (id == ResourceIds17.Id.action_next) {
			// Next acts only while its text view is enabled.
			if (mActionNextText.isEnabled()) {
				TMStaUtil.sendControlEvent(UiHelper.appendCallerName("next", mSPParams.callerName), null);
				// 统计是否选择了商品
				if (mSelectedBrands.size() > 0) {
					TMStaUtil.sendControlEvent(UiHelper.appendCallerName("withItem", mSPParams.callerName), null);
				}

				// When extras came from the launch parameters, that map is reused and these
				// entries are added to it.
				HashMap<String, String> extras = mSPParams.extras == null ? new HashMap<String, String>() : mSPParams.extras;
				// All picks go into one JSON string; for example, two picked items become one
				// value under "extra_brand_info".
				extras.put("extra_brand_info", ItemInfo.toJsonString(mSelectedBrands));

				// Builds the spm from the page id "7868437", the area "titleBar" and index 1.
				String spm = TMStaUtil.buildSpmWithIndex(this.createPageSpmB(), "titleBar", 1);
				extras.put("spm", spm);

				PageRouter router = PageRouter.getInstance();
				// The router picks the target from the business name, the "FunSPProductList" key
				// and the launch config.
				Intent intent = router.resolveIntent(this, mSPParams.bizName, "FunSPProductList", mSPParams.config, extras);
				startActivityForResult(intent, REQUEST_NEXT_STEP);
			}
		}
	}

	private void switchToAlreadyBuy() {
		mAlreadyBuyText.setTextColor(mTabSelectedColor);
		mCartText.setTextColor(mTabUnSelectedColor);
		mAlreadyBuyCursor.setVisibility(View.VISIBLE);
		mCartCursor.setVisibility(View.INVISIBLE);

	}

	private void switchToCart() {
		mAlreadyBuyText.setTextColor(mTabUnSelectedColor);
		mCartText.setTextColor(mTabSelectedColor);
		mAlreadyBuyCursor.setVisibility(View.INVISIBLE);
		mCartCursor.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{
	}

	@Override
	public void onPageSelected(int index)
	{
		// Only positions 0 and 1 exist; any other index changes nothing.
		if (index == 0) {
			switchToAlreadyBuy();
		} else if (index == 1) {
			switchToCart();
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0)
	{
	}

	/**
	 * Fragments ask this callback before marking an item. With the default cap of 3, two picks
	 * give size 2 < 3, so the item is added and true is returned; a fourth attempt returns false.
	 * In select mode the cap is 1, so the first pick is returned under "goods" and the screen
	 * finishes.
	 */
	public TMPostProductListFragment.SelectionCallback mBrandSelectedCallback = new TMPostProductListFragment.SelectionCallback() {
		@Override
		public boolean canSelect(ItemInfo brand) {
			if (mSelectedBrands.size() < mMaxSelectedCount) {
				mSelectedBrands.add(brand);

				if (mSelectMode) {
					Intent intent = new Intent();
					intent.putExtra("goods", ItemInfo.toJsonString(mSelectedBrands));
					TMPostProductListActivity_V2.this.setResult(RESULT_OK, intent);
					// Fade animations are requested around finish for the close transition.
					TMPostProductListActivity_V2.this.overridePendingTransition(ResourceIds17.Anim.fast_fade_in, ResourceIds17.Anim.fast_fade_out);
					TMPostProductListActivity_V2.this.finish();
					TMPostProductListActivity_V2.this.overridePendingTransition(ResourceIds17.Anim.fast_fade_in, ResourceIds17.Anim.fast_fade_out);
				}
				return true;
			}
			return false;

		}

		@Override
		public boolean onDeselect(ItemInfo brand) {
			// Removal uses ItemInfo equality, and the method returns false whatever the outcome.
			mSelectedBrands.remove(brand);
			return false;
		}
	};

	class ProductPagerAdapter extends FragmentPagerAdapter {

		/**
		 * Keeps every fragment getItem creates; notifyDataSetChanged empties it.
		 */
		private List<Fragment> fragments = new ArrayList<Fragment>();
		private final String[] pageTitles;
		private final ItemGroup pageData;

		public ProductPagerAdapter(FragmentManager fm, String[] titles, ItemGroup brandJsonArray) {
			super(fm);
			pageTitles = titles;
			pageData = brandJsonArray;
		}

    	/**
    	 * FragmentPagerAdapter calls this only when it has no fragment for the position. Page 0
    	 * also gets the first-page data as a string and its source, while page 1 gets only its
    	 * position.
    	 */
    	public Fragment getItem(int i) {
    		TMPostProductListFragment fragment = new TMPostProductListFragment();
            fragment.setBrandSelectedCallback(mBrandSelectedCallback);

			Bundle bData = new Bundle();
			bData.putInt("position", i);
			if (i == 0) {
                bData.putString("first_page_data", pageData.toString());
				bData.putString("first_page_source", mDefaultSourceName);
			}

			fragment.setArguments(bData);
			fragments.add(fragment);
        	return fragment;
    	}

   		@Override
   		public void notifyDataSetChanged() {
   		    super.notifyDataSetChanged();
   		    fragments.clear();
   		}

  		@Override
   		public int getCount() {
       		return pageTitles.length;
   		}

    	public CharSequence getPageTitle(int position)
    	{
        	// Positions out of range get an empty title rather than an exception.
        	int cnt = pageTitles.length;
        	return position >=0 && position < cnt ? pageTitles[position] : "";
    	}

	}
}

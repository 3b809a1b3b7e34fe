/*
 * Shows a paged product list for a user's post and reports the tapped product to the host through
 * MESSAGE_SELECT_PRODUCT. Each page holds ten items, is loaded by ProductListTask and is appended
 * to ProductListAdapter. init must run first: it reads the user id and token, wires the
 * pull-to-refresh list, footer and scroll listener, and requests page one. Scrolling near the end,
 * pulling up and tapping the footer all go through getMore, which is gated by mPageLoading and
 * mHasNext. The task's onPreExecute and showResult run on the main thread; they toggle
 * mPageLoading, correct mCurrentPage and move the footer between its loading, load-more and
 * finished states.
 */
package com.tmall.wireless.fun.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ProductInfo;
import unnamed.ProductListRequest;
import unnamed.ProductListResult;
import unnamed.ResourceIds17;
import unnamed.R;

public final class TMPostProductListModel extends TMModel implements AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener {
    private static final long serialVersionUID = -5882409124687925029L;

    public static final int MESSAGE_SELECT_PRODUCT = 101;

    /**
     * The binder id and name are both taken from the simple class name, so the two stay paired
     * with this class.
     */
    private static final int BINDER_ID = TMPostProductListModel.class.getSimpleName().hashCode();
    private static final String BINDER_NAME = TMPostProductListModel.class.getSimpleName();
    private static final int FIRST_PAGE = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * Page most recently requested. getMore raises it before the request and showResult steps it
     * back if that request fails, so a retry asks for the same page again.
     */
    private int mCurrentPage = FIRST_PAGE;
    /**
     * Copied from each successful result's hasNext. It stays false until the first page arrives,
     * so getMore starts nothing before then.
     */
    private boolean mHasNext = false;
	/**
	 * True from a task's onPreExecute until its showResult, so getMore starts no second request
	 * while one is in flight.
	 */
	private boolean mPageLoading = false;
    private ProductListAdapter mAdapter;
    private ListView mListView;
    private View mEmptyView;
    private PullToRefreshListView mPullToRefreshListView;
    private View mFooterView;
    private ProgressBar mFooterPrg;
    private TextView mFooterTxtv;
    private ImageView mFooterImv;
	private String mCallerName;
	private String mUserId;
	private String mToken;

    public TMPostProductListModel(TMActivity act) {
        super(act, new TMModel.BinderInfo[]{new TMModel.BinderInfo(BINDER_ID, BINDER_NAME, 1, 2)});
        // The adapter is built here so it already exists when init attaches it to the list.
        mAdapter = new ProductListAdapter(activity);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Loads more once the last visible row is within five of the end, where the end is
                // the row count minus headers. For example, getCount 23 with one header gives 22,
                // so last visible position 17 or later calls getMore.
                if (mListView.getLastVisiblePosition() + 5 >= mListView.getCount() - mListView.getHeaderViewsCount()) {
                    getMore();
                }
                break;
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        
    }

    public void init(Intent intent) {
		mUserId = (String)get("key_intent_post_user_id");
		mToken = (String)get("key_intent_post_label_token");

		// Without a user id the activity closes and no views, listeners or first request are set
		// up, so every view field stays null in that case.
		if (TextUtils.isEmpty(mUserId)) {
			activity.finish();
		}
		else {
			mCallerName = intent.getStringExtra("callerName");
			
			mPullToRefreshListView = (PullToRefreshListView) activity.findViewById(ResourceIds17.Id.lstv_product);
            mPullToRefreshListView.setOnItemClickListener(this);
            // Only pulling up from the end loads anything; pulling down is ignored.
            mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    getMore();
                }
            });
            

            // The footer is inflated without a parent. Tapping it also calls getMore, but init
            // leaves it unclickable until showGetMore enables it.
            mFooterView = LayoutInflater.from(activity).inflate(ResourceIds17.Layout2.tm_fun_view_getmore_footer, null);
            View bg = mFooterView.findViewById(ResourceIds17.Id.tm_fun_getmore_bg);
            bg.setBackgroundDrawable(null);
            mFooterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMore();
                }
            });
            // The one-letter calls receive empty text and a null drawable for the PULL_FROM_END
            // end. showNoMoreListRefresh later passes the no-more string to the same three calls.
            mPullToRefreshListView.b("", Mode.PULL_FROM_END);
            mPullToRefreshListView.a("", Mode.PULL_FROM_END);
            mPullToRefreshListView.c("", Mode.PULL_FROM_END);
            mPullToRefreshListView.a((Drawable) null, Mode.PULL_FROM_END);
			mFooterTxtv = (TextView) mFooterView.findViewById(ResourceIds17.Id.tm_fun_list_getmore_foot_tv);
            mFooterImv = (ImageView) mFooterView.findViewById(ResourceIds17.Id.tm_fun_list_getmore_image);
            mFooterPrg = (ProgressBar) mFooterView.findViewById(ResourceIds17.Id.tm_fun_list_getmore_progress);
            mFooterPrg.setVisibility(View.GONE);
            ((ListView) mPullToRefreshListView.getRefreshableView()).addFooterView(mFooterView);
            mFooterTxtv.setText(ResourceIds17.ResourceIds.tm_str_search_load_finish);
            mFooterView.setClickable(false);
            mFooterView.setVisibility(View.GONE);
            
            mPullToRefreshListView.setAdapter(mAdapter);
            mListView = mPullToRefreshListView.getRefreshableView();
            mEmptyView = (View) activity.findViewById(ResourceIds17.Id.v_empty);
            // The listener goes on the inner ListView, whose counts onScrollStateChanged reads
            // through mListView.
            mListView.setOnScrollListener(this);

			// First request: page size 10, page 1.
			ProductListTask plTask = new ProductListTask();
			plTask.execute(PAGE_SIZE, mCurrentPage);
		}
    }
    
    private void showNoMoreListRefresh() {
        mPullToRefreshListView.a(activity.getResources().getString(ResourceIds17.ResourceIds.tm_str_personal_center_nomore),
                Mode.PULL_FROM_END);
        mPullToRefreshListView.c(activity.getResources().getString(ResourceIds17.ResourceIds.tm_str_personal_center_nomore),
                Mode.PULL_FROM_END);
        mPullToRefreshListView.b(activity.getResources().getString(ResourceIds17.ResourceIds.tm_str_personal_center_nomore),
                Mode.PULL_FROM_END);
    }
    
    /**
     * Shared entry for all three load-more triggers. Pulling is disabled even when there is no
     * next page, and showResult restores PULL_FROM_END only when hasNext is true. The page number
     * is raised before the task starts, so the request asks for the following page.
     */
    private void getMore() {
		if (!mPageLoading) {
            mPullToRefreshListView.setMode(Mode.DISABLED);
			if (mHasNext) {
				mCurrentPage++;
				ProductListTask plTask = new ProductListTask();
				plTask.execute(PAGE_SIZE, mCurrentPage);
			}
		}
    }

    /**
     * Finished state: the footer is hidden and unclickable, and pulling from the end is off.
     */
    private void showFinish() {
        mFooterTxtv.setText(ResourceIds17.ResourceIds.tm_str_search_load_finish);
        mFooterView.setClickable(false);
        mFooterView.setVisibility(View.GONE);
        mPullToRefreshListView.setMode(Mode.DISABLED);
    }

    /**
     * Load-more state: a clickable footer with its image and load-more text; pulling stays
     * disabled here and the caller re-enables it.
     */
    private void showGetMore() {
        mFooterView.setClickable(true);
        mFooterView.setVisibility(View.VISIBLE);
        mFooterImv.setVisibility(View.VISIBLE);
        mFooterPrg.setVisibility(View.INVISIBLE);
        mFooterTxtv.setText(ResourceIds17.ResourceIds.tm_str_search_load_more);
        mPullToRefreshListView.setMode(Mode.DISABLED);
    }

    /**
     * Called from onPreExecute. The footer shows a spinner and progress text and cannot be
     * clicked, so a tap cannot start a second load.
     */
    protected void showWaitForFetchData() {
        mFooterView.setClickable(false);
        mFooterView.setVisibility(View.VISIBLE);
        mFooterPrg.setVisibility(View.VISIBLE);
        mFooterImv.setVisibility(View.INVISIBLE);
        mFooterTxtv.setText(ResourceIds17.ResourceIds.tm_str_search_load_progress);
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	   // The id comes from the wrapped adapter's getItemId, which is the data index, so header
	   // rows added by the pull-to-refresh view do not shift it. Header and footer rows report a
	   // negative id and are ignored.
	   if (id < 0) {
		   return;
	   }
	   ProductInfo info = mAdapter.getProduct((int)id);
	   Intent it = new Intent();
	   it.putExtra("extra-product_image", info.imageUrl);
	   it.putExtra("extra-product_id", info.id);
	   it.putExtra("extra-product_brand", info.brand);
	   it.putExtra("extra-product_brand_id", info.brandId);
	   
	   // The host receives the product's image url, id, brand and brand id packed in an Intent.
	   this.sendMessage(MESSAGE_SELECT_PRODUCT, it);
   }

	/**
	 * Sets the action bar title and logs a statistics event. A title equal to the fixed cart
	 * string logs Shoppingcart_click without arguments; any other title logs tradedone_click with
	 * the caller name.
	 */
	private void updateTitle(String title) {
		activity.getActionBar().setTitle(title);

		if("购物车".equalsIgnoreCase(title)){
			TMStaUtil.c("Shoppingcart_click", null);
		}else{
			HashMap<String, Object> args = new HashMap<String, Object>();
			args.put("callerName", mCallerName);
			TMStaUtil.c("tradedone_click", args);
		}
	}

    /**
     * Params are the page size, then the page number. The fetch runs off the main thread and the
     * result is handled on it.
     */
    final class ProductListTask extends AsyncTask<Integer, Void, ProductListResult> {
        @Override
        protected ProductListResult doInBackground(Integer... params) {
            return loadPage(params);
        }

        @Override
        protected void onPostExecute(ProductListResult result) {
            showResult(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showWaitForFetchData();
            // The flag is set on the main thread before doInBackground runs, so it already blocks
            // getMore during the request.
            mPageLoading = true;
        }

        protected void showResult(ProductListResult result) {
            super.onPostExecute(result);
            // The flag is cleared before the destroyed-activity check, so it does not stay set
            // when the result is dropped.
            mPageLoading = false;
            mPullToRefreshListView.i();

            if (activity != null && activity.isDestroy())
                return;
            
            // An empty page shows the empty view only when nothing was loaded before. A non-empty
            // page brings the list back if it was hidden.
            if (result != null && result.isSuccess()) {
                if (result.products == null || result.products.size() == 0) {
                    if (mAdapter.getCount() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    }
                } else if (mListView.getVisibility() != View.VISIBLE) {
                    mEmptyView.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                }
                if (result.products != null) {
                    mAdapter.addItems(result.products);
                }
				updateTitle(result.title);
                // hasNext decides the footer. True shows load more and re-enables pulling from the
                // end; false shows the finished state with pulling disabled.
                mHasNext = result.hasNext;
                if (mHasNext) {
                    showNoMoreListRefresh();
                    showGetMore();
                    mPullToRefreshListView.setMode(Mode.PULL_FROM_END);
                } else {
                    showNoMoreListRefresh();
                    showFinish();
                }
            } else if (mHasNext) {
                mCurrentPage--;
                showGetMore();
                mPullToRefreshListView.setMode(Mode.PULL_FROM_END);
            } else {
                showFinish();
            }
        }

        protected ProductListResult loadPage(Integer... params) {
            // params[0] is the page size and params[1] the page number. The request also carries
            // mToken, read in init.
            int pageSize = params[0];
            int curPage = params[1];
            ProductListRequest request = new ProductListRequest(pageSize, curPage, mToken);
            return request.fetchProducts();
        }
    }

    /**
     * Holds the loaded products in arrival order, and positions double as item ids.
     */
    public static final class ProductListAdapter extends BaseAdapter {
        static final class ViewHolder {
            TMImageView logo;
            TextView name;
            TextView brand;
            TextView price;
        }

        private ArrayList<ProductInfo> items = null;
        private LayoutInflater inflater;

        public ProductListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void addItems(ArrayList<ProductInfo> array) {
            // The list is created on the first add, so until then getCount reports 0 and
            // getProduct returns null.
            if (items == null) {
                items = new ArrayList<ProductInfo>();
            }
            items.addAll(array);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return getProduct(position);
        }

        public ProductInfo getProduct(int position) {
            return items == null ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returning the position makes the id equal the data index, which onItemClick passes
            // to getProduct.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // A new row inflates the item layout and caches its four views in a tag; a recycled
            // row reuses the cached holder.
            if (convertView == null) {
                convertView = inflater.inflate(ResourceIds17.Layout2.tm_fun_view_product_list_item, parent, false);
                vh = new ViewHolder();
                vh.logo = (TMImageView) convertView.findViewById(ResourceIds17.Id.imv_product_logo);
                vh.name = (TextView) convertView.findViewById(ResourceIds17.Id.txtv_product_name);
				vh.brand = (TextView) convertView.findViewById(ResourceIds17.Id.txtv_product_brand);
				vh.price = (TextView) convertView.findViewById(ResourceIds17.Id.txtv_product_price);

                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            bindView(position, vh);
            return convertView;
        }

        private void bindView(int position, ViewHolder vh) {
            ProductInfo item = getProduct(position);
            // An empty image url falls back to the default item icon.
            if (!TextUtils.isEmpty(item.imageUrl)) {
                vh.logo.setImageUrl(item.imageUrl);
            } else {
                vh.logo.setImageResource(R.Drawable2.tm_icon_item_default);
            }
            if (!TextUtils.isEmpty(item.brand)) {
                vh.brand.setText(item.brand);
            } else {
                // The brand is cleared explicitly so a recycled row does not keep the previous
                // product's brand.
                vh.brand.setText("");
            }
            vh.name.setText(item.name);
            // price is stored in cents
            vh.price.setText("¥" + item.price / 100f);
        }
    }
}

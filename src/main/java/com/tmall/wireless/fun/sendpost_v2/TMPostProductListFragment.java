/*
 * Shows a paged, checkable list of bought items to pick for a post, filled by an order-board
 * remote request. onViewCreated reads the arguments to choose cart or order mode and builds one
 * PageQuery that every request serializes. It then either renders a first page passed in as JSON
 * or requests it. Each response goes through updateUI, which appends rows to ProductListAdapter
 * and tells the auto-load-more list whether to keep going; onLoadMore bumps the page and requests
 * again. Row taps toggle ItemInfo.selected and consult the SelectionCallback set through
 * setBrandSelectedCallback; with no callback set, every toggle stands.
 */
package com.tmall.wireless.fun.sendpost_v2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.IRemoteCacheListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.fun.content.remote.TMFunGetOrderBoardInfoRequest;
import com.tmall.wireless.fun.content.remote.TMFunGetOrderBoardInfoResponse;
import com.tmall.wireless.mui.component.loadingview.TMFlexibleLoadingView;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.ui.widget.TMListView;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ItemGroup;
import unnamed.ItemInfo;
import unnamed.PageQuery;
import unnamed.ResourceIds17;
import unnamed.R;

/**
 * 发晒单,选择品牌的 分页
 */
public class TMPostProductListFragment extends Fragment implements TMListView.LoadMoreListener {

    public static final String TAG = TMPostProductListFragment.class.getSimpleName();

    /**
     * Argument key for a JSON string holding an already loaded first page; it is used only in
     * order mode.
     */
    public static final String FIRST_PAGE_DATA = "first_page_data";

    /**
     * Argument key whose value "cart" turns on cart mode when POSITION is not 1.
     */
    public static final String FIRST_PAGE_SOURCE = "first_page_source";

    /**
     * Argument key for the tab index; 1 means cart mode whatever FIRST_PAGE_SOURCE says, and a
     * missing value reads as 0.
     */
    public static final String POSITION = "position";

    /**
     * Page number of the first request; updateUI compares the response's page with it to decide
     * whether an empty result means an empty list.
     */
    private static final int FIRST_PAGE = 1;

    /**
     * Order-mode page size and the short-page threshold in updateUI. Cart mode requests 100 per
     * page but is still compared against 10, so a cart page with 10 or more items asks for another
     * page.
     */
    private static final int PAGE_SIZE = 10;

    public TMFlexibleLoadingView mLoadingView;

    public TMPullToRefreshListView mTMPullToRefreshListView;

    /**
     * Built once in onViewCreated and shown again for each rejected selection.
     */
    public Toast mErrorToast;

    public ProductListAdapter mProductListAdapter;

    /**
     * Query sent by every request; onLoadMore and updateUI change its page and history fields
     * between requests.
     */
    private PageQuery mPageParams;

    private ItemGroup mFirstPageData;

    public SelectionCallback mCallback;

    /**
     * True when items come from the cart; it picks the source, page size and empty text, and rules
     * out both the passed-in first page and the history fallback.
     */
    private boolean mIsCart = false;

    /**
     * Lets the host refuse a selection and hear about deselections; the boolean returned by
     * onDeselect is ignored.
     */
    public interface SelectionCallback {
        public boolean canSelect(ItemInfo itemInfo);

        public boolean onDeselect(ItemInfo itemInfo);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the layout params of the layout's root element are not
        // applied.
        return inflater.inflate(ResourceIds17.Layout2.tm_fun_fragment_product_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoadingView = (TMFlexibleLoadingView) view.findViewById(ResourceIds17.Id.product_list_fragment_empty_view);
        mTMPullToRefreshListView = (TMPullToRefreshListView) view.findViewById(ResourceIds17.Id.product_list_fragment_product);
        // Pull-to-refresh is off; further pages come only from auto-load-more, which calls
        // onLoadMore.
        mTMPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // The loading view is the list's empty view, so it stays visible while the adapter has no
        // rows.
        mTMPullToRefreshListView.setEmptyView(mLoadingView);
        mTMPullToRefreshListView.setDrawingCacheEnabled(false);
        mProductListAdapter = new ProductListAdapter(getActivity());
        ((TMListView)mTMPullToRefreshListView.getRefreshableView()).setAdapter(mProductListAdapter);
        ((TMListView)mTMPullToRefreshListView.getRefreshableView()).enableAutoLoadMore(getActivity(), this);

        mLoadingView.showLoading();
        mErrorToast = Toast.makeText(getActivity().getApplicationContext(), getString(ResourceIds17.ResourceIds.tm_fun_product_list_fragment_brand_number_error), Toast.LENGTH_LONG);
        // getInt returns 0 when the key is missing, which leads to the FIRST_PAGE_SOURCE check.
        int index = getArguments().getInt(POSITION);
        if (index == 1) {
            // 购物车传进来的
            mIsCart = true;
        } else {
            String from = getArguments().getString(FIRST_PAGE_SOURCE);
            if ("cart".equals(from)) {
                mIsCart = true;
            }
        }
        mPageParams = new PageQuery();
        mPageParams.page = FIRST_PAGE;
        mPageParams.pageSize = PAGE_SIZE;
        mPageParams.param.orderOnly = true;
        if (mIsCart) {
            mPageParams.param.source = "cart";
            mPageParams.pageSize = 100;
        } else {
            mPageParams.param.source = "order";
        }
        // history starts false; updateUI sets it once, in order mode only, when the order query
        // runs short.
        mPageParams.param.history = false;

        String firstPageData = getArguments().getString(FIRST_PAGE_DATA);
        // Cart mode always fetches, even when first-page JSON was passed in.
        if (!TextUtils.isEmpty(firstPageData) && !mIsCart) {
            JSONObject jo = null;
            try {
                jo = new JSONObject(firstPageData);
            } catch (JSONException e) {
            }
            // A malformed string leaves jo null, which falls through to a network request.
            if (jo != null) {
                mFirstPageData = new ItemGroup(jo);
            }
            // An ItemGroup with no json is treated as unusable and replaced by a request.
            if (mFirstPageData != null && mFirstPageData.json != null) {
                updateUI(mFirstPageData);
            } else {
                requestData();
            }
        } else {
            requestData();
        }
    }

    /**
     * Serializes mPageParams at call time, so page and history changes made before the call decide
     * what is fetched. Each call registers a fresh RequestListener, which hands the result to
     * updateUI or the error handling.
     */
    public void requestData() {
        TMFunGetOrderBoardInfoRequest request = new TMFunGetOrderBoardInfoRequest();
        request.request = mPageParams.toJSONData().toString();

        RemoteBusiness.build(request).registeListener(new RequestListener())
                .startRequest(TMFunGetOrderBoardInfoResponse.class);
    }

    /**
     * Sends a success to updateUI and handles both error kinds the same way; cached responses are
     * ignored.
     */
    class RequestListener implements IRemoteBaseListener, IRemoteCacheListener {

        @Override
        public void onSuccess(int id, MtopResponse result, BaseOutDo pojo, Object context) {
            // The ItemGroup is built from the raw data JSON, not from the typed pojo.
            JSONObject jo = result.getDataJsonObject();
            ItemGroup data = new ItemGroup(jo);
            updateUI(data);
        }

        @Override
        public void onError(int id, MtopResponse result, Object context) {
            // The full-screen error view with retry appears only while nothing is listed;
            // otherwise only the load-more footer is told that the request failed.
            if (mProductListAdapter.getCount() == 0 && mLoadingView != null) {
                mLoadingView.dismiss();
                mLoadingView.setErrorViewClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries with the same mPageParams, so the page that failed is requested
                        // again.
                        requestData();
                        mLoadingView.showLoading();
                    }
                });
                mLoadingView.showErrorView();
            }
            ((TMListView)mTMPullToRefreshListView.getRefreshableView()).loadMoreOnFail();
        }

        @Override
        public void onSystemError(int id, MtopResponse result, Object context) {
            if (mProductListAdapter.getCount() == 0 && mLoadingView != null) {
                mLoadingView.dismiss();
                mLoadingView.setErrorViewClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                        mLoadingView.showLoading();
                    }
                });
                mLoadingView.showErrorView();
            }
            ((TMListView)mTMPullToRefreshListView.getRefreshableView()).loadMoreOnFail();
        }

        @Override
        public void onCached(MtopCacheEvent event, BaseOutDo pojo, Object context) {
        }
    }

    /**
     * A first-page response picks between the empty view and dismissing the loading view;
     * non-empty items are then appended and the load-more footer is told whether more exist. A
     * null group only matters while the list is empty.
     */
    public void updateUI(ItemGroup result) {
        if (result != null) {
            // The history query's first page is also page 1 and reaches this branch; if it is
            // empty, showEmptyView does nothing because rows already exist.
            if(result.page == FIRST_PAGE) {
                if(result.items == null || (result.items.size() == 0)) {
                    showEmptyView();
                } else if (mLoadingView != null) {
                    mLoadingView.dismiss();
                }
            }
            if(result.items != null && result.items.size() != 0) {
                mProductListAdapter.addProductList(result.items);
                // A short page ends the "order" query but not the listing. Page is reset to 0
                // because onLoadMore increments before requesting, so the next request asks for
                // page 1 with history set. Example: page 1 returns 4 items, then page becomes
                // 0, then load-more requests page 1 again with the fallback query. Items from both
                // queries are appended to the same list. The fallback switch happens at most once,
                // and never for the cart.
                if (result.items.size() < PAGE_SIZE) {
                    if (!mPageParams.param.history && !mIsCart) {
                        // 不足一页时切换查询方式并从头加载
                        mPageParams.page = 0;
                        mPageParams.param.history = true;
                        ((TMListView)mTMPullToRefreshListView.getRefreshableView()).loadMoreOnSuccessWithMore();
                    } else {
                        ((TMListView)mTMPullToRefreshListView.getRefreshableView()).loadMoreOnFinish();
                    }
                } else {
                    ((TMListView)mTMPullToRefreshListView.getRefreshableView()).loadMoreOnSuccessWithMore();
                }
            } else if(mProductListAdapter.getCount() == 0) {
                // Nothing has ever been listed, so the empty message replaces the list.
                showEmptyView();
            } else if (!mPageParams.param.history && !mIsCart) {
                // An empty page ends the "order" query as a short page does.
                mPageParams.page = 0;
                mPageParams.param.history = true;
                ((TMListView)mTMPullToRefreshListView.getRefreshableView()).loadMoreOnSuccessWithMore();
            } else {
                ((TMListView)mTMPullToRefreshListView.getRefreshableView()).loadMoreOnFinish();
            }
        } else if(mProductListAdapter.getCount() == 0) {
            // A null group with rows already shown makes no load-more call.
            showEmptyView();
        }
    }

    @Override
    public void onLoadMore() {
        // 下一页
        mPageParams.page++;
        // If this request fails, the page stays incremented, so the error view's retry asks for
        // the same page.
        requestData();
    }

    private void showEmptyView() {
        // Does nothing once any row is shown, so a later empty page never hides the list.
        if (mProductListAdapter.getCount() == 0 && mLoadingView != null) {
            mLoadingView.dismiss();
            String str;
            if(mIsCart) {
                // Cart mode and order mode show different empty messages.
                str = "购物车是空的哦";
            } else {
                str = "没找到最近购买过的商品哦";
            }
            mLoadingView.showEmptyView(str);
        }
    }

    /**
     * Rows are only appended, never removed or replaced; the backing list is created lazily, so
     * getCount is 0 before the first page.
     */
    class ProductListAdapter extends BaseAdapter {

        private List<ItemInfo> mGoods = null;

        private LayoutInflater mInflater;

        public ProductListAdapter(Context ctx) {
            mInflater = LayoutInflater.from(ctx);
        }

        public void addProductList(List<ItemInfo> list) {
            if (mGoods == null) {
                mGoods = new ArrayList<ItemInfo>();
            }
            mGoods.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mGoods == null ? 0 : mGoods.size();
        }

        @Override
        public ItemInfo getItem(int arg0) {
            return mGoods == null ? null : mGoods.get(arg0);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View convertViewIn = convertView;
            if (convertViewIn == null) {
                convertViewIn = mInflater.inflate(ResourceIds17.Layout2.tm_fun_view_product_list_item_v2, parent, false);
                holder = new ViewHolder();
                holder.logo = (TMImageView) convertViewIn.findViewById(ResourceIds17.Id.imv_product_logo);
                holder.name = (TextView) convertViewIn.findViewById(ResourceIds17.Id.txtv_product_name);
                holder.brand = (TextView) convertViewIn.findViewById(ResourceIds17.Id.txtv_product_brand);
                holder.checkBox = (CheckBox) convertViewIn.findViewById(ResourceIds17.Id.check_box);

                // The click listener is attached once per inflated row and reads the holder from
                // this tag, so bindView must reset the checkbox tag on every bind.
                convertViewIn.setTag(holder);
                convertViewIn.setOnClickListener(mOnClickListener);
            } else {
                holder = (ViewHolder) convertViewIn.getTag();
            }

            bindView(position, holder);

            return convertViewIn;
        }

        private void bindView(int position, final ViewHolder holder) {
            final ItemInfo info = getItem(position);
            // An empty picture shows the default drawable and an empty brand clears the text, so a
            // recycled row never keeps the previous item's values.
            if(!TextUtils.isEmpty(info.picture)) {
                holder.logo.setImageUrl(info.picture);
            } else {
                holder.logo.setImageResource(R.Drawable2.tm_icon_item_default);
            }

            if(!TextUtils.isEmpty(info.brand)) {
                holder.brand.setText(info.brand);
            } else {
                holder.brand.setText("");
            }
            holder.name.setText(info.title);
            // The ItemInfo is stored on the checkbox tag; the row click listener reads it from
            // there.
            holder.checkBox.setTag(info);
            // The checked state comes from the model, so a selection survives scrolling and row
            // reuse.
            holder.checkBox.setChecked(info.selected);
        }

        final class ViewHolder {
            TMImageView logo;

            TextView brand;

            TextView name;

            CheckBox checkBox;
        }
        /**
         * Flips the model first, then asks the callback; if canSelect returns false, the flip is
         * undone and the error toast is shown. Example: an unselected item is tapped, becomes
         * selected and checked, canSelect returns false, and it ends unchecked with selected
         * false.
         */
        private View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object obj = v.getTag();
                if(obj != null && obj instanceof ViewHolder) {
                    ViewHolder h = (ViewHolder)obj;
                    CheckBox cb = h.checkBox;
                    if(cb.getTag() != null && cb.getTag() instanceof ItemInfo) {
                        ItemInfo info = (ItemInfo)cb.getTag();
                        info.selected = !info.selected;
                        if(info.selected) {
                            cb.setChecked(true);
                            if(mCallback != null) {
                                if (!mCallback.canSelect(info)) {
                                    mErrorToast.show();
                                    cb.setChecked(false);
                                    info.selected = false;
                                }
                            }
                        } else {
                            cb.setChecked(false);
                            if(mCallback != null) {
                                // Deselection cannot be refused; only selection is checked.
                                mCallback.onDeselect(info);
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Takes effect on every later row tap; null turns the checks off.
     */
    public void setBrandSelectedCallback(SelectionCallback cb) {
        mCallback = cb;
    }
}

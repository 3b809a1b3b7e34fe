/*
 * Lets the user pick a brand label and returns it to the caller through the activity result.
 * BrandSearchPresenter drives the content through this activity's BrandSearchView methods:
 * showBrandListView shows the hot list with its letter side bar, updateSearchHint shows matches
 * for text typed into the header search box, and updateHistoryLabel and showHistoryLabel fill the
 * recent labels. mShowHotBrand records which adapter the ListView shows, and the item click,
 * scroll and side-bar handlers read it to pick that adapter. Choosing a hot, searched or recent
 * label puts name, labelID, logo, alias and icon into the result intent and finishes.
 */
package com.tmall.wireless.fun.sendpost_v2.brandlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tmall.wireless.imagelab.widgets.TMImlabLineLayout;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.util.TMStaUtil;

import java.util.List;

import unnamed.BrandSearchPresenter;
import unnamed.ResourceIds17;
import unnamed.Tag;
import unnamed.SkinTheme;

/**
 * 这个类用于显示返回 品牌和标签的信息
 *
 */
public class TMFunBrandListActivity extends TMActivity implements View.OnClickListener, BrandSearchPresenter.BrandSearchView {
    private View mBackView;

    private View mNextView;
    //最近操作过的数据
    private TMImlabLineLayout          mRecentLabels;
    //最近用户操作过的数据的外层容器
    private View                       mRecentLabelContainer;
    //用于显示最终搜索出来的数据
    public  TMFunBrandListAdapter      mLabelAdapter;
    /**
     * Adapter for the hot list; it is built once, and the side-bar and scroll handlers resolve
     * sections against it.
     */
    public  TMFunBrandListAdapter      mHotLabelAdapter;
    /**
     * Receives the search text and answers by calling this activity's BrandSearchView methods.
     */
    public  BrandSearchPresenter       mPresenter;
    private LayoutInflater             mInflater;
    //搜索框
    private EditText                   mSearchEditText;
    /**
     * Taken from the application context; its isActive() check guards most of the keyboard-hiding
     * calls.
     */
    public  InputMethodManager         mInputManager;
    //现在显示的是否是热门品牌的列表，还是搜索出来的结果的列表
    public  boolean                    mShowHotBrand = true;
    //未搜索出来的结果提示的View
    private TextView                   mResultNotFound;
    public  ListView                   mListView;
    //右侧的侧边栏
    public  TMFunBrandListSideBar      mSideBar;
    //右侧侧边栏中显示当前选择的字母的View
    private TextView                   mCurrentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceIds17.Layout2.tm_fun_activity_select_brand_list);

        // setupViews needs the content view, and init runs last so the views exist before the
        // presenter is created.
        setupViews();
        init();
    }

    @Override
    protected void setMeizuTheme(boolean meizuStyle) {
        // Ignores the requested style and always passes false to the parent.
        super.setMeizuTheme(false);
    }

    private void init() {
        mInputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mPresenter = new BrandSearchPresenter(this, this);
    }

    private void setupViews() {
        mInflater = LayoutInflater.from(this);
        mListView = (ListView) findViewById(ResourceIds17.Id.brand_list);
        mListView.setOnItemClickListener(mLabelClickListener);
        mListView.setOnScrollListener(mOnScrollListener);

        // The header is inflated with no parent and added as a list header, so the click and
        // scroll handlers subtract getHeaderViewsCount() to get adapter positions.
        View header = mInflater.inflate(ResourceIds17.Layout2.tm_fun_view_brand_list_header, null);
        mSearchEditText = (EditText) header.findViewById(ResourceIds17.Id.search_edit_text);
        mSearchEditText.addTextChangedListener(mInputTextWatcher);
        mResultNotFound = (TextView) header.findViewById(ResourceIds17.Id.result_not_found);
        mListView.addHeaderView(header);

        mBackView = findViewById(ResourceIds17.Id.action_back);
        mNextView = findViewById(ResourceIds17.Id.action_next);
        mBackView.setOnClickListener(this);
        mNextView.setOnClickListener(this);

        // 最近使用的标签
        mRecentLabels = (TMImlabLineLayout) findViewById(ResourceIds17.Id.recent_label_layout);
        // The recent-label container is found in the header, while mRecentLabels is looked up in
        // the activity layout.
        mRecentLabelContainer = header.findViewById(ResourceIds17.Id.recent_labels);

        //初始化右侧的侧边栏
        mSideBar = (TMFunBrandListSideBar) findViewById(ResourceIds17.Id.slide_bar);
        mCurrentIndex = (TextView) findViewById(ResourceIds17.Id.current_index);
        // The side bar writes the letter being touched into mCurrentIndex.
        mSideBar.setTextView(mCurrentIndex);
        mSideBar.setOnTouchingLetterChangedListener(mOnTouchingLetterChangedListener);

        checkAndSetSkin();
    }

    @Override
    public String createPageSpmB() {
        return "7868444";
    }

    /**
     * Tints the action bar, title and back icon only when skins are enabled.
     */
    private void checkAndSetSkin(){
        SkinTheme skinTheme = SkinTheme.getInstance();
        if(skinTheme.isSkinEnabled()){
            skinTheme.applyBarBackground(findViewById(ResourceIds17.Id.action_bar_container));

            skinTheme.applyTextColor((TextView)findViewById(ResourceIds17.Id.title));
            skinTheme.applyActionBarIconFilter( findViewById(ResourceIds17.Id.action_back_icon));
        }
    }

    //字母右侧的显示列表事件的监听
    private TMFunBrandListSideBar.OnTouchingLetterChangedListener mOnTouchingLetterChangedListener =
            new TMFunBrandListSideBar.OnTouchingLetterChangedListener() {

                // Works only while the hot list is shown. It clears focus and hides the keyboard,
                // then jumps the list to the adapter position of the touched letter's section.
                @Override
                public void onLetterChanged(int offset) {
                    //如果当前显示的是搜索之后的内容，就不处理
                    if (mShowHotBrand && mListView != null && mHotLabelAdapter != null) {
                        View view = getCurrentFocus();
                        if (view != null) {
                            view.clearFocus();
                            if (mInputManager.isActive()) {
                                mInputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        }
                        mListView.setSelection(mHotLabelAdapter.getPositionForSection(offset));
                    }
                }
            };

    //View事件的监听
    private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // The keyboard is hidden only when a finger drag starts, not on later scroll states.
            if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                View v = getCurrentFocus();
                if (v != null) {
                    v.clearFocus();
                    if (mInputManager.isActive()) {
                        mInputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {

            if (mShowHotBrand && mSideBar != null && mHotLabelAdapter != null) {
                // With one header and the header row at the top, firstVisibleItem 0 gives section
                // lookup position -1.
                int index = mHotLabelAdapter.getSectionForPosition(firstVisibleItem
                        - mListView.getHeaderViewsCount());
                mSideBar.setCurrentIndex(index);
            }
        }
    };

    protected boolean handleMessageDelegate(int type, Object obj) {
        return false;
    }

    //搜索框输入监听
    private TextWatcher mInputTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit sends trimmed text to the presenter, so "ab " and "ab" send the same
            // query.
            mPresenter.onSearchTextChanged(s.toString().trim());
        }

    };

    @Override
    public void requestLogin() {

    }

    @Override
    public void showBrandListView(List<Tag> labels) {
        // Reattaches the hot adapter and builds it only on the first call; on later calls the
        // labels passed in are not used.
        mSideBar.setVisibility(View.VISIBLE);
        if (null == mHotLabelAdapter) {
            mHotLabelAdapter = new TMFunBrandListAdapter(this, ResourceIds17.Layout2.tm_fun_select_brand_item, labels, true);
            mListView.setAdapter(mHotLabelAdapter);
        } else {
            mListView.setAdapter(mHotLabelAdapter);
        }
        //搜索框获得焦点
        mSearchEditText.requestFocus();
        // Forces the keyboard open only when the manager reports it inactive.
        if (!mInputManager.isActive()) {
            mInputManager.showSoftInput(mSearchEditText, InputMethodManager.SHOW_FORCED);
        }
        mResultNotFound.setVisibility(View.GONE);
        // 用于标记更新的数据
        mShowHotBrand = true;

    }

    @Override
    public void updateSearchHint(List<Tag> labels) {
        //用户输入数据后就没有了右侧的侧边栏索引了
        mSideBar.setVisibility(View.INVISIBLE);
        if(null == mLabelAdapter) {
            mLabelAdapter = new TMFunBrandListAdapter(this, ResourceIds17.Layout2.tm_fun_select_brand_item, labels, false);
            mListView.setAdapter(mLabelAdapter);
        } else{
            // Reuses the search adapter with the new labels and reattaches it, because the hot
            // adapter may be the one attached.
            mLabelAdapter.updateBrands(labels, false);
            mListView.setAdapter(mLabelAdapter);
        }
        //搜索框获得焦点：用户请求搜索品牌肯定要输入内容，那么用户输入内容时搜索框肯定是需要获取焦点的。
        mSearchEditText.requestFocus();

        // A null or empty result shows the not-found text in the header.
        if (null == labels || labels.size() == 0) {
            mResultNotFound.setVisibility(View.VISIBLE);
            String notFound = getResources().getString(ResourceIds17.ResourceIds.tm_fun_select_brand_header_result_not_found);
            mResultNotFound.setText(notFound);
        }else{
            mResultNotFound.setVisibility(View.GONE);
        }
        // From here on, item clicks read mLabelAdapter and the side-bar and scroll handlers do
        // nothing.
        mShowHotBrand = false;
    }

    @Override
    public void showToast(String content) {
    }

    public void showErrorDialog(String title, String content, String confirm) {
    }

    //最近使用的标签
    @Override
    public void updateHistoryLabel(List<Tag> labels) {
        // A null or empty list leaves the labels already shown in place; otherwise the layout is
        // cleared and rebuilt in list order.
        if (null != labels && labels.size() > 0) {
            mRecentLabels.removeAllViews();
            int count = labels.size();
            for (int i = 0; i < count; i++) {
                TextView tx = (TextView)mInflater.inflate(ResourceIds17.Layout2.tm_imlab_view_label_view, null);
                tx.setText(labels.get(i).name);
                mRecentLabels.addView(tx);
                tx.setTag(labels.get(i));
                // onClick recognizes these labels by the root id of the inflated label layout and
                // reads the Tag from the tag.
                tx.setOnClickListener(this);
            }
        }
    }

    @Override
    public void showHistoryLabel(boolean isShow) {
        if (isShow) {
            mRecentLabelContainer.setVisibility(View.VISIBLE);
        } else {
            mRecentLabelContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setActionTitle(String title) {
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard of the focused view before the default back handling runs.
        if (mInputManager.isActive()) {
            //获取当前获得焦点的View
            View view = getCurrentFocus();
            if (view != null) {
                mInputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == ResourceIds17.Id.action_back) {
            onBackPressed();
        }else if(id == ResourceIds17.Id.action_next) {
            // Next acts like back and leaves without setting a result here.
            onBackPressed();
        }else if(id == ResourceIds17.Id.history_label_textview) {
            View focus = getCurrentFocus();
            if (mInputManager.isActive() && focus != null) {
                mInputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
            // Records a "history" event, then returns the recent label's five fields as the
            // result.
            TMStaUtil.sendControlEvent("history", null);
            Tag labelItem = (Tag) v.getTag();
            Intent data = new Intent();
            data.putExtra("name", labelItem.name);
            data.putExtra("labelID", labelItem.labelId);
            data.putExtra("logo", labelItem.logo);
            data.putExtra("alias", labelItem.alias);
            data.putExtra("icon", labelItem.icon);
            setResult(RESULT_OK, data);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    /*********************************************
     * 用户触发显示的事件
     **********************************************/
    //点击关键字后触发的事件
    private AdapterView.OnItemClickListener mLabelClickListener = new AdapterView.OnItemClickListener() {
        // Chooses the adapter named by mShowHotBrand and returns the same five fields as a
        // recent-label tap, under the statistics event "hot" or "search".
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //得到点击的是哪一个条目
            position = position - mListView.getHeaderViewsCount();
            if (mShowHotBrand) {
                // Positions at or past the adapter's count select nothing.
                if(null != mHotLabelAdapter && mHotLabelAdapter.getCount() > position) {
                    TMStaUtil.sendControlEvent("hot", null);
                    Tag labelItem = mHotLabelAdapter.getItem(position);
                    Intent data = new Intent();
                    data.putExtra("name", labelItem.name);
                    data.putExtra("labelID", labelItem.labelId);
                    data.putExtra("logo", labelItem.logo);
                    data.putExtra("alias", labelItem.alias);
                    data.putExtra("icon", labelItem.icon);
                    setResult(RESULT_OK, data);
                    View focus = getCurrentFocus();
                    if (mInputManager.isActive() && focus != null) {
                        mInputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    }
                    finish();
                }

            } else  {
                if(null != mLabelAdapter && mLabelAdapter.getCount() > position) {
                    TMStaUtil.sendControlEvent("search", null);
                    Tag labelItem = mLabelAdapter.getItem(position);
                    Intent data = new Intent();
                    data.putExtra("name", labelItem.name);
                    data.putExtra("labelID", labelItem.labelId);
                    data.putExtra("logo", labelItem.logo);
                    data.putExtra("alias", labelItem.alias);
                    data.putExtra("icon", labelItem.icon);
                    setResult(RESULT_OK, data);
                    View focus = getCurrentFocus();
                    if (mInputManager.isActive() && focus != null) {
                        mInputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    }
                    finish();
                }
            }

        }
    };

}

/*
 * Connects the brand-list UI to TMFunBrandListModel. It creates the model, which pushes hot brands
 * back at once, and then loads history. Typed text goes through scheduleSearch, which debounces it
 * via SearchHandler before calling model.search. Results come back through the Callbacks methods
 * and are forwarded to the UI while the hosting activity is alive. historyLabels is the only state
 * kept here, and it decides whether clearing the text shows history again.
 */
package com.tmall.wireless.fun.sendpost_v2.brandlist;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tmall.wireless.imagelab.common.TMImlabUI;
import com.tmall.wireless.module.TMActivity;

import java.util.Collections;
import java.util.List;

import unnamed.BasePresenter2;
import unnamed.Topic;

public class TMFunBrandListPresenter extends BasePresenter2<TMFunBrandListPresenter.BrandListUI> implements
        TMFunBrandListModel.Callbacks {

    private TMFunBrandListModel model;

    private SearchHandler searchHandler;

    private List<Topic> historyLabels;

    /**
     * 构造该类实例对象
     * 
     * @param context
     *            应用上下文信息。
     * @param ui
     *            the {@link BrandListUI} associated with this presenter.
     */
    public TMFunBrandListPresenter(Context context, BrandListUI ui) {
        super(context, ui);
        initModel();
    }

    private void initModel() {
        // A no-argument Handler binds to the constructing thread's looper, so debounced searches
        // start on that thread.
        searchHandler = new SearchHandler();
        model = new TMFunBrandListModel(this);
        model.loadHistory();
    }

    public void scheduleSearch(String labelName) {
        if (TextUtils.isEmpty(labelName)) {// 空字符串
            // History is shown again only if an earlier load returned labels.
            if (historyLabels != null && historyLabels.size() > 0) {// 历史数据有信息
                getUi().showHistoryLabel(true);// 显示历史View
            }
        } else {
            getUi().showHistoryLabel(false);
        }

        // Debounce: any pending search is dropped and the new text waits 200 ms, so typing a and
        // then ab within 100 ms sends only ab to the model. Empty text is still posted, which
        // makes the model restore hot brands; null text is posted but skipped by the handler.
        searchHandler.removeMessages(SearchHandler.MSG_SEARCH);
        Message msg = searchHandler.obtainMessage(SearchHandler.MSG_SEARCH, labelName);
        searchHandler.sendMessageDelayed(msg, 200);
    }

    @Override
    public void requestLogin() {
    }

    @Override
    public void showNetworkError() {
    }

    @Override
    public void showError(String errorString) {
    }

    @Override
    public void updateHotBrandList(List<Topic> list) {
        if (list != null && list.size() > 0) {
            // Sorts in place by Topic's natural order; for hot brands this is the model's cached
            // list, so later restores arrive already sorted. A null or empty list leaves the
            // current view unchanged.
            Collections.sort(list);
            getUi().showBrandListView(list);
        }
    }

    @Override
    public void updateSearchHint(List<Topic> result) {// 显示搜索到的结果
        // Results arriving after the activity is destroyed are discarded; the cast requires
        // context to be a TMActivity.
        if (context != null && !((TMActivity) context).isDestroy()) {
            getUi().updateSearchHint(result);
        }
    }

    // 将历史tag更新
    @Override
    public void updateHistoryLabel(List<Topic> result) {
        // Stored even if the activity is gone, because scheduleSearch reads it to decide whether
        // to show history.
        historyLabels = result;

        if (context != null && !((TMActivity) context).isDestroy()) {
            if (result != null && result.size() > 0) {
                getUi().showHistoryLabel(true);// 显示历史列表
                getUi().updateHistoryLabel(result);// 更新历史列表
            } else {
                getUi().showHistoryLabel(false);
            }
        }
    }

    public interface BrandListUI extends TMImlabUI {
        public void showBrandListView(List<Topic> brands);

        public void updateSearchHint(List<Topic> brands);

        public void showHistoryLabel(boolean show);

        public void updateHistoryLabel(List<Topic> result);
    }

    class SearchHandler extends Handler {

        public static final int MSG_SEARCH = 1;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_SEARCH:
                if (msg.obj instanceof String) {
                    String searchText = (String) msg.obj;
                    model.search(searchText);
                }
                break;

            default:
                break;
            }
            super.handleMessage(msg);
        }
    }
}

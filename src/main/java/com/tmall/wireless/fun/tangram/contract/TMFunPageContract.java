/*
 * Pairs the fun page view with its presenter. The presenter loads full, local or refreshed data,
 * pages posts and fetches notifications after a timestamp. The view renders lists, errors,
 * notifications and load-more outcomes. The AsyncPageLoader.LoadedCallback type taken by loadMore
 * is also what showPostList takes, alongside an isLastPage flag.
 */
package com.tmall.wireless.fun.tangram.contract;

import com.tmall.wireless.fun.tangram.BasePresenter;
import com.tmall.wireless.fun.tangram.BaseView;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;

import unnamed.LoadMoreParams;

public interface TMFunPageContract {
    interface View extends BaseView<Presenter> {
        void showList(org.json.JSONArray data);
        void showError();
        void showNotification(String title, String target);
        void showPostList(org.json.JSONArray data, boolean isLastPage, AsyncPageLoader.LoadedCallback callback);
        void loadMoreFinished();
        void loadMoreSuccessWithMore();
        void loadMoreFailed();
    }

    interface Presenter extends BasePresenter {
        void loadData();
        void loadLocal();
        void refresh();
        void loadMore(int nextPage, LoadMoreParams lastPostId, AsyncPageLoader.LoadedCallback callback);
        void fetchNotification(long lastTimeStamp);
    }
}

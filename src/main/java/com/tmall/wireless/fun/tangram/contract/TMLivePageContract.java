/*
 * Pairs the live page view, which shows a JSON list or an error, with a presenter that loads,
 * refreshes and loads more.
 */
package com.tmall.wireless.fun.tangram.contract;

import com.tmall.wireless.fun.tangram.BasePresenter;
import com.tmall.wireless.fun.tangram.BaseView;

import org.json.JSONArray;

public class TMLivePageContract {
    public interface View extends BaseView<Presenter> {
        void showList(JSONArray jsonArray);

        void showError();
    }

    public interface Presenter extends BasePresenter {
        void loadData();

        void refresh();

        void loadMore();
    }
}

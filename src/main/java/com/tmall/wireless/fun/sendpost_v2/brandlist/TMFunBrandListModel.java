/*
 * Supplies brand labels to a listener. Hot brands come from a local store during construction,
 * while keyword hints and the history list come from two background tasks that each send a label
 * search and report through Callbacks. Each task field holds the running task and is cleared when
 * its result is applied, and starting a new task first cancels the previous one. The callbacks
 * receive the hot list synchronously inside the constructor, so they must be usable before it
 * returns.
 */
package com.tmall.wireless.fun.sendpost_v2.brandlist;

import android.text.TextUtils;

import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.model.ITMFunBaseCallbacks;

import java.util.List;

import unnamed.BrandStore;
import unnamed.LabelSearchRequest;
import unnamed.LabelSearchResponse;
import unnamed.PageParams;
import unnamed.Topic;

public class TMFunBrandListModel {

    private SearchHintTask searchTask;
    private HistoryLabelTask historyTask;

    private Callbacks callbacks;
    /**
     * Cached hot brands, reused when a search is cleared so that no request is needed.
     */
    private List<Topic> brands;

    public TMFunBrandListModel(Callbacks callbacks) {
        this.callbacks = callbacks;
        loadHotBrands();
    }

    private void loadHotBrands() {
        brands = BrandStore.getHotBrands();
        callbacks.updateHotBrandList(brands);
    }

    public void search(String keyword) {
        // Asks the previous hint request to cancel before a new one replaces the field, so only
        // the latest keyword's task stays referenced.
        if (searchTask != null) {
            searchTask.cancel(true);
        }

        // A null or empty keyword restores the cached hot list and starts no request.
        if (TextUtils.isEmpty(keyword)) {
            callbacks.updateHotBrandList(brands);
        } else {
            searchTask = new SearchHintTask();
            searchTask.execute(keyword);
        }
    }

    public void loadHistory() {
        if (historyTask != null) {
            historyTask.cancel(true);
        }
        historyTask = new HistoryLabelTask();
        // History uses an empty keyword with type brand, so its results do not depend on typed
        // text.
        historyTask.execute("");
    }

    public interface Callbacks extends ITMFunBaseCallbacks {
        public void updateHotBrandList(List<Topic> brands);

        public void updateSearchHint(List<Topic> hints);

        public void updateHistoryLabel(List<Topic> historyLabels);
    }

    final class SearchHintTask extends TMAsyncTask<String, String, LabelSearchResponse> {

        private String keyword;

        @Override
        protected LabelSearchResponse doInBackground(String... params) {
            return requestSearchHints(params);
        }

        @Override
        protected void onPostExecute(LabelSearchResponse result) {
            applySearchHints(result);
        }

        protected LabelSearchResponse requestSearchHints(String... params) {
            keyword = params[0];

            LabelSearchRequest request = new LabelSearchRequest();
            request.keyword = keyword;
            // Empty type, unlike the history task's brand type; results are requested 50 per page.
            request.type = "";
            PageParams page = new PageParams();
            page.pageSize = 50;
            page.usePaging = true;
            request.pageParams = page;

            return request.send();
        }

        protected void applySearchHints(LabelSearchResponse result) {
            // Clears the field first so the next search does not cancel a finished task; a null or
            // unsuccessful response is dropped with no callback.
            searchTask = null;
            if (callbacks != null && result != null && result.isSuccess()) {
                callbacks.updateSearchHint(result.labels);
            }
        }
    }

    final class HistoryLabelTask extends TMAsyncTask<String, String, LabelSearchResponse> {

        private String keyword;

        @Override
        protected LabelSearchResponse doInBackground(String... params) {
            return requestBrands(params);
        }

        @Override
        protected void onPostExecute(LabelSearchResponse result) {
            applyHistoryLabels(result);
        }

        protected LabelSearchResponse requestBrands(String... params) {
            keyword = params[0];

            LabelSearchRequest request = new LabelSearchRequest();
            request.keyword = keyword;
            request.type = "brand";
            PageParams page = new PageParams();
            page.pageSize = 50;
            page.usePaging = true;
            request.pageParams = page;

            return request.send();
        }

        protected void applyHistoryLabels(LabelSearchResponse result) {
            // Same rule as for hints: the field is cleared and failures are dropped silently, so
            // the listener keeps its previous history.
            historyTask = null;
            if (callbacks != null && result != null && result.isSuccess()) {
                callbacks.updateHistoryLabel(result.labels);
            }
        }
    }
}

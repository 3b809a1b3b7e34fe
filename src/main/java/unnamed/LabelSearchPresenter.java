/*
 * Drives label lookup. Construction immediately reports the hot-brand list through the callbacks.
 * search() runs a keyword lookup on a task, and loadBrandLabels() fetches brand-type labels. Each
 * kind of lookup cancels its previous task before starting another, and each task clears its own
 * field when it delivers. Results reach the callbacks only for a non-null response whose success
 * flag is set.
 */
package unnamed;

import android.text.TextUtils;

import com.tmall.wireless.executor.task.TMAsyncTask;

import java.util.List;

/**
 * Shows the default labels and runs keyword and brand label searches.
 */
public class LabelSearchPresenter {

    /**
     * Must be non-null at construction, because loadDefaultLabels calls it without a check; later
     * delivery does check for null.
     */
    public LabelCallbacks callbacks;
    public LabelSearchTask searchTask;
    /**
     * Hot-brand list taken once at construction and reused whenever the keyword becomes empty.
     */
    private List<Tag> labels;
    private BrandLabelTask brandTask;

    public LabelSearchPresenter(LabelCallbacks callbacks) {
        this.callbacks = callbacks;
        loadDefaultLabels();
    }

    private void loadDefaultLabels() {
        labels = HotBrandParser.getHotBrands();
        callbacks.onLabelsLoaded(labels);
    }

    public void search(String keyword) {
        // Any earlier search task is cancelled first, including when the new keyword is empty.
        if (searchTask != null) {
            searchTask.cancel(true);
        }

        // A null or empty keyword restores the default list instead of sending a query.
        if (TextUtils.isEmpty(keyword)) {
            callbacks.onLabelsLoaded(labels);
        } else {
            searchTask = new LabelSearchTask();
            searchTask.execute(keyword);
        }
    }

    public void loadBrandLabels() {
        if (brandTask != null) {
            brandTask.cancel(true);
        }

        brandTask = new BrandLabelTask();
        // The brand lookup sends an empty keyword, so only the "brand" type narrows the request.
        brandTask.execute("");
    }

    public interface LabelCallbacks extends TextCallback {
        void onLabelsLoaded(List<Tag> list);

        void onSearchResults(List<Tag> list);

        void onBrandLabels(List<Tag> list);
    }

    /**
     * doInBackground sends a HintRequest, and onPostExecute hands the response to deliverResult.
     */
    final class LabelSearchTask extends TMAsyncTask<String, String, HintResponse> {
        private String keyword;

        private LabelSearchTask() {
        }

        @Override
        protected HintResponse doInBackground(String... params) {
            return searchLabels(params);
        }

        @Override
        protected void onPostExecute(HintResponse response) {
            deliverResult(response);
        }

        protected HintResponse searchLabels(String... keyword) {
            this.keyword = keyword[0];

            HintRequest request = new HintRequest();
            request.keyword = this.keyword;
            // Empty type, where the brand task uses "brand"; both tasks ask for the first page of
            // 50 records.
            request.type = "";

            PageInfo pageInfo2 = new PageInfo();
            pageInfo2.pageSize = 50;
            pageInfo2.firstPage = true;

            request.pageParam = pageInfo2;
            return request.sendRequest();
        }

        protected void deliverResult(HintResponse response) {
            // The field is cleared first so a later search() does not cancel a task that has
            // finished. A null or unsuccessful response fires no callback.
            searchTask = null;
            if (callbacks != null && response != null && response.success) {
                callbacks.onSearchResults(response.records);
            }
        }
    }

    /**
     * Same flow as LabelSearchTask, but with type "brand" and results reported through
     * onBrandLabels.
     */
    final class BrandLabelTask extends TMAsyncTask<String, String, HintResponse> {
        private String keyword;

        private BrandLabelTask() {
        }

        @Override
        protected HintResponse doInBackground(String... params) {
            return fetchLabels(params);
        }

        @Override
        protected void onPostExecute(HintResponse response) {
            deliverResult(response);
        }

        protected HintResponse fetchLabels(String... keyword) {
            this.keyword = keyword[0];

            HintRequest request = new HintRequest();
            request.keyword = this.keyword;
            request.type = "brand";

            PageInfo pageInfo2 = new PageInfo();
            pageInfo2.pageSize = 50;
            pageInfo2.firstPage = true;

            request.pageParam = pageInfo2;
            return request.sendRequest();
        }

        protected void deliverResult(HintResponse response) {
            brandTask = null;
            if (callbacks != null && response != null && response.success) {
                callbacks.onBrandLabels(response.records);
            }
        }
    }

}

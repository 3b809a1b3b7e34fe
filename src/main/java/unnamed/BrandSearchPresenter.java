/*
 * Drives a brand search screen. On construction it creates a LabelSearchPresenter with itself as
 * the callback and asks it to load brand labels. Results come back through the LabelCallbacks
 * methods. Typed text is debounced through a Handler, so only the text that stays unchanged for
 * 200 ms reaches brandModel.search, and matches return in onSearchResults. The history list kept
 * by onBrandLabels decides whether empty text shows the history panel.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tmall.wireless.module.TMActivity;

import java.util.Collections;
import java.util.List;

public class BrandSearchPresenter extends ContextUiHolder<BrandSearchPresenter.BrandSearchView> implements
        LabelSearchPresenter.LabelCallbacks {

    public LabelSearchPresenter brandModel;
    private SearchHandler handler;
    private List<Tag> historyLabels;

    public BrandSearchPresenter(Context context, BrandSearchView ui) {
        super(context, ui);
        init();
    }

    private void init() {
        handler = new SearchHandler();
        brandModel = new LabelSearchPresenter(this);
        brandModel.loadBrandLabels();
    }

    public void onSearchTextChanged(String labelName) {
        // Empty text shows the history panel only when onBrandLabels has stored a non-empty list;
        // otherwise the panel's visibility is left as it was.
        if (TextUtils.isEmpty(labelName)) {
            if (historyLabels != null && historyLabels.size() > 0) {
                getUi().showHistoryLabel(true);
            }
        } else {
            getUi().showHistoryLabel(false);
        }
        // run the search 200 ms after the last change
        handler.removeMessages(1);
        // Earlier pending what=1 messages are dropped first, so fast typing cancels their
        // searches. A null text becomes a null obj, which the instanceof check in SearchHandler
        // skips.
        Message msg = handler.obtainMessage(1, labelName);
        handler.sendMessageDelayed(msg, 200);
    }

    @Override
    public void onText(String errorString) {

    }

    @Override
    public void onLabelsLoaded(List<Tag> list) {
        if (list != null && list.size() > 0) {
            // Sorts the caller's list in place by Tag's natural ordering. Unlike the other
            // callbacks, this one shows the list without checking whether the activity is
            // destroyed.
            Collections.sort(list);
            ((BrandSearchView) getUi()).showBrandListView(list);
        }
    }

    @Override
    public void onSearchResults(List<Tag> result) {
        // Casting the context to TMActivity assumes the presenter was built with one; isDestroy
        // keeps a finished screen's views from being updated.
        if (context != null && !((TMActivity)context).isDestroy()) {
            ((BrandSearchView) getUi()).updateSearchHint(result);
        }
    }

    @Override
    public void onBrandLabels(List<Tag> result) {
        // Stored before the destroy check, so onSearchTextChanged always sees the latest history,
        // even an empty or null one.
        historyLabels = result;
        if (context != null && !((TMActivity)context).isDestroy()) {
            if (result != null && result.size() > 0) {
                getUi().showHistoryLabel(true);
                ((BrandSearchView) getUi()).updateHistoryLabel(result);
            } else {
                getUi().showHistoryLabel(false);
            }
        }
    }

    public interface BrandSearchView extends BaseView {

        void showBrandListView(List<Tag> list);

        void updateSearchHint(List<Tag> list);

        void updateHistoryLabel(List<Tag> labels);


        void showHistoryLabel(boolean show);
    }

    /**
     * Built by the no-argument Handler constructor, so it uses the Looper of the thread that
     * constructed the presenter, and brandModel.search runs there. Only what 1 is acted on.
     */
    class SearchHandler extends Handler {

        private SearchHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.obj instanceof String) {
                        String searchText = (String) msg.obj;
                        brandModel.search(searchText);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }

}

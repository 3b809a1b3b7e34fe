/*
 * Pairs the fun home view and presenter: the presenter loads the page and its post pages, and the
 * view shows cards, paged posts with their load-more states, notifications and errors.
 */
package unnamed;

import org.json.JSONArray;

public interface FunHomeContract {
    interface FunHomeView extends LifecycleView<FunHomePresenter> {
        void showList(JSONArray cards);

        void showPostList(JSONArray cards, boolean hasMore, PageLoader.LoaderCallback loaderCallback);

        void loadMoreFinished();

        void loadMoreSuccessWithMore();

        void loadMoreFailed();

        void showNotification(String text, String action);

        void showError();
    }

    interface FunHomePresenter extends Completable {
        void loadCardPage(int pageNo, Card2 card, PageLoader.LoaderCallback callback);
    }
}

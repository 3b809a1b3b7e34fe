/*
 * Drives the fun home screen from HomeDataLoader results and account events. One listener receives
 * both the cached page and the network page, so it can fire twice. Each success shows the cards,
 * calls closeUp on the navigation layout and requests notifications newer than the saved
 * timestamp. Post pages go through PostListCallback, which keeps the server's compare value for
 * the next page, while NotificationCallback shows a notification and saves its timestamp.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Preconditions;

import com.tmall.wireless.navigation.views.NavigationLayout;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * start() loads cache first, which chains to network. A successful login or any logout reloads
 * from network only.
 */
public class FunHomePresenterImpl implements LoginListener, FunHomeContract.FunHomePresenter {
    public FunHomeContract.FunHomeView view;
    private HomeDataLoader dataLoader;
    public Context context;
    public String lastCompareValue;
    private long specialId;
    public NavigationLayout navigationLayout;
    /**
     * navigationLayout is dereferenced on both paths, so it has to be assigned before the first
     * result arrives. A network failure that follows a cached success still calls showError.
     */
    private HomeDataLoader.DataLoaderListener funHomeListener = new HomeDataLoader.DataLoaderListener() {
        @Override
        public void onLoadSuccess(JSONObject data) {
            if (data != null) {
                JSONArray cards = data.optJSONArray("cards");
                view.showList(cards);
                navigationLayout.closeUp(true);
                // The timestamp last saved by NotificationCallback is sent with the request; every
                // successful card load starts one, and a newer request cancels the older task in
                // the loader.
                long timeStamp = FunPreferenceUtils.getLong(context, "timestamp");
                loadNotifications(timeStamp);
            }
        }


        @Override
        public void onLoadFailed() {
            view.showError();
            navigationLayout.closeUp(true);
        }
    };

    /**
     * The view gets its presenter and is started before the login listener is added; a null
     * argument throws from checkNotNull.
     */
    public FunHomePresenterImpl(@NonNull HomeDataLoader dataLoader, @NonNull FunHomeContract.FunHomeView view, @NonNull Context context) {
        this.view = (FunHomeContract.FunHomeView) Preconditions.checkNotNull(view);
        this.dataLoader = (HomeDataLoader) Preconditions.checkNotNull(dataLoader);
        this.context = (Context) Preconditions.checkNotNull(context);
        this.view.setPresenter(this);
        this.view.onStart();
        AccountManager2.getInstance().addLoginListener(this);
    }

    @Override
    public void start() {
        loadCache();
    }

    public void loadCache() {
        if (dataLoader != null) {
            dataLoader.loadFunHomeCache(context, funHomeListener);
        }
    }

    public void refresh() {
        loadNetwork();
    }

    @Override
    public void loadCardPage(int pageNo, Card2 card, PageLoader.LoaderCallback callback) {
        if (dataLoader != null) {
            // Sends the compare value saved from the last post response, which stays null until a
            // first response arrives.
            dataLoader.loadPosts(pageNo, specialId, lastCompareValue, new PostListCallback(callback));
        }
    }

    public void loadNetwork() {
        if (dataLoader != null) {
            dataLoader.loadFunHome(funHomeListener, context);
        }
    }

    public void loadNotifications(long timeStamp) {
        if (dataLoader != null) {
            dataLoader.loadNotifications(timeStamp, new NotificationCallback());
        }
    }

    @Override
    public void onLogin(AccountManager.LoginResult loginResult) {
        // Code 0 counts as a successful login; any other code leaves the shown data as it is.
        if(loginResult.getCode() == 0) {
            refresh();
        }
    }

    @Override
    public void onLogout() {
        refresh();
    }

    @Override
    public void onUserInfoUpdate(int i, Object o) {

    }

    class PostListCallback implements HomeDataLoader.DataLoaderListener {
        private PageLoader.LoaderCallback callback;

        public PostListCallback(@NonNull PageLoader.LoaderCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLoadSuccess(JSONObject data) {
            if (data != null) {
                // The server's hasMore is overridden to false when fewer than 10 posts come back,
                // which matches the page size of 10 that PostTask requests. For example, 7 posts
                // with hasMore true end as finished.
                boolean hasMore = data.optBoolean("hasMore");
                JSONArray posts = data.optJSONArray("data");
                lastCompareValue = data.optString("lastCompareValue");
                if (posts == null || posts.length() < 10) {
                    hasMore = false;
                }
                view.showPostList(posts, hasMore, callback);
                if (hasMore) {
                    view.loadMoreSuccessWithMore();
                } else {
                    view.loadMoreFinished();
                }
            }
        }

        @Override
        public void onLoadFailed() {
            callback.finish(true);
            view.loadMoreFailed();
        }
    }

    class NotificationCallback implements HomeDataLoader.DataLoaderListener {

        private NotificationCallback() {
        }

        @Override
        public void onLoadSuccess(JSONObject data) {
            if (data != null) {
                JSONObject model = data.optJSONObject("model");
                if (model != null) {
                    boolean updated = model.optBoolean("updated");
                    // Only an updated model shows a notification and advances the stored
                    // timestamp; otherwise the old timestamp stays and is sent again on the next
                    // request.
                    if (updated) {
                        String text = model.optString("text");
                        String action = model.optString("action");
                        long timeStamp = model.optLong("timeStamp");
                        view.showNotification(text, action);
                        FunPreferenceUtils.putLong(context, "timestamp", timeStamp);
                    }
                }
            }
        }

        @Override
        public void onLoadFailed() {

        }
    }
}

/*
 * Builds a pull-to-refresh home feed whose cards are drawn by a CardEngine bound to the recycler
 * view, plus a timed top notification bar. Full refreshes go through TMDataLoader.loadFunHome into
 * dataListener, which replaces the cards, passes the whole JSON to headDataCallback and records
 * the item count. loadData2 feeds the same listener from loadFunLocal. Paged cards are then
 * extended by the page loader, whose PageLoadListener appends items and carries lastCompareValue
 * and pendingPostId between requests. setNavigationLayout must be called before any load
 * completes, because both full-load callbacks call navigationLayout.onRefreshComplete.
 */
package com.tmall.wireless.fun.content;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TMPullToRefreshRecyclerView;
import com.tmall.wireless.common.core.ITMAccountListener;
import com.tmall.wireless.common.core.ITMAccountManager;
import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.tangram.data.TMDataLoader;
import com.tmall.wireless.fun.tangram.support.TMFunClickSupport;
import com.tmall.wireless.fun.tangram.widget.TMReturnTopView;
import com.tmall.wireless.mui.component.loadingview.TMFlexibleLoadingView;
import com.tmall.wireless.navigation.views.NavigationLayout;
import com.tmall.wireless.tangram.support.async.AsyncLoader;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.ui.widget.TMRecyclerView;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CardClickSupport;
import unnamed.CardEngine;
import unnamed.CardEngineFactory;
import unnamed.CardPageLoadSupport;
import unnamed.DimenUtils;
import unnamed.FeedCard;
import unnamed.FunEngine;
import unnamed.HeadDataListener;
import unnamed.LogUtil;
import unnamed.PostTab;
import unnamed.R;
import unnamed.Router;
import unnamed.TMFetchHomeNotificationRequest;
import unnamed.TMFetchHomeNotificationResponse;
import unnamed.ResourceIds17;

public class TMPostHomePageTangramController implements PullToRefreshBase.OnRefreshListener2<TMRecyclerView>,
        ITMAccountListener, TMFunPostAdapterController, TMRecyclerView.LoadMoreListener {
    /**
     * The simple name of TMPostHomePageController serves as the log tag and also as the name of
     * the preferences file that stores the notification timestamp.
     */
    private static final String TAG = TMPostHomePageController.class.getSimpleName();
    public PostTab tab;
    protected Context context;
    protected Handler handler;
    private final View rootView;
    private TMPullToRefreshRecyclerView pullToRefreshView;
    private TMReturnTopView returnTopView;
    private final TMFlexibleLoadingView loadingView;
    private TMDataLoader dataLoader;
    private NavigationLayout navigationLayout;
    private CardEngine cardAdapter;
    private boolean destroyed;
    /**
     * Post id passed with each page request; when it is nonzero, the next page that loads scrolls
     * the list, after which it is reset to 0.
     */
    private long pendingPostId;
    /**
     * Cursor returned by the previous page response and sent with the next page request.
     */
    private String lastCompareValue;
    protected HeadDataListener headDataCallback;
    protected FunEngine engine = new FunEngine();

    /**
     * Number of recycler items right after the last successful full refresh; it is used as the
     * base position for the pending-post scroll.
     */
    private int itemCount = 0;

    public TMPostHomePageTangramController(Context context, Handler handler, PostTab tab) {
        this.tab = tab;
        this.context = context;
        this.handler = handler;

        // The layout is inflated with no parent, so the caller must attach getView() to its own
        // container.
        rootView = LayoutInflater.from(context).inflate(ResourceIds17.Layout2.tm_fun_home_page_tangram, null);
        pullToRefreshView = (TMPullToRefreshRecyclerView) rootView.findViewById(ResourceIds17.Id.recycler_view);
        returnTopView = (TMReturnTopView) rootView.findViewById(ResourceIds17.Id.return_top_button);
        // The loading mask doubles as the list's empty view, so it shows while the recycler has no
        // items.
        loadingView = (TMFlexibleLoadingView) rootView.findViewById(ResourceIds17.Id.common_mask_icon);
        // set empty view
        pullToRefreshView.setEmptyView(loadingView);

        pullToRefreshView.setOnRefreshListener(this);

        returnTopView.setView(pullToRefreshView.getRefreshableView());
        // Uses the screen height as the threshold that the return-to-top button is configured
        // with.
        returnTopView.setShowHeight(DimenUtils.getScreenHeight());
        // set image resource
        returnTopView.setImageResource(R.Drawable2.tm_fun_scroll_to_top);
        // Must run after pullToRefreshView is assigned, because the card engine binds to its
        // recycler view.
        setupLoader(context);

    }

    private View notificationBar;

    /**
     * Reads the locally cached feed into the same dataListener that network refreshes use, and
     * returns this so it can be chained after the constructor.
     */
    public TMPostHomePageTangramController loadData2() {
        dataLoader.loadFunLocal(context, dataListener);

        return this;
    }

    /**
     * Opens the URL stored in the bar's tag and logs a stat event carrying that URL. Nothing
     * happens after destroy(), which clears context, or before showNotification sets the tag.
     */
    private View.OnClickListener notificationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //handle onclick here
            int id = v.getId();
            if (id == ResourceIds17.Id.post_top_notification_bar) {
                if (context != null && notificationBar != null && notificationBar.getTag() != null) {
                    String url = (String) notificationBar.getTag();
                    HashMap<String, Object> args = new HashMap<String, Object>();
                    args.put("entrance_action", url);
                    TMStaUtil.commitButtonEvent("top_notice_entrance", args);

                    Router.navigate(context, url);
                }
            } else {
                LogUtil.logError("TMPostHomePageTangramController", "Error: Unhandle onClick event!!!");
            }

        }

    };

    /**
     * Handles full-page loads. A null object leaves the cards and the refresh indicator unchanged;
     * onFailed only ends the refresh indicator.
     */
    TMDataLoader.DataLoaderListener dataListener = new TMDataLoader.DataLoaderListener() {
        @Override
        public void onSuccess(JSONObject jsonObject) {
            if (jsonObject != null) {
                JSONArray cards = jsonObject.optJSONArray("cards");
                // Replaces every card with the "cards" array, so earlier pages loaded by the page
                // loader are dropped.
                cardAdapter.setData(cards);

                if (headDataCallback != null) {
                    // Exceptions from the head-data callback are swallowed, so the refresh
                    // indicator is still closed and itemCount is still recorded.
                    try {
                        headDataCallback.onHeadData("tangram_head_data", jsonObject);
                    } catch (Exception e) {

                    }
                }
                navigationLayout.onRefreshComplete();
                //jsonObject不为null，说明刷新成功，重置下记录的itemcount值
                itemCount = pullToRefreshView.getRefreshableView().getItemCount();
            }
        }

        @Override
        public void onFailed() {
            navigationLayout.onRefreshComplete();
        }
    };

    /**
     * Creates the loader and the card engine, then registers click handling and paging on the
     * engine, before any data is loaded.
     */
    private void setupLoader(Context context) {
        dataLoader = new TMDataLoader(context);

        cardAdapter = CardEngineFactory.create(context);
        cardAdapter.bindView(pullToRefreshView.getRefreshableView());

        cardAdapter.register(CardClickSupport.class, new TMFunClickSupport(context));

        // Only the page loader does any work; the per-card async loader body is empty.
        cardAdapter.register(CardPageLoadSupport.class, new CardPageLoadSupport(new AsyncLoader() {
            @Override
            public void loadData(FeedCard card, @NonNull LoadedCallback callback) {
            }
        }, new AsyncPageLoader() {
            @Override
            public void loadData(int page, @NonNull FeedCard card, @NonNull LoadedCallback callback) {
                String load = card.load;
                // Pages are fetched only for cards whose load value equals this API name, ignoring
                // case; cards with other load values are ignored.
                if ("mtop.tmall.sak.funer.home.recommend".equalsIgnoreCase(load)) {
                    dataLoader.loadPosts(page, pendingPostId, lastCompareValue, new PageLoadListener(card, callback));
                }
            }
        }));

        pullToRefreshView.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Forwards every scroll to the card engine.
                cardAdapter.onScrolled();
            }
        });
    }

    /**
     * Bridges one page request for one card: it appends the parsed items to that card through the
     * engine callback and updates the recycler's load-more footer.
     */
    class PageLoadListener implements TMDataLoader.DataLoaderListener {
        private FeedCard card;
        private AsyncPageLoader.LoadedCallback callback;

        public PageLoadListener(@NonNull FeedCard card, @NonNull AsyncPageLoader.LoadedCallback callback) {
            this.card = card;
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject jsonObject) {
            if (jsonObject != null && cardAdapter != null) {
                // A response with fewer than 10 items is treated as the last page, whatever
                // hasMore says. For example, 7 items with hasMore true gives hasMore false and
                // loadMoreOnFinish.
                boolean hasMore = jsonObject.optBoolean("hasMore");
                JSONArray items = jsonObject.optJSONArray("data");
                // optString yields an empty string when the key is absent, so the next request
                // then sends an empty cursor.
                lastCompareValue = jsonObject.optString("lastCompareValue");
                if (items == null || items.length() < 10) {
                    hasMore = false;
                }
                callback.finish(cardAdapter.parseComponents(items), hasMore);
                // Scrolls only once, on the first page after loadPost with a nonzero id. For
                // example, if itemCount is 5, it scrolls to position 6, the item after those
                // present at the last refresh.
                if (pendingPostId != 0) {
                    pendingPostId = 0;
                    pullToRefreshView.getRefreshableView().smoothScrollToPosition(
                            itemCount + 1);
                }
                if (hasMore) {
                    pullToRefreshView.getRefreshableView().loadMoreOnSuccessWithMore();
                } else {
                    pullToRefreshView.getRefreshableView().loadMoreOnFinish();
                }
            }
        }

        @Override
        public void onFailed() {
            // Reports the failure to the engine and switches the footer to its failed state.
            callback.fail(true);
            pullToRefreshView.getRefreshableView().loadMoreOnFail();
        }
    }


    public View getView() {
        return rootView;
    }

    /**
     * Like a pull-down refresh, but it also clears any pending post id, so no scroll happens
     * afterwards.
     */
    public void reload() {
        loadPost(0);
    }

    /**
     * The id is stored before the request so that the first page load after this refresh can
     * scroll toward the new items.
     */
    public void loadPost(long id) {
        pendingPostId = id;
        dataLoader.loadFunHome(dataListener);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<TMRecyclerView> refreshView) {
        // Leaves pendingPostId unchanged, unlike reload().
        dataLoader.loadFunHome(dataListener);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<TMRecyclerView> refreshView) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Clears the context, the handler and the full-load listener. Later notification results are
     * then ignored and the delayed hide is no longer scheduled.
     */
    public void destroy() {
        destroyed = true;
        context = null;
        handler = null;
        dataListener = null;
    }


    /**
     * Values of the notification response's type field that choose which image, if any, is shown
     * next to the text.
     */
    public interface NotifyType {
        int PLAIN_TEXT = 0;
        int SQUARE_AND_TEXT = 1;
        int RECTANGLE_AND_TEXT = 2;
    }


    /**
     * Shows the bar and stores the action URL as its tag for the click listener. Any type other
     * than the three constants hides both images, as plain text does.
     */
    private void showNotification(TMFetchHomeNotificationResponse response) {
        notificationBar = rootView.findViewById(ResourceIds17.Id.post_top_notification_bar);
        notificationBar.setOnClickListener(notificationClickListener);
        notificationBar.setVisibility(View.VISIBLE);
        notificationBar.setTag(response.actionUrl);
        TMImageView imageSquare = (TMImageView) notificationBar.findViewById(ResourceIds17.Id.notification_image_square);
        TMImageView imageRecagle = (TMImageView) notificationBar.findViewById(ResourceIds17.Id.notification_image_rectangle);
        TextView text = (TextView) notificationBar.findViewById(ResourceIds17.Id.notification_text);
        switch (response.type) {
            case NotifyType.PLAIN_TEXT:
                imageSquare.setVisibility(View.GONE);
                imageRecagle.setVisibility(View.GONE);
                break;
            case NotifyType.SQUARE_AND_TEXT:
                imageSquare.setVisibility(View.VISIBLE);
                imageRecagle.setVisibility(View.GONE);
                imageSquare.setImageUrl(response.imageUrl);
                break;
            case NotifyType.RECTANGLE_AND_TEXT:
                imageSquare.setVisibility(View.GONE);
                imageRecagle.setVisibility(View.VISIBLE);
                imageRecagle.setImageUrl(response.imageUrl);
                break;
            default:
                imageSquare.setVisibility(View.GONE);
                imageRecagle.setVisibility(View.GONE);
                break;
        }
        text.setText(response.text);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Each call creates a new task, because a task instance is executed only once here.
     */
    public void fetchNotification() {
        NotificationTask task = new NotificationTask();
        task.execute();
    }

    final class NotificationTask extends TMAsyncTask<String, String, TMFetchHomeNotificationResponse> {

        private NotificationTask() {
        }

        /**
         * Sends the last stored timestamp, 0 if none was ever saved. It returns null without
         * sending when context has been cleared by destroy().
         */
        protected TMFetchHomeNotificationResponse requestNotification(String... params) {
            TMFetchHomeNotificationRequest request = new TMFetchHomeNotificationRequest();
            if (context == null) {
                return null;
            }
            SharedPreferences spHome = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            long timestampOld = spHome.getLong("home_notification_last_timestamp", 0);
            request.lastTimestamp = timestampOld;
            return request.sendRequest();
        }

        /**
         * When context is gone, the response is dropped. Errors are only logged. The timestamp is
         * saved, and the bar shown, only when the response says needShow.
         */
        protected void handleResponse(TMFetchHomeNotificationResponse response) {
            super.onPostExecute(response);
            if (context != null) {
                if (response == null || !response.isSuccess()) {
                    if (response == null) {
                        LogUtil.logError("TMPostHomePageTangramController", "TMFetchHomeNotificationResponse is null");
                    } else {
                        LogUtil.logError("TMPostHomePageTangramController",
                                "TMFetchHomeNotificationResponse getErrorMsg:" + response.getErrorMsg());
                    }
                } else {
                    if (response.needShow) {

                        SharedPreferences spHome = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorHome = spHome.edit();
                        // The saved timestamp is sent with the next fetch; commit() writes it
                        // before the bar is shown.
                        editorHome.putLong("home_notification_last_timestamp", response.timestamp);
                        editorHome.commit();

                        showNotification(response);
                        hideNotificationLater();
                    }
                }
            }
        }

        @Override
        protected TMFetchHomeNotificationResponse doInBackground(String... params) {
            // Delegates to requestNotification, keeping the request logic separate from the task
            // callbacks.
            return requestNotification(params);
        }

        @Override
        protected void onPostExecute(TMFetchHomeNotificationResponse response) {
            // Delegates to handleResponse, which itself calls the superclass onPostExecute.
            handleResponse(response);
        }

    }

    /**
     * Hides the bar 5000 ms after it is shown. Nothing is scheduled when the handler was cleared
     * by destroy().
     */
    private void hideNotificationLater() {
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (notificationBar != null) {
                        notificationBar.setVisibility(View.GONE);
                    }
                }
            }, 5000);
        }
    }

    /**
     * Lets the outer layout start a pull only when the recycler is at the top, that is, when it
     * cannot scroll further up.
     */
    public void setNavigationLayout(NavigationLayout navigationLayout) {
        this.navigationLayout = navigationLayout;
        this.navigationLayout.setPullCallback(new NavigationLayout.PullCallback() {
            @Override
            public boolean isReadyForPull() {
                return !pullToRefreshView.getRefreshableView().canScrollVertically(-1);
            }
        });
    }

    //登录
    public void onLogin(ITMAccountManager.LoginResult loginResult) {
        // Reloads after login so that the feed matches the new account, and clears any pending
        // post scroll.
        reload();
    }

    public void onLogout() {
        // Reloads after logout as well, so the feed no longer reflects the previous account.
        reload();
    }

    public void onUserInfoUpdate(int i, Object o) {

    }
}

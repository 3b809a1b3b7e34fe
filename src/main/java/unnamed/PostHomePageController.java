/*
 * Runs a pull-to-refresh page of feed cards. The constructor inflates the layout, wires the list,
 * its loading view and the return-to-top button, then initCards builds cardAdapter with a page
 * loader for paged posts. Full loads (refresh, pull-down, loadFromPost, login, logout) go through
 * dataLoader with refreshCallback, which passes the "cards" array to cardAdapter, caches the
 * response and ends the navigation layout's refresh. Page loads go through PageLoadCallback, which
 * keeps the lastCompareValue cursor and the postId scroll target. NotificationFetchTask separately
 * fetches a top notice, stores its timestamp, shows the bar and hides it five seconds later.
 */
package unnamed;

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
import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.content.TMPostHomePageController;
import com.tmall.wireless.fun.tangram.support.TMFunClickSupport;
import com.tmall.wireless.fun.tangram.widget.TMReturnTopView;
import com.tmall.wireless.mui.component.loadingview.TMFlexibleLoadingView;
import com.tmall.wireless.navigation.views.NavigationLayout;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.ui.widget.TMRecyclerView;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PostHomePageController implements PullToRefreshBase.OnRefreshListener2<TMRecyclerView>, TMRecyclerView.LoadMoreListener, LoginListener, HomePageHost {

    /**
     * Taken from the imported controller class, not this one; it also names the SharedPreferences
     * file that stores the notification timestamp.
     */
    public static final String TAG = TMPostHomePageController.class.getSimpleName();
    public final View rootView;
    public osa cardAdapter;
    public TMPullToRefreshRecyclerView refreshView;
    public BannerGroup tab;
    public View notificationBar;
    /**
     * Non-zero only between loadFromPost and the first successful page, which scrolls and then
     * resets it to 0.
     */
    public long postId;
    public NavigationLayout pullLayout;
    public HomeDataLoader dataLoader;
    /**
     * Cursor read from each page response and sent back with the next page request.
     */
    public String lastCompareValue;
    /**
     * List size recorded after the last full refresh; the first page after loadFromPost scrolls
     * just past it.
     */
    public int itemCountBefore = 0;
    protected Context context;
    protected Handler handler;
    protected PageInfo pageData = new PageInfo();
    protected FileCacheManager presenter;
    private boolean destroyed;
    private TMReturnTopView returnTopView;
    private final TMFlexibleLoadingView loadingView;
    private View.OnClickListener notificationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The bar's tag holds the action URL set by showNotification; a click logs it and then
            // opens it.
            if (id == ResourceIds17.Id.post_top_notification_bar) {
                if (context != null && notificationBar != null && notificationBar.getTag() != null) {
                    String url = (String) notificationBar.getTag();
                    HashMap<String, Object> args = new HashMap<>();
                    args.put("entrance_action", url);
                    TMStaUtil.sendControlEvent("top_notice_entrance", args);
                    PageLauncher.openUrl(context, url);
                }
            } else {
                // Any other view with this listener is only logged.
                LogUtils2.debug("TMPostHomePageTangramController", "Error: Unhandle onClick event!!!");
            }
        }
    };

    /**
     * 刷新 返回
     */
    HomeDataLoader.DataLoaderListener refreshCallback = new HomeDataLoader.DataLoaderListener() {
        @Override
        public void onLoadSuccess(JSONObject data) {
            // A null response does nothing, including no onRefreshComplete call.
            if (data != null) {
                JSONArray cardSourceData = data.optJSONArray("cards");
                cardAdapter.a(cardSourceData);

                // Caches
                if (presenter != null) {
                    try {
                        // A failed cache write is swallowed so it cannot skip onRefreshComplete
                        // below.
                        presenter.putJson("tangram_head_data", data);
                    } catch (Exception ignored) {
                    }
                }
                // pullLayout comes from setNavigationLayout, which must have been called before
                // any full load returns.
                pullLayout.onRefreshComplete();
                // Read after the adapter has the new cards, so it counts them.
                itemCountBefore = refreshView.getRefreshableView().getItemCount();
            }
        }

        @Override
        public void onLoadFailed() {
            pullLayout.onRefreshComplete();
        }
    };


    public PostHomePageController(Context context, Handler handler, BannerGroup tab) {
        this.tab = tab;
        this.context = context;
        this.handler = handler;
        this.rootView = LayoutInflater.from(context).inflate(ResourceIds17.Layout2.tm_fun_home_page_tangram, null);

        this.refreshView = (TMPullToRefreshRecyclerView) rootView.findViewById(ResourceIds17.Id.recycler_view);
        this.returnTopView = (TMReturnTopView) rootView.findViewById(ResourceIds17.Id.return_top_button);
        this.loadingView = (TMFlexibleLoadingView) rootView.findViewById(ResourceIds17.Id.common_mask_icon);
        // The loading view stands in while the list has no items.
        refreshView.setEmptyView(loadingView);
        this.refreshView.setOnRefreshListener(this);
        this.returnTopView.setView(refreshView.getRefreshableView());
        this.returnTopView.showHeight = ScreenMetrics.getCurrentScreenHeight();
        this.returnTopView.setImageResource(R.Drawable2.tm_fun_scroll_to_top);
        // Runs after refreshView is found, because initCards attaches cardAdapter to its
        // RecyclerView.
        initCards(context);
    }

    /**
     * Loads cached data through the same callback as a network refresh and returns this for
     * chaining.
     */
    public PostHomePageController refresh() {
        dataLoader.loadFunHomeCache(context, refreshCallback);
        return this;
    }

    private void initCards(Context context) {
        dataLoader = new HomeDataLoader(context);
        cardAdapter = CardViewRegistry.buildCardRegistry(context);
        cardAdapter.a(refreshView.getRefreshableView());
        cardAdapter.a(ClickService.class, new TMFunClickSupport(context));
        // Card-level loads do nothing; only the page loader below serves requests.
        cardAdapter.a(ovu.class, new ovu(new CardLoader() {
            @Override
            public void loadCard(ost card, @NonNull DataCallback loadCallback) {
            }
        }, new PageLoader() {
            @Override
            public void loadPage(int page, @NonNull final ost card, @NonNull final LoaderCallback loadCallback) {
                String type = card.q;
                // Only cards whose q matches this type (ignoring case) are paged; other types get
                // no call to loadCallback from here.
                if ("mtop.tmall.sak.funer.home.recommend".equalsIgnoreCase(type)) {
                    dataLoader.loadPosts(page, postId, lastCompareValue, new PageLoadCallback(card, loadCallback));
                }
            }
        }));
        refreshView.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // cardAdapter.f runs on every scroll callback, whatever the scroll distance.
                cardAdapter.f();
            }
        });
    }

    public void loadFromHead() {
        // Post id 0 means the first page causes no scroll.
        loadFromPost(0L);
    }

    public void loadFromPost(long topPostId) {
        // Stored before the load: the full load ignores it, and the next page request sends it and
        // then scrolls once.
        postId = topPostId;
        dataLoader.loadFunHome(refreshCallback, context);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<TMRecyclerView> refreshView) {
        // Pull-down keeps the current postId and lastCompareValue.
        dataLoader.loadFunHome(refreshCallback, context);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<TMRecyclerView> refreshView) {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    public void onDestroy() {
        // Later callbacks check context for null; once handler and refreshCallback are null,
        // hideNotificationLater does nothing and refresh would pass a null callback.
        destroyed = true;
        context = null;
        handler = null;
        refreshCallback = null;
    }

    public void showNotification(FetchHomeNotificationResponse response) {
        // The bar is looked up on every call; its tag carries the action URL that the click
        // listener reads.
        notificationBar = rootView.findViewById(ResourceIds17.Id.post_top_notification_bar);
        notificationBar.setOnClickListener(notificationClickListener);
        notificationBar.setVisibility(View.VISIBLE);
        notificationBar.setTag(response.action);
        // set the image url
        TMImageView iconSquare = (TMImageView) notificationBar.findViewById(ResourceIds17.Id.notification_image_square);
        TMImageView iconRectangle = (TMImageView) notificationBar.findViewById(ResourceIds17.Id.notification_image_rectangle);
        TextView text = (TextView) notificationBar.findViewById(ResourceIds17.Id.notification_text);
        // Type 1 shows the square icon and type 2 the rectangle one; any other value hides both
        // while the text is still set.
        switch (response.type) {
            case 1:
                iconSquare.setVisibility(View.VISIBLE);
                iconRectangle.setVisibility(View.GONE);
                iconSquare.setImageUrl(response.icon);
                break;
            case 2:
                iconSquare.setVisibility(View.GONE);
                iconRectangle.setVisibility(View.VISIBLE);
                iconRectangle.setImageUrl(response.icon);
                break;
            default:
                iconSquare.setVisibility(View.GONE);
                iconRectangle.setVisibility(View.GONE);
                break;
        }
        // set the text
        text.setText(response.text);
    }

    @Override
    public void onLoadMore() {

    }

    public void fetchNotification() {
        new NotificationFetchTask().execute();
    }

    /**
     * 晚些时候隐藏通知
     */
    public void hideNotificationLater() {
        // Skipped after onDestroy, when handler is null.
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (notificationBar != null) {
                        notificationBar.setVisibility(View.GONE);
                    }
                }
            }, 5000); // 5秒后隐藏
        }
    }

    public void setNavigationLayout(NavigationLayout navigationLayout) {
        pullLayout = navigationLayout;

        pullLayout.setPullCallback(new NavigationLayout.PullCallback() {
            @Override
            public boolean isReadyForPull() {
                // Pull is allowed only when the list cannot scroll further up, that is, at its
                // top.
                return !refreshView.getRefreshableView().canScrollVertically(-1);
            }
        });
    }

    @Override
    public void onLogin(AccountManager.LoginResult loginResult) {
        // A login or logout both reload from the head with post id 0.
        loadFromHead();
    }

    @Override
    public void onLogout() {
        loadFromHead();
    }

    @Override
    public void onUserInfoUpdate(int i, Object o) {

    }


    /**
     * Ties one page request to its card and loader callback so the response can be handed back to
     * that card.
     */
    class PageLoadCallback implements HomeDataLoader.DataLoaderListener {

        private ost card;
        private PageLoader.LoaderCallback loadCallback;

        public PageLoadCallback(@NonNull ost card, @NonNull PageLoader.LoaderCallback loadCallback) {
            this.card = card;
            this.loadCallback = loadCallback;
        }

        @Override
        public void onLoadSuccess(JSONObject response) {
            if (response != null && cardAdapter != null) {
                boolean hasMore = response.optBoolean("hasMore");
                JSONArray postsArray = response.optJSONArray("data");
                // Overwritten on every success; a missing key gives an empty string.
                lastCompareValue = response.optString("lastCompareValue");

                // Fewer than 10 posts ends paging whatever the server said: 7 posts with hasMore
                // true still stops.
                if (postsArray == null || postsArray.length() < 10) {
                    hasMore = false;
                }

                // The page callback receives cardAdapter.c's result for the posts array, which may
                // be null.
                loadCallback.onSuccess(cardAdapter.c(postsArray), hasMore);
                // Runs once after loadFromPost: postId is cleared, then the list scrolls to
                // itemCountBefore + 1, for example position 6 when the last refresh left 5 items.
                if (postId != 0L) {
                    postId = 0L;
                    refreshView.getRefreshableView().smoothScrollToPosition(itemCountBefore + 1);
                }
                // Tells the RecyclerView whether load-more stays active or has reached the end.
                if (hasMore) {
                    refreshView.getRefreshableView().loadMoreOnSuccessWithMore();
                } else {
                    refreshView.getRefreshableView().loadMoreOnFinish();
                }
            }
        }

        @Override
        public void onLoadFailed() {
            // A failure is reported to the card's loader callback through finish(true).
            loadCallback.finish(true);
            TMRecyclerView recyclerView = refreshView.getRefreshableView();
        }
    }

    /**
     * 获取首页通知的AsyncTask类
     */
    final class NotificationFetchTask extends TMAsyncTask<String, String, FetchHomeNotificationResponse> {

        @Override
        protected FetchHomeNotificationResponse doInBackground(final String... params) {
            final FetchHomeNotificationRequest request = new FetchHomeNotificationRequest();
            // A destroyed controller has no context, so no request is sent and null reaches
            // onPostExecute.
            if (context == null) return null;
            // Zero when no notice has been stored yet.
            final long timeStampOld = context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getLong("home_notification_last_timestamp", 0);
            request.lastTimeStamp = timeStampOld;
            return request.sendRequest();
        }

        @Override
        protected void onPostExecute(final FetchHomeNotificationResponse response) {
            super.onPostExecute(response);
            // Drops the result once onDestroy has cleared context.
            if (context == null) return;
            if (response != null && response.success) {
                // A successful response that is not updated shows nothing.
                if (response.updated) {
                    // 更新SP里面的内容
                    final SharedPreferences preferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
                    final SharedPreferences.Editor editor = preferences.edit();
                    editor.putLong("home_notification_last_timestamp", response.timeStamp);
                    // commit writes synchronously, so the new timestamp is stored before the bar
                    // appears.
                    editor.commit();
                    // 显示取到的通知
                    showNotification(response);
                    // 一定时限后将其隐藏
                    hideNotificationLater();
                }
            } else {
                if (response == null) {
                    LogUtils2.debug("TMPostHomePageTangramController", "TMFetchHomeNotificationResponse is null");
                } else {
                    LogUtils2.debug("TMPostHomePageTangramController", "TMFetchHomeNotificationResponse getErrorMsg:"
                            + response.getErrorMsg());
                }
            }
        }
    }

}

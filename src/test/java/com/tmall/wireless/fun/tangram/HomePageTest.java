/*
 * Exercises the home activity against the in-process FunServer, checking both what the page shows
 * and what lands in the server's tables, such as likes and pins. open builds the activity through
 * Robolectric's lifecycle, settles pending work and caches its RecyclerView, so postCells,
 * scrollToEnd and shown only work after open. Tests that need a signed-in user call FunRun.login
 * themselves, since setUp only installs the runtime. Some tests register a failing queryHome
 * handler on FunServer to check the cached page, or that a destroyed page sends no request.
 */
package com.tmall.wireless.fun.tangram;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.tangram.activity.TMFunMainActivity;
import com.tmall.wireless.fun.tangram.container.TMFunPageContainer;
import com.tmall.wireless.fun.tangram.view.TMFunBrandView;
import com.tmall.wireless.fun.tangram.view.TMFunStaggeredPostView;
import com.tmall.wireless.fun.tangram.view.TMFunTalentRecommendView;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.tmall.wireless.fun.activity.TMPostFollowActivity;
import com.tmall.wireless.fun.activity.TMPostProfileActivity;
import com.tmall.wireless.fun.sendpost_v2.createpost.TMFunCreatePostActivity;
import com.tmall.wireless.fun.tangram.widget.TMFunMoreActionButton;

import host.LoginActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import server.ApiError;
import server.FunServer;
import server.Request;
import unnamed.ResourceIds17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fun home page (jobs 1.1, 1.2, 1.3): cards from the server, the post waterfall paged by scrolling,
 * likes by double tap, brand follow, the notification bar; and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    private TMFunMainActivity activity;
    /**
     * The page container's RecyclerView, set by open and read by every helper.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        FunRun.install();
    }

    private void open() {
        // setup() takes the activity through create, start and resume, and settle then lets the
        // page load finish before the list is read.
        activity = Robolectric.buildActivity(TMFunMainActivity.class).setup().get();
        FunRun.settle();
        list = ((TMFunPageContainer) activity.findViewById(ResourceIds17.Id.tm_fun_page_container)).getRefreshRecyclerView();
    }

    /**
     * Counts adapter items, not attached views, of view type 508, so items scrolled off screen
     * still count.
     */
    private int postCells() {
        int n = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            n += list.getAdapter().getItemViewType(i) == 508 ? 1 : 0;
        }
        return n;
    }

    private void scrollToEnd() {
        // The assertions after each call expect this scroll to the last item to load one more page
        // once settled.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        FunRun.settle();
    }

    /**
     * Looks only at children currently attached to the list, so the wanted view must be on screen;
     * returns null when none matches.
     */
    private <T extends View> T shown(Class<T> type) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (type.isInstance(list.getChildAt(i))) {
                return type.cast(list.getChildAt(i));
            }
        }
        return null;
    }

    private static void tap(View view, long at) {
        // A down and an up at (10, 10), 50 ms apart, both using the given time as the gesture's
        // down time.
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void showsTheCardsTheWaterfallAndTheNotification() {
        open();
        assertTrue(FunRun.texts(activity).contains("#今日穿搭"));
        assertTrue(FunRun.texts(activity).contains("范儿新功能：给好物打上标签"));
        scrollToEnd();
        // Each full page adds 10 cells: 10 after the first scroll, 20 after the second.
        assertEquals(10, postCells());
        scrollToEnd();
        assertEquals(20, postCells());
        // the last page has 3 posts: fewer than 10 ends the paging
        scrollToEnd();
        assertEquals(23, postCells());
        // Once the short page has arrived, another scroll loads nothing: still 23, that is 10 + 10
        // + 3.
        scrollToEnd();
        assertEquals(23, postCells());
    }

    @Test
    public void doubleTapLikesThePostAndItsProductRowOpensTheProduct() throws Exception {
        FunRun.login();
        open();
        scrollToEnd();
        // Moves one position at a time until index i has view type 508, so that item is laid out
        // and shown can find it among the children.
        for (int i = 0; list.getAdapter().getItemViewType(i) != 508; i++) {
            list.scrollToPosition(i + 1);
        }
        FunRun.settle();
        TMFunStaggeredPostView post = shown(TMFunStaggeredPostView.class);
        assertNotNull(post);
        long postId = post.cell.optLongParam("postId");
        // Reading the count first makes the check a plus one no matter how many likes the server
        // already holds.
        int before = FunServer.get().count("likes", "postId", postId);
        long now = SystemClock.uptimeMillis();
        tap(post, now);
        // The second tap starts 150 ms after the first; the two together are expected to count as
        // one like.
        tap(post, now + 150);
        FunRun.settle();
        assertEquals(before + 1, FunServer.get().count("likes", "postId", postId));
        assertEquals(String.valueOf(before + 1), post.likeTextView.getText().toString());
        // the product row under the post opens that product's page
        post.findViewById(ResourceIds17.Id.product_item1).performClick();
        // The product page is expected to show "商品 " followed by the itemId of the post's first
        // product on the server.
        long itemId = FunServer.get().post(postId).getJSONArray("products").getJSONObject(0).getLong("itemId");
        assertTrue(FunRun.texts(FunRun.next(activity)).contains("商品 " + itemId));
    }

    @Test
    public void aTalentWithTwoShortBrandsShowsBothTags() throws Exception {
        // User 1002 gets two brand names before the page opens, so the cards built from server
        // data carry both.
        FunServer.get().user("1002").put("brandNames", new JSONArray().put("优衣库").put("耐克"));
        open();
        // Same one-step scrolling as above, but until an item of view type 504 exists.
        for (int i = 0; list.getAdapter().getItemViewType(i) != 504; i++) {
            list.scrollToPosition(i + 1);
        }
        FunRun.settle();
        TMFunTalentRecommendView talent = shown(TMFunTalentRecommendView.class);
        assertEquals(View.VISIBLE, talent.findViewById(ResourceIds17.Id.tag2).getVisibility());
    }

    @Test
    public void theFollowButtonPinsAndUnpinsTheBrand() {
        FunRun.login();
        open();
        TMFunBrandView brand = shown(TMFunBrandView.class);
        // Pins are matched by this userId and the brand's brandID as labelId.
        String user = FunServer.get().loginUser().optString("userId");
        brand.interestImage.performClick();
        FunRun.settle();
        assertTrue(FunServer.get().indexOf("pins", "userId", user, "labelId", brand.brandID) >= 0);
        // The second click on the same image must remove the pin again.
        brand.interestImage.performClick();
        FunRun.settle();
        assertFalse(FunServer.get().indexOf("pins", "userId", user, "labelId", brand.brandID) >= 0);
    }

    @Test
    public void twoQuickTapsOnFollowLeaveTheBrandFollowed() {
        FunRun.login();
        open();
        TMFunBrandView brand = shown(TMFunBrandView.class);
        String user = FunServer.get().loginUser().optString("userId");
        brand.interestImage.performClick();
        // No settle between the clicks, so both land before any server reply; the brand must still
        // end up pinned and marked as followed.
        brand.interestImage.performClick();
        FunRun.settle();
        assertTrue(FunServer.get().indexOf("pins", "userId", user, "labelId", brand.brandID) >= 0);
        assertTrue(brand.isAttention);
    }

    @Test
    public void theMoreMenuOpensTheFollowFeedBehindLoginTheProfileAndThePostingFlow() throws Exception {
        open();
        TMFunMoreActionButton menu = ((TMFunPageContainer) activity.findViewById(ResourceIds17.Id.tm_fun_page_container)).moreActionButton;
        menu.moreImageView.performClick();
        // Waits a second after opening the menu before tapping one of its buttons.
        FunRun.wait(java.time.Duration.ofSeconds(1));
        menu.likeImageView.performClick();
        Activity login = FunRun.next(activity);
        assertTrue(login instanceof LoginActivity);
        // Clicks every Button on the login screen to sign in, after which the follow feed is
        // expected to open.
        for (View v : login.getWindow().getDecorView().getTouchables()) {
            if (v instanceof Button) {
                v.performClick();
            }
        }
        FunRun.settle();
        assertTrue(FunRun.next(login) instanceof TMPostFollowActivity);
        menu.moreImageView.performClick();
        FunRun.wait(java.time.Duration.ofSeconds(1));
        menu.userImageView.performClick();
        Intent profile = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TMPostProfileActivity.class, FunRun.resolve(profile));
        // After that sign-in, the profile link carries userId 1001.
        assertEquals("1001", profile.getData().getQueryParameter("userId"));
        menu.moreImageView.performClick();
        FunRun.wait(java.time.Duration.ofSeconds(1));
        menu.cameraImageView.performClick();
        Intent post = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TMFunCreatePostActivity.class, FunRun.resolve(post));
        assertEquals("fun", post.getStringExtra("callerName"));
    }

    @Test
    public void theMoreMenuTappedAwayWhileOpeningStillClosesBackToTheMoreButton() {
        open();
        TMFunMoreActionButton menu = ((TMFunPageContainer) activity.findViewById(ResourceIds17.Id.tm_fun_page_container)).moreActionButton;
        menu.moreImageView.performClick();
        // The mask is tapped right after the menu starts opening, before any wait.
        activity.findViewById(ResourceIds17.Id.background_mask).performClick();
        FunRun.wait(java.time.Duration.ofSeconds(1));
        menu.closeImageView.performClick();
        FunRun.wait(java.time.Duration.ofSeconds(1));
        // After closing, the more button must be visible again.
        assertEquals(View.VISIBLE, menu.moreImageView.getVisibility());
    }

    @Test
    public void theCachedPageShowsWhenTheServerFails() {
        open();
        // The first open fills the cache; finishing it lets the second open start fresh against
        // the failing handler.
        activity.finish();
        FunServer.get().register("com.tmall.wireless.industrychannel.queryHome", new FunServer.Api() {
            public Object call(Request request) throws Exception {
                throw new ApiError("FAIL_SYS_SERVICE_UNAVAILABLE", "服务不可用");
            }
        });
        open();
        assertTrue(FunRun.texts(activity).contains("#今日穿搭"));
    }

    @Test
    public void aClosedPageSendsNoRequestWhenTheUserSignsIn() {
        ActivityController<TMFunMainActivity> page = Robolectric.buildActivity(TMFunMainActivity.class).setup();
        FunRun.settle();
        // The page is fully destroyed before the handler is set and the user signs in.
        page.pause().stop().destroy();
        // A one-element array so the anonymous handler can count calls.
        final int[] calls = {0};
        FunServer.get().register("com.tmall.wireless.industrychannel.queryHome", new FunServer.Api() {
            public Object call(Request request) throws Exception {
                calls[0]++;
                throw new ApiError("FAIL_SYS_SERVICE_UNAVAILABLE", "服务不可用");
            }
        });
        FunRun.login();
        // No queryHome call may follow sign-in, since the page is already destroyed.
        assertEquals(0, calls[0]);
    }

    @Test
    public void theNotificationShowsOnlyOnceAndHidesAfterFiveSeconds() {
        open();
        View bar = activity.findViewById(ResourceIds17.Id.post_top_notification_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Six seconds passes the five-second hide delay.
        FunRun.wait(java.time.Duration.ofSeconds(6));
        assertEquals(View.GONE, bar.getVisibility());
        activity.finish();
        open();
        // A second open of the page must not show the bar again.
        assertEquals(View.GONE, activity.findViewById(ResourceIds17.Id.post_top_notification_bar).getVisibility());
    }

    @Test
    public void aNotifiedWebPageThatAsksForLoginOpensTheLoginFirst() throws Exception {
        // The action URL carries an encoded __meta__ JSON with needLogin set to 1.
        String page = "https://fun.test/rules?__meta__=" + android.net.Uri.encode("{\"needLogin\":1}");
        FunServer.get().table("notifications").getJSONObject(0).put("action", page);
        open();
        activity.findViewById(ResourceIds17.Id.notification_text).performClick();
        android.net.Uri login = shadowOf(activity).getNextStartedActivity().getData();
        // The started intent must go to the /login path with the full original URL as its redirect
        // parameter.
        assertEquals("/login", login.getPath());
        assertEquals(page, login.getQueryParameter("redirect"));
    }
}

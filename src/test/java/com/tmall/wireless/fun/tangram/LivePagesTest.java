/*
 * Starts the live home and brand live list activities under Robolectric and checks tab order,
 * cells, navigation, reminders, the countdown, refresh, the cache and requests after sign-in. Each
 * test opens a page from a deep link built on HOME, usually through FunRun.start, and calls
 * FunRun.settle or FunRun.wait before reading views. Cells are reached with find, which scrolls
 * the list one position at a time. Some tests change shared state, such as a FunServer row, a
 * registered API or a HostSettings bucket, and then read the result through the UI.
 */
package com.tmall.wireless.fun.tangram;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.activity.TMPostMsgActivity;
import com.tmall.wireless.fun.tangram.activity.TMLiveHomepageActivity;
import com.tmall.wireless.fun.tangram.activity.TMLiveMainActivity;
import com.tmall.wireless.fun.tangram.container.TMLivePageContainer;
import com.tmall.wireless.fun.tangram.view.TMLiveDetailView;
import com.tmall.wireless.fun.tangram.view.TMLiveRecommendView;
import com.tmall.wireless.fun.tangram.widget.TMReturnTopView;
import com.tmall.wireless.navigation.views.NavigationLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import host.LiveRoomActivity;
import host.LoginActivity;
import server.ApiError;
import server.FunServer;
import server.Request;
import unnamed.HostSettings;
import unnamed.R;
import unnamed.ResourceIds17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live pages (jobs 2.1, 2.2, and the action bar 1.4): the Live + Fun two-page home, the brand live list, live items
 * (countdown, prices, reminder, click) and recommended talents; and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePagesTest {
    /**
     * Every test opens this deep link. Query parameters are added to it: pageType chooses which
     * page comes first when the page starts, and tab switches pages on a new intent.
     */
    private static final String HOME = "shopapp://tab.switch/live";

    @Before
    public void setUp() {
        FunRun.install();
    }

    /**
     * The id live_recycler_view finds a view whose parent must be the TMLivePageContainer. That
     * container then returns its refreshable RecyclerView, and the tests scroll and read that
     * list.
     */
    private static RecyclerView liveList(Activity activity) {
        return ((TMLivePageContainer) activity.findViewById(ResourceIds17.Id.live_recycler_view).getParent()).getRefreshRecyclerView();
    }

    /** Scrolls the list until a cell view of the type that the test accepts is on screen. */
    private static <T extends View> T find(RecyclerView list, Class<T> type, Predicate<T> test) {
        // Positions are visited one at a time, and only the children laid out after each settle
        // are checked, so a cell off screen is found once it scrolls in. The first match in child
        // order wins. If no cell up to the last position passes, the result is null, and callers
        // that use it at once throw a NullPointerException.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // scrollToPosition only asks for a new layout, so the settle that follows is needed
            // before the children reflect the new position.
            list.scrollToPosition(i);
            FunRun.settle();
            for (int k = 0; k < list.getChildCount(); k++) {
                View child = list.getChildAt(k);
                if (type.isInstance(child) && test.test(type.cast(child))) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }

    private static TMLiveDetailView liveItem(RecyclerView list, final String liveTitle) {
        // Compares the exact text of the cell's live_title view. If two cells carry the same
        // title, the one reached first while scrolling is returned.
        return find(list, TMLiveDetailView.class, v -> liveTitle.equals(((TextView) v.findViewById(ResourceIds17.Id.live_title)).getText().toString()));
    }

    /** The texts of a view and its children, on screen or not. */
    private static List<String> textsIn(View view) {
        // A view's own text is added before its children's texts, and children are walked in
        // order. A TextView that is also a ViewGroup adds its own text and its children's texts.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        // The instanceof test is part of the loop condition, so a view that is not a group skips
        // the loop without a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(textsIn(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static int imageOf(View view) {
        // Reads, through the Robolectric shadow, which resource the drawable was created from. The
        // cast throws ClassCastException for any view that is not an ImageView.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theLiveHomeShowsLiveFirstAndASwipeShowsTheFunPage() throws Exception {
        TMLiveHomepageActivity activity = (TMLiveHomepageActivity) FunRun.start(FunRun.page(HOME + "?pageType=Live"));
        assertTrue(FunRun.texts(activity).contains("直播中"));
        // Tab labels appear in the collected texts in tab order, so with pageType=Live the live
        // label must come before the fun label.
        assertTrue(FunRun.texts(activity).indexOf("直播") < FunRun.texts(activity).indexOf("范儿"));
        RecyclerView list = liveList(activity);
        // Used as the upcoming show: its head must show the countdown prefix, and the cell must
        // show its price and item count.
        TMLiveDetailView soon = liveItem(list, "降噪耳机开箱");
        assertTrue(soon.headView.countDownTextView.getText().toString().startsWith("倒计时"));
        assertTrue(textsIn(soon).contains("￥999.00"));
        assertTrue(textsIn(soon).contains("共3件"));
        // The predicate accepts every cell, so this is the first recommend cell reached while
        // scrolling.
        TMLiveRecommendView talent = find(list, TMLiveRecommendView.class, v -> true);
        assertNotNull(talent);
        assertTrue(textsIn(talent).contains("1.2万"));

        // Passing false jumps to the page without animation. The settle runs pending work so
        // currentIndex and the page name can follow the change.
        activity.viewPager.setCurrentItem(1, false);
        FunRun.settle();
        assertEquals(activity.funPageIndex, activity.currentIndex);
        assertTrue(FunRun.texts(activity).contains("#今日穿搭"));
        assertEquals("Page_FunHome", activity.getPageName());
    }

    @Test
    public void theActionBarMessageIconOpensTheMessageBoxBehindLogin() throws Exception {
        Activity activity = FunRun.start(FunRun.page(HOME + "?pageType=Live"));
        // While signed out, the click leads to the login screen.
        activity.findViewById(ResourceIds17.Id.actionbar_message_icon).performClick();
        assertTrue(FunRun.next(activity) instanceof LoginActivity);
        FunRun.login();
        // The same click after FunRun.login reaches the message screen, so the login check runs on
        // every click.
        activity.findViewById(ResourceIds17.Id.actionbar_message_icon).performClick();
        assertTrue(FunRun.next(activity) instanceof TMPostMsgActivity);
    }

    @Test
    public void thePageOrderFollowsPageTypeThenTheBucketAndANewIntentSwitchesTab() throws Exception {
        // pageType=Fun puts the fun page at index 0 and its tab label first.
        TMLiveHomepageActivity fun = (TMLiveHomepageActivity) FunRun.start(FunRun.page(HOME + "?pageType=Fun"));
        assertEquals(0, fun.funPageIndex);
        assertTrue(FunRun.texts(fun).contains("#今日穿搭"));
        assertTrue(FunRun.texts(fun).indexOf("范儿") < FunRun.texts(fun).indexOf("直播"));

        // no pageType: the funTab bucket decides (0 = live first)
        assertEquals(0, ((TMLiveHomepageActivity) FunRun.start(FunRun.page(HOME))).livePageIndex);
        // With bucket 1 and an unknown pageType, the live page moves to index 1, so an unknown
        // value falls back to the bucket just as a missing one does. The finally block restores
        // bucket 0 even if the assertion fails.
        HostSettings.section("abTests").put("funTab", 1);
        try {
            assertEquals(1, ((TMLiveHomepageActivity) FunRun.start(FunRun.page(HOME + "?pageType=other"))).livePageIndex);
        } finally {
            HostSettings.section("abTests").put("funTab", 0);
        }

        // The activity is built directly so that the controller can deliver new intents to this
        // same instance.
        ActivityController<TMLiveHomepageActivity> controller =
                Robolectric.buildActivity(TMLiveHomepageActivity.class, FunRun.page(HOME + "?pageType=Live")).setup();
        FunRun.settle();
        // In this live-first instance, tab=Fun must move the pager to item 1 and tab=Live back to
        // 0. The 100 ms waits leave time for a switch that is posted rather than done at once.
        controller.newIntent(FunRun.page(HOME + "?tab=Fun"));
        FunRun.wait(Duration.ofMillis(100));
        assertEquals(1, controller.get().viewPager.getCurrentItem());
        controller.newIntent(FunRun.page(HOME + "?tab=Live"));
        FunRun.wait(Duration.ofMillis(100));
        assertEquals(0, controller.get().viewPager.getCurrentItem());
    }

    @Test
    public void theBrandLiveListHasItsTitleAndReturnToTopButton() throws Exception {
        // Built with no intent, so the brand list opens with its default page.
        TMLiveMainActivity activity = Robolectric.buildActivity(TMLiveMainActivity.class).setup().get();
        FunRun.settle();
        assertEquals("品牌直播", activity.getActionBar().getTitle().toString());
        assertTrue(FunRun.texts(activity).contains("春季通勤穿搭直播"));
        RecyclerView list = liveList(activity);
        TMReturnTopView top = (TMReturnTopView) activity.findViewById(ResourceIds17.Id.live_return_top_button);
        // The return-to-top button starts pushed down, with a positive translationY. Scrolling 100
        // px past showHeight and waiting one second must bring it back to 0, within 0.1.
        assertTrue(top.getTranslationY() > 0);
        list.scrollBy(0, top.showHeight + 100);
        FunRun.wait(Duration.ofSeconds(1));
        assertEquals(0f, top.getTranslationY(), 0.1f);
        // not in touch mode (Robolectric), the focused list would pass focus to a cell after the
        // jump and scroll that cell back into view
        list.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // After the jump, item 0 must be the first visible one.
        top.performClick();
        FunRun.settle();
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void tappingALiveItemOpensItsActionUrl() throws Exception {
        Activity activity = FunRun.start(FunRun.page(HOME + "?pageType=Live"));
        // Clicking the cell opens its action URL. The room screen's text carries the show id 8001.
        liveItem(liveList(activity), "春季通勤穿搭直播").performClick();
        Activity room = FunRun.next(activity);
        assertTrue(room instanceof LiveRoomActivity);
        assertTrue(FunRun.texts(room).contains("直播间 8001"));
    }

    @Test
    public void theReminderButtonSubscribesAndASecondTapUnsubscribes() throws Exception {
        Activity activity = FunRun.start(FunRun.page(HOME + "?pageType=Live"));
        TMLiveDetailView soon = liveItem(liveList(activity), "降噪耳机开箱");
        View remind = soon.headView.liveStatusImageView;
        assertEquals(View.VISIBLE, remind.getVisibility());
        // The icon starts as not subscribed. Each click flips both the image and isSubscribeLive,
        // so two clicks return to the start.
        assertEquals(R.Drawable2.tm_live_not_alarm_image, imageOf(remind));
        remind.performClick();
        assertEquals(R.Drawable2.tm_live_has_alarm_image, imageOf(remind));
        assertTrue(soon.isSubscribeLive(activity));
        remind.performClick();
        assertEquals(R.Drawable2.tm_live_not_alarm_image, imageOf(remind));
        assertFalse(soon.isSubscribeLive(activity));
    }

    @Test
    public void theCountdownRunsToTheStartAndThenHidesTheReminder() throws Exception {
        Activity activity = FunRun.start(FunRun.page(HOME + "?pageType=Live"));
        TMLiveDetailView soon = liveItem(liveList(activity), "降噪耳机开箱");
        // Reading the text before and after two seconds proves the countdown ticks.
        String before = soon.headView.countDownTextView.getText().toString();
        FunRun.wait(Duration.ofSeconds(2));
        assertFalse(before.equals(soon.headView.countDownTextView.getText().toString()));
        // After 21 more minutes this show must have started: the text switches to the started
        // label and the reminder becomes GONE.
        FunRun.wait(Duration.ofMinutes(21));
        assertEquals("已开播", soon.headView.countDownTextView.getText().toString());
        assertEquals(View.GONE, soon.headView.liveStatusImageView.getVisibility());
        // a show further off than the countdown threshold shows its start time instead
        TMLiveDetailView later = liveItem(liveList(activity), "十分钟做晚饭");
        assertTrue(later.headView.countDownTextView.getText().toString().startsWith("今天"));
    }

    @Test
    public void aPullRefreshesTheVisiblePageAndTheCacheShowsWhenTheServerFails() throws Exception {
        TMLiveHomepageActivity activity = (TMLiveHomepageActivity) FunRun.start(FunRun.page(HOME + "?pageType=Live"));
        // The row returned by find is edited in place, and the next pull must show the new title
        // without any other reload.
        JSONObject show = FunServer.get().find("liveShows", "liveId", 8001);
        show.put("liveTitle", "换了标题的直播");
        ((NavigationLayout) activity.findViewById(ResourceIds17.Id.navigation_layout)).pull();
        FunRun.wait(Duration.ofSeconds(1));
        assertTrue(FunRun.texts(activity).contains("换了标题的直播"));

        activity.finish();
        // From here on, queryHome fails for every request. The new list still shows the changed
        // title, so that title must come from what the earlier successful load stored.
        FunServer.get().register("com.tmall.wireless.industrychannel.queryHome", new FunServer.Api() {
            public Object call(Request request) throws Exception {
                throw new ApiError("FAIL_SYS_SERVICE_UNAVAILABLE", "服务不可用");
            }
        });
        Activity again = Robolectric.buildActivity(TMLiveMainActivity.class).setup().get();
        FunRun.settle();
        assertTrue(FunRun.texts(again).contains("换了标题的直播"));
    }

    @Test
    public void closedLivePagesSendNoRequestWhenTheUserSignsIn() throws Exception {
        ActivityController<TMLiveHomepageActivity> home = Robolectric.buildActivity(TMLiveHomepageActivity.class, FunRun.page(HOME + "?pageType=Live")).setup();
        ActivityController<TMLiveMainActivity> brands = Robolectric.buildActivity(TMLiveMainActivity.class).setup();
        FunRun.settle();
        // Both pages are fully destroyed before sign-in, so any queryHome request after it would
        // come from a listener left behind.
        home.pause().stop().destroy();
        brands.pause().stop().destroy();
        // The count is kept in an array so the anonymous API class can change it. It must stay 0
        // after FunRun.login.
        final int[] calls = {0};
        FunServer.get().register("com.tmall.wireless.industrychannel.queryHome", new FunServer.Api() {
            public Object call(Request request) throws Exception {
                calls[0]++;
                throw new ApiError("FAIL_SYS_SERVICE_UNAVAILABLE", "服务不可用");
            }
        });
        FunRun.login();
        assertEquals(0, calls[0]);
    }
}

package com.tmall.wireless.fun.rate;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.taobao.windvane.webview.WVWebView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.activity.TMPostDetailActivity;
import com.tmall.wireless.fun.activity.TMPostOrderCommentResultActivity;
import com.tmall.wireless.fun.fragment.ShopEvaluateFragment;
import com.tmall.wireless.ui.widget.TMImageView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import server.FunServer;
import unnamed.AccountManager;
import unnamed.ResourceIds17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Order review: rating an order with a picture shared to Fun and the review-done page (13.1,
 * 13.3), the store picker (13.2), the login first, and the rules the page and the server keep.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderReviewTest {
    /**
     * The page under test; every open() replaces it, so views fetched before a reopen belong to
     * the old page.
     */
    private Activity page;

    @Before
    public void setUp() {
        FunRun.install();
    }

    private void open(String query) throws Exception {
        // The query is appended as given, so a test can leave out subId to reach the page's
        // missing-sub-order path.
        page = FunRun.start(FunRun.page("tmall://page.tm/funOrderComment?" + query));
    }

    private View view(int id) {
        return page.findViewById(id);
    }

    private void stars(int id, int stars) {
        ((RatingBar) view(id)).setRating(stars);
    }

    /** Taps "发表评价" and lets the comment go out 500 ms later. */
    private void commit() {
        // Timing is needed here: the click is settled first, then the clock is moved 500 ms, and
        // only after both have run do the server tables and toasts hold the outcome.
        view(ResourceIds17.Id.commit_comment).performClick();
        FunRun.settle();
        FunRun.wait(Duration.ofMillis(500));
    }

    /**
     * Returns the stored rate whose bizOrderId matches the sub-order id, or null when nothing was
     * stored, as the refusal tests assert.
     */
    private static JSONObject rate(long bizOrderId) {
        return FunServer.get().find("rates", "bizOrderId", bizOrderId);
    }

    @Test
    public void ratesAnOrderWithAPictureSharedToFunThenTheDonePageOpensThePost() throws Exception {
        FunRun.login();
        open("id=40001&subId=40011,40012");
        assertEquals("http://img.fun.test/item/9000.jpg", ((TMImageView) view(ResourceIds17.Id.order_comment_describe_image)).getImageUrl());
        assertEquals(View.VISIBLE, view(ResourceIds17.Id.order_comment_logistics_speed).getVisibility());
        CheckBox share = (CheckBox) view(ResourceIds17.Id.order_comment_share_to_fun_checkbox);
        // Sharing to Fun stays disabled until a picture has been added.
        assertFalse(share.isEnabled());

        // slot 0 asks the photo picker for a picture, which is uploaded at once
        LinearLayout slots = (LinearLayout) view(ResourceIds17.Id.order_comment_five_pic);
        slots.getChildAt(0).findViewById(ResourceIds17.Id.iv_single_img).performClick();
        // The slot starts the picker for a result; a copy of that intent is started as a real
        // activity and its result code and intent are handed back to the page, as the system would
        // do.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        Activity picker = FunRun.start(new Intent(pick));
        clickText(picker, "选择");
        shadowOf(page).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        FunRun.settle();
        // One picture is enough to enable the share box and check it, and it also reveals the next
        // slot.
        assertTrue(share.isEnabled() && share.isChecked());
        assertTrue(slots.getChildAt(1).isShown());

        ((TextView) view(ResourceIds17.Id.order_comment_edittext)).setText("质量很好，穿着舒服");
        // The counter reads 131 once the nine-character text has been entered.
        assertEquals("131", ((TextView) view(ResourceIds17.Id.order_comment_edittext_word_count)).getText().toString());
        stars(ResourceIds17.Id.order_comment_describe_star, 5);
        stars(ResourceIds17.Id.service_attitude_star, 4);
        stars(ResourceIds17.Id.send_speed_star, 5);
        stars(ResourceIds17.Id.logistics_speed_star, 3);
        commit();

        JSONObject rate = rate(40011);
        assertEquals(5, rate.getInt("match"));
        assertEquals("质量很好，穿着舒服", rate.getString("txt"));
        // The describe star (5) is stored as "match". The three shop stars go into "dsr" in the
        // order service 4, send speed 5, logistics 3, under keys "0", "1" and "2".
        assertEquals("{\"0\":4,\"1\":5,\"2\":3}", rate.getJSONObject("dsr").toString());
        String picture = rate.getJSONArray("picUrls").getString(0);
        assertTrue(picture.startsWith("file://"));
        JSONArray posts = FunServer.get().table("posts");
        // The shared post is taken to be the last row added to "posts".
        JSONObject post = posts.getJSONObject(posts.length() - 1);
        assertEquals("质量很好，穿着舒服", post.getString("summary"));
        assertEquals("comment", post.getString("source"));
        assertEquals(picture, post.getJSONArray("images").getJSONObject(0).getString("url"));

        // the review-done page: its tip image comes over HTTP; its button opens the post
        Intent done = shadowOf(page).getNextStartedActivity();
        assertEquals(TMPostOrderCommentResultActivity.class.getName(), done.getComponent().getClassName());
        // Sending starts the done page and finishes the review page.
        assertTrue(page.isFinishing());
        Activity result = FunRun.start(done);
        assertEquals("http://img.fun.test/rate/tip.png",
                ((TMImageView) result.findViewById(ResourceIds17.Id.comment_result_image_footer)).getImageUrl());
        result.findViewById(ResourceIds17.Id.comment_result_goto_fun).performClick();
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(TMPostDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail page gets the id of the post created by sharing, so the button is only useful
        // after a shared review.
        assertEquals(post.getLong("postId"), TMBaseIntent.held(detail, "intent_post_post_id"));
    }

    private static void clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws when no view carries the text, so a missing button fails the test at this
        // point.
        found.get(0).performClick();
        FunRun.settle();
    }

    @Test
    public void signedOutThePageAsksForLoginFirst() throws Exception {
        open("id=40001&subId=40011");
        // Signed out, opening the page first starts login for a result. The order's image appears
        // only after the login result comes back.
        Intent login = shadowOf(page).getNextStartedActivityForResult().intent;
        Activity loginPage = FunRun.start(new Intent(login));
        clickText(loginPage, "登录");
        shadowOf(page).receiveResult(login, shadowOf(loginPage).getResultCode(), null);
        FunRun.settle();
        assertEquals("http://img.fun.test/item/9000.jpg", ((TMImageView) view(ResourceIds17.Id.order_comment_describe_image)).getImageUrl());

        // leaving the login page without signing in leaves the page too
        AccountManager.reset();
        open("id=40001&subId=40011");
        // Signed out again, a cancelled login result finishes the review page without it loading.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theStorePickerFillsTheChosenStoreAndItsGradesAreSent() throws Exception {
        FunRun.login();
        // Order 40002 is a store order. Its page shows the store it was made at and two grade
        // rows.
        open("id=40002&subId=40021");
        // the store the order was made at, with its grade rows
        assertEquals("毛衣体验店（西湖店）", ((TextView) view(ResourceIds17.Id.tv_order_comment_store_title)).getText().toString());
        LinearLayout grades = (LinearLayout) view(ResourceIds17.Id.lt_shop_order_comment_container);
        assertEquals(2, grades.getChildCount());
        view(ResourceIds17.Id.order_comment_shop_rt).performClick();
        FunRun.settle();
        ShopEvaluateFragment picker = (ShopEvaluateFragment) ((FragmentActivity) page).getSupportFragmentManager().getFragments().get(0);
        WebView web = (WebView) ((LinearLayout) picker.getView().findViewById(ResourceIds17.Id.order_h5comment_content)).getChildAt(0);
        // The picker's web view loads the store list with the current store id (70001) and
        // coordinates in the query.
        assertEquals("https://h5.m.taobao.com/place-portal/store-list.html?iid=9020&storeId=70001&lng=120.1551&lat=30.2741",
                shadowOf(web).getLastLoadedUrl());

        // the store page calls window.WindVane.call("PoiBridge", "changePoi", ...)
        JSONObject store = FunServer.get().find("stores", "storeId", "70002");
        ((WVWebView.Bridge) shadowOf(web).getJavascriptInterface("WindVane")).call("PoiBridge", "changePoi",
                new JSONObject().put("shopId", "70002").put("shopName", store.getString("storeName"))
                        .put("shopAddr", store.getString("address")).toString());
        // After the bridge call and 400 ms, the fragment has been removed, the title and address
        // come from the chosen store's row, and the grade rows are still two.
        FunRun.wait(Duration.ofMillis(400));
        assertFalse(picker.isAdded());
        assertEquals("毛衣体验店（滨江店）", ((TextView) view(ResourceIds17.Id.tv_order_comment_store_title)).getText().toString());
        assertEquals("杭州市滨江区江南大道88号", ((TextView) view(ResourceIds17.Id.tv_order_comment_store_address)).getText().toString());
        assertEquals(2, grades.getChildCount());

        stars(ResourceIds17.Id.order_comment_describe_star, 4);
        ((RatingBar) grades.getChildAt(0).findViewById(ResourceIds17.Id.tm_comment_shop_rb)).setRating(5);
        ((RatingBar) grades.getChildAt(1).findViewById(ResourceIds17.Id.tm_comment_shop_rb)).setRating(3);
        commit();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        JSONObject rate = rate(40021);
        assertEquals("70002", rate.getString("storeId"));
        // Grade rows are stored by position: the first row's 5 under "1" and the second row's 3
        // under "2". The stored rate also has "anony" true, although the test never sets it.
        assertEquals("{\"1\":5,\"2\":3}", rate.getJSONObject("grades").toString());
        assertTrue(rate.getBoolean("anony"));
    }

    @Test
    public void unratedStoreGradesAreAskedFor() throws Exception {
        FunRun.login();
        open("id=40002&subId=40021");
        stars(ResourceIds17.Id.order_comment_describe_star, 4);
        commit();
        // A describe star without store grades is refused before anything is sent, so no rate is
        // stored.
        assertEquals("请对店铺星评", ShadowToast.getTextOfLatestToast());
        assertNull(rate(40021));
    }

    @Test
    public void missingStarsAreAskedForAndASubOrderIsRatedOnce() throws Exception {
        FunRun.login();
        open("id=40001&subId=40012");
        // this item takes no pictures: no slots and no sharing
        assertFalse(view(ResourceIds17.Id.order_comment_five_pic).isShown());
        assertFalse(view(ResourceIds17.Id.order_comment_share_to_fun_checkbox).isShown());
        commit();
        // The checks run in order: with no stars at all the toast names both item and shop. With
        // only the describe star it names the shop, and all three shop stars are required before
        // sending.
        assertEquals("请对商品和店铺星评", ShadowToast.getTextOfLatestToast());
        stars(ResourceIds17.Id.order_comment_describe_star, 3);
        commit();
        assertEquals("请对店铺星评", ShadowToast.getTextOfLatestToast());
        stars(ResourceIds17.Id.service_attitude_star, 3);
        stars(ResourceIds17.Id.send_speed_star, 3);
        stars(ResourceIds17.Id.logistics_speed_star, 3);
        commit();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // Success hands a result back to the caller asking it to refresh.
        assertTrue(shadowOf(page).getResultIntent().getBooleanExtra("result_code_need_refresh_h5", false));
        assertEquals(3, rate(40012).getInt("match"));

        // a second rating of the same sub-order is refused, and the page stays
        open("id=40001&subId=40012");
        stars(ResourceIds17.Id.order_comment_describe_star, 5);
        stars(ResourceIds17.Id.service_attitude_star, 5);
        stars(ResourceIds17.Id.send_speed_star, 5);
        stars(ResourceIds17.Id.logistics_speed_star, 5);
        commit();
        // The server refuses a second rate for 40012. The page reports failure, stays open, and
        // the first rating (match 3) is kept.
        assertEquals("评价失败", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertEquals(3, rate(40012).getInt("match"));
    }

    @Test
    public void anOrderThatIsNotTheUsersOrNoSubOrderClosesThePage() throws Exception {
        FunRun.login();
        // Without subId the page toasts an error and finishes. Order 40003 also finishes it, with
        // no toast checked.
        open("id=40001");
        assertEquals("订单详情出错，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        open("id=40003&subId=40031");
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutItsWebConfigTheDonePageShowsItsOwnTipImage() throws Exception {
        // Dropping the first web-config row makes the done page fall back to its own footer
        // drawable instead of an HTTP image.
        FunServer.get().table("webConfigs").remove(0);
        Activity result = FunRun.start(new Intent(RuntimeEnvironment.getApplication(), TMPostOrderCommentResultActivity.class));
        TMImageView tip = (TMImageView) result.findViewById(ResourceIds17.Id.comment_result_image_footer);
        assertEquals(ResourceIds17.Drawable2.tm_fun_order_comment_result_footer, shadowOf(tip.getDrawable()).getCreatedFromResId());
        // without a post the button stays
        result.findViewById(ResourceIds17.Id.comment_result_goto_fun).performClick();
        // Started without a post id, the page starts nothing when its button is tapped.
        assertNull(shadowOf(result).getNextStartedActivity());
    }
}

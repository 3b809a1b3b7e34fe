/*
 * Robolectric tests that open the label pages by URL or intent through FunRun and check them
 * against the FunServer test server. Each test starts with FunRun.install(). The helpers open a
 * page, click or tap by text and then settle, unwrap list adapters, and answer pages started for a
 * result. Assertions read both the views and the server's tables, for example likes and pins
 * counted by FunServer.count. Several tests swap a server API with FunServer.register to add data
 * or force an error, and that replacement only affects the test that makes it.
 */
package com.tmall.wireless.fun.label;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.activity.TMPostAnchorActivity;
import com.tmall.wireless.fun.activity.TMPostItemDetailActivity;
import com.tmall.wireless.fun.activity.TMPostLabelDetailActivity;
import com.tmall.wireless.fun.activity.TMPostReportActivity;
import com.tmall.wireless.fun.activity.TMSearchLabelActivity;
import com.tmall.wireless.fun.content.TMPostDetailCardListAdapter;
import com.tmall.wireless.fun.content.TMPostLabelGridAdapter;
import com.tmall.wireless.fun.model.TMPostAnchorModel;
import com.tmall.wireless.fun.model.TMPostItemDetailModel;
import com.tmall.wireless.fun.model.TMPostLabelDetailModel;
import com.tmall.wireless.fun.view.TMFunPostImageView;
import com.tmall.wireless.fun.view.TMPostSymbolImageView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.ApiError;
import server.FunServer;
import server.Request;
import unnamed.GetPostsRequest;
import unnamed.GetPostsResponse;
import unnamed.PageInfo;
import unnamed.Post;
import unnamed.ResourceIds17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The label pages (jobs 5.1 to 5.4): a label's detail with its hot and latest posts, pin and the
 * camera prompt; the label with its item; the anchored post list; the label search; and the
 * server rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelPagesTest {
    /**
     * The server API that anEmptySearchSendsNothingAndEmptiesTheList replaces with a counting
     * stub, so it can show that a blank key sends no request to it.
     */
    private static final String HINT = "mtop.tmall.sak.funer.SorLabelMtopApi.hint";

    @Before
    public void setUp() {
        // Runs before every test, so logins, registered APIs and table edits made in one test are
        // set up afresh for the next.
        FunRun.install();
    }

    private static Activity open(String url) throws Exception {
        // Starts the page the way a link with this URL would: FunRun.page builds the intent and
        // FunRun.start launches it.
        return FunRun.start(FunRun.page(url));
    }

    private static void click(Activity activity, int id) {
        // Settling after the click lets the page finish the work the click began before the caller
        // asserts.
        activity.findViewById(id).performClick();
        FunRun.settle();
    }

    /** Taps the shown view of activity whose text is text, and lets the page settle. */
    private static void tap(Activity activity, String text) {
        // Only touchable views are searched, and the first TextView whose whole text equals text
        // is clicked, so a label that only contains the text does not match.
        for (View view : activity.getWindow().getDecorView().getTouchables()) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                view.performClick();
                FunRun.settle();
                return;
            }
        }
        // Fails the test and names the missing text rather than leaving the click silently undone.
        throw new AssertionError("no " + text);
    }

    /** Opens the page that from started for a result, taps text there and hands the answer back. */
    private static void answer(Activity from, String text) throws Exception {
        // Takes and removes the most recent start-for-result of from, so answer must follow the
        // action that opened the page before anything else starts one.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // The requested page is started as a real activity from a copy of the intent that from
        // sent.
        Activity page = FunRun.start(new Intent(started.intent));
        tap(page, text);
        // Hands the page's result code and intent back to from as if the page had finished, so
        // from's result handling runs.
        shadowOf(from).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        FunRun.settle();
    }

    private static ListAdapter adapter(ListView list) {
        // The page lists have header views, so ListView wraps their adapter in a
        // HeaderViewListAdapter. Unwrapping reaches the page's own adapter, and a list without
        // headers would fail the cast here.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static List<Long> ids(List<Post> posts) {
        List<Long> ids = new ArrayList<>();
        for (Post post : posts) {
            ids.add(post.postId);
        }
        return ids;
    }

    private static List<Long> gridPosts(TMPostLabelDetailModel model) {
        // Only valid while the label page shows its grid, since the cast expects
        // TMPostLabelGridAdapter.
        return ids(((TMPostLabelGridAdapter) adapter(model.listView)).getPosts());
    }

    private static int likes(long postId) {
        // Counts the rows of the server's likes table for this post, so it reflects likes made
        // through the app during the test.
        return FunServer.get().count("likes", "postId", postId);
    }

    /** A page of a label's latest posts, as a list page holds them. */
    private static GetPostsResponse latest(long labelId, int size) {
        // Only pageSize is set on the PageInfo, so every other paging field keeps its default.
        GetPostsRequest request = new GetPostsRequest(0);
        request.labelId = labelId;
        request.pageParam = new PageInfo();
        request.pageParam.pageSize = size;
        return request.sendRequest();
    }

    @Test
    public void labelPageShowsItsHeaderHotAndLatestPostsAndSwitchesGridAndList() throws Exception {
        Activity activity = open("tmall://page.tm/funLabelDetail?labelId=3001");
        TMPostLabelDetailModel model = (TMPostLabelDetailModel) ((TMPostLabelDetailActivity) activity).getModel();
        assertEquals("优衣库", activity.getActionBar().getTitle());
        assertTrue(FunRun.texts(activity).containsAll(Arrays.asList("简约舒适的日常服饰", "进入优衣库品牌馆", "5张晒图")));
        // hot first: most liked first, newer first among equals
        List<Long> hot = gridPosts(model);
        assertEquals(5, hot.size());
        for (int i = 1; i < hot.size(); i++) {
            // Each neighbour pair must have strictly more likes first, or equal likes with the
            // larger postId first. For example, posts 5016 and 5011 with 4 likes each pass in that
            // order and fail reversed.
            assertTrue(likes(hot.get(i - 1)) > likes(hot.get(i))
                    || likes(hot.get(i - 1)) == likes(hot.get(i)) && hot.get(i - 1) > hot.get(i));
        }
        click(activity, ResourceIds17.Id.txtv_header_newest);
        // The latest tab orders by postId, largest first: 5021, 5016, 5011, 5006, 5001.
        assertEquals(Arrays.asList(5021L, 5016L, 5011L, 5006L, 5001L), gridPosts(model));
        click(activity, ResourceIds17.Id.imv_header_list_mode);
        // The list-mode button swaps the list's adapter from the grid adapter to the card adapter
        // and keeps the latest order.
        assertTrue(adapter(model.listView) instanceof TMPostDetailCardListAdapter);
        assertEquals(5, model.listAdapter.getPostCount());
        assertEquals(5021L, model.listAdapter.getPostItem(0).post.postId);
        assertTrue(FunRun.texts(activity).contains("穿搭达人Lily"));
        click(activity, ResourceIds17.Id.imv_header_list_mode);
        // Switching back restores the grid in the same latest order, not the hot one.
        assertEquals(Arrays.asList(5021L, 5016L, 5011L, 5006L, 5001L), gridPosts(model));
    }

    @Test
    public void aTopicAmongTheGridsPostsShowsAndOpensItsLabelPage() throws Exception {
        String api = "mtop.tmall.sak.funer.SorPostServiceMtopApi.getHotPostsByLabel";
        // The real handler is read from FunServer's private apis map before register replaces it,
        // so the wrapper can call it and then add to its output.
        FunServer.Api hot = ReflectionHelpers.<Map<String, FunServer.Api>>getField(FunServer.get(), "apis").get(api);
        FunServer.get().register(api, new FunServer.Api() {
            public Object call(Request r) throws Exception {
                JSONObject out = (JSONObject) hot.call(r);
                // One plugin label at position 2. The test finds its view by the Integer tag 2.
                out.getJSONObject("model").put("pluginLabels", new JSONArray().put(new JSONObject().put("labelId", 2001).put("name", "今日穿搭").put("position", 2)));
                return out;
            }
        });
        Activity activity = open("tmall://page.tm/funLabelDetail?labelId=3001");
        TMPostLabelDetailModel model = (TMPostLabelDetailModel) ((TMPostLabelDetailActivity) activity).getModel();
        // The topic view carries its position as its tag.
        View topic = model.listView.findViewWithTag(2);
        assertTrue(topic instanceof TMFunPostImageView && topic.isShown());
        topic.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TMPostLabelDetailActivity.class.getName(), next.getComponent().getClassName());
        // The opened label page gets the topic's labelId 2001 as model data.
        assertEquals(2001L, TMBaseIntent.held(next, "key_intent_post_label_id"));
    }

    @Test
    public void pinAndUnpinChangeTheLabelsFollowersOnTheServer() throws Exception {
        // Pinning needs a signed-in user, so the test logs in first.
        FunRun.login();
        Activity activity = open("tmall://page.tm/funLabelDetail?labelId=3001");
        TextView pin = (TextView) activity.findViewById(ResourceIds17.Id.btn_header_pin);
        assertEquals("关注", pin.getText().toString());
        click(activity, ResourceIds17.Id.btn_header_pin);
        // Going from 2 to 3 and back to 2 shows that the seed data already holds two pins on label
        // 3001, and that each click adds or removes exactly one.
        assertEquals(3, FunServer.get().count("pins", "labelId", 3001));
        assertEquals("已关注", pin.getText().toString());
        click(activity, ResourceIds17.Id.btn_header_pin);
        assertEquals(2, FunServer.get().count("pins", "labelId", 3001));
        assertEquals("关注", pin.getText().toString());
    }

    @Test
    public void theCameraButtonShowsTheServersPromptOnceForATopic() throws Exception {
        Activity activity = open("tmall://page.tm/funLabelDetail?labelId=2001");
        TextView hint = (TextView) activity.findViewById(ResourceIds17.Id.camera_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("点这里，晒出你的好物", hint.getText().toString());
        click(activity, ResourceIds17.Id.camera);
        // Pressing the camera hides the prompt.
        assertEquals(View.INVISIBLE, hint.getVisibility());
        // signed out, the camera asks for login before posting
        assertEquals("/login", shadowOf(activity).getNextStartedActivity().getData().getPath());
        activity.finish();
        activity = open("tmall://page.tm/funLabelDetail?labelId=2003");
        // After the prompt was shown on topic 2001, topic 2003 opens with it hidden. This is the
        // "once" in the test name.
        assertEquals(View.INVISIBLE, activity.findViewById(ResourceIds17.Id.camera_hint).getVisibility());
    }

    @Test
    public void theItemPageShowsTheItemAndThePostsOfItsLabel() throws Exception {
        TMIntent intent = new TMIntent(RuntimeEnvironment.getApplication(), TMPostItemDetailActivity.class);
        // putModelData passes the label and relation ids as model data, which is where the item
        // page reads them.
        intent.putModelData("key_intent_post_label_id", 3001L);
        intent.putModelData("key_intent_post_label_relation_id", 8001L);
        Activity activity = FunRun.start(intent);
        assertTrue(FunRun.texts(activity).containsAll(Arrays.asList("优衣库 通勤百搭短外套", "￥59.0", "5张晒图")));
        TMPostLabelGridAdapter grid = (TMPostLabelGridAdapter) adapter(
                ((com.handmark.pulltorefresh.library.PullToRefreshListView) activity.findViewById(ResourceIds17.Id.lst_post_label_detail)).getRefreshableView());
        // The item page's grid holds the same five posts as the label 3001 page.
        assertEquals(5, grid.getPosts().size());
    }

    @Test
    public void theAnchoredListOpensAtThePostAndLoadsMoreAtItsEnd() throws Exception {
        // Only the first two latest posts are handed over, so the anchored page must load the rest
        // itself.
        GetPostsResponse first = latest(2001, 2);
        TMPostAnchorModel.AnchorData data = new TMPostAnchorModel.AnchorData();
        data.type = 0;
        data.labelId = 2001;
        data.posts = first.posts;
        data.pageParams = first.pageParam;
        // selectedIndex 1 is why the list opens with position 1 first visible, as the assert
        // further down checks.
        data.selectedIndex = 1;
        data.title = "#今日穿搭";
        TMIntent intent = new TMIntent(RuntimeEnvironment.getApplication(), TMPostAnchorActivity.class);
        intent.putBigData(data);
        // a finger put the phone in touch mode, as it is when a list page opens this one
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Activity activity = FunRun.start(intent);
        assertEquals("#今日穿搭", activity.getActionBar().getTitle());
        assertTrue(FunRun.texts(activity).contains("穿搭达人Lily"));
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) activity.findViewById(
                ResourceIds17.Id.post_activity_detail_list)).getRefreshableView();
        TMPostDetailCardListAdapter posts = (TMPostDetailCardListAdapter) adapter(list);
        assertEquals(2, posts.getPostCount());
        assertEquals(1, list.getFirstVisiblePosition());
        // the user scrolls to the end: the list stops there and the next page comes
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        FunRun.settle();
        assertEquals(5, posts.getPostCount());
        // The appended page continues the latest order down to 5001 at index 4.
        assertEquals(5001L, posts.getPostItem(4).post.postId);
        // the last post's image has loaded; its brand dot is the item the post sells
        list.setSelection(4);
        FunRun.settle();
        TMPostSymbolImageView image = (TMPostSymbolImageView) list.getChildAt(0).findViewById(ResourceIds17.Id.imv_post_image);
        // showLabels(true) adds the image's label views, and child 0 is the one clicked.
        image.showLabels(true);
        image.getChildAt(0).performClick();
        Intent item = shadowOf(activity).getNextStartedActivity();
        assertEquals(TMPostItemDetailActivity.class.getName(), item.getComponent().getClassName());
        assertEquals(8001L, TMBaseIntent.held(item, "key_intent_post_label_relation_id"));
        // The item page receives both the relation id 8001 and the item id 9000 from the clicked
        // label.
        assertEquals(9000L, TMBaseIntent.held(item, "key_intent_post_label_item_id"));
    }

    @Test
    public void theBrandsLinkOpensTheWebPage() throws Exception {
        Activity activity = open("tmall://page.tm/funLabelDetail?labelId=3001");
        click(activity, ResourceIds17.Id.txtv_header_link);
        // FunRun.next starts the activity that activity started, here the web page.
        Activity web = FunRun.next(activity);
        assertTrue(web instanceof host.WebViewActivity);
        android.webkit.WebView page = (android.webkit.WebView) ((android.view.ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // The brand link of label 3001 is loaded as is into the web view.
        assertEquals("http://fun.test/brand/3001", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void labelSearchShowsTheServersLabelsAndOpensTheTappedOne() throws Exception {
        Activity activity = FunRun.start(new Intent(RuntimeEnvironment.getApplication(), TMSearchLabelActivity.class));
        ((EditText) activity.findViewById(ResourceIds17.Id.edt_search_bar_search)).setText("优衣");
        // Lets the page's delayed search run before the list is read.
        FunRun.wait(Duration.ofMillis(400));
        ListView labels = (ListView) activity.findViewById(ResourceIds17.Id.lstv_labels);
        assertEquals(1, labels.getAdapter().getCount());
        // The row title puts the label's kind before its name.
        assertEquals("品牌:优衣库", ((TextView) labels.getAdapter().getView(0, null, labels)
                .findViewById(ResourceIds17.Id.txtv_search_label_item_title)).getText().toString());
        // performItemClick goes to the list's item click listener without a real touch.
        labels.performItemClick(labels, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TMPostLabelDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3001L, TMBaseIntent.held(next, "key_intent_post_label_id"));
    }

    @Test
    public void anEmptySearchSendsNothingAndEmptiesTheList() throws Exception {
        // A one-element array, so the anonymous Api can increment the count.
        final int[] calls = {0};
        Activity activity = FunRun.start(new Intent(RuntimeEnvironment.getApplication(), TMSearchLabelActivity.class));
        EditText key = (EditText) activity.findViewById(ResourceIds17.Id.edt_search_bar_search);
        key.setText("小");
        FunRun.wait(Duration.ofMillis(400));
        ListView labels = (ListView) activity.findViewById(ResourceIds17.Id.lstv_labels);
        assertEquals(1, labels.getAdapter().getCount());
        // Registered after the first search, so calls[0] counts only requests made for the blank
        // key.
        FunServer.get().register(HINT, new FunServer.Api() {
            public Object call(Request r) {
                calls[0]++;
                return new JSONObject();
            }
        });
        // Two spaces count as an empty key: no request is sent, and the earlier result is cleared.
        key.setText("  ");
        FunRun.wait(Duration.ofMillis(400));
        assertEquals(0, calls[0]);
        assertEquals(0, labels.getAdapter().getCount());
    }

    @Test
    public void theServerPagesHotPostsByPlaceAndLatestPostsById() throws Exception {
        // Request kind 4 is the hot list the test name refers to.
        GetPostsRequest hot = new GetPostsRequest(4);
        hot.labelId = 3002;
        hot.pageParam = new PageInfo();
        hot.pageParam.pageSize = 3;
        GetPostsResponse page1 = hot.sendRequest();
        hot = new GetPostsRequest(4);
        hot.labelId = 3002;
        hot.pageParam = new PageInfo();
        hot.pageParam.pageSize = 3;
        hot.pageParam.firstPage = false;
        // The second page continues from page 1's resultLastValue with firstPage false.
        hot.pageParam.value = page1.pageParam.resultLastValue;
        GetPostsResponse page2 = hot.sendRequest();
        assertTrue(page1.pageParam.firstPage);
        assertFalse(page2.pageParam.firstPage);
        assertEquals(3, page1.posts.size());
        assertEquals(2, page2.posts.size());
        List<Long> all = ids(page1.posts);
        all.addAll(ids(page2.posts));
        // 3 plus 2 posts with no repeats means the two pages together cover label 3002's five
        // posts.
        assertEquals(5, new java.util.HashSet<>(all).size());
        // all.get(2) is the last post of page 1 and all.get(3) is the first of page 2, so hot
        // order must hold across the page boundary.
        assertTrue(likes(all.get(2)) >= likes(all.get(3)));
        GetPostsResponse latest = latest(3002, 2);
        // The latest order for 3002 is by postId, largest first, so a page of 2 gives 5022 and
        // 5017.
        assertEquals(Arrays.asList(5022L, 5017L), ids(latest.posts));
        // a label that is not there fails
        GetPostsRequest missing = new GetPostsRequest(0);
        missing.labelId = 9999;
        // A label missing from the server gives a response with success false, not an exception.
        assertFalse(missing.sendRequest().success);
    }

    @Test
    public void theLabelDetailCarriesAnItemOnlyForItsOwnRelationAndPinnedForTheUser() throws Exception {
        // The pin row for user 1001 and label 3002 is added before login, and detail.pinned is
        // true for the signed-in user.
        FunServer.get().link("pins", "userId", 1001L, "labelId", 3002L);
        FunRun.login();
        unnamed.FetchLabelDetailRequest request = new unnamed.FetchLabelDetailRequest();
        request.labelId = 3002;
        request.relationId = 8001;
        unnamed.FetchLabelDetailResponse detail = request.buildRequest();
        assertTrue(detail.pinned);
        // Relation 8001 gives the item no subTitle, while relation 8002 gives "小米 扫地机器人", so the
        // item follows the requested relation.
        assertNull(detail.item.subTitle);
        request = new unnamed.FetchLabelDetailRequest();
        request.labelId = 3002;
        request.relationId = 8002;
        assertEquals("小米 扫地机器人", request.buildRequest().item.subTitle);
    }

    @Test
    public void aLabelPageWithoutANumericLabelCloses() throws Exception {
        // A labelId that is not a number and a URL with no labelId both leave the page finishing
        // right after it starts.
        assertTrue(open("tmall://page.tm/funLabelDetail?labelId=abc").isFinishing());
        assertTrue(open("app://page.example/brandShowLabelDetail").isFinishing());
    }

    @Test
    public void shareSendsTheServersLabelTextToTheSharePage() throws Exception {
        Activity activity = open("tmall://page.tm/funLabelDetail?labelId=2002");
        shadowOf(activity).clickMenuItem(ResourceIds17.Id.menu_item_share);
        FunRun.settle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("/socialShareMediator", share.getData().getPath());
        // The share content is built from the server's label text, with the post count filled in.
        assertEquals("#开箱晒单# 已有5张晒图，快来范儿看看", share.getData().getQueryParameter("content"));
    }

    @Test
    public void likingAPostInTheListLikesItOnTheServerAndTheLoginErrorRevertsIt() throws Exception {
        FunRun.login();
        Activity activity = open("tmall://page.tm/funLabelDetail?labelId=2001");
        TMPostLabelDetailModel model = (TMPostLabelDetailModel) ((TMPostLabelDetailActivity) activity).getModel();
        click(activity, ResourceIds17.Id.imv_header_list_mode);
        long postId = model.listAdapter.getPostItem(0).post.postId;
        int before = likes(postId);
        // The same trigger twice brings the count to before + 1 and then back to before.
        model.onTrigger(1505, 0);
        FunRun.settle();
        assertEquals(before + 1, likes(postId));
        model.onTrigger(1505, 0);
        FunRun.settle();
        assertEquals(before, likes(postId));
        // Every later call to this API fails with FAIL_SYS_SESSION_EXPIRED.
        FunServer.get().register("mtop.tmall.sak.funer.SorPostServiceMtopApi.like", new FunServer.Api() {
            public Object call(Request r) throws Exception {
                throw new ApiError("FAIL_SYS_SESSION_EXPIRED", "SESSION过期");
            }
        });
        model.onTrigger(1505, 0);
        FunRun.settle();
        // After the error the count stays at before, so nothing is kept on the server.
        assertEquals(before, likes(postId));
    }

    @Test
    public void signedOutALikeAsksForLoginAndAfterItTheLikeIsMade() throws Exception {
        Activity activity = open("tmall://page.tm/funLabelDetail?labelId=2001");
        TMPostLabelDetailModel model = (TMPostLabelDetailModel) ((TMPostLabelDetailActivity) activity).getModel();
        click(activity, ResourceIds17.Id.imv_header_list_mode);
        long postId = model.listAdapter.getPostItem(0).post.postId;
        int before = likes(postId);
        // findViewById returns the first match in the list, which is the like button of the first
        // post.
        model.listView.findViewById(ResourceIds17.Id.txtv_post_action_like).performClick();
        FunRun.settle();
        // The first click only opened login. answer taps 登录 and hands the login result back.
        answer(activity, "登录");
        model.listView.findViewById(ResourceIds17.Id.txtv_post_action_like).performClick();
        FunRun.settle();
        // The second click, now signed in, adds exactly one like.
        assertEquals(before + 1, likes(postId));
    }

    @Test
    public void theAuthorDeletesTheirPostFromItsSharePage() throws Exception {
        // The server's login user is set to 1002 before FunRun.login, so the signed-in user is
        // 1002.
        FunServer.get().db.put("loginUser", 1002);
        FunRun.login();
        Activity activity = open("tmall://page.tm/funLabelDetail?labelId=2001");
        TMPostLabelDetailModel model = (TMPostLabelDetailModel) ((TMPostLabelDetailActivity) activity).getModel();
        click(activity, ResourceIds17.Id.imv_header_list_mode);
        long postId = model.listAdapter.getPostItem(0).post.postId;
        model.listView.findViewById(ResourceIds17.Id.imv_post_more_action).performClick();
        FunRun.settle();
        answer(activity, "删除");
        // The post is gone from the server, and the list drops from 5 posts to 4.
        assertNull(FunServer.get().post(postId));
        assertEquals(4, model.listAdapter.getPostCount());
    }

    @Test
    public void theItemPagesMenuSharesTheLabelAndAPostsSharePageReportsIt() throws Exception {
        FunRun.login();
        TMIntent intent = new TMIntent(RuntimeEnvironment.getApplication(), TMPostItemDetailActivity.class);
        intent.putModelData("key_intent_post_label_id", 3001L);
        Activity activity = FunRun.start(intent);
        shadowOf(activity).clickMenuItem(ResourceIds17.Id.menu_item_share);
        FunRun.settle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("/socialShareMediator", share.getData().getPath());
        assertTrue(share.getData().getQueryParameter("content").startsWith("#优衣库#"));
        // Sharing the label from the item page sends enableReport false.
        assertEquals("false", share.getData().getQueryParameter("enableReport"));
        click(activity, ResourceIds17.Id.imv_header_list_mode);
        activity.findViewById(ResourceIds17.Id.imv_post_more_action).performClick();
        FunRun.settle();
        // From a post's share page, the 举报 entry opens TMPostReportActivity.
        answer(activity, "举报");
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(TMPostReportActivity.class.getName(), report.getComponent().getClassName());
        TMPostItemDetailModel model = (TMPostItemDetailModel) ((TMPostItemDetailActivity) activity).getModel();
        // The report page gets the first listed post's id under "intent_post_post_id", the key
        // TMPostReportActivity reads.
        assertEquals(model.listAdapter.getPostItem(0).post.postId, TMBaseIntent.held(report, "intent_post_post_id"));
    }
}

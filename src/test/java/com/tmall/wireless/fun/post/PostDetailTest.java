/*
 * Tests the post detail page. open builds the funFeedDetail URL, and callers may append an encoded
 * extra JSON that makes the page a pager over one label's posts. model reaches the page's
 * TMPostDetailModel through TMActivity.getModel, while page and text read the pager item currently
 * shown, so after a swipe they follow the new post. Server state comes straight from FunServer
 * tables, and actions behind the share menu go through PostRun.answer, which plays the host page
 * and returns its result.
 */
package com.tmall.wireless.fun.post;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.activity.TMPostCommentActivity;
import com.tmall.wireless.fun.activity.TMPostReportActivity;
import com.tmall.wireless.fun.model.TMPostDetailModel;
import com.tmall.wireless.fun.view.TMPostDetailViewPagerItem;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.FunServer;
import unnamed.Post;
import unnamed.Reply;
import unnamed.ResourceIds17;
import unnamed.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The post detail page (job 4.1): the post with its images, label dots, replies and likers;
 * swiping through a list; like and unlike; the author's delete and a reader's report through the
 * share page; and the page closing without a post id.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {
    private Activity activity;

    @Before
    public void setUp() {
        FunRun.install();
    }

    private void open(String feedId) throws Exception {
        // The id is appended raw, so callers add "&extra=..." after it themselves.
        activity = FunRun.start(FunRun.page("tmall://page.tm/funFeedDetail?feedId=" + feedId));
    }

    private TMPostDetailModel model() {
        return (TMPostDetailModel) ((com.tmall.wireless.module.TMActivity) activity).getModel();
    }

    private TMPostDetailViewPagerItem page() {
        // Read at call time: after a swipe or a delete this is the newly current item.
        return model().mCurrentViewPager;
    }

    private String text(int id) {
        return ((TextView) page().getLayoutView().findViewById(id)).getText().toString();
    }

    private int likes(long postId) {
        // Counts the rows of the likes table whose postId matches.
        return FunServer.get().count("likes", "postId", postId);
    }

    @Test
    public void showsThePostWithItsImagesLabelDotsRepliesAndLikers() throws Exception {
        open("5002");
        assertTrue(FunRun.texts(activity).contains("数码控阿杰"));
        assertTrue(FunRun.texts(activity).contains("小米"));
        assertEquals("新到的降噪耳机，分享给大家。", text(ResourceIds17.Id.txtv_post_content));
        ListView images = (ListView) page().getLayoutView().findViewById(ResourceIds17.Id.lstv_postimages);
        // The images list holds one more entry than the post's images array on the server.
        assertEquals(FunServer.get().post(5002).getJSONArray("images").length(), images.getAdapter().getCount() - 1);
        assertEquals("降噪效果怎么样", ((Reply) page().mReplyAdapter.getItem(0)).text);
        // Tapping the like count loads the likers into the reply adapter.
        page().getLayoutView().findViewById(ResourceIds17.Id.post_detail_like_num).performClick();
        FunRun.settle();
        User liker = page().mReplyAdapter.getLikerListData().get(0);
        assertEquals("穿搭达人Lily", liker.userNick);
    }

    @Test
    public void aPostWithFourBoughtItemsShowsTheFirstThree() throws Exception {
        // Post 5001 already holds one product, and the three appended items 9002 to 9004 make
        // four. Slot 3 shows products index 2, the item added when i is 3.
        JSONArray products = FunServer.get().post(5001).getJSONArray("products");
        for (int i = 2; i <= 4; i++) {
            products.put(new JSONObject().put("itemId", 9000 + i).put("title", "同款好物" + i).put("price", "59.00"));
        }
        open("5001");
        assertEquals("同款好物3", ((TextView) page().getLayoutView().findViewById(ResourceIds17.Id.post_item_3)
                .findViewById(ResourceIds17.Id.post_items_subtitle)).getText().toString());
    }

    @Test
    public void swipingMovesToTheNextPostOfTheList() throws Exception {
        // Uri.encode keeps the extra JSON as one query value; apiType 1 with labelId 3001 and
        // firstPage true opens a list of label 3001.
        open("5021&extra=" + Uri.encode("{\"apiType\":1,\"labelId\":3001,\"firstPage\":true}"));
        ViewPager pager = (ViewPager) activity.findViewById(ResourceIds17.Id.post_detail_viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        // Moving to item 1 makes 5016 the current post, and the shown text follows it.
        pager.setCurrentItem(1, true);
        FunRun.settle();
        assertEquals(5016, model().mCurrentPostId);
        assertEquals("白衬衫的五种穿法，分享给大家。", text(ResourceIds17.Id.txtv_post_content));
    }

    @Test
    public void openedFromACursorThePagerShowsEachPostOfTheLabelOnce() throws Exception {
        // With firstPage false, compareValue "5016" serves as the cursor the list is loaded
        // around.
        open("5011&extra=" + Uri.encode("{\"apiType\":1,\"labelId\":2001,\"firstPage\":false,\"compareValue\":\"5016\"}"));
        List<Long> ids = new ArrayList<>();
        for (Post post : model().mPostDetailBusiness.getPosts()) {
            ids.add(post.postId);
        }
        // the page after the cursor, then the one before it
        assertEquals(Arrays.asList(5021L, 5016L, 5011L, 5006L, 5001L), ids);
        assertEquals(5, ((ViewPager) activity.findViewById(ResourceIds17.Id.post_detail_viewpager)).getAdapter().getCount());
    }

    @Test
    public void likeAndUnlikeChangeTheServerCountAndThePage() throws Exception {
        FunRun.login();
        open("5001");
        // The starting count is read from the server: a signed-out visit leaves 1 like on 5001.
        int before = likes(5001);
        activity.findViewById(ResourceIds17.Id.operation_bar_like).performClick();
        FunRun.settle();
        assertEquals(before + 1, likes(5001));
        // The label reads "赞 " followed by the server count, both after the like and after the
        // unlike.
        assertEquals("赞 " + (before + 1), text(ResourceIds17.Id.post_detail_like_num));
        activity.findViewById(ResourceIds17.Id.operation_bar_like).performClick();
        FunRun.settle();
        assertEquals(before, likes(5001));
        assertEquals("赞 " + before, text(ResourceIds17.Id.post_detail_like_num));
    }

    @Test
    public void signedOutLikeOpensTheLoginPage() throws Exception {
        open("5001");
        activity.findViewById(ResourceIds17.Id.operation_bar_like).performClick();
        // Signed out, the tap opens the host login page, and the like count stays at its seeded 1.
        assertEquals("host.LoginActivity", FunRun.resolve(shadowOf(activity).getNextStartedActivity()).getName());
        assertEquals(1, likes(5001));
    }

    @Test
    public void theAuthorDeletesTheirPost() throws Exception {
        // Sets the server's loginUser entry to 1002 before FunRun.login; this test treats that
        // user as the author of 5001.
        FunServer.get().db.put("loginUser", 1002);
        FunRun.login();
        open("5001");
        // The share menu opens a host page for a result; PostRun.answer taps "删除" there and hands
        // the answer back.
        shadowOf(activity).clickMenuItem(ResourceIds17.Id.menu_item_share);
        FunRun.settle();
        PostRun.answer(activity, "删除");
        // The server no longer holds 5001, and the page closes.
        assertNull(FunServer.get().post(5001));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletingTheFirstPostOfAListShowsTheNextPostsOwnDetail() throws Exception {
        FunServer.get().db.put("loginUser", 1002);
        FunRun.login();
        open("5021&extra=" + Uri.encode("{\"apiType\":1,\"labelId\":3001,\"firstPage\":true}"));
        shadowOf(activity).clickMenuItem(ResourceIds17.Id.menu_item_share);
        FunRun.settle();
        PostRun.answer(activity, "删除");
        // Deleting 5021, the first of the list, moves both the current id and the loaded body to
        // 5016, not just the pager position.
        assertEquals(5016, model().mCurrentPostId);
        assertEquals(5016, model().mPostBody.postId);
    }

    @Test
    public void aReaderReportsThePost() throws Exception {
        FunRun.login();
        open("5001");
        shadowOf(activity).clickMenuItem(ResourceIds17.Id.menu_item_share);
        FunRun.settle();
        PostRun.answer(activity, "举报");
        // "举报" leads on to the report page, which FunRun.next returns.
        Activity report = FunRun.next(activity);
        assertTrue(report instanceof TMPostReportActivity);
        ListView reasons = (ListView) report.findViewById(ResourceIds17.Id.post_report_list);
        assertEquals("盗用我的图", ((TextView) reasons.getChildAt(2)).getText().toString());
        reasons.performItemClick(reasons.getChildAt(2), 2, 2);
        FunRun.settle();
        JSONObject row = FunServer.get().table("reports").getJSONObject(0);
        assertEquals(5001, row.getLong("postId"));
        // The report row carries the post, the third reason's code and the signed-in user 1001,
        // and the report page closes.
        assertEquals("pirate", row.getString("reasonCode"));
        assertEquals(1001, row.getLong("userId"));
        assertTrue(report.isFinishing());
    }

    @Test
    public void theCommentButtonOpensTheRepliesOfThePost() throws Exception {
        FunRun.login();
        open("5001");
        activity.findViewById(ResourceIds17.Id.operation_bar_comment).performClick();
        Activity comments = FunRun.next(activity);
        assertTrue(comments instanceof TMPostCommentActivity);
        // The comment button opens the replies page, which shows the post's existing reply.
        assertTrue(FunRun.texts(comments).contains("这件外套在哪买的？"));
    }

    @Test
    public void aMissingOrWrongFeedIdClosesThePage() throws Exception {
        // A non-numeric id closes the page, and so does a URL with no feedId at all.
        open("abc");
        assertTrue(activity.isFinishing());
        activity = FunRun.start(FunRun.page("tmall://page.tm/brandShowPostDetail"));
        assertTrue(activity.isFinishing());
    }
}

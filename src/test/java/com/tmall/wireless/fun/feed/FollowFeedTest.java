/*
 * Tests the follow feed through Robolectric. The feed is opened by its page URL, and post cards
 * are read from the adapter inside the pull-to-refresh list. Tests sign in or not, add follow and
 * pin links in FunServer to change what the feed returns, click views inside the visible rows, and
 * read the intents the activity started. The dislike path is driven through the feed controller,
 * taken out of the model by reflection. The last test sends a message that replaces the activity's
 * model with the two-tab main.
 */
package com.tmall.wireless.fun.feed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.activity.TMPostDetailActivity;
import com.tmall.wireless.fun.activity.TMPostFollowActivity;
import com.tmall.wireless.fun.activity.TMPostLabelDetailActivity;
import com.tmall.wireless.fun.activity.TMPostProfileActivity;
import com.tmall.wireless.fun.content.TMPostDetailCardListAdapter;
import com.tmall.wireless.fun.content.TMPostDetailCardListPageController;
import com.tmall.wireless.fun.model.TMPostFollowListModel;
import com.tmall.wireless.fun.model.TMPostMainModel;
import com.tmall.wireless.fun.view.TMFunPostImageView;
import com.tmall.wireless.fun.view.TMPostSymbolImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.FunServer;
import unnamed.ResourceIds17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The follow feed (job 3.2, page funFeedFollowing): the followed users' posts from the server,
 * likes, dislike, the pages a post opens; and the legacy two-tab main it switches to (job 3.1).
 */
@RunWith(RobolectricTestRunner.class)
public class FollowFeedTest {
    /**
     * Both fields are set by open, which every test calls before touching rows.
     */
    private Activity activity;
    private ListView list;

    @Before
    public void setUp() {
        FunRun.install();
    }

    private void open() throws Exception {
        activity = FunRun.start(FunRun.page("tmall://page.tm/funFeedFollowing"));
        // The pull-to-refresh view wraps the real ListView, and getRefreshableView returns it.
        list = ((TMPullToRefreshListView) activity.findViewById(ResourceIds17.Id.prlstv_post)).getRefreshableView();
    }

    private TMPostDetailCardListAdapter adapter() {
        // The list's adapter is a HeaderViewListAdapter, so the feed adapter and its mPosts are
        // reached by unwrapping it.
        return (TMPostDetailCardListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private List<Long> postIds() {
        List<Long> ids = new ArrayList<>();
        // Reads body.post for every entry, so it is used only where the feed holds posts and no
        // cards.
        for (TMPostDetailCardListAdapter.MixedPostBody body : adapter().mPosts) {
            ids.add(body.post.postId);
        }
        return ids;
    }

    private <T extends View> T inRow(int row, int id) {
        // Row is a child index among the visible views, not an adapter position. After
        // setSelection, index 0 is the selected entry.
        return (T) list.getChildAt(row).findViewById(id);
    }

    private Intent opened() {
        // Each call takes the next started intent off the queue, so consecutive clicks are read in
        // order.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsThePostsOfTheFollowedUsersNewestFirst() throws Exception {
        FunRun.login();
        open();
        assertEquals(TMPostFollowActivity.class, activity.getClass());
        // the seed user follows 1002 only
        assertEquals(Arrays.asList(5021L, 5016L, 5011L, 5006L, 5001L), postIds());
        assertTrue(FunRun.texts(activity).contains("穿搭达人Lily"));
        assertEquals("http://img.fun.test/post/5021-0.jpg", ((TMFunPostImageView) inRow(0, ResourceIds17.Id.fun_post_image)).getImageUrl());
        // The like label is "赞", two spaces, then the server's like count for the post.
        assertEquals("赞  " + FunServer.get().count("likes", "postId", 5021), ((TextView) inRow(0, ResourceIds17.Id.txtv_post_action_like)).getText().toString());
        list.setSelection(4);
        FunRun.settle();
        // The child index is the adapter position minus the first visible position. For example,
        // position 4 with 2 as the first visible position is child 2.
        View last = list.getChildAt(4 - list.getFirstVisiblePosition());
        assertEquals("2", ((TextView) last.findViewById(ResourceIds17.Id.txtv_post_detail_comment)).getText().toString());
        assertEquals("这件外套在哪买的？", ((TextView) last.findViewById(ResourceIds17.Id.nice_reply1)).getText().toString());
        // the end of the list asked for the next page: there is none
        assertEquals(5, adapter().getPostCount());
    }

    @Test
    public void aFollowerOfATopicSeesItsTopicAnAlbumAndTheMarksBetweenThePosts() throws Exception {
        FunRun.login();
        // Pinning topic 2001 and following user 1003 add posts and cards to the feed, giving 13
        // entries: ten posts and three cards.
        FunServer.get().link("pins", "userId", 1001, "labelId", 2001);
        FunServer.get().link("follows", "userId", 1001, "followId", 1003);
        open();
        // ten posts, a card after every third
        assertEquals(13, adapter().mPosts.size());
        // Positions 3, 7 and 11 are the cards that follow the third, sixth and ninth posts.
        list.setSelection(3);
        FunRun.settle();
        assertEquals("#今日穿搭", ((TextView) inRow(0, ResourceIds17.Id.title)).getText().toString());
        inRow(0, ResourceIds17.Id.topic_parent).performClick();
        // TMBaseIntent.held reads the model data that the started intent carries.
        assertEquals(2001L, TMBaseIntent.held(opened(), "key_intent_post_label_id"));
        list.setSelection(7);
        FunRun.settle();
        assertEquals("通勤穿搭合集", ((TextView) inRow(0, ResourceIds17.Id.album_title)).getText().toString());
        inRow(0, ResourceIds17.Id.album_parent).performClick();
        assertEquals(6001L, TMBaseIntent.held(opened(), "intent_post_album_id"));
        list.setSelection(11);
        FunRun.settle();
        TextView mark = (TextView) ((ViewGroup) inRow(0, ResourceIds17.Id.line_layout)).getChildAt(0);
        assertEquals("小米", mark.getText().toString());
        mark.performClick();
        // A mark opens a page URL with the label id in its query, rather than naming an activity
        // class.
        assertEquals("tmall://page.tm/funLabelDetail?labelId=3002", opened().getDataString());
    }

    @Test
    public void signedOutShowsTheEmptyState() throws Exception {
        open();
        // The empty state is shown only after the signed-out load ends, so the test waits one
        // second through FunRun before reading the texts.
        FunRun.wait(java.time.Duration.ofSeconds(1));
        assertTrue(FunRun.texts(activity).contains("你太低调了，还没有关注过任何人\n添加喜欢"));
        assertEquals(0, adapter().getPostCount());
    }

    @Test
    public void likeAndUnlikeChangeTheServersCount() throws Exception {
        FunRun.login();
        open();
        int before = FunServer.get().count("likes", "postId", 5021);
        TextView like = inRow(0, ResourceIds17.Id.txtv_post_action_like);
        // The first click adds a like and the second removes it. Each time, the label follows the
        // server's count.
        like.performClick();
        FunRun.settle();
        assertEquals(before + 1, FunServer.get().count("likes", "postId", 5021));
        assertEquals("赞  " + (before + 1), like.getText().toString());
        like.performClick();
        FunRun.settle();
        assertEquals(before, FunServer.get().count("likes", "postId", 5021));
        assertEquals("赞  " + before, like.getText().toString());
    }

    @Test
    public void dislikeRemovesThePostFromTheFeed() throws Exception {
        FunRun.login();
        open();
        TMPostDetailCardListPageController controller = controller();
        // no row of the feed offers it: the feed's controller is asked as a row would ask it
        controller.onTrigger(TMPostDetailCardListAdapter.EVNET_POSTITEM_POST_NO_LIKE, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button is the one that records the dislike for user 1001.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        FunRun.settle();
        assertTrue(FunServer.get().indexOf("dislikes", "userId", 1001, "postId", 5016) >= 0);
        // A pull-down refresh reloads the feed from the server, which now leaves 5016 out.
        controller.onPullDownToRefresh(null);
        FunRun.settle();
        assertEquals(Arrays.asList(5021L, 5011L, 5006L, 5001L), postIds());
    }

    private TMPostDetailCardListPageController controller() throws Exception {
        // mController is a private field of the model, reached through the activity's getModel.
        java.lang.reflect.Field f = TMPostFollowListModel.class.getDeclaredField("mController");
        f.setAccessible(true);
        return (TMPostDetailCardListPageController) f.get(((TMPostFollowActivity) activity).getModel());
    }

    @Test
    public void aPostOpensItsDetailItsLabelAndItsAuthor() throws Exception {
        FunRun.login();
        open();
        inRow(0, ResourceIds17.Id.txtv_post_content).performClick();
        Intent detail = opened();
        assertEquals(TMPostDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5021L, TMBaseIntent.held(detail, "intent_post_post_id"));

        // the label dots show once the post's image has loaded, as its image view reports
        TMPostSymbolImageView image = inRow(0, ResourceIds17.Id.imv_post_image);
        // The first child of the post image view is the label dot for label 3001.
        View dot = ((ViewGroup) image).getChildAt(0);
        assertTrue(dot.isShown());
        assertEquals("优衣库", ((TextView) dot.findViewById(ResourceIds17.Id.txtv_label_text)).getText().toString());
        dot.performClick();
        Intent label = opened();
        assertEquals(TMPostLabelDetailActivity.class.getName(), label.getComponent().getClassName());
        assertEquals(3001L, TMBaseIntent.held(label, "key_intent_post_label_id"));

        inRow(0, ResourceIds17.Id.imv_userhead).performClick();
        Intent profile = opened();
        assertEquals(TMPostProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The author's id travels as a string. The profile is not marked as the viewer's own,
        // because the author is 1002 while the viewer is 1001.
        assertEquals("1002", TMBaseIntent.held(profile, "key_intent_post_user_id"));
        assertEquals(false, TMBaseIntent.held(profile, "intent_post_user_profile_is_myself"));
    }

    @Test
    public void message109SwitchesToTheTwoTabMain() throws Exception {
        FunRun.login();
        open();
        ((TMPostFollowActivity) activity).sendMessage(TMPostMainModel.MESSAGE_ENTER_MAIN_PAGE, null);
        FunRun.settle();
        assertTrue(((TMPostFollowActivity) activity).getModel() instanceof TMPostMainModel);
        ViewPager pager = (ViewPager) activity.findViewById(ResourceIds17.Id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(FunRun.texts(activity).containsAll(Arrays.asList("推荐", "喜欢")));
    }
}

/*
 * Tests the album detail page, opened by its URL, by reading header texts, the staggered
 * RecyclerView and server state. The adapter keeps a header at position 0, so post i sits at
 * adapter position i + 1; clickPost and the 1 + n counts rely on this. confirm presses the
 * positive button of the latest dialog and settles. Album 6001 belongs to another user and has two
 * followers and five posts. Album 6004 belongs to the signed-in user and holds posts 5002, 5007
 * and 5012.
 */
package com.tmall.wireless.fun.album;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.TMPullToRefreshRecyclerView;
import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.activity.TMPostDetailActivity;
import com.tmall.wireless.fun.activity.TMPostNewSelectListActivity;
import com.tmall.wireless.fun.model.TMPostAlbumDetailModel;
import com.tmall.wireless.module.TMActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.LoginActivity;
import server.FunServer;
import unnamed.ResourceIds17;
import unnamed.WaterfallAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Album detail (job 6.1): the header and the two-column waterfall from the server, paging, follow
 * and unfollow, and the owner's rename, remove-a-post and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumDetailTest {
    private Activity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        FunRun.install();
    }

    private void open(long albumId) throws Exception {
        activity = FunRun.start(FunRun.page("tmall://page.tm/funAlbumDetail?albumId=" + albumId));
        // The pull-to-refresh wrapper holds the RecyclerView that the tests scroll and count.
        list = ((TMPullToRefreshRecyclerView) activity.findViewById(ResourceIds17.Id.waterfall_staggered_gridview)).getRefreshableView();
    }

    private TextView text(int id) {
        return (TextView) activity.findViewById(id);
    }

    private void clickPost(int index) {
        // Scrolling first lets the holder be laid out; findViewHolderForAdapterPosition returns
        // null for positions that have no view.
        list.scrollToPosition(index + 1);
        FunRun.settle();
        list.findViewHolderForAdapterPosition(index + 1).itemView.performClick();
        FunRun.settle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FunRun.settle();
    }

    private JSONArray postIds(long albumId) throws Exception {
        return FunServer.get().find("albums", "albumId", albumId).getJSONArray("postIds");
    }

    @Test
    public void showsTheHeaderAndThePostsInTwoColumns() throws Exception {
        open(6001);
        // texts gathers every visible text, so contains checks for the text anywhere on screen.
        assertTrue(FunRun.texts(activity).contains("通勤穿搭合集"));
        assertTrue(FunRun.texts(activity).contains("来自 穿搭达人Lily"));
        assertTrue(FunRun.texts(activity).contains("5个帖子"));
        assertTrue(FunRun.texts(activity).contains("2个喜欢"));
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        // One header row plus five posts.
        assertEquals(1 + 5, list.getAdapter().getItemCount());
        // The post at index 1 is 5006, as the id carried by the detail intent shows.
        clickPost(1);
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TMPostDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5006", TMBaseIntent.held(detail, "intent_post_post_id"));
        // The detail page gets the post id as a string and "album" as the page it came from.
        assertEquals("album", TMBaseIntent.held(detail, "from"));
    }

    @Test
    public void pagesThroughALongAlbumAndMarksDeletedPosts() throws Exception {
        // 9999 goes first and the server has no such post, so it becomes the deleted post at index
        // 0, followed by 23 real ones.
        JSONArray ids = new JSONArray().put(9999);
        for (long id = 5001; id <= 5023; id++) {
            ids.put(id);
        }
        FunServer.get().find("albums", "albumId", 6001).put("postIds", ids);
        open(6001);
        // 24 ids in all; the first page loads 15.
        assertEquals(1 + 15, list.getAdapter().getItemCount());
        // Bringing the last loaded row into view loads the rest: 1 + 24.
        list.scrollToPosition(15);
        FunRun.settle();
        assertEquals(1 + 24, list.getAdapter().getItemCount());
        clickPost(0);
        assertEquals("原帖已经被删除！", ShadowToast.getTextOfLatestToast());
        // Tapping a deleted post only toasts and opens no page.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anotherUsersAlbumIsFollowedAndUnfollowed() throws Exception {
        open(6001);
        // Without a signed-in user, the follow button opens the login page, found through the
        // manifest.
        text(ResourceIds17.Id.waterfall_list_header_other_follow).performClick();
        FunRun.settle();
        assertEquals(LoginActivity.class, FunRun.resolve(shadowOf(activity).getNextStartedActivity()));
        FunRun.login();
        // Reopened after signing in so that the page reads the follow state for this user.
        open(6001);
        TextView follow = text(ResourceIds17.Id.waterfall_list_header_other_follow);
        assertEquals("喜欢", follow.getText().toString());
        follow.performClick();
        FunRun.settle();
        // The two existing followers plus this user make 3.
        assertEquals(3, FunServer.get().count("albumFollows", "albumId", 6001));
        assertEquals("已喜欢", follow.getText().toString());
        follow.performClick();
        FunRun.settle();
        assertEquals(2, FunServer.get().count("albumFollows", "albumId", 6001));
        assertEquals("喜欢", follow.getText().toString());
    }

    @Test
    public void theOwnerRenamesRemovesAPostAndDeletesTheAlbum() throws Exception {
        FunRun.login();
        open(6004);
        TextView title = text(ResourceIds17.Id.waterfall_list_header_my_title);
        assertEquals("我的好物", title.getText().toString());
        // The owner's header hides the follow button.
        assertFalse(text(ResourceIds17.Id.waterfall_list_header_other_follow).isShown());

        title.performClick();
        // Tapping the owner's title starts the naming page for a result, prefilled with the
        // current name.
        Intent rename = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TMPostNewSelectListActivity.class.getName(), rename.getComponent().getClassName());
        Activity naming = FunRun.start(rename);
        TextView name = (TextView) naming.findViewById(ResourceIds17.Id.create_select_list_edit_text);
        assertEquals("我的好物", name.getText().toString());
        name.setText("我的宝贝");
        naming.findViewById(ResourceIds17.Id.create_select_list_ok).performClick();
        // The result code is set by the ok click itself, before any settle.
        assertEquals(TMPostNewSelectListActivity.RESULT_RENAMED, shadowOf(naming).getResultCode());
        // Delivering the result with its intent lets the detail page send the rename; afterwards
        // both the server and the header show the new name.
        shadowOf(activity).receiveResult(rename, shadowOf(naming).getResultCode(), shadowOf(naming).getResultIntent());
        FunRun.settle();
        assertEquals("我的宝贝", FunServer.get().find("albums", "albumId", 6004).getString("name"));
        assertEquals("我的宝贝", title.getText().toString());

        // Edit mode turns a tap on a post into a removal prompt.
        text(ResourceIds17.Id.waterfall_list_header_edit_feed).performClick();
        FunRun.settle();
        clickPost(0);
        confirm();
        // Removing index 0 takes out 5002 and leaves the other two posts in order.
        assertEquals("[5007,5012]", postIds(6004).toString());
        assertEquals(1 + 2, list.getAdapter().getItemCount());

        // Deleting also removes the album's follow rows; the page then finishes with result code
        // 2.
        text(ResourceIds17.Id.waterfall_list_header_del_album).performClick();
        confirm();
        assertNull(FunServer.get().find("albums", "albumId", 6004));
        assertEquals(0, FunServer.get().count("albumFollows", "albumId", 6004));
        assertEquals(2, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPostTappedWhileAnotherIsBeingRemovedStaysShown() throws Exception {
        FunRun.login();
        open(6004);
        text(ResourceIds17.Id.waterfall_list_header_edit_feed).performClick();
        FunRun.settle();
        // Adapter position 1 is the first post.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // a second post is tapped, and its dialog cancelled, before the server has answered
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The server calls that were held back answer only here.
        FunRun.settle();
        // Only the confirmed post was removed; the cancelled tap changed nothing.
        assertEquals("[5007,5012]", postIds(6004).toString());
        // The model's adapter is read directly, so the check covers the data and not just the
        // views.
        WaterfallAdapter adapter = ((TMPostAlbumDetailModel) ((TMActivity) activity).model).waterfallAdapter;
        assertEquals(5007, adapter.getItem(0).id);
        assertEquals(5012, adapter.getItem(1).id);
    }

    @Test
    public void aMissingAlbumShowsTheServersMessageAndABadIdCloses() throws Exception {
        open(6999);
        // The server's message for an unknown album id is shown as a toast.
        assertEquals("范儿兜不存在", ShadowToast.getTextOfLatestToast());
        // A non-numeric id makes the page finish in onCreate, so start destroys it instead of
        // showing it.
        activity = FunRun.start(FunRun.page("tmall://page.tm/funAlbumDetail?albumId=abc"));
        assertTrue(activity.isFinishing());
    }
}

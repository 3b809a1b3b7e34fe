/*
 * Tests the replies page end to end under Robolectric. Each test opens the page by its funComment
 * URL with a feedId, acts on the reply list, the send box, the long-press popup or the emoji
 * panel, and then checks both the views and the rows that FunServer holds. The helpers share the
 * activity and list fields, which only open sets, so open must run before any other helper. Server
 * rows come from replies in table order, while the list shows them newest first, so a server index
 * and a list position count from opposite ends.
 */
package com.tmall.wireless.fun.post;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tmall.wireless.fun.FunRun;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.FunServer;
import unnamed.Reply;
import unnamed.ResourceIds17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The replies page (job 4.2): the replies page by page; a signed-in user's reply, to the post or
 * to a reply; no empty reply; deleting one's own reply and reporting another's; the emoji panel.
 */
@RunWith(RobolectricTestRunner.class)
public class PostCommentTest {
    /**
     * Set by open and read by every helper; a test that never calls open leaves it null.
     */
    private Activity activity;
    private ListView list;

    @Before
    public void setUp() {
        // Tests that skip FunRun.login run signed out, and signedOutTheReplyIsSentAfterLogin
        // relies on that.
        FunRun.install();
    }

    private void open(String feedId) throws Exception {
        // The feedId goes into the URL unescaped, so open("") yields "feedId=", which
        // aMissingFeedIdClosesThePage expects to finish the page.
        activity = FunRun.start(FunRun.page("tmall://page.tm/funComment?feedId=" + feedId));
        list = (ListView) activity.findViewById(ResourceIds17.Id.ptr_post_list_view);
    }

    private void send(String text) {
        ((EditText) activity.findViewById(ResourceIds17.Id.post_send_text)).setText(text);
        // Settling after the tap lets the caller read the server and the list straight after send
        // returns.
        activity.findViewById(ResourceIds17.Id.post_text_action).performClick();
        FunRun.settle();
    }

    private Reply reply(int position) {
        // Position 0 is the newest reply: for post 5003, server index 31 sits at position 0 and
        // server index 0 at position 31.
        return (Reply) list.getAdapter().getItem(position);
    }

    /** The replies of the post on the server, newest last. */
    private JSONArray replies(long postId) throws Exception {
        JSONArray out = new JSONArray();
        // Scans the whole replies table and keeps the rows whose postId matches, so the result
        // holds only this post's replies, in the table's own order.
        JSONArray all = FunServer.get().table("replies");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getLong("postId") == postId) {
                out.put(all.getJSONObject(i));
            }
        }
        return out;
    }

    private void longPress(int position) {
        // Calls the listener directly with the visible child at position and passes position again
        // as the row id, so position must be a child that is currently laid out.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, position);
    }

    private View popup(int id) {
        // Reads the latest popup, so it sees whichever popup the most recent longPress opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    @Test
    public void listsTheRepliesPageByPage() throws Exception {
        open("5003");
        // Post 5003 has 32 replies; after the count minus one is taken, 30 show on the first load.
        assertEquals(30, list.getAdapter().getCount() - 1);
        assertEquals(replies(5003).getJSONObject(31).getString("text"), reply(0).text);
        // Selecting position 29, the last row of the first page, loads the rest: 32 rows, with the
        // oldest reply at position 31.
        list.setSelection(29);
        FunRun.settle();
        assertEquals(32, list.getAdapter().getCount() - 1);
        assertEquals(replies(5003).getJSONObject(0).getString("text"), reply(31).text);
    }

    @Test
    public void aSignedInUserAddsAReply() throws Exception {
        FunRun.login();
        open("5001");
        send("求链接");
        // Post 5001 starts with 2 replies, so the new one is index 2, stored under the signed-in
        // user 1001.
        JSONObject sent = replies(5001).getJSONObject(2);
        assertEquals("求链接", sent.getString("text"));
        assertEquals(1001, sent.getLong("userId"));
        assertEquals("求链接", reply(0).text);
        // A sent reply clears the input.
        assertEquals("", ((EditText) activity.findViewById(ResourceIds17.Id.post_send_text)).getText().toString());
    }

    @Test
    public void aReplyToAReplyLinksItAndDropsThePrefix() throws Exception {
        FunRun.login();
        open("5001");
        // Tapping row 1 fills the input with a prefix naming that reply's author.
        list.performItemClick(list.getChildAt(1), 1, 1);
        EditText input = (EditText) activity.findViewById(ResourceIds17.Id.post_send_text);
        assertEquals("回复@数码控阿杰: ", input.getText().toString());
        send(input.getText() + "在优衣库");
        JSONObject sent = replies(5001).getJSONObject(2);
        // The server keeps only the text after the prefix, and the reply links to 7001 through
        // toReplyId.
        assertEquals("在优衣库", sent.getString("text"));
        assertEquals(7001, sent.getLong("toReplyId"));
    }

    @Test
    public void anEmptyReplyIsNotSent() throws Exception {
        FunRun.login();
        open("5001");
        send("   ");
        // A text of only spaces counts as empty: the table still holds 2 rows and a toast is shown
        // instead.
        assertEquals(2, replies(5001).length());
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedOutTheReplyIsSentAfterLogin() throws Exception {
        open("5001");
        send("第一次评论");
        // Signed out, send opens the host login page for a result and stores nothing.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("host.LoginActivity", FunRun.resolve(login.intent).getName());
        assertEquals(2, replies(5001).length());
        // The session must be signed in before the OK result arrives, because the held text is
        // sent when the result comes back.
        FunRun.login();
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        FunRun.settle();
        assertEquals("第一次评论", replies(5001).getJSONObject(2).getString("text"));
    }

    @Test
    public void theUserDeletesTheirReplyAndReportsAnother() throws Exception {
        FunRun.login();
        open("5001");
        send("删掉这条");
        // The reply just sent is at position 0, and as the user's own reply it offers delete.
        longPress(0);
        popup(ResourceIds17.Id.delete).performClick();
        FunRun.settle();
        assertEquals(2, replies(5001).length());
        // Once it is deleted, position 0 is the post's newest original reply again.
        assertEquals("店铺链接在标签里~", reply(0).text);
        longPress(0);
        // On another user's reply the delete entry is hidden but the report reasons remain.
        assertEquals(View.GONE, popup(ResourceIds17.Id.delete).getVisibility());
        popup(ResourceIds17.Id.report_reason1).performClick();
        FunRun.settle();
        JSONObject row = FunServer.get().table("reports").getJSONObject(0);
        // The report row names reply 7002, the reply at position 0, with the first reason's code.
        assertEquals(7002, row.getLong("replyId"));
        assertEquals("reply_spam", row.getString("reasonCode"));
    }

    @Test
    public void theEmojiPanelPutsAnEmojiIntoTheReply() throws Exception {
        open("5001");
        activity.findViewById(ResourceIds17.Id.post_icon).performClick();
        FunRun.settle();
        assertEquals(View.VISIBLE, activity.findViewById(ResourceIds17.Id.ly_expression).getVisibility());
        // The emoji pager's first page is the grid tagged 0.
        GridView grid = (GridView) activity.findViewById(ResourceIds17.Id.viewpager).findViewWithTag(0);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        EditText input = (EditText) activity.findViewById(ResourceIds17.Id.post_send_text);
        assertEquals("[色]", input.getText().toString());
        // The input holds the emoji's bracketed code, and one ImageSpan covers its 3 characters.
        assertEquals(1, input.getText().getSpans(0, 3, ImageSpan.class).length);
    }

    @Test
    public void aCancelledLongPressOnTheEmojiDeleteStopsDeleting() throws Exception {
        open("5001");
        activity.findViewById(ResourceIds17.Id.post_icon).performClick();
        FunRun.settle();
        EditText input = (EditText) activity.findViewById(ResourceIds17.Id.post_send_text);
        input.setText("abc");
        input.setSelection(3);
        GridView grid = (GridView) activity.findViewById(ResourceIds17.Id.viewpager).findViewWithTag(0);
        // A down, then a long press on the grid's delete key at position 20, then a cancel. A
        // delete still repeating after the cancel would eat "abc" during the 1 s wait.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(20), 20, 20);
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        FunRun.wait(Duration.ofSeconds(1));
        assertEquals("abc", input.getText().toString());
    }

    @Test
    public void aMissingFeedIdClosesThePage() throws Exception {
        open("");
        assertTrue(activity.isFinishing());
    }
}

/*
 * Tests the add-to-album page against FunServer, with album rows seeded per test. open starts the
 * page with a post id and finds its list. scrollToEnd makes the list's scroll listener see an idle
 * state at the bottom, which loads the next page. row scrolls until an album title matches. User
 * 1001 already has two albums, which is why the retry test counts 2 and why the counts elsewhere
 * are the seeded albums plus 2.
 */
package com.tmall.wireless.fun.album;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.activity.TMFunSubmitResultActivity;
import com.tmall.wireless.fun.activity.TMPostNewSelectListActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import server.FunServer;
import unnamed.ResourceIds17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Add a post to my album (job 6.2): the user's albums page by page, adding the post, an album that
 * holds it already, a failed load and its retry, and a new album made on the naming page.
 */
@RunWith(RobolectricTestRunner.class)
public class AddToAlbumTest {
    private Activity activity;
    private ListView list;

    @Before
    public void setUp() {
        // Each test gets a fresh paused executor before any page starts.
        FunRun.install();
    }

    private void open(long postId) throws Exception {
        TMIntent intent = new TMIntent(RuntimeEnvironment.getApplication(), TMFunSubmitResultActivity.class);
        // The post id is the post that the page adds to the album chosen.
        intent.putModelData("key_intent_post_id", postId);
        activity = FunRun.start(intent);
        list = (ListView) activity.findViewById(ResourceIds17.Id.select_list_listview);
    }

    /** Scrolls the list to its end and lets it come to rest there, as a fling does. */
    static void scrollToEnd(ListView list) throws Exception {
        // setSelection alone reports no scroll state, hence the reflective callback below.
        list.setSelection(list.getCount() - 1);
        FunRun.settle();
        // AbsListView keeps its scroll listener in a private field; reflection reaches it so the
        // page's own listener receives the idle callback.
        Field listener = AbsListView.class.getDeclaredField("mOnScrollListener");
        listener.setAccessible(true);
        ((AbsListView.OnScrollListener) listener.get(list)).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        FunRun.settle();
    }

    /** The row of the album named name, scrolled into view. */
    static View row(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            // Selecting each index in turn forces rows beyond the visible ones to get views, which
            // are then searched among the current children.
            list.setSelection(i);
            FunRun.settle();
            for (int k = 0; k < list.getChildCount(); k++) {
                TextView title = (TextView) list.getChildAt(k).findViewById(ResourceIds17.Id.item_title);
                if (title != null && name.contentEquals(title.getText())) {
                    return list.getChildAt(k);
                }
            }
        }
        throw new AssertionError("no row " + name);
    }

    static void addAlbums(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            // Ids run up from 6100, each album is owned by user 1001 and starts with an empty post
            // list; names are 收藏夹0, 收藏夹1 and so on.
            FunServer.get().table("albums").put(new JSONObject().put("albumId", 6100 + i).put("userId", 1001)
                    .put("name", "收藏夹" + i).put("postIds", new JSONArray()));
        }
    }

    @Test
    public void listsMyAlbumsPageByPageAndAddsThePost() throws Exception {
        addAlbums(15);
        FunRun.login();
        open(5001);
        // 15 seeded albums plus 2 existing make 17, and the first page shows 15 of them.
        assertEquals(15, list.getCount());
        scrollToEnd(list);
        // Paging adds the remaining 2.
        assertEquals(17, list.getCount());
        row(list, "想买清单").findViewById(ResourceIds17.Id.item_title).performClick();
        FunRun.settle();
        // Album 6005, named 想买清单, already held 5010; the new post is appended after it.
        assertEquals("[5010,5001]", FunServer.get().find("albums", "albumId", 6005).getJSONArray("postIds").toString());
        assertEquals("加入范儿兜成功!", ShadowToast.getTextOfLatestToast());
        // A successful add closes the page.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAlbumThatHoldsThePostAlreadyIsNotChosen() throws Exception {
        FunRun.login();
        open(5002);
        View mine = row(list, "我的好物");
        // The marker shows because album 6004 already holds post 5002.
        assertTrue(mine.findViewById(ResourceIds17.Id.item_already_add_icon).isShown());
        mine.findViewById(ResourceIds17.Id.item_title).performClick();
        FunRun.settle();
        assertEquals("已加入此范儿兜，请选择其他范儿兜!", ShadowToast.getTextOfLatestToast());
        // Album 6004 still has three posts, so nothing was added.
        assertEquals(3, FunServer.get().find("albums", "albumId", 6004).getJSONArray("postIds").length());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedLoadShowsTheErrorAndATapRetries() throws Exception {
        // No user is signed in, so the load fails with the session message.
        open(5001);
        assertEquals("SESSION过期", ShadowToast.getTextOfLatestToast());
        View error = activity.findViewById(ResourceIds17.Id.error_container);
        assertTrue(error.isShown());
        FunRun.login();
        error.performClick();
        FunRun.settle();
        // After signing in, the tap retries: the error view hides and the user's 2 albums load.
        assertFalse(error.isShown());
        assertEquals(2, list.getCount());
    }

    @Test
    public void aNewAlbumIsCreatedWithItsNameAndTheListShowsIt() throws Exception {
        // 14 seeded plus 2 existing make 16: a first page of 15 and one more after scrolling.
        addAlbums(14);
        FunRun.login();
        open(5001);
        scrollToEnd(list);
        assertEquals(16, list.getCount());
        activity.findViewById(ResourceIds17.Id.add_new_album).performClick();
        // The naming page is started for a result, which the test delivers by hand further down.
        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity naming = FunRun.start(create);
        View ok = naming.findViewById(ResourceIds17.Id.create_select_list_ok);
        ok.performClick();
        FunRun.settle();
        // An empty name is refused with a prompt, and the page stays open.
        assertTrue(FunRun.texts(naming).contains("请输入范儿兜的名字"));
        assertFalse(naming.isFinishing());
        ((TextView) naming.findViewById(ResourceIds17.Id.create_select_list_edit_text)).setText(" 旅行清单 ");
        ok.performClick();
        FunRun.settle();
        assertEquals(TMPostNewSelectListActivity.RESULT_CREATED, shadowOf(naming).getResultCode());
        assertEquals(1001, FunServer.get().find("albums", "name", "旅行清单").getLong("userId"));
        // Passing back the naming page's result code makes the list reload.
        shadowOf(activity).receiveResult(create, shadowOf(naming).getResultCode(), null);
        FunRun.settle();
        // the first page again, and paging goes on from it to the last album
        assertEquals(15, list.getCount());
        scrollToEnd(list);
        // The new album brings the total to 17, so the second page brings 2 more.
        assertEquals(17, list.getCount());
        row(list, "旅行清单");
    }
}

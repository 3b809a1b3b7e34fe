/*
 * Tests the album picker through Robolectric. Each test opens it for post 5001 with or without the
 * select-only flag, works its rows, and then checks three things: the activity result, the albums
 * and replies tables in FunServer, and whether the activity is finishing. Every test is signed in
 * by setUp. One test hands both albums to user 1002 before opening, so the signed-in user has
 * none. Another adds albums and creates a new one through the naming page that the picker starts
 * for a result.
 */
package com.tmall.wireless.fun.album;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.activity.TMPostSelectListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.FunServer;
import unnamed.ResourceIds17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The album select list (job 6.3): choosing an album for a new post (select-only), or adding a
 * post with a description that can go out as a reply; and the list with no album.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectListTest {
    /**
     * Both fields are replaced by every call to open, so after a second open all checks refer to
     * the newest launch.
     */
    private Activity activity;
    private ListView list;

    @Before
    public void setUp() {
        FunRun.install();
        FunRun.login();
    }

    /**
     * The intent carries the post id and the select-only flag as model data, which the picker
     * reads when it starts. The list is looked up only after start returns, so open must run
     * before clickRow or any row lookup.
     */
    private void open(boolean selectOnly) throws Exception {
        TMIntent intent = new TMIntent(RuntimeEnvironment.getApplication(), TMPostSelectListActivity.class);
        intent.putModelData("key_intent_post_id", 5001L);
        intent.putModelData("key_intent_album_list_select_only", selectOnly);
        activity = FunRun.start(intent);
        list = (ListView) activity.findViewById(ResourceIds17.Id.select_list_listview);
    }

    private void clickRow(int position) {
        // The row view comes from the adapter itself, and the position is passed again as the id.
        // settle then lets posted work finish, so the result and the finishing state can be read.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        FunRun.settle();
    }

    @Test
    public void selectOnlyAnswersTheChosenAlbumOrNone() throws Exception {
        open(true);
        assertEquals(1 + 2, list.getCount());
        assertTrue(FunRun.texts(activity).contains("不加入范儿兜"));
        // The album is chosen by clicking the row's item_image, not by an item click on the row.
        // AddToAlbumTest.row finds the row by the album's name.
        AddToAlbumTest.row(list, "我的好物").findViewById(ResourceIds17.Id.item_image).performClick();
        FunRun.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(6004L, shadowOf(activity).getResultIntent().getLongExtra("intent_post_album_id", 0));
        assertEquals("我的好物", shadowOf(activity).getResultIntent().getStringExtra("intent_post_album_name"));
        assertEquals(3, FunServer.get().find("albums", "albumId", 6004).getJSONArray("postIds").length());
        open(true);
        clickRow(0);
        // The no-album answer is -1, read as an int extra, while the chosen album's id above is
        // read as a long. With a default of 0, a missing extra fails either check.
        assertEquals(-1, shadowOf(activity).getResultIntent().getIntExtra("intent_post_album_id", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addsThePostWithItsDescriptionAsAReply() throws Exception {
        open(false);
        // Replies are counted before the click, so the check below holds whatever replies were
        // seeded for post 5001.
        int replies = FunServer.get().count("replies", "postId", 5001);
        ((TextView) activity.findViewById(ResourceIds17.Id.select_list_describe)).setText("通勤必备");
        ((CheckBox) activity.findViewById(ResourceIds17.Id.select_list_share)).setChecked(true);
        AddToAlbumTest.row(list, "想买清单").findViewById(ResourceIds17.Id.item_image).performClick();
        FunRun.settle();
        // The post is appended after 5010, which album 6005 already held.
        assertEquals("[5010,5001]", FunServer.get().find("albums", "albumId", 6005).getJSONArray("postIds").toString());
        assertEquals(replies + 1, FunServer.get().count("replies", "postId", 5001));
        // Exactly one reply carries the typed description. This shows that, with share checked,
        // the text was sent as a reply.
        assertEquals(1, FunServer.get().count("replies", "text", "通勤必备"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoAlbumTheListSaysSoAndItsRowDoesNothing() throws Exception {
        // Moving both albums to user 1002 leaves the signed-in user with no album when the list
        // loads.
        FunServer.get().find("albums", "albumId", 6004).put("userId", 1002);
        FunServer.get().find("albums", "albumId", 6005).put("userId", 1002);
        open(false);
        // Without albums there are two rows, and row 1 holds the empty message. Clicking it
        // neither answers nor finishes the activity.
        assertEquals(2, list.getCount());
        assertTrue(FunRun.texts(activity).contains("还没有范儿兜，新建一个吧"));
        clickRow(1);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void afterANewAlbumTheListPagesOnToTheLastAlbum() throws Exception {
        // The fourteen extra albums make the list span more than one page. scrollToEnd has it load
        // every page, so `all` counts them all.
        AddToAlbumTest.addAlbums(14);
        open(false);
        AddToAlbumTest.scrollToEnd(list);
        int all = list.getCount();
        activity.findViewById(ResourceIds17.Id.new_select_list).performClick();
        // The picker starts the naming page for a result. The test starts that intent itself and
        // later feeds the page's result code back through receiveResult with no data, which must
        // be enough to make the list reload.
        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity naming = FunRun.start(create);
        ((TextView) naming.findViewById(ResourceIds17.Id.create_select_list_edit_text)).setText("旅行清单");
        naming.findViewById(ResourceIds17.Id.create_select_list_ok).performClick();
        FunRun.settle();
        shadowOf(activity).receiveResult(create, shadowOf(naming).getResultCode(), null);
        FunRun.settle();
        AddToAlbumTest.scrollToEnd(list);
        // After scrolling to the end again, the reloaded list holds exactly one more row, for the
        // new album.
        assertEquals(all + 1, list.getCount());
    }
}

/*
 * Starts the submit page directly with a JSON body holding a magenta picture in the cache and one
 * label at its centre, plus a small bitmap extra, then types a caption and submits. One test
 * checks that a caption the server's check rejects leaves both the upload queue and the posts
 * table untouched. The other picks an album on the album page, hands that result back, and checks
 * the new post's id is added to the album's post ids.
 */
package com.tmall.wireless.fun.posting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.activity.TMPostSubmitActivity;
import com.tmall.wireless.fun.common.TMPostUploadManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.FunServer;
import unnamed.ResourceIds17;

import static com.tmall.wireless.fun.posting.Pages.answer;
import static com.tmall.wireless.fun.posting.Pages.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The submit page (job 9.8): the server's text check stopping a caption, and a post sent into the
 * album chosen on the page.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitTest {
    /**
     * Started afresh in setUp for every test, after login.
     */
    private Activity submit;

    @Before
    public void setUp() throws Exception {
        FunRun.install();
        Pages.reset();
        FunRun.login();
        // posX and posY of 0.5 place the label at the middle of the image, in the 0 to 1 fractions
        // the editor hands on.
        JSONObject body = new JSONObject().put("imagePath", Pages.picture("submit.jpg", 300, 300, Color.MAGENTA))
                .put("labels", new JSONArray().put(new JSONObject().put("labelId", 2001).put("posX", 0.5).put("posY", 0.5)));
        submit = FunRun.start(new Intent(RuntimeEnvironment.getApplication(), TMPostSubmitActivity.class)
                .putExtra("extra-submit_body", body.toString())
                .putExtra("extra-postimage", Pages.bitmap(120, 120, Color.MAGENTA)));
    }

    @After
    public void tearDown() throws Exception {
        Pages.reset();
    }

    /**
     * Sets the caption and submits; settle runs the check request and any upload before the test
     * reads the outcome.
     */
    private void send(String caption) {
        ((EditText) submit.findViewById(ResourceIds17.Id.edtxtv_summary)).setText(caption);
        submit.findViewById(ResourceIds17.Id.textv_submit).performClick();
        FunRun.settle();
    }

    @Test
    public void aCaptionTheCheckRejectsShowsItsMessageAndIsNotSent() throws Exception {
        int posts = FunServer.get().table("posts").length();
        send("全球代购，价格好说");
        // The toast names the word the check found in the caption.
        assertEquals("描述中含有不允许发布的内容：代购", Pages.toast());
        assertFalse(submit.isFinishing());
        // uploadQueue is read directly: a rejected caption must never be queued.
        assertTrue(TMPostUploadManager.getInstance(submit).uploadQueue.isEmpty());
        assertEquals(posts, FunServer.get().table("posts").length());
    }

    @Test
    public void thePostGoesIntoTheChosenAlbum() throws Exception {
        submit.findViewById(ResourceIds17.Id.txtv_album_name).performClick();
        Activity albums = next(submit);
        Intent albumsRequest = Pages.request;
        ListView list = (ListView) albums.findViewById(ResourceIds17.Id.select_list_listview);
        // Only rows the list has laid out are searched; the album is chosen by clicking its image,
        // not the row.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(ResourceIds17.Id.item_title);
            if (title != null && "想买清单".contentEquals(title.getText())) {
                list.getChildAt(i).findViewById(ResourceIds17.Id.item_image).performClick();
            }
        }
        FunRun.settle();
        answer(submit, albumsRequest, albums);
        // The page shows the chosen album's name inside corner brackets.
        assertEquals("「想买清单」", ((TextView) submit.findViewById(ResourceIds17.Id.txtv_album_name)).getText().toString());
        send("周末的早餐");
        assertTrue(submit.isFinishing());
        JSONArray posts = FunServer.get().table("posts");
        long id = posts.getJSONObject(posts.length() - 1).getLong("postId");
        // Album 6005 already held post 5010, so the new post's id follows it.
        assertEquals("[5010," + id + "]", FunServer.get().find("albums", "albumId", 6005).getJSONArray("postIds").toString());
    }
}

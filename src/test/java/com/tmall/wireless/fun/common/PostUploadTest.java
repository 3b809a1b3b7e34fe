/*
 * Tests TMPostUploadManager through Robolectric. Each test builds a PostEntry whose NewPostBody
 * lists image paths with label relations and a thumbnail saved in the cache directory, submits it,
 * and calls FunRun.settle so the queued uploads and the post request run. It then checks the
 * FunServer tables, the manager's uploadQueue and failedQueue, the observer calls logged in heard,
 * the last broadcast, and the notification stored under the entry's thumbnailKey. The manager is a
 * singleton, and restart clears it by reflection before and after each test and in the middle of
 * one. Its saved queue stays in the preferences, which is how a restart is simulated.
 */
package com.tmall.wireless.fun.common;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;

import com.tmall.wireless.fun.FunRun;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import server.FunServer;
import unnamed.NewPostBody;
import unnamed.ResourceIds17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The upload queue (job 11.1) and its notification actions (job 11.2): posts handed over as the
 * submit pages do, their images uploaded in turn, the post made on the server; failures, retry,
 * cancel, and the queue kept across a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class PostUploadTest {
    private Application app;
    /**
     * Observer calls are logged in arrival order, from every manager obtained through manager().
     * Tests check only the first and the last entries.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        FunRun.install();
        app = RuntimeEnvironment.getApplication();
        // Clearing the singleton first means no manager, and none of its observers, survives from
        // an earlier test.
        restart();
    }

    @After
    public void tearDown() throws Exception {
        restart();
    }

    /** A new process: the manager is made again (its saved queue stays in the preferences). */
    private void restart() throws Exception {
        // Nulling the private static field makes the next getInstance build a new manager, which
        // starts with no observers.
        java.lang.reflect.Field f = TMPostUploadManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    private TMPostUploadManager manager() {
        // Each call registers another observer on the instance it returns. Calling it twice on one
        // instance would log every event twice, so the tests call it once per instance.
        TMPostUploadManager m = TMPostUploadManager.getInstance(app);
        m.addObserver(new TMPostUploadManager.PostObserver() {
            public void onPostSucceeded(long postId) {
                heard.add("succeeded " + postId);
            }

            public void onQueueChanged(ArrayList<TMPostUploadManager.PostEntry> queue, ArrayList<TMPostUploadManager.PostEntry> failed) {
                heard.add("queue " + queue.size() + "/" + failed.size());
            }
        });
        return m;
    }

    /**
     * Writes a 60 by 40 bitmap, filled with one color, as a JPEG at quality 90 and returns its
     * absolute path. Writing the same name again replaces the file, which is how the retry test
     * supplies an image that was missing at submit.
     */
    private String picture(String name, int color) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** A post body as the submit page makes it: images with labels, text, a saved thumbnail. */
    private TMPostUploadManager.PostEntry post(String text, String... images) throws Exception {
        // Every image gets the same two label relations. Label 2001 sits at 0.3, 0.5 facing left.
        // Label 3001 sits at 0.6, 0.4 and is tied to item 9201 with a label name.
        JSONArray list = new JSONArray();
        for (String image : images) {
            list.put(new JSONObject().put("image", image).put("imageLabelRelations", new JSONArray()
                    .put(new JSONObject().put("labelId", 2001).put("posX", 0.3).put("posY", 0.5).put("orientation", "left"))
                    .put(new JSONObject().put("labelId", 3001).put("posX", 0.6).put("posY", 0.4)
                            .put("withItem", true).put("itemId", 9201).put("labelName", "同款T恤"))));
        }
        TMPostUploadManager.PostEntry entry = new TMPostUploadManager.PostEntry();
        entry.postBody = new NewPostBody(new JSONObject().put("images", list));
        entry.postBody.text = text;
        entry.postBody.applyFun = true;
        // Naming the thumbnail after the text's hash gives each post in a test its own file, so
        // the cancel test can check that its thumbnail alone was deleted.
        entry.postBody.thumbnail = picture("thumb-" + text.hashCode() + ".jpg", Color.GRAY);
        return entry;
    }

    private JSONObject newestPost() {
        JSONArray posts = FunServer.get().table("posts");
        // Posts are appended to the table, so the last one is the newest. optJSONObject yields
        // null when the table is empty.
        return posts.optJSONObject(posts.length() - 1);
    }

    private Notification notification(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private void press(String action, int id) throws Exception {
        // FLAG_NO_CREATE returns an existing PendingIntent with the same action, package and
        // request code, or null. The non-null check proves that the notification registered that
        // button under the given id.
        PendingIntent button = PendingIntent.getBroadcast(app, id, new Intent(action).setPackage(app.getPackageName()),
                PendingIntent.FLAG_NO_CREATE);
        assertNotNull(action, button);
        button.send();
        FunRun.settle();
    }

    private static JSONObject api(String name, String key, String value) throws Exception {
        // Calls the fake server directly, at version 1.0 with a single parameter and no body, and
        // returns the data object from its UTF-8 JSON answer.
        byte[] out = FunServer.get().call(name, "1.0", Collections.singletonMap(key, value), null);
        return new JSONObject(new String(out, StandardCharsets.UTF_8)).getJSONObject("data");
    }

    private String lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Returns the newest broadcast's action, or null when nothing has been broadcast.
        return sent.isEmpty() ? null : sent.get(sent.size() - 1).getAction();
    }

    @Test
    public void aSubmittedPostUploadsItsImagesInTurnAndIsPosted() throws Exception {
        FunRun.login();
        FunServer.get().table("albums").put(new JSONObject("{\"albumId\": 6100, \"userId\": 1001, \"name\": \"我的晒单\", \"postIds\": []}"));
        TMPostUploadManager m = manager();
        TMPostUploadManager.PostEntry entry = post("新买的T恤很好看", picture("a.jpg", Color.RED), picture("b.jpg", Color.BLUE));
        entry.postBody.albumId = 6100;
        m.submitPost(entry);
        FunRun.settle();

        JSONObject post = newestPost();
        long id = post.getLong("postId");
        assertEquals(1001, post.getLong("userId"));
        assertEquals("新买的T恤很好看", post.getString("summary"));
        // Label ids keep the order of the relations given for the first image.
        assertEquals("[2001,3001]", post.getJSONArray("labels").toString());
        assertEquals(9201, post.getJSONArray("products").getJSONObject(0).getLong("itemId"));
        JSONArray images = post.getJSONArray("images");
        String first = images.getJSONObject(0).getString("url");
        String second = images.getJSONObject(1).getString("url");
        // kept files are named <time>-<name>: the first image went up before the second
        assertTrue(first.endsWith("-a.jpg") && second.endsWith("-b.jpg"));
        // The regular expressions pull out the numeric time prefix. A strictly smaller prefix on
        // the first file shows that it was stored before the second.
        assertTrue(Long.parseLong(first.replaceAll(".*/(\\d+)-a.jpg", "$1")) < Long.parseLong(second.replaceAll(".*/(\\d+)-b.jpg", "$1")));
        // The first label, given orientation left, comes back on the server with direction 1.
        assertEquals(1, images.getJSONObject(0).getJSONArray("labels").getJSONObject(0).getInt("direction"));
        assertEquals("[" + id + "]", FunServer.get().find("albums", "albumId", 6100).getJSONArray("postIds").toString());
        // the local files are gone; the post leads the feed and its labels' newest posts
        assertFalse(new File(app.getCacheDir(), "a.jpg").exists() || new File(app.getCacheDir(), "b.jpg").exists());
        JSONObject feed = api("mtop.tmall.sak.funer.home.recommend", "pageNo", "1");
        assertEquals(id, feed.getJSONArray("data").getJSONObject(0).getLong("postId"));
        // the home page's brand card (label 3001) shows the label's newest post first
        JSONObject brand = api("com.tmall.wireless.industrychannel.queryHome", "pageCode", "FUN_HOME").getJSONArray("cards")
                .getJSONObject(1).getJSONArray("items").getJSONObject(0);
        // Label 3001's card shows the first uploaded image URL of the new post.
        assertEquals(first, brand.getString("subimgUrl1"));

        assertTrue(m.uploadQueue.isEmpty() && m.failedQueue.isEmpty());
        // The first observer call reports one entry waiting and none failed; the last reports
        // success with the server's post id.
        assertEquals("queue 1/0", heard.get(0));
        assertEquals("succeeded " + id, heard.get(heard.size() - 1));
        // The success broadcast is the last one sent, and it carries the new post id as an extra.
        Intent done = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("ACTION_SEND_POST_SUCCESS", done.getAction());
        assertEquals(id, done.getLongExtra("postId", 0));
    }

    @Test
    public void aPostWithAMissingImageFailsAndItsRetryButtonPostsItAfterARestart() throws Exception {
        FunRun.login();
        int posts = FunServer.get().table("posts").length();
        String missing = new File(app.getCacheDir(), "later.jpg").getAbsolutePath();
        TMPostUploadManager.PostEntry entry = post("晚点再发", missing);
        TMPostUploadManager m = manager();
        m.submitPost(entry);
        FunRun.settle();

        assertEquals(1, m.failedQueue.size());
        assertEquals("queue 0/1", heard.get(heard.size() - 1));
        assertEquals("ACTION_SEND_POST_FAIL", lastBroadcast());
        // The failure swaps the notification to the error layout, under the entry's thumbnailKey.
        assertEquals(ResourceIds17.Layout2.tm_imlab_upload_notify_error, notification(entry.thumbnailKey).contentView.getLayoutId());
        assertEquals(posts, FunServer.get().table("posts").length());

        // the app starts again: the failed post comes back from the preferences
        restart();
        // The first manager after the restart finds the failed entry saved in the preferences,
        // text included.
        assertTrue(TMPostUploadManager.getInstance(app).restoreQueueFromPrefs());
        assertEquals("晚点再发", TMPostUploadManager.getInstance(app).failedQueue.get(0).postBody.text);
        // A second restart and a cleared log give a fresh manager with a single observer, so the
        // button press below is handled as in a newly started app.
        restart();
        heard.clear();
        manager();
        // The image now exists, so the retry can upload what was missing before.
        picture("later.jpg", Color.GREEN);
        // The retry button's request code is the entry's thumbnailKey, the same id as its
        // notification.
        press("ACTION_TMALL_POST_RELOAD", entry.thumbnailKey);

        assertEquals(posts + 1, FunServer.get().table("posts").length());
        assertEquals("晚点再发", newestPost().getString("summary"));
        assertTrue(TMPostUploadManager.getInstance(app).failedQueue.isEmpty());
        assertEquals("succeeded " + newestPost().getLong("postId"), heard.get(heard.size() - 1));
    }

    @Test
    public void theCancelButtonDeletesTheFailedPostAndItsNotification() throws Exception {
        FunRun.login();
        TMPostUploadManager.PostEntry entry = post("不发了", new File(app.getCacheDir(), "none.jpg").getAbsolutePath());
        TMPostUploadManager m = manager();
        m.submitPost(entry);
        FunRun.settle();
        assertNotNull(notification(entry.thumbnailKey));

        press("ACTION_TMALL_POST_CANCEL", entry.thumbnailKey);
        assertTrue(m.failedQueue.isEmpty());
        assertNull(notification(entry.thumbnailKey));
        assertFalse(new File(entry.postBody.thumbnail).exists());
        restart();
        // Nothing is restored after a restart, so cancelling also removed the entry from the saved
        // queue.
        assertFalse(TMPostUploadManager.getInstance(app).restoreQueueFromPrefs());
    }

    @Test
    public void aRefusedPostKeepsItsUploadsAndAnOfflinePostWaits() throws Exception {
        // signed out: the image goes up, the server refuses the post
        int posts = FunServer.get().table("posts").length();
        TMPostUploadManager m = manager();
        TMPostUploadManager.PostEntry entry = post("先传图", picture("c.jpg", Color.RED));
        m.submitPost(entry);
        FunRun.settle();
        assertEquals(1, m.failedQueue.size());
        assertEquals(posts, FunServer.get().table("posts").length());
        // The image is marked uploaded, with a file URL, even though the post itself was refused.
        // The next test shows a retry reusing it.
        assertTrue(entry.postBody.images.get(0).imageUrl.startsWith("file://") && entry.postBody.images.get(0).uploadSuccess);
        assertEquals(ResourceIds17.Layout2.tm_imlab_upload_notify_error, notification(entry.thumbnailKey).contentView.getLayoutId());

        // offline: nothing is uploaded, the post waits in the failed queue
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TMPostUploadManager.PostEntry offline = post("没网", picture("d.jpg", Color.BLUE));
        m.submitPost(offline);
        FunRun.settle();
        assertEquals(2, m.failedQueue.size());
        assertFalse(offline.postBody.images.get(0).uploadSuccess);
        assertEquals("ACTION_SEND_POST_FAIL", lastBroadcast());
    }

    @Test
    public void aRefusedPostIsPostedWhenRetriedWithTheImagesItUploaded() throws Exception {
        // signed out the server refuses the post; signed in, its retry posts the image already up
        int posts = FunServer.get().table("posts").length();
        TMPostUploadManager m = manager();
        TMPostUploadManager.PostEntry entry = post("再试一次", picture("e.jpg", Color.RED));
        m.submitPost(entry);
        FunRun.settle();
        // The URL from the first attempt is kept, so it can be compared with what the server
        // finally stores.
        String uploaded = entry.postBody.images.get(0).imageUrl;
        FunRun.login();
        // The retry is looked up by the entry's id and runs only after sign-in, when the server
        // accepts the post.
        m.retryPostById(entry.id);
        FunRun.settle();

        assertEquals(posts + 1, FunServer.get().table("posts").length());
        assertEquals("再试一次", newestPost().getString("summary"));
        // The stored URL matches the earlier one, so the image already up was used rather than
        // sent again.
        assertEquals(uploaded, newestPost().getJSONArray("images").getJSONObject(0).getString("url"));
        assertTrue(m.uploadQueue.isEmpty() && m.failedQueue.isEmpty());
    }
}

/*
 * Uses the post-creation agent the way a caller would: it builds a post body from an item id,
 * uploads images through a listener, and submits the body to the FunServer fake. setUp registers a
 * listener that writes "ok" or "failed" plus the image url into heard, so each test reads
 * callbacks in order. Uploads of local files finish only after FunRun.settle(), remote urls report
 * at once, and the server is replaced in two tests to force failures.
 */
package com.tmall.wireless.fun.sdk;

import android.graphics.Bitmap;

import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.sdk.postcreate.PostCreateAgent;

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

import server.ApiError;
import server.FunServer;
import server.Request;
import unnamed.GetNewPostContextRequest;
import unnamed.ImageUrlInfo;
import unnamed.LabelInfo;
import unnamed.PostData;
import unnamed.PostImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The post-creation SDK (job 12.1), used as the README shows: the item's labels, an image
 * uploaded, the post submitted; and its rules: remote images skip the upload, failures, retries.
 */
@RunWith(RobolectricTestRunner.class)
public class PostCreateAgentTest {
    private final List<String> heard = new ArrayList<>();
    /**
     * Every test gets its agent from getInstance, so tearDown clears the listener to keep one
     * test's callbacks out of the next test's list.
     */
    private final PostCreateAgent agent = PostCreateAgent.getInstance();

    @Before
    public void setUp() {
        FunRun.install();
        agent.setListener(new PostCreateAgent.UploadCallback2() {
            public void onSuccess(ImageUrlInfo image) {
                heard.add("ok " + image.imageUrl);
            }

            public void onFailure(ImageUrlInfo image) {
                heard.add("failed " + image.imageUrl);
            }
        });
    }

    @After
    public void tearDown() {
        agent.clearListener();
    }

    static String names(List<LabelInfo> labels) {
        StringBuilder out = new StringBuilder();
        for (LabelInfo label : labels) {
            out.append(label.name).append(' ');
        }
        // Names are joined by single spaces and the trailing one is trimmed; an empty list gives
        // "".
        return out.toString().trim();
    }

    private static ImageUrlInfo image(String url) throws Exception {
        // The url goes under the "image" key, the same key the SDK demo's result extra uses.
        return new ImageUrlInfo(new JSONObject().put("image", url));
    }

    @Test
    public void labelsUploadAndSubmitAsTheReadmeShows() throws Exception {
        FunRun.login();
        PostData body = agent.createPostBody(9000);
        // Item 9000 yields the labels 今日穿搭 and 优衣库, the second of type "brand".
        assertEquals("今日穿搭 优衣库", names(body.postContext.withLabels));
        assertEquals("brand", body.postContext.withLabels.get(1).type);

        File local = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(local)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageUrlInfo photo = image(local.getAbsolutePath());
        agent.upload(photo);
        FunRun.settle();
        assertEquals("ok " + photo.imageUrl, heard.get(0));
        assertTrue(photo.imageUrl.startsWith("file://"));
        assertFalse(local.exists());

        body.images = new ArrayList<PostImage>();
        body.images.add(photo);
        body.text = "新衣服到了";
        long postId = agent.submitPost(body);
        JSONObject post = FunServer.get().post(postId);
        assertEquals("新衣服到了", post.getString("summary"));
        assertEquals(photo.imageUrl, post.getJSONArray("images").getJSONObject(0).getString("url"));
        // The stored image width 40 equals the bitmap's width, which shows the size is read from
        // the uploaded picture.
        assertEquals(40, post.getJSONArray("images").getJSONObject(0).getInt("width"));
    }

    @Test
    public void aRemoteImageSucceedsAtOnceAndAMissingFileFails() throws Exception {
        ImageUrlInfo remote = image("http://img.fun.test/a.jpg");
        agent.upload(remote);
        // A remote url is reported before any settle, so its success is synchronous and no upload
        // happens.
        assertEquals("ok http://img.fun.test/a.jpg", heard.get(0));
        agent.upload(image("/no/such/file.jpg"));
        FunRun.settle();
        // A missing file reports failure only after settling, and with its original path
        // unchanged.
        assertEquals("failed /no/such/file.jpg", heard.get(1));
    }

    @Test
    public void aRefusedPostAnswersMinusOne() throws Exception {
        PostData body = agent.createPostBody(9000);
        body.images = new ArrayList<PostImage>();
        body.images.add(image("http://img.fun.test/a.jpg"));
        int posts = FunServer.get().table("posts").length();
        // signed out: the server refuses
        assertEquals(-1, agent.submitPost(body));
        FunRun.login();
        body.images.clear();
        // no image
        assertEquals(-1, agent.submitPost(body));
        assertEquals(posts, FunServer.get().table("posts").length());
    }

    @Test
    public void theContextIsAskedThreeTimesThenLeftOut() {
        final int[] calls = {0};
        FunServer.get().register("mtop.tmall.sak.funer.SorPostServiceMtopApi.getNewPostContext", new FunServer.Api() {
            public Object call(Request request) throws Exception {
                calls[0]++;
                throw new ApiError("FAIL_SYS_SERVICE_UNAVAILABLE", "服务不可用");
            }
        });
        // Three failed calls for the context leave postContext null, while the body is still
        // returned.
        assertNull(agent.createPostBody(9000).postContext);
        assertEquals(3, calls[0]);
    }

    @Test
    public void givenLabelsComeFirstKnownOnesFromTheServer() throws Exception {
        GetNewPostContextRequest request = new GetNewPostContextRequest();
        request.withLabels = new JSONArray().put(new JSONObject().put("name", "新标签").put("type", "topic"))
                .put(new JSONObject().put("labelId", "3002")).put(new JSONObject().put("name", "健身打卡"));
        request.itemId = 9004;
        List<LabelInfo> labels = request.fetchNewPostContext().context.withLabels;
        // Given labels keep their order and come first: the id-only label 3002 gets its name 小米,
        // the name-only 健身打卡 gets id 2005, and the server's own 耐克 is appended last.
        assertEquals("新标签 小米 健身打卡 耐克", names(labels));
        assertEquals(3002, labels.get(1).labelId);
        assertEquals(2005, labels.get(2).labelId);
    }
}

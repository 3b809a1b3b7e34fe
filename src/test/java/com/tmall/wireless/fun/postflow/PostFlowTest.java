/*
 * Walks one complete post from the entry page to the server. Each page is reached with Flow.next,
 * which also checks the URL path the previous page asked for. The test tags the picture with a
 * brand and a bought product, declines to keep the original picture, writes a caption, adds a
 * topic and submits. It then reads the new row of the posts table and unwinds the chain with
 * Flow.back in reverse order, each step handing a finished page's result to its opener, until the
 * entry answers RESULT_OK.
 */
package com.tmall.wireless.fun.postflow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.tmall.wireless.fun.FunRun;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import server.FunServer;
import unnamed.ResourceIds17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The posting flow v2 walked as a new user walks it (jobs 10.1, 10.4-10.8): the default chain from
 * page funPost to the queued post that the server then holds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PostFlowTest {
    @Before
    public void setUp() {
        // Flow.tearDown after each test resets the upload and watermark singletons.
        Flow.setUp();
    }

    @After
    public void tearDown() throws Exception {
        Flow.tearDown();
    }

    @Test
    public void theDefaultChainPostsAPictureWithABrandAProductACaptionAndATopic() throws Exception {
        FunRun.login();
        Activity create = FunRun.start(FunRun.page("tmall://page.tm/funPost"));
        Activity picker = Flow.next(create, "/funSPAlbum");
        Flow.clickText(picker, "照片1");
        Activity crop = Flow.next(picker, "/funSPCrop");
        Flow.clickText(crop, "确定");
        Activity edit = Flow.next(crop, "/funSPFilter");

        // a tap on the picture asks for a brand; the brand list finds it by name
        Flow.tap(edit.findViewById(ResourceIds17.Id.rly_postimage), 100, 120);
        // A tap at 100, 120 on the picture must open the brand list for a result.
        Activity brands = Flow.next(edit, "/funBrandList");
        ((EditText) brands.findViewById(ResourceIds17.Id.search_edit_text)).setText("优衣");
        // The brand search shows its matches only after a short wait, 300 ms here.
        FunRun.wait(Duration.ofMillis(300));
        Flow.clickText(brands, "优衣库/UNIQLO");
        // The brand page's answer reaches the editor, which shows the brand as a label.
        Flow.back(edit, brands);
        // a bought item from the product list, as a second label
        Flow.click(edit, ResourceIds17.Id.post_multi_thumbnail);
        Activity products = Flow.next(edit, "/funProductList");
        Flow.clickText(products, "运动手环");
        Flow.back(edit, products);
        assertTrue(FunRun.texts(edit).containsAll(Arrays.asList("优衣库", "运动手环")));

        // the first "next" asks once whether to keep the original picture
        Flow.click(edit, ResourceIds17.Id.action_next);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        FunRun.settle();
        Activity submit = Flow.next(edit, "/funSPDescription");
        ((EditText) submit.findViewById(ResourceIds17.Id.summary_textview)).setText("新买的手环很好用");
        Flow.click(submit, ResourceIds17.Id.add_topic);
        Activity topics = Flow.next(submit, "/funSubmitTopic");
        Flow.clickText(topics, "开箱晒单");
        Flow.click(topics, ResourceIds17.Id.action_next);
        // The topic page's answer returns to the submit page, which shows the topic with trailing
        // spaces.
        Flow.back(submit, topics);
        assertTrue(FunRun.texts(submit).contains("开箱晒单      "));

        // The new post lands at index before, because the table grows by exactly one row.
        int before = FunServer.get().table("posts").length();
        Flow.click(submit, ResourceIds17.Id.action_next);
        assertTrue(submit.isFinishing());
        // the upload queue has sent the picture and made the post
        JSONArray posts = FunServer.get().table("posts");
        assertEquals(before + 1, posts.length());
        JSONObject post = posts.getJSONObject(before);
        assertEquals(1001, post.getLong("userId"));
        assertEquals("新买的手环很好用", post.getString("summary"));
        // The post's labels are 3001, 3002 and 2002 in that order, with the product 运动手环 as item
        // 9103.
        assertEquals("[3001,3002,2002]", post.getJSONArray("labels").toString());
        assertEquals(9103, post.getJSONArray("products").getJSONObject(0).getLong("itemId"));
        JSONObject image = post.getJSONArray("images").getJSONObject(0);
        // The queue has uploaded the picture, and the stored URL is a file: URL of a 960 by 960
        // image.
        assertTrue(image.getString("url").startsWith("file:"));
        assertEquals(960, image.getInt("width"));
        assertEquals(960, image.getInt("height"));
        // each page closes with the one it opened, back to the entry
        Flow.back(edit, submit);
        Flow.back(crop, edit);
        Flow.back(picker, crop);
        // The entry closes with the picker's RESULT_OK.
        assertEquals(Activity.RESULT_OK, Flow.back(create, picker));
        assertTrue(create.isFinishing());
    }
}

/*
 * Drives the post editor activity under Robolectric: each test calls open, which starts the
 * activity with the post body, config and image as JSON string extras. Tests then click views and
 * check the toast, the next started activity, the result intent or the visible texts. setUp
 * installs the runtime, clears Pages state and logs in; tearDown clears Pages again so no state
 * carries into the next test.
 */
package com.tmall.wireless.fun.posting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.activity.TMPostEditActivity;
import com.tmall.wireless.fun.activity.TMPostProductListActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.ResourceIds17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The post editor (job 9.6): the labels a post must have, the labels it comes with, the labelled
 * image handed back when only editing, and a product slot taken away with its label.
 */
@RunWith(RobolectricTestRunner.class)
public class PostEditTest {
    /**
     * The editor under test; only open sets it, so every test must call open before touching it.
     */
    private Activity edit;

    @Before
    public void setUp() throws Exception {
        // Install, then clear Pages, then log in, so each test starts with a fresh runtime and a
        // signed-in user.
        FunRun.install();
        Pages.reset();
        FunRun.login();
    }

    @After
    public void tearDown() throws Exception {
        Pages.reset();
    }

    private void open(JSONArray labels, boolean editOnly) throws Exception {
        // Every post opened here has requireLabel set to true, and the given array becomes its
        // preset labels; an empty array means the post starts with none.
        JSONObject body = new JSONObject().put("postContext", new JSONObject().put("requireLabel", true).put("withLabels", labels));
        // The editOnly flag travels inside the config JSON, and the image body points at a
        // generated 320 by 320 cyan picture.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TMPostEditActivity.class)
                .putExtra("extra-post_body", body.toString())
                .putExtra("extra-config_info", new JSONObject().put("editOnly", editOnly).toString())
                .putExtra("extra-post_image_body", new JSONObject().put("imagePath", Pages.picture("post.jpg", 320, 320, Color.CYAN)).toString());
        edit = FunRun.start(intent);
    }

    @Test
    public void aPostWithoutLabelsIsNotLetThrough() throws Exception {
        open(new JSONArray(), false);
        // The second collected text is expected to be the next button's label.
        assertEquals("下一步", FunRun.texts(edit).get(1));
        edit.findViewById(ResourceIds17.Id.txtv_next).performClick();
        FunRun.settle();
        // Labels are required and none were given, so tapping next shows this toast and, as
        // checked next, starts no activity.
        assertEquals("请至少添加一个标签", Pages.toast());
        assertTrue(shadowOf(edit).getNextStartedActivity() == null);
    }

    @Test
    public void whenOnlyEditingTheLabelledImageGoesBack() throws Exception {
        // One preset topic label with id 2001, opened in edit-only mode.
        open(new JSONArray().put(new JSONObject().put("labelId", 2001).put("name", "今日穿搭").put("type", "topic")), true);
        assertTrue(FunRun.texts(edit).contains("今日穿搭"));
        edit.findViewById(ResourceIds17.Id.txtv_next).performClick();
        FunRun.settle();
        // In edit-only mode, next finishes the editor instead of starting another screen, and the
        // labelled image comes back in the result intent.
        assertTrue(edit.isFinishing());
        JSONObject image = new JSONObject(shadowOf(edit).getResultIntent().getStringExtra("extra-post_image_body"));
        JSONObject label = image.getJSONArray("labels").getJSONObject(0);
        assertEquals(2001, label.getLong("labelId"));
        // The label position must lie strictly between 0 and 1, never 0, 1 or a pixel value like
        // 100.
        assertTrue(label.getDouble("posX") > 0 && label.getDouble("posX") < 1);
    }

    @Test
    public void tappingTheImageOpensTheLabelInputAndItStaysOpen() throws Exception {
        open(new JSONArray(), false);
        // Taps the image at (100, 150); the check runs 300 ms later, so the input must still be
        // open then, not just right after the tap.
        Pages.tap(edit.findViewById(ResourceIds17.Id.rly_postimage), 100, 150);
        FunRun.wait(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, edit.findViewById(ResourceIds17.Id.rly_input).getVisibility());
    }

    @Test
    public void theLabelInputsSuggestionsDrawTheBlurredImageBehindThem() throws Exception {
        open(new JSONArray(), false);
        Pages.tap(edit.findViewById(ResourceIds17.Id.rly_postimage), 100, 150);
        FunRun.wait(Duration.ofMillis(300));
        // willNotDraw false means the suggestion view does its own drawing.
        assertFalse(edit.findViewById(ResourceIds17.Id.rly_suggestion).willNotDraw());
    }

    @Test
    public void removingAProductTakesItsLabelAway() throws Exception {
        open(new JSONArray(), false);
        // The first add-product slot must start the product list, whose intent is then answered
        // with a picked product.
        edit.findViewById(ResourceIds17.Id.v_add_prd_1).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(TMPostProductListActivity.class.getName(), pick.getComponent().getClassName());
        Intent product = new Intent().putExtra("extra-product_id", 9207L).putExtra("extra-product_brand", "耐克")
                .putExtra("extra-product_brand_id", "3004").putExtra("extra-product_image", "http://img.fun.test/item/9207.jpg");
        // Delivers RESULT_OK with product id 9207 and its brand extras back to the editor, as if
        // picked from the list.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, product);
        FunRun.settle();
        assertTrue(FunRun.texts(edit).contains("耐克"));
        // Deleting slot 1 must remove the brand text that the picked product added.
        edit.findViewById(ResourceIds17.Id.imv_prd_del_1).performClick();
        FunRun.settle();
        assertFalse(FunRun.texts(edit).contains("耐克"));
    }
}

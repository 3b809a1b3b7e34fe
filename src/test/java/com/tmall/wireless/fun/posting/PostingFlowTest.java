/*
 * Walks one post from the label page to the server in a single test. Each page is reached with
 * Pages.next, which records its intent in Pages.request, and later receives its own result through
 * Pages.answer with that intent. The label page starts the create page, whose dialog leads to the
 * camera; the create page then starts the crop page and the filter editor in turn, the editor
 * starts the post editor, and that starts the product picker and the submit page. Results travel
 * back in reverse order, and the checks end on the server's posts table, the post's detail page
 * and the saved image file.
 */
package com.tmall.wireless.fun.posting;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.activity.TMPostCreateActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.FunServer;
import unnamed.ResourceIds17;

import static com.tmall.wireless.fun.posting.Pages.answer;
import static com.tmall.wireless.fun.posting.Pages.click;
import static com.tmall.wireless.fun.posting.Pages.next;
import static com.tmall.wireless.fun.posting.Pages.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The posting flow v1 as a new user goes through it (jobs 9.1, 9.2, 9.5 - 9.8): from the label
 * page's camera button, a picture from the camera page, cropped, a filter, a brand label found by
 * hint search, a product of the buyer's, a caption; the post goes through the upload queue and
 * the server holds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Pages.PhotoCamera.class)
public class PostingFlowTest {
    @Before
    public void setUp() throws Exception {
        FunRun.install();
        Pages.reset();
        // Camera and storage permissions are granted up front so no permission request interrupts
        // the pages.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        Pages.reset();
    }

    @Test
    public void aPictureFromTheCameraBecomesAPostWithItsLabelProductAndCaption() throws Exception {
        // Logging in gives user 1001, whose id the new post must carry at the end.
        FunRun.login();
        // The post count is taken first so the end can check exactly one post was added.
        int posts = FunServer.get().table("posts").length();
        Activity label = FunRun.start(FunRun.page("tmall://page.tm/funLabelDetail?labelId=3001"));
        label.findViewById(ResourceIds17.Id.camera).performClick();
        FunRun.settle();
        Activity create = next(label);
        assertTrue(create instanceof TMPostCreateActivity);
        // The create page opens a chooser dialog; its item 0 leads to the camera page.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        FunRun.settle();

        Activity camera = next(create);
        // Pages.request is read right away because the next call to next overwrites it.
        Intent cameraRequest = Pages.request;
        assertEquals(Uri.parse("tmall://page.tm/cameraPick"), cameraRequest.getData());
        // PhotoCamera hands back the JPEG during this click, so settle leaves the camera page
        // finished with its result.
        camera.findViewById(ResourceIds17.Id.ib_take_picture).performClick();
        FunRun.settle();
        answer(create, cameraRequest, camera);
        // The 300 ms wait lets delayed work after the camera result run, so the crop page has been
        // started before next looks for it.
        FunRun.wait(Duration.ofMillis(300));

        Activity crop = next(create);
        Intent cropRequest = Pages.request;
        // Confirming the crop finishes the crop page with its result, which answer then hands to
        // the create page.
        click(crop, "确定");
        answer(create, cropRequest, crop);

        Activity edit = next(create);
        Intent editRequest = Pages.request;
        // The 1100 ms wait lets the editor's delayed work finish so the filter row has its cells
        // before it is searched.
        FunRun.wait(Duration.ofMillis(1100));
        ViewGroup filters = (ViewGroup) edit.findViewById(ResourceIds17.Id.ly_filter);
        // Every cell whose name is the black-and-white filter is clicked; if none matches nothing
        // is clicked and only the final colour check fails.
        for (int i = 0; i < filters.getChildCount(); i++) {
            if ("黑白".equals(((TextView) filters.getChildAt(i).findViewById(ResourceIds17.Id.filter_name)).getText().toString())) {
                filters.getChildAt(i).performClick();
            }
        }
        edit.findViewById(ResourceIds17.Id.txtv_next).performClick();
        FunRun.settle();

        Activity postEdit = next(edit);
        Intent postEditRequest = Pages.request;
        // The tap opens the label input; the typed text is a prefix of a brand, and after 300 ms
        // the hint list must hold exactly one suggestion.
        tap(postEdit.findViewById(ResourceIds17.Id.rly_postimage), 100, 150);
        ((EditText) postEdit.findViewById(ResourceIds17.Id.edt_input)).setText("优衣");
        FunRun.wait(Duration.ofMillis(300));
        ListView hints = (ListView) postEdit.findViewById(ResourceIds17.Id.lstv_suggestion);
        assertEquals(1, hints.getAdapter().getCount());
        // Choosing the only hint puts the full brand name on the image as a label.
        hints.performItemClick(null, 0, 0);
        FunRun.settle();
        assertTrue(FunRun.texts(postEdit).contains("优衣库"));

        postEdit.findViewById(ResourceIds17.Id.v_add_prd_1).performClick();
        Activity products = next(postEdit);
        Intent productsRequest = Pages.request;
        ListView items = ((PullToRefreshListView) products.findViewById(ResourceIds17.Id.lstv_product)).getRefreshableView();
        // The product at position 1, whose itemId 9202 is checked on the server post; the picker
        // finishes on the click, so answer can hand its result straight back.
        items.performItemClick(null, 1, 1);
        answer(postEdit, productsRequest, products);
        postEdit.findViewById(ResourceIds17.Id.txtv_next).performClick();
        FunRun.settle();

        Activity submit = next(postEdit);
        Intent submitRequest = Pages.request;
        // The caption counter starts at the 140-character limit.
        assertTrue(FunRun.texts(submit).contains("140"));
        ((EditText) submit.findViewById(ResourceIds17.Id.edtxtv_summary)).setText("新买的衣服，很舒服");
        // The caption has 9 characters, punctuation included, so 140 - 9 leaves 131.
        assertEquals("131", ((TextView) submit.findViewById(ResourceIds17.Id.txtv_count)).getText().toString());
        submit.findViewById(ResourceIds17.Id.textv_submit).performClick();
        FunRun.settle();
        // each page hands the success back, so the whole chain closes
        answer(postEdit, submitRequest, submit);
        answer(edit, postEditRequest, postEdit);
        answer(create, editRequest, edit);
        // Only after the editor's answer does the create page finish, with RESULT_OK for the label
        // page.
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());

        JSONArray all = FunServer.get().table("posts");
        // Submitting goes through the upload queue to the server; exactly one new row means the
        // post was sent once.
        assertEquals(posts + 1, all.length());
        JSONObject post = all.getJSONObject(all.length() - 1);
        assertEquals("新买的衣服，很舒服", post.getString("summary"));
        assertEquals(1001, post.getLong("userId"));
        // Source tag and label 3001 come from starting at the label page with labelId=3001.
        assertEquals("tag", post.getString("source"));
        assertEquals(3001, post.getJSONArray("labels").getLong(0));
        assertEquals(9202, post.getJSONArray("products").getJSONObject(0).getLong("itemId"));
        // its detail page shows it with the product row
        Activity detail = FunRun.start(FunRun.page("tmall://page.tm/funFeedDetail?feedId=" + post.getLong("postId")));
        assertEquals("优衣库轻薄羽绒服", ((TextView) detail.findViewById(ResourceIds17.Id.post_items_subtitle)).getText().toString());
        JSONObject image = post.getJSONArray("images").getJSONObject(0);
        // The image carries both labels placed in the editor.
        assertEquals(2, image.getJSONArray("labels").length());
        // the camera's orange picture, cropped square and filtered black and white
        assertEquals(image.getInt("width"), image.getInt("height"));
        // The url is a file URI, so its path is the saved picture on the test device.
        Bitmap saved = BitmapFactory.decodeFile(Uri.parse(image.getString("url")).getPath());
        int c = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // Grey has red and blue nearly equal, while the camera's orange has 200 against 40, so a
        // gap under 8 shows the black-and-white filter was applied.
        assertTrue(Math.abs(Color.red(c) - Color.blue(c)) < 8);
    }
}

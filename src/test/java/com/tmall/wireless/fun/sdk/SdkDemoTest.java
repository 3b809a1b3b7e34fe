/*
 * Starts the SDK demo screens and follows their buttons to the intents they start. Each click
 * reads the next started intent from the shadow, and the test checks the funPost link's path and
 * query parameters. For the order button it feeds back a result carrying an edited picture. The
 * chain checks decode the "config" parameter, a JSON array of page→next links built from the
 * screen's check boxes.
 */
package com.tmall.wireless.fun.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.sendpost_v2.demo.TMFunSDKDemo;
import com.tmall.wireless.fun.sendpost_v2.demo.TMFunSDKDemoOther;
import com.tmall.wireless.fun.sendpost_v2.demo.TMFunSDKDemoTestTools;
import com.tmall.wireless.fun.sendpost_v2.demo.TMFunSDKTestFun;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.ResourceIds17.Id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SDK demo launchers (job 12.2): the demo's buttons open its screens, whose buttons launch
 * the posting chain (page funPost) and show the image it returns.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkDemoTest {
    @Before
    public void setUp() {
        FunRun.install();
    }

    private static Activity open(Class<? extends Activity> type) throws Exception {
        return FunRun.start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns null when the click started nothing; FunRun.start would then be given null.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theDemoOpensItsScreens() throws Exception {
        Activity demo = open(TMFunSDKDemo.class);
        assertEquals(TMFunSDKTestFun.class, FunRun.start(click(demo, Id.test_fun)).getClass());
        assertEquals(TMFunSDKDemoOther.class, FunRun.start(click(demo, Id.test_other)).getClass());
        assertEquals(TMFunSDKDemoTestTools.class, FunRun.start(click(demo, Id.test_tools)).getClass());
    }

    @Test
    public void theFunScreenLaunchesTheChainAndShowsTheImageItReturns() throws Exception {
        Activity fun = open(TMFunSDKTestFun.class);
        Uri page = click(fun, Id.fun).getData();
        assertEquals("/funPost", page.getPath());
        assertEquals("FunSendPost", page.getQueryParameter("bizName"));
        assertEquals("tmall_fun_rate", page.getQueryParameter("callerName"));
        // the device's gallery lists its pictures
        assertTrue(FunRun.texts(FunRun.start(click(fun, Id.system_gallery))).contains("sample.jpg"));

        fun.findViewById(Id.order).performClick();
        ShadowActivity.IntentForResult order = shadowOf(fun).getNextStartedActivityForResult();
        assertEquals("OrderCommentSelectPic", order.intent.getData().getQueryParameter("bizName"));
        File edited = new File(RuntimeEnvironment.getApplication().getCacheDir(), "edited.png");
        try (FileOutputStream out = new FileOutputStream(edited)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries the picture as JSON under "extra-post_image_body". The screen decodes
        // the file at that path and shows it, so the 64-pixel width proves the returned file was
        // read.
        Intent result = new Intent().putExtra("extra-post_image_body", new JSONObject().put("image", edited.getPath()).toString());
        shadowOf(fun).receiveResult(order.intent, Activity.RESULT_OK, result);
        ImageView image = fun.findViewById(Id.image_view);
        assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void theOtherScreenLaunchesTheChainItBuilds() throws Exception {
        Activity other = open(TMFunSDKDemoOther.class);
        other.findViewById(Id.cb_image_edit).performClick();
        other.findViewById(Id.cb_crop).performClick();
        other.findViewById(Id.cb_product_list).performClick();
        other.findViewById(Id.cb_product_list).performClick();
        Uri page = click(other, Id.test).getData();
        assertEquals("/funPost", page.getPath());
        assertEquals("test", page.getQueryParameter("bizName"));
        JSONArray config = new JSONArray(page.getQueryParameter("config"));
        StringBuilder chain = new StringBuilder();
        for (int i = 0; i < config.length(); i++) {
            // Each entry is written as page>next; an empty next leaves a bare ">" at the chain's
            // end.
            chain.append(config.getJSONObject(i).getString("page")).append('>').append(config.getJSONObject(i).getString("next")).append(' ');
        }
        // checked order: edit before crop; the product list was checked and unchecked
        assertEquals("funPost>funSPAlbum FunSPAlbum>funSPFilter FunSPFilter>funSPCrop FunSPCrop>funSPDescription FunSPDescription> ",
                chain.toString());

        other.findViewById(Id.take_photo).performClick();
        ((android.view.ViewGroup) other.findViewById(Id.upload_post).getParent()).getChildAt(1).performClick();
        config = new JSONArray(click(other, Id.test).getData().getQueryParameter("config"));
        // taking a photo, and without sending no last link
        assertEquals("funCamera", config.getJSONObject(0).getString("next"));
        assertEquals(3, config.length());
    }
}

/*
 * Drives the camera picker page under Robolectric through its page URL. It covers a declined
 * permission dialog, the flash toggle, and a gallery pick followed by a crop whose PNG result is
 * decoded and measured. Each test starts the page with FunRun.start, then follows each page it
 * opens with next, acts inside that page with click, and returns that page's result with answer,
 * always in that order. Pages keeps the last request and toast as shared static state, so it is
 * reset around every test.
 */
package com.tmall.wireless.fun.posting;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.tmall.wireless.fun.FunRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ResourceIds17;

import static com.tmall.wireless.fun.posting.Pages.answer;
import static com.tmall.wireless.fun.posting.Pages.click;
import static com.tmall.wireless.fun.posting.Pages.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera page (job 9.2), opened by its page URL: the permission it asks for, the light, and a
 * picture from the gallery cropped square and handed back as PNG bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    @Before
    public void setUp() throws Exception {
        // Installed before each test, since every test here starts its pages through FunRun.
        FunRun.install();
        Pages.reset();
    }

    @After
    public void tearDown() throws Exception {
        // Reset again afterwards so a request or toast left behind is not seen by a later test.
        Pages.reset();
    }

    @Test
    public void withoutTheCameraPermissionThePageCloses() throws Exception {
        // No permission is granted in this test, so the page shows its permission dialog, and
        // pressing the negative button declines it.
        Activity camera = FunRun.start(FunRun.page("tmall://page.tm/cameraPick"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the work queued by the click run before the toast and the finishing state are
        // checked.
        FunRun.settle();
        assertTrue(Pages.toast().startsWith("摄像头权限未开启"));
        assertTrue(camera.isFinishing());
        // The declined page ends with RESULT_CANCELED, so its caller gets no picture.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
    }

    @Test
    public void aGalleryPictureIsCroppedAndHandedBack() throws Exception {
        // Camera and storage reads are both granted up front, so the page goes straight to its
        // controls instead of the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity camera = FunRun.start(FunRun.page("tmall://page.tm/cameraPick?needCrop=true"));
        TextView flash = (TextView) camera.findViewById(ResourceIds17.Id.tm_camera_flash);
        assertEquals(View.VISIBLE, flash.getVisibility());
        // Each click swaps the flash label, so two clicks bring it back to where it was after
        // none.
        flash.performClick();
        assertEquals("关闭", flash.getText().toString());
        flash.performClick();
        assertEquals("打开", flash.getText().toString());

        camera.findViewById(ResourceIds17.Id.tm_camera_album).performClick();
        // next returns the gallery page the camera just started, and Pages.request holds the
        // intent that started it, read at once so it belongs to this page.
        Activity gallery = next(camera);
        Intent galleryRequest = Pages.request;
        click(gallery, "sample.jpg");
        // Hands the gallery's choice back to the camera as the reply to that request; with
        // needCrop=true in the URL the camera then opens a crop page.
        answer(camera, galleryRequest, gallery);
        Activity crop = next(camera);
        Intent cropRequest = Pages.request;
        click(crop, "确定");
        answer(camera, cropRequest, crop);

        assertTrue(camera.isFinishing());
        // The picture comes back as PNG bytes under key_intent_image_result, not as a file path.
        byte[] png = shadowOf(camera).getResultIntent().getByteArrayExtra("key_intent_image_result");
        Bitmap picture = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The crop yields a square, 600 pixels on each side.
        assertEquals(600, picture.getWidth());
        assertEquals(600, picture.getHeight());
    }

    @Test
    public void aGalleryPictureGoneFromTheStoreClosesThePageWithAToast() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity camera = FunRun.start(FunRun.page("tmall://page.tm/cameraPick"));
        camera.findViewById(ResourceIds17.Id.tm_camera_album).performClick();
        Activity gallery = next(camera);
        Intent galleryRequest = Pages.request;
        click(gallery, "sample.jpg");
        // the picture is deleted before the answer arrives
        camera.getContentResolver().delete(shadowOf(gallery).getResultIntent().getData(), null, null);
        // Answering after the delete gives the camera a URI that no longer resolves to a file.
        answer(camera, galleryRequest, gallery);
        // The page reports the failure with this toast and closes instead of going on.
        assertEquals("获取图片路径失败", Pages.toast());
        assertTrue(camera.isFinishing());
    }
}

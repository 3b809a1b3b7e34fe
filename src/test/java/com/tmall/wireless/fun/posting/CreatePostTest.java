/*
 * Walks the post-creation page through its steps under Robolectric. It covers a signed-out start
 * that routes through the login page, the source chooser, the gallery and crop pages in turn, a
 * picture passed in directly, and a shared stream that cannot be read. The create field holds the
 * page under test; each test follows the pages it starts with next, drives them with click and
 * returns their results with answer. Waits of 300 ms let the page's delayed steps run before the
 * next started page is looked for.
 */
package com.tmall.wireless.fun.posting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.activity.TMPostCreateActivity;
import com.tmall.wireless.fun.activity.TMPostImageEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import host.LoginActivity;

import static com.tmall.wireless.fun.posting.Pages.answer;
import static com.tmall.wireless.fun.posting.Pages.click;
import static com.tmall.wireless.fun.posting.Pages.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Post creation's state machine (job 9.1): sign-in first, the gallery and crop pages in turn, and
 * a cancel stepping back to the page before or leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatePostTest {
    /**
     * The post-creation page each test starts; open or a direct FunRun.start assigns it.
     */
    private Activity create;

    @Before
    public void setUp() throws Exception {
        FunRun.install();
        Pages.reset();
    }

    @After
    public void tearDown() throws Exception {
        Pages.reset();
    }

    private void open() throws Exception {
        // Started with no extras, so the page takes its normal path of sign-in check and source
        // chooser.
        create = FunRun.start(new Intent(RuntimeEnvironment.getApplication(), TMPostCreateActivity.class));
    }

    @Test
    public void signedOutItAsksToSignInThenForThePicture() throws Exception {
        open();
        // Signed out, the page toasts first and then opens the login page.
        assertEquals("请先登录", Pages.toast());
        Activity login = next(create);
        Intent loginRequest = Pages.request;
        assertTrue(login instanceof LoginActivity);
        click(login, "登录");
        answer(create, loginRequest, login);
        // Once login is answered, the page shows a two-item chooser and stays open rather than
        // closing.
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        assertEquals(2, chooser.getListView().getAdapter().getCount());
        assertFalse(create.isFinishing());
    }

    @Test
    public void aCancelledCropGoesBackToTheGalleryAndACancelledGalleryLeaves() throws Exception {
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "beach.jpg");
        photo.getParentFile().mkdirs();
        // A 300 by 200 blue picture is moved into the public Pictures folder under the name the
        // gallery click looks for.
        assertTrue(new File(Pages.picture("beach.jpg", 300, 200, Color.BLUE)).renameTo(photo));
        FunRun.login();
        open();
        // Item 1 of the chooser leads to the gallery; the 300 ms wait lets the gallery be started.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        FunRun.wait(Duration.ofMillis(300));
        Activity gallery = next(create);
        Intent galleryRequest = Pages.request;
        click(gallery, "beach.jpg");
        answer(create, galleryRequest, gallery);
        FunRun.wait(Duration.ofMillis(300));

        Activity crop = next(create);
        Intent cropRequest = Pages.request;
        // The crop page receives the chosen file itself, still 300 pixels wide, so nothing is
        // scaled before cropping.
        assertEquals(300, BitmapFactory.decodeFile(crop.getIntent().getData().getPath()).getWidth());
        click(crop, "取消");
        // Cancelling the crop does not end the create page: it starts the gallery again.
        answer(create, cropRequest, crop);
        FunRun.wait(Duration.ofMillis(300));

        gallery = next(create);
        galleryRequest = Pages.request;
        // Finishing the gallery without a result answers it as cancelled, and with no earlier step
        // left the create page closes with RESULT_CANCELED.
        gallery.finish();
        answer(create, galleryRequest, gallery);
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(create).getResultCode());
    }

    @Test
    public void aCroppedPictureOpensTheImageEditorWithThePostBody() throws Exception {
        FunRun.login();
        Intent shared = new Intent(RuntimeEnvironment.getApplication(), TMPostCreateActivity.class)
                .putExtra("extra-input", Pages.picture("given.jpg", 200, 200, Color.RED));
        create = FunRun.start(shared);
        FunRun.wait(Duration.ofMillis(300));
        Activity crop = next(create);
        Intent cropRequest = Pages.request;
        click(crop, "确定");
        answer(create, cropRequest, crop);
        // Confirming the crop starts the image editor with the cropped file under extra-input and
        // the post body JSON, which asks for a label, under extra-post_body.
        Intent edit = shadowOf(create).getNextStartedActivity();
        assertEquals(TMPostImageEditActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(new File(edit.getStringExtra("extra-input")).isFile());
        assertTrue(edit.getStringExtra("extra-post_body").contains("\"requireLabel\":true"));
    }

    @Test
    public void aSharedPictureThatCannotBeReadLeaves() throws Exception {
        FunRun.login();
        Intent shared = new Intent(RuntimeEnvironment.getApplication(), TMPostCreateActivity.class)
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg")));
        create = FunRun.start(shared);
        FunRun.wait(Duration.ofMillis(300));
        // Instead of cropping, the page leaves with RESULT_CANCELED.
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(create).getResultCode());
    }
}

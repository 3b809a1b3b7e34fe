/*
 * Drives the posting tests across pages under Robolectric: next starts the activity the previous
 * one launched and records that intent in the shared request field, and answer later feeds the
 * opened page's result back to its caller with that same intent. tap, click and the picture
 * helpers act on pages and files between those steps, and each action ends in FunRun.settle so
 * posted work has run before the test checks anything. reset drops the upload manager's singleton
 * by reflection, and PhotoCamera replaces the camera shadow so a taken picture is decodable JPEG
 * bytes.
 */
package com.tmall.wireless.fun.posting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.common.TMPostUploadManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * The posting pages' test helpers: pages opened for a result and answered as Android does, taps,
 * pictures, and the test device's camera.
 */
final class Pages {
    /** The request that opened the page last started by next. */
    static Intent request;

    /** The test device's camera: its pictures are a real JPEG (the shadow's are empty). */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        /**
         * Robolectric injects the Camera this shadow stands for, so the jpeg callback receives the
         * same camera object the page opened.
         */
        @RealObject
        private Camera camera;

        /**
         * The shutter and raw callbacks are ignored and only the jpeg one is called,
         * synchronously, so the page has its picture before the click that took it returns. The
         * 480 by 360 picture is landscape, which the flow test expects to come out square after
         * cropping.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap(480, 360, Color.rgb(200, 120, 40)).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    /** A fresh start: an empty upload queue (the session and the server start again with each test's application). */
    static void reset() throws Exception {
        // Nulling the static field means a queue kept by one test's manager is not seen by the
        // next; tests call this both before and after running.
        java.lang.reflect.Field f = TMPostUploadManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Starts the page that the activity asked for last. */
    static Activity next(Activity from) throws Exception {
        // getNextStartedActivity consumes the intent, so a second next without a new start gets
        // null and the Intent copy below throws.
        request = shadowOf(from).getNextStartedActivity();
        // A copy is started so the recorded request stays the exact intent the caller launched,
        // which answer needs to match the result to its request code.
        return FunRun.start(new Intent(request));
    }

    /** Hands the finished page's result to the page that asked for it. */
    static void answer(Activity caller, Intent request, Activity page) {
        // Reads the page's result code and data after it has finished; receiveResult matches
        // request against the caller's started intents to find the request code its
        // onActivityResult gets.
        shadowOf(caller).receiveResult(request, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        FunRun.settle();
    }

    /**
     * A down and an up at the same point, 50 ms apart by timestamp, make a short tap rather than a
     * long press; x and y are in the view's own coordinates.
     */
    static void tap(View v, int x, int y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        FunRun.settle();
    }

    /** Clicks the view that shows the text, or holds a text view that shows it. */
    static void click(Activity a, String text) {
        // Only touchable views are searched, so a label that is not clickable itself is reached
        // through the first touchable container whose subtree holds it.
        for (View v : a.getWindow().getDecorView().getTouchables()) {
            ArrayList<View> found = new ArrayList<>();
            v.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            // findViewsWithText matches text that merely contains the query, ignoring case, so the
            // exact-equality check keeps a short text from matching a longer label; the cast
            // assumes the first match is a TextView.
            if (!found.isEmpty() && text.equals(((TextView) found.get(0)).getText().toString())) {
                v.performClick();
                FunRun.settle();
                return;
            }
        }
        // The failure message lists every text on the page, showing what was there instead.
        throw new AssertionError("no " + text + " in " + FunRun.texts(a));
    }

    /**
     * The most recent toast's text in this test, or null if no toast was shown.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Bitmap bitmap(int w, int h, int color) {
        // ARGB_8888 filled with one colour, so any pixel read back later shows that colour.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** A JPEG picture in the app's cache. */
    static String picture(String name, int w, int h, int color) throws Exception {
        // The file is named by the caller, so a second call with the same name overwrites the
        // first picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap(w, h, color).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}

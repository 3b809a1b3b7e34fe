/*
 * Shared steps for the posting-flow tests. setUp installs FunRun and grants external storage
 * reading. tearDown nulls the static instance field of TMPostUploadManager and WatermarkSaver by
 * reflection, so no state carries into the next test. next and back share the asked map: next
 * checks the path of the last intent started for a result, starts it the way the app would and
 * records its request code, then back removes that code and delivers the finished page's result to
 * its opener. So every page passed to back as the finished one must have come from next. clickText
 * finds a shown text and taps the nearest view that reacts.
 */
package com.tmall.wireless.fun.postflow;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.common.TMPostUploadManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import unnamed.WatermarkSaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The posting flow's test steps: pages opened as the app opens them, results handed back to the
 * page that asked, taps on views and on texts.
 */
final class Flow {
    static void setUp() {
        FunRun.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A new process for the next test: the singletons start again (the server and the session do with the application). */
    static void tearDown() throws Exception {
        for (Class<?> type : new Class<?>[]{TMPostUploadManager.class, WatermarkSaver.class}) {
            // Each class must declare a static field named exactly instance, or getDeclaredField
            // throws and the teardown fails.
            java.lang.reflect.Field f = type.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /**
     * Keyed by activity identity; back removes each entry it uses.
     */
    private static final Map<Activity, Integer> asked = new HashMap<>();

    /** Opens the page that from asked for last, which must be the page named (a URL path). */
    static Activity next(Activity from, String page) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no page opened after " + from, started);
        // A started intent without data gives a null path, which matches only when page is null.
        assertEquals(page, started.intent.getData() == null ? null : started.intent.getData().getPath());
        Activity to = FunRun.start(started.intent);
        asked.put(to, started.requestCode);
        return to;
    }

    /** The page's result goes back to the page that opened it; the result code. */
    static int back(Activity to, Activity from) {
        // to is the opener and from the page that finished; if from never went through next,
        // remove gives null and unboxing it throws.
        shadowOf(to).callOnActivityResult(asked.remove(from), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        FunRun.settle();
        // For example, RESULT_OK when the finished page answered OK.
        return shadowOf(from).getResultCode();
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A missing view fails here with its id in hex rather than as a null dereference.
        assertNotNull("no view " + Integer.toHexString(id), view);
        view.performClick();
        FunRun.settle();
    }

    /** Taps the shown view whose text is this. */
    static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no text " + text + " in " + FunRun.texts(activity), view);
        // the tap lands on the text's row or button: the nearest one that listens
        while (!view.hasOnClickListeners() && !view.isClickable() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // A list row with no listener of its own is tapped as a list item, using its position and
        // item id.
        if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners() && !view.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        FunRun.settle();
    }

    static View find(View view, String text) {
        // isShown skips texts inside hidden views, so a match is something a user could tap.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger's tap at x, y, confirmed as a single tap once the double-tap time has passed. */
    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both events share the same down time, and the up follows 50 ms later, so the pair reads
        // as one quick tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        FunRun.wait(Duration.ofMillis(400));
    }
}

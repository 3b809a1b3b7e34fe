/*
 * Drives app activities in Robolectric with background tasks and frames held back, so each test
 * decides when work runs. install swaps AsyncTask's executor for a paused one and pauses the
 * Choreographer. settle then drains background tasks, the main looper and pending frames. start
 * takes an activity through its lifecycle and settles, and texts walks the view tree for visible
 * text. install must come before settle or wait, because settle uses the executor that install
 * creates.
 */
package com.tmall.wireless.fun;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the module as the host would under Robolectric: background tasks run when the page
 * settles, pages open by URL through the manifest, and the screen is read as its visible texts.
 */
public final class FunRun {
    /**
     * Shared by every call in a test and replaced on each install.
     */
    private static PausedExecutorService background;

    /** Call first in each test: background tasks and frames wait for settle(). */
    public static void install() {
        background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Runs background tasks, the main looper and the frames asked for (the clock moves on a frame
     * at a time) until none has work left, for at most 100 rounds: animations that never end, such
     * as the pulsing label dots, ask for frames for ever.
     */
    public static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 100; i++) {
            // The main looper runs first, so background tasks it posts are run in the same round.
            main.idle();
            // runAll returns how many tasks ran; only a round where none ran and the looper is
            // idle moves on to frames.
            if (background.runAll() == 0 && main.isIdle()) {
                // A zero vsync time means no frame has been requested, so the UI is at rest.
                if (ShadowChoreographer.getNextVsyncTimeNanos() == 0) {
                    return;
                }
                // Advancing by one frame delay delivers the next frame, which may post work that
                // the next round picks up.
                main.idleFor(ShadowChoreographer.getFrameDelay());
            }
        }
    }

    /** Lets the clock run on (delayed posts fire), then settles. */
    public static void wait(Duration time) {
        // Moves the main looper's clock forward by the whole duration, running posts as they fall
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        settle();
    }

    public static void login() {
        AccountManager.login();
        settle();
    }

    /** The activity class that the manifest gives this intent. */
    public static Class<? extends Activity> resolve(Intent intent) throws ClassNotFoundException {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new IllegalArgumentException("no page answers " + intent);
        }
        // Loads the class named in the manifest; asSubclass throws ClassCastException if it is not
        // an Activity.
        return Class.forName(info.activityInfo.name).asSubclass(Activity.class);
    }

    public static Intent page(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Setting the package limits resolution to this app's own manifest.
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return intent;
    }

    /** Starts the page as Android does: one that finished in onCreate is destroyed, not shown. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // An explicit component takes precedence; otherwise the intent is matched by its action
        // and data.
        Class<? extends Activity> type = intent.getComponent() != null
                ? Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class) : resolve(intent);
        ActivityController<? extends Activity> page = Robolectric.buildActivity(type, intent).create();
        // An activity that called finish in onCreate is destroyed, so it is never resumed or made
        // visible.
        if (page.get().isFinishing()) {
            page.destroy();
        } else {
            page.start().postCreate(null).resume().visible();
        }
        settle();
        return page.get();
    }

    /** Starts the page that the activity asked for last, as Android would; null when none. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** The texts on screen, in drawing order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // getGlobalVisibleRect is false when nothing of the view is on screen, so clipped or
        // zero-size views are skipped along with their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty TextViews add nothing; Buttons and EditTexts are TextViews, so their text is
        // collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

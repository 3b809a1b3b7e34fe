package com.tmall.wireless.fun.post;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tmall.wireless.fun.FunRun;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the post pages. The label dots on post images pulse for ever, so the page never goes
 * idle: frames are paused and the clock is moved on instead.
 */
final class PostRun {
    static void install() {
        FunRun.install();
        ShadowChoreographer.setPaused(true);
    }

    static void settle() {
        for (int i = 0; i < 25; i++) {
            FunRun.wait(Duration.ofMillis(20));
        }
    }

    static Activity open(String url) throws ClassNotFoundException {
        Activity activity = FunRun.start(FunRun.page(url));
        settle();
        return activity;
    }

    /** Starts the page that from opened last, as Android would. */
    static Activity next(Activity from) throws ClassNotFoundException {
        Activity next = FunRun.next(from);
        settle();
        return next;
    }

    /** Opens the page that from started for a result, taps text there and hands the answer back. */
    static void answer(Activity from, String text) throws ClassNotFoundException {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        Activity page = Robolectric.buildActivity(FunRun.resolve(started.intent), new Intent(started.intent)).setup().get();
        find(page.getWindow().getDecorView(), text).performClick();
        shadowOf(from).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        settle();
    }

    /** The shown view whose text is text. */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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
}

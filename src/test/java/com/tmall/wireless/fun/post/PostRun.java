/*
 * Plays the host page that a post page opens for a result. answer takes the last intent started
 * for a result, builds that activity from a copy of it, taps the view showing the given text, then
 * feeds the page's result code and intent back to the opener and settles. find walks the view tree
 * depth first and, unlike Flow.find, ignores visibility.
 */
package com.tmall.wireless.fun.post;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tmall.wireless.fun.FunRun;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Answers the host pages that the post pages open for a result.
 */
final class PostRun {
    /** Opens the page that from started for a result, taps text there and hands the answer back. */
    static void answer(Activity from, String text) throws ClassNotFoundException {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // The activity gets a copy, so the recorded intent stays as started; receiveResult below
        // is given that recorded intent.
        Activity page = Robolectric.buildActivity(FunRun.resolve(started.intent), new Intent(started.intent)).setup().get();
        // find yields null when no view shows the text, so the text must exist on the host page.
        find(page.getWindow().getDecorView(), text).performClick();
        shadowOf(from).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        FunRun.settle();
    }

    /** The shown view whose text is text. */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The first match in depth-first child order wins; a view that is not a ViewGroup ends the
        // loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

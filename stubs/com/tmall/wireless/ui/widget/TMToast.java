package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the host's toast: a plain android.widget.Toast.
 */
public class TMToast {
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static Shown makeText(Context context, int type, CharSequence text, int duration) {
        Shown toast = new Shown(context);
        toast.setText(text);
        toast.setDuration(duration);
        return toast;
    }

    /** The host's toast object: show4 shows it. */
    public static class Shown extends Toast {
        public Shown(Context context) {
            super(context);
        }

        public void show4() {
            show();
        }
    }
}

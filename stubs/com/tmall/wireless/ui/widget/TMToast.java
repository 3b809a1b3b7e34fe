package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the host's toast: a plain android.widget.Toast (show4 shows it too).
 */
public class TMToast {
    private final Toast toast;

    private TMToast(Toast toast) {
        this.toast = toast;
    }

    public static TMToast makeText(Context context, CharSequence text, int duration) {
        return new TMToast(Toast.makeText(context, text, duration));
    }

    public static TMToast makeText(Context context, int resId, int duration) {
        return new TMToast(Toast.makeText(context, resId, duration));
    }

    public static TMToast makeText(Context context, int type, CharSequence text, int duration) {
        return new TMToast(Toast.makeText(context, text, duration));
    }

    public void show() {
        toast.show();
    }

    public void show4() {
        toast.show();
    }
}

package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the host's toast: a plain android.widget.Toast; show4 shows it as show does.
 */
public class TMToast extends Toast {
    public TMToast(Context context) {
        super(context);
    }

    public static TMToast makeText(Context context, CharSequence text, int duration) {
        TMToast toast = new TMToast(context);
        toast.setText(text);
        toast.setDuration(duration);
        return toast;
    }

    public static TMToast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getResources().getText(resId), duration);
    }

    public static TMToast makeText(Context context, int type, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }

    public void show4() {
        show();
    }
}

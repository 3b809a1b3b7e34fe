package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the host's toast helper (the type, an icon kind, is not shown): a plain Toast.
 */
public class ToastMaker {
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeText(Context context, int type, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeToast(Context context, int type, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}

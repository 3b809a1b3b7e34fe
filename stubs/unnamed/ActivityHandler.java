package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the host's page handler: a main-thread handler that drops its posts once the page
 * is gone.
 */
public class ActivityHandler extends Handler {
    private final WeakReference<Activity> activity;

    public ActivityHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void dispatchMessage(android.os.Message msg) {
        Activity a = activity.get();
        if (a != null && !a.isFinishing()) {
            super.dispatchMessage(msg);
        }
    }
}

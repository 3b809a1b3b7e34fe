package com.tmall.wireless.common.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for the host's app status: the activity in front, kept by TMApplication's lifecycle
 * callbacks.
 */
public class TMAppStatusUtil {
    public static Activity currentResumeActivity;

    public static void watch(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                currentResumeActivity = activity;
            }

            public void onActivityPaused(Activity activity) {
                if (currentResumeActivity == activity) {
                    currentResumeActivity = null;
                }
            }

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}

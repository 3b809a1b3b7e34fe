package com.tmall.wireless.common.application;

import android.app.Application;

/**
 * Stand-in for the host's global holder: the running application, set by TMApplication.
 */
public class TMGlobals {
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    static void setApplication(Application app) {
        application = app;
    }
}

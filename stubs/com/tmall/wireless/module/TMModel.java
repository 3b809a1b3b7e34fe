package com.tmall.wireless.module;

import android.os.Handler;
import android.os.Looper;

import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.datatype.TMStaRecord;

/**
 * Stand-in for the host's page model base: it holds its activity, reads the model data the
 * opening page put on the intent, and sends messages to the activity's handleMessageDelegate.
 */
public abstract class TMModel {
    protected TMActivity activity;
    private final BinderInfo[] binders;
    private Handler handler;

    public TMModel(TMActivity activity) {
        this(activity, new BinderInfo[0]);
    }

    public TMModel(TMActivity activity, BinderInfo[] binders) {
        this.activity = activity;
        this.binders = binders;
    }

    public void init() throws Exception {
    }

    public TMActivity getTMActivity() {
        return activity;
    }

    /** Model data put with TMIntent.putModelData, else the intent's extra of that name. */
    public Object get(String key) {
        return get(key, null);
    }

    public Object get(String key, Object defaultValue) {
        Object value = TMBaseIntent.held(activity.getIntent(), key);
        if (value == null && activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            value = activity.getIntent().getExtras().get(key);
        }
        return value == null ? defaultValue : value;
    }

    public boolean sendMessage(int what, Object data) {
        return activity.sendMessage(what, data);
    }

    public Handler getSafeHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** A new intent from this page, with its statistics record. */
    public TMIntent createIntent() {
        TMIntent intent = new TMIntent();
        intent.setStaData(new TMStaRecord());
        return intent;
    }

    /** The page's statistics record; the host's page always has one. */
    public TMStaRecord getStaDataV2() {
        return getStaDataV2(true);
    }

    public TMStaRecord getStaDataV2(boolean create) {
        TMStaRecord record = (TMStaRecord) TMBaseIntent.held(activity.getIntent(), "staData");
        return record == null && create ? new TMStaRecord() : record;
    }

    public BinderInfo getDefaultBinder() {
        return binders.length > 0 ? binders[0] : null;
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public static class BinderInfo {
        public final int id;
        public final String name;

        public BinderInfo(int id, String name, int minVersion, int maxVersion) {
            this.id = id;
            this.name = name;
        }

        /** The host's image downloads for this page go on (nothing is fetched here). */
        public void resumeDownload() {
        }

        /** The host's image downloads for this page wait while the list flings. */
        public void pauseDownload() {
        }
    }
}

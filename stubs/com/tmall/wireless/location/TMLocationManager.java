package com.tmall.wireless.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.HostSettings;

/**
 * Stand-in for the host's location service (the device): it stands at the fixed place of the
 * "location" settings in stubs/host.json (latitude, longitude); without them it has no fix. A
 * requested fix reaches the listeners on the main thread.
 */
public class TMLocationManager {
    private static final TMLocationManager instance = new TMLocationManager();
    private final List<ITMLocationListener> listeners = new ArrayList<>();

    public static TMLocationManager getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    /** The device's last fix, or null when it has none. */
    public TMLocation getCachedLocation() {
        JSONObject place = HostSettings.section("location");
        if (!place.has("latitude") || !place.has("longitude")) {
            return null;
        }
        TMLocation location = new TMLocation();
        location.mLatitude = place.optDouble("latitude");
        location.mLongitude = place.optDouble("longitude");
        return location;
    }

    public synchronized void registerLocationListener(ITMLocationListener listener) {
        listeners.add(listener);
    }

    public void requestLocation() {
        final TMLocation location = getCachedLocation();
        if (location == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                List<ITMLocationListener> told;
                synchronized (TMLocationManager.this) {
                    told = new ArrayList<>(listeners);
                }
                for (ITMLocationListener listener : told) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}

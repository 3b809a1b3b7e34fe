package com.tmall.wireless.tangram.support;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the card engine's timer support: each registered listener ticks every N seconds on
 * the main thread until it is unregistered.
 */
public class TimerSupport {
    public interface OnTickListener {
        void onTick();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<OnTickListener, Runnable> ticks = new HashMap<>();

    public boolean isRegistered(OnTickListener listener) {
        return ticks.containsKey(listener);
    }

    public void register(final int seconds, final OnTickListener listener, boolean immediately) {
        Runnable tick = new Runnable() {
            public void run() {
                listener.onTick();
                handler.postDelayed(this, seconds * 1000L);
            }
        };
        ticks.put(listener, tick);
        handler.postDelayed(tick, immediately ? 0 : seconds * 1000L);
    }

    public void unregister(OnTickListener listener) {
        Runnable tick = ticks.remove(listener);
        if (tick != null) {
            handler.removeCallbacks(tick);
        }
    }
}

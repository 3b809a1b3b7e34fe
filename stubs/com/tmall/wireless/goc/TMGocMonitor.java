package com.tmall.wireless.goc;

/**
 * Stand-in for the host's business alarm monitor: alarms are committed and sent nowhere.
 */
public class TMGocMonitor {
    private static final TMGocMonitor instance = new TMGocMonitor();

    public static TMGocMonitor getInstance(String module) {
        return instance;
    }

    public void commitAlarm(String key, String message) {
    }
}

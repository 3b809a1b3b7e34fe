package com.tmall.wireless.location;

/**
 * Stand-in for the host's location listener: told each new fix.
 */
public interface ITMLocationListener {
    void onLocationChanged(TMLocation location);
}

package com.tmall.wireless.location;

/**
 * Stand-in for the host's location fix: latitude and longitude, 0 when unknown.
 */
public class TMLocation {
    public double mLatitude;
    public double mLongitude;
}

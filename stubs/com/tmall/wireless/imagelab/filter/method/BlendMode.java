package com.tmall.wireless.imagelab.filter.method;

/**
 * Stand-in for the image lab's blend modes.
 */
public enum BlendMode {
    MULTIPLY, OVERLAY
}

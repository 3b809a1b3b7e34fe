package com.tmall.wireless.imagelab.filter.method;

/**
 * Stand-in for the image lab's blend modes (the maker's image engine).
 */
public enum BlendMode {
    MULTIPLY, OVERLAY
}

package com.tmall.wireless.imagelab.filter.method;

/**
 * Stand-in for the image lab's built-in effects (the maker's image engine).
 */
public enum EffectType {
    ANSEL, KUWAHARA, RETRO, SEPIA
}

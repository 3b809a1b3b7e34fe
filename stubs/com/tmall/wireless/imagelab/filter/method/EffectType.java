package com.tmall.wireless.imagelab.filter.method;

/**
 * Stand-in for the image lab's effect kinds.
 */
public enum EffectType {
    ANSEL, KUWAHARA, RETRO, SEPIA
}

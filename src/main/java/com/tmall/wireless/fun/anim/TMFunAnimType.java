/*
 * Maps each animation name to an animator class and builds a new animator from that class on every
 * getAnimator call, so no two callers share one.
 */
package com.tmall.wireless.fun.anim;

/**
 * The view animations by name; getAnimator() makes a new animator of that kind.
 */
public enum TMFunAnimType {
    FadeIn(unnamed.FadeIn.class),
    FadeInDown(unnamed.FadeInDown.class),
    FadeInLeft(unnamed.FadeInLeft.class),
    FadeInRight(unnamed.FadeInRight.class),
    FadeInUp(unnamed.FadeInUp.class),
    FadeOut(unnamed.FadeOut.class),
    FadeOutDown(unnamed.FadeOutDown.class),
    FadeOutLeft(unnamed.FadeOutLeft.class),
    FadeOutRight(unnamed.FadeOutRight.class),
    FadeOutUp(unnamed.FadeOutUp.class),
    // Turns in about the X axis from where FlipOutX leaves the view (edge-on).
    FlipInX(unnamed.RotateInX.class),
    FlipOutX(unnamed.FlipOutX.class);

    /**
     * Each class needs a no-argument constructor that getAnimator can reach.
     */
    private final Class<? extends TMFunBaseViewAnimator> animatorClass;

    TMFunAnimType(Class<? extends TMFunBaseViewAnimator> animatorClass) {
        this.animatorClass = animatorClass;
    }

    public TMFunBaseViewAnimator getAnimator() {
        try {
            // A class that cannot be instantiated fails loudly, as an IllegalStateException
            // carrying its name.
            return animatorClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(animatorClass.getName(), e);
        }
    }
}

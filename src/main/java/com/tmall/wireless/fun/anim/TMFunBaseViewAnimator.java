/*
 * Base for view animations that run on one AnimatorSet. A subclass fills the set in animate(view),
 * and start() first resets the view's transform, then lets the subclass build the animation, then
 * applies any delay, duration or interpolator the caller set, and finally starts the set. The
 * setters record in the properties EnumSet which options were set, so only those values override
 * the set's own settings. The same set is reused on every start, so listeners added once stay
 * attached to later runs.
 */
package com.tmall.wireless.fun.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.EnumSet;

import unnamed.AnimatorTracker;

/**
 * 基于AnimatorSet的View动画基类
 */
public abstract class TMFunBaseViewAnimator {
    enum Properties {START_DELAY, DURATION, INTERPOLATOR,
        WITH_LAYER}

    /**
     * Flags for the options a caller set explicitly; start() pushes a stored value onto the
     * AnimatorSet only when its flag is present here.
     */
    EnumSet<Properties> properties = EnumSet.noneOf(Properties.class);
    private AnimatorSet animatorSet = AnimatorTracker.newAnimatorSet();
    private long duration = 1000;
    private long startDelay = 0;
    private TimeInterpolator interpolator;

    public abstract void animate(View view);

    /**
     * Resetting before animate() makes every run begin from an untransformed view, whatever a
     * previous run left behind.
     */
    public TMFunBaseViewAnimator applyTo(View view){
        resetProperties(view);
        animate(view);
        return this;
    }

    public void resetProperties(View view) {
        if (view instanceof View) {
            view.setAlpha(1);
            view.setScaleX(1);
            view.setScaleY(1);
            view.setTranslationX(0);
            view.setTranslationY(0);
            view.setRotation(0);
            view.setRotationY(0);
            // The pivot is the centre of the measured size, e.g. a 200x100 view pivots at (100,
            // 50); before the view is measured both sizes are 0, so the pivot is the top-left
            // corner.
            view.setPivotX(view.getMeasuredWidth() / 2.0f);
            view.setPivotY(view.getMeasuredHeight() / 2.0f);
        }
    }

    public void start(View animatableView) {
        applyTo(animatableView);

        // These options are applied after applyTo(), so they cover whatever child animators the
        // subclass added in animate().
        if (properties.contains(Properties.START_DELAY)) {
            animatorSet.setStartDelay(startDelay);
        }

        if (properties.contains(Properties.DURATION)) {
            animatorSet.setDuration(duration);
        }
        if (properties.contains(Properties.INTERPOLATOR)) {
            animatorSet.setInterpolator(interpolator);
        }

        animatorSet.start();
    }

    public TMFunBaseViewAnimator setDuration(long duration) {
        properties.add(Properties.DURATION);
        this.duration = duration;
        return this;
    }

    public TMFunBaseViewAnimator setStartDelay(long startDelay) {
        properties.add(Properties.START_DELAY);
        this.startDelay = startDelay;
        return this;
    }

    public TMFunBaseViewAnimator addListener(Animator.AnimatorListener listener) {
        animatorSet.addListener(listener);
        return this;
    }

    public void cancel() {
        animatorSet.cancel();
    }

    public TMFunBaseViewAnimator setInterpolator(Interpolator interpolator) {
        properties.add(Properties.INTERPOLATOR);
        this.interpolator = interpolator;
        return this;
    }

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }
}

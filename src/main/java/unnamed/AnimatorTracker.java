/*
 * Records running animators in a static weak-keyed map: one shared listener adds each tracked
 * animator on start and removes it on end or cancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.WeakHashMap;

/**
 * Remove cached animators when animation ends.
 */
public class AnimatorTracker {

    /**
     * Values are always null; keys are weak, so an entry does not keep its animator alive.
     */
    static WeakHashMap<Animator, Object> activeAnimators = new WeakHashMap<>();

    static Animator.AnimatorListener cleanupListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            activeAnimators.put(animator, null);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            activeAnimators.remove(animator);
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            activeAnimators.remove(animator);
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    };

    public static void track(Animator animator) {
        animator.addListener(cleanupListener);
    }

    /**
     * Returns an AnimatorSet already registered with the shared listener.
     */
    public static AnimatorSet newAnimatorSet() {
        AnimatorSet animatorSet = new AnimatorSet();
        track(animatorSet);
        return animatorSet;
    }
}

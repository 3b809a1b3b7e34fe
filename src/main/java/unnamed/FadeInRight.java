/*
 * Fades the view in while sliding it left from a quarter of its width to the right; e.g. 400 px
 * wide starts at 100.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.tmall.wireless.fun.anim.TMFunBaseViewAnimator;

public class FadeInRight extends TMFunBaseViewAnimator {

    @Override
    public void animate(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0, 1),
                ObjectAnimator.ofFloat(target, "translationX", target.getWidth() / 4, 0)
        );
    }
}

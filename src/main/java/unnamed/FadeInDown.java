/*
 * Fades the view in while sliding it down from a quarter of its height above; e.g. 200 px tall
 * starts at translationY -50.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.tmall.wireless.fun.anim.TMFunBaseViewAnimator;

public class FadeInDown extends TMFunBaseViewAnimator {

    @Override
    public void animate(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0, 1),
                ObjectAnimator.ofFloat(target, "translationY", -target.getHeight() / 4, 0)
        );
    }
}

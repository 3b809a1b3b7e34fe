/*
 * Fades the view out while sliding it up by a quarter of its height; e.g. 200 px tall ends at
 * translationY -50.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.tmall.wireless.fun.anim.TMFunBaseViewAnimator;

public class FadeOutUp extends TMFunBaseViewAnimator {

    @Override
    public void animate(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1, 0),
                ObjectAnimator.ofFloat(target, "translationY", 0, -target.getHeight() / 4)
        );
    }
}

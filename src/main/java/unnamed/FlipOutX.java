/*
 * Rotates the view about its X axis from 0 to 90 degrees, leaving it edge-on.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.tmall.wireless.fun.anim.TMFunBaseViewAnimator;

public class FlipOutX extends TMFunBaseViewAnimator {

    @Override
    public void animate(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "rotationX", 0, 90)
        );
    }
}

/*
 * Rotates the view about its X axis from 270 to 360 degrees, ending face-on to the viewer.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.tmall.wireless.fun.anim.TMFunBaseViewAnimator;

public class RotateInX extends TMFunBaseViewAnimator {

    @Override
    public void animate(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "rotationX", 270, 360)
        );
    }
}

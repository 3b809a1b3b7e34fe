/*
 * Holds one label view for an image, inflated from either the negative or the normal layout, with
 * its text and a shadow animation that the caller supplies.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.TextView;

public final class PostImageLabelHolder {
    public boolean negative;
    public boolean item;
    /**
     * Supplied by the caller. startShadowAnimation and clearShadowAnimation apply it to this
     * label's shadow view.
     */
    private AnimationSet shadowAnimation;
    public View labelView;

    /**
     * isNegative chooses the layout. isInPic is only stored, in item.
     */
    public PostImageLabelHolder(LayoutInflater inflater,boolean isInPic,boolean isNegative,AnimationSet shadowAnimationA){
        // Inflated with no parent, so the caller must attach labelView itself.
        labelView = inflater.inflate(isNegative? ResourceIds17.Layout2.tm_fun_view_label_neg:ResourceIds17.Layout2.tm_fun_view_label, null);
        negative= isNegative;
        item= isInPic;
        shadowAnimation= shadowAnimationA;
    }


    /**
     * The text view is looked up on every call rather than cached.
     */
    public void setLabelText(String labelText){
        ((TextView)labelView.findViewById(ResourceIds17.Id.txtv_label_text)).setText(labelText);
    }

    public void startShadowAnimation() {
        View shadowView=labelView.findViewById(ResourceIds17.Id.v_label_shadow);
        // Clearing first makes the shared animation restart from the beginning even while it is
        // running.
        shadowView.clearAnimation();
        shadowView.startAnimation(shadowAnimation);
    }

    /**
     * Only clears the animation on the shadow view.
     */
    public void clearShadowAnimation(){
        labelView.findViewById(ResourceIds17.Id.v_label_shadow).clearAnimation();
    }

}

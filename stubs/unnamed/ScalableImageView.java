package unnamed;

import android.content.Context;

import com.tmall.wireless.ui.widget.TMImageView;

/**
 * Stand-in for the host's image view that scales its image to the screen width: the image view
 * stand-in, sized by its layout.
 */
public abstract class ScalableImageView extends TMImageView {
    public ScalableImageView(Context context, int screenWidth) {
        super(context);
    }
}

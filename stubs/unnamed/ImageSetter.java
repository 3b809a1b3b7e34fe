package unnamed;

import com.alibaba.android.imagecompat.AliImageView;

/**
 * Stand-in for the card engine's image loading hook.
 */
public interface ImageSetter {
    void setImage(AliImageView imageView, String url);
}

/*
 * Shows an opened folder's textures through the same icon strip as the folder list, so taps and
 * folder marking behave alike.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * The textures of an open folder, as a strip of icons like the folders' own.
 */
public class FolderTextureAdapter extends LabelIconAdapter {
    public FolderTextureAdapter(Activity activity, LabelIconListener listener) {
        super(activity, listener);
    }

    public void setTextures(List<TextureLabelBody> textures) {
        // Redraws at once, so attachTo must have been called first.
        setLabels(textures);
    }
}

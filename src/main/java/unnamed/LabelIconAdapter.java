/*
 * Draws one fixed-size icon per texture or folder into a horizontal container and redraws
 * everything on each change. The listener decides whether a tap takes effect. Only an accepted tap
 * on a folder moves the red mark, which then stays until clearSelection and the next redraw.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tmall.wireless.ui.widget.TMImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of texture icons under the image: one icon per texture or folder, in a row. A tap
 * asks the listener; a folder it opens stays marked until clearSelection.
 */
public class LabelIconAdapter {
    public interface LabelIconListener {
        /** True when the texture was taken. */
        boolean onLabelSelected(TextureLabelBody body);
    }

    private final Activity activity;
    private final LabelIconListener listener;
    private LinearLayout container;
    private List<TextureLabelBody> labels = new ArrayList<TextureLabelBody>();
    private TextureLabelBody selected;

    public LabelIconAdapter(Activity activity, LabelIconListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Must come before setLabels or refresh, since both draw into this container.
     */
    public void attachTo(LinearLayout container) {
        this.container = container;
        refresh();
    }

    /**
     * Keeps the list as passed, so later changes to it show on the next refresh.
     */
    public void setLabels(List<TextureLabelBody> labels) {
        this.labels = labels;
        refresh();
    }

    /**
     * Does not redraw; the mark disappears at the next refresh.
     */
    public void clearSelection() {
        selected = null;
    }

    public void refresh() {
        // Clears and rebuilds every icon, so icons are never reused between refreshes.
        container.removeAllViews();
        // 56 dp in pixels; on a density of 3 each icon is 168 px square.
        int size = (int) (56 * activity.getResources().getDisplayMetrics().density);
        for (final TextureLabelBody body : labels) {
            TMImageView icon = new TMImageView(activity);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A bundled resource wins over the URL; 0 means none.
            if (body.iconResId != 0) {
                icon.setImageResource(body.iconResId);
            } else {
                icon.setImageUrl(body.iconUrl);
            }
            // Matched by identity, so a new list of equal but different objects loses the mark.
            icon.setBackgroundColor(body == selected ? Color.parseColor("#DD2727") : Color.TRANSPARENT);
            // Six raw pixels, not dp.
            icon.setPadding(6, 6, 6, 6);
            icon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The listener is always asked first. A taken plain texture leaves the mark
                    // where it was.
                    if (listener.onLabelSelected(body) && body.isFolder) {
                        selected = body;
                        refresh();
                    }
                }
            });
            container.addView(icon, new LinearLayout.LayoutParams(size, size));
        }
    }
}

/*
 * Shows one item per image filter, either in a RecyclerView where each item previews that filter
 * applied to a source bitmap, or as a plain strip of icons built by attachTo. In RecyclerView
 * mode, a bind with no cached bitmap draws a live effect view and queues a FilterBitmapTask. The
 * task exports that view on a background executor into filterBitmaps, and later binds show the
 * cached bitmap instead. enqueueTask and the task's completion share currentTask and pendingTasks
 * under the adapter's monitor, so only one export runs at a time. The selection lives in
 * focusIndex and selectedText, whose colors are swapped on each click.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.imagelab.filter.TMImageEffectView;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter {

    private static boolean debugLog = false;

    private FilterBitmapTask currentTask;

    private Bitmap sourceBitmap;

    /**
     * One slot per filter position, sized in the constructor. A null slot means that snapshot has
     * not been exported yet. Slots are filled from the background task.
     */
    public Bitmap[] filterBitmaps;

    private List<Effect> filters;

    private LayoutInflater inflater;

    private int focusIndex;

    public int normalBackgroundColor;

    public int normalTextColor;

    public int selectedBackgroundColor;

    public int selectedTextColor;

    /**
     * The name view currently drawn with the selected colors. Each click returns it to the normal
     * colors before highlighting the clicked item's name.
     */
    public TextView selectedText;
    /**
     * Queue of deferred enqueueTask calls, taken first-in first-out. It is guarded by the
     * adapter's monitor together with currentTask.running.
     */
    public List<Runnable> pendingTasks = new ArrayList<Runnable>();

    public OnPhotoItemListener itemClickListener;

    private FilterSelectListener selectListener;

    /** Hears the filter chosen in a strip made by attachTo. */
    public interface FilterSelectListener {
        void onFilterSelected(int position);
    }

    class FilterViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        public TMImageEffectView snapshotView;

        public ImageView realSnapshotView;

        public TextView nameView;

        public FilterViewHolder(View itemView) {
            super(itemView);
            snapshotView = (TMImageEffectView) itemView
                    .findViewById(ResourceIds17.Id.filter_snapshot);
            realSnapshotView = (ImageView) itemView
                    .findViewById(ResourceIds17.Id.filter_real_shapshot);
            nameView = (TextView) itemView
                    .findViewById(ResourceIds17.Id.filter_name);
            // Items built by attachTo replace this listener with their own.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The listener hears the position before the focus and highlight move.
                itemClickListener.onItemClick(v, getPosition());
            }
            FilterAdapter.this.setFocusIndex(getPosition());
            if (selectedText != null) {
                selectedText.setBackgroundColor(normalBackgroundColor);
                selectedText.setTextColor(normalTextColor);
            }
            selectedText = nameView;
            selectedText.setBackgroundColor(selectedBackgroundColor);
            selectedText.setTextColor(selectedTextColor);

        }
    }

    public FilterAdapter(Activity context, Bitmap bitmap,
            List<Effect> filters, int focusIndex) {
        this.inflater = LayoutInflater.from(context);
        this.sourceBitmap = bitmap;
        this.filters = filters;
        // filters must be non-null here, and must not grow afterwards, because its size at this
        // point fixes the cache length.
        this.filterBitmaps = new Bitmap[this.filters.size()];
        this.focusIndex = focusIndex;
        // Unselected and selected color pairs. The fields are public, so a caller can change them
        // before items are bound.
        this.normalBackgroundColor = Color.parseColor("#333333");
        this.normalTextColor = Color.parseColor("#CCCCCC");
        this.selectedBackgroundColor = Color.parseColor("#DD2727");
        this.selectedTextColor = Color.WHITE;
    }

    /** For a strip of filter icons (attachTo) rather than snapshots in a RecyclerView. */
    public FilterAdapter(Activity context, FilterSelectListener listener, List<Effect> filters) {
        // The source bitmap is null. attachTo never uses it, since it hides the effect view and
        // shows each filter's icon instead.
        this(context, null, filters, 0);
        this.selectListener = listener;
    }

    /** Puts one item per filter into the container: its icon and name, focusIndex marked. */
    public void attachTo(LinearLayout container, int focusIndex) {
        // Each holder comes from onCreateViewHolder but is never bound. The container keeps the
        // views, so a second call adds a second full set.
        setFocusIndex(focusIndex);
        for (int i = 0; i < filters.size(); i++) {
            final int position = i;
            final FilterViewHolder holder = (FilterViewHolder) onCreateViewHolder(container, 0);
            holder.snapshotView.setVisibility(View.GONE);
            holder.realSnapshotView.setImageResource(filters.get(i).iconResId);
            holder.nameView.setText(filters.get(i).name);
            holder.nameView.setBackgroundColor(i == focusIndex ? selectedBackgroundColor : normalBackgroundColor);
            holder.nameView.setTextColor(i == focusIndex ? selectedTextColor : normalTextColor);
            if (i == focusIndex) {
                selectedText = holder.nameView;
            }
            // Replacing the holder's listener means itemClickListener is not called for these
            // items. selectListener must be non-null, as supplied by the second constructor.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectListener.onFilterSelected(position);
                    setFocusIndex(position);
                    if (selectedText != null) {
                        selectedText.setBackgroundColor(normalBackgroundColor);
                        selectedText.setTextColor(normalTextColor);
                    }
                    selectedText = holder.nameView;
                    selectedText.setBackgroundColor(selectedBackgroundColor);
                    selectedText.setTextColor(selectedTextColor);
                }
            });
            container.addView(holder.itemView);
        }
    }

    public void setFocusIndex(int index) {
        this.focusIndex = index;
    }

    public void setItemClickListener(OnPhotoItemListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
            int viewType) {
        return new FilterViewHolder(inflater.inflate(
                ResourceIds17.Layout2.tm_fun_filter_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (position < 0) {
            return;
        }

        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        // Cache miss: show the live effect view with the source bitmap and this filter, then queue
        // an export that later fills filterBitmaps at this position.
        if (this.filterBitmaps[position] == null) {
            holder.realSnapshotView.setVisibility(View.INVISIBLE);
            holder.snapshotView.setVisibility(View.VISIBLE);
            holder.snapshotView.setImage(sourceBitmap);
            holder.snapshotView.invalidate();
            holder.snapshotView.setFilterList(this.filters, position);

            FilterBitmapTask loaderBitmapTask = new FilterBitmapTask(position,
                    holder.snapshotView);
            // The task becomes the view's tag. If the holder is rebound before the export ends,
            // the tag changes and FilterBitmapTask drops its stale result.
            holder.snapshotView.setTag(loaderBitmapTask);

            enqueueTask(loaderBitmapTask);
        } else {
            if (debugLog) {
                String s = "filter bitmap not null index is : " + position;
            }
            holder.realSnapshotView.setImageBitmap(filterBitmaps[position]);
            holder.realSnapshotView.setVisibility(View.VISIBLE);
            holder.realSnapshotView
                    .setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.snapshotView.setVisibility(View.INVISIBLE);
        }

        holder.nameView.setText(this.filters.get(position).name);
        // Binding the focused position also makes its name the selectedText, so the next click
        // resets its colors.
        if (position == focusIndex) {
            holder.nameView.setBackgroundColor(selectedBackgroundColor);
            holder.nameView.setTextColor(selectedTextColor);
            selectedText = holder.nameView;

        } else {
            holder.nameView.setBackgroundColor(normalBackgroundColor);
            holder.nameView.setTextColor(normalTextColor);
        }
    }

    // only one snapshot export runs at a time; others wait in pendingTasks
    public synchronized void enqueueTask(final FilterBitmapTask task) {
        // While an export runs, the call is wrapped and retried when that export finishes. For
        // example, binding positions 0, 1 and 2 quickly starts 0 and queues 1 and 2. When 0 ends,
        // 1 starts, and 2 waits for 1.
        if (currentTask != null && currentTask.running) {
            pendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    enqueueTask(task);
                }
            });
        } else {
            currentTask = task;
            currentTask.start();
        }
    }

    @Override
    public int getItemCount() {
        // A null filter list gives no items.
        return filters == null ? 0 : filters.size();
    }

    class FilterBitmapTask {
        public int index;
        public TMImageEffectView view;
        public boolean running;

        public FilterBitmapTask(int index, TMImageEffectView snapView) {
            this.index = index;
            this.view = snapView;
        }

        public void start() {
            // Set before the background work is submitted, and cleared under the adapter's
            // monitor, which is where enqueueTask reads it.
            running = true;
            TaskExecutor4.execute(new NamedRunnable("create filter bitmap") {
                @Override
                public void run() {
                    // Runs on the executor thread. A non-null export is copied into a mutable
                    // ARGB_8888 bitmap and then recycled, so only the copy is kept.
                    Bitmap temp = view.export(true);
                    if (temp != null) {
                        // Stored only while the view still carries this task as its tag. Otherwise
                        // another bind owns the view, the slot stays null, and a later bind of
                        // that position queues a new export.
                        if (view.getTag() == FilterBitmapTask.this) {
                            filterBitmaps[index] = temp.copy(
                                    Bitmap.Config.ARGB_8888, true);
                        }
                        temp.recycle();
                    }
                    // Clearing running and starting the next queued call under the same monitor as
                    // enqueueTask keeps a new bind from starting a second export in between. The
                    // next export is started from this background thread.
                    synchronized (FilterAdapter.this) {
                        running = false;
                        if (pendingTasks != null && pendingTasks.size() > 0) {
                            Runnable run = pendingTasks.remove(0);
                            run.run();
                        }
                    }
                }
            });
        }
    }
}

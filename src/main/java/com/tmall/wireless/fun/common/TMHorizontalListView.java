/*
 * Builds one child view per adapter item inside a single horizontal LinearLayout that this scroll
 * view wraps, and gives each child a click handler that scrolls it into view and then reports it
 * to the item-selected listener. The listener field is read at click time, so it may be set before
 * or after setAdapter.
 */
package com.tmall.wireless.fun.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontal list: the adapter's items in one scrolling row. A tap selects the item and tells
 * the listener.
 */
public class TMHorizontalListView extends HorizontalScrollView {
    private final LinearLayout row;
    private ListAdapter adapter;
    private AdapterView.OnItemSelectedListener listener;

    public TMHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        // HorizontalScrollView takes only one direct child, so every item goes into this row
        // rather than into the scroll view itself.
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // Each call rebuilds the row from scratch; views from an earlier adapter are dropped, and
        // getView never gets a view to reuse.
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View item = adapter.getView(i, null, row);
            item.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    setSelection(position);
                    if (listener != null) {
                        // The parent is null because the items do not sit in an AdapterView; the
                        // id comes from the adapter this row was built from.
                        listener.onItemSelected(null, item, position, adapter.getItemId(position));
                    }
                }
            });
            row.addView(item);
        }
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the item and scrolls it into view. */
    public void setSelection(int position) {
        // Positions past the last child do nothing; scrolling to the child's left edge lines the
        // item up with the view's left side where the scroll range allows.
        if (position < row.getChildCount()) {
            smoothScrollTo(row.getChildAt(position).getLeft(), 0);
        }
    }
}

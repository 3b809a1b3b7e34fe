package com.tmall.uikit.feature.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host UI kit's RecyclerView: header views above the adapter's items (full width
 * in a staggered grid) and an item click listener; the position it reports counts the adapter's
 * items only, so a header gives a negative one.
 */
public class TRecyclerView extends RecyclerView {
    private final List<View> headers = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position, long id);
    }

    public TRecyclerView(Context context) {
        this(context, null);
    }

    public TRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            public void onChildViewAttachedToWindow(View child) {
                if (itemClickListener == null) {
                    return;
                }
                child.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        int position = getChildAdapterPosition(v) - headers.size();
                        itemClickListener.onItemClick(TRecyclerView.this, v, position, position);
                    }
                });
            }

            public void onChildViewDetachedFromWindow(View child) {
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void addHeaderView(View header) {
        headers.add(header);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null || headers.isEmpty() ? adapter : new HeaderAdapter(adapter));
    }

    private class HeaderAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> items;

        HeaderAdapter(Adapter<ViewHolder> items) {
            this.items = items;
            items.registerAdapterDataObserver(new AdapterDataObserver() {
                public void onChanged() {
                    notifyDataSetChanged();
                }

                public void onItemRangeChanged(int start, int count) {
                    notifyDataSetChanged();
                }

                public void onItemRangeInserted(int start, int count) {
                    notifyDataSetChanged();
                }

                public void onItemRangeRemoved(int start, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        public int getItemCount() {
            return headers.size() + items.getItemCount();
        }

        public int getItemViewType(int position) {
            return position < headers.size() ? Integer.MIN_VALUE + position : items.getItemViewType(position - headers.size());
        }

        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType >= Integer.MIN_VALUE + headers.size()) {
                return items.onCreateViewHolder(parent, viewType);
            }
            View header = headers.get(viewType - Integer.MIN_VALUE);
            if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setFullSpan(true);
                header.setLayoutParams(lp);
            }
            return new ViewHolder(header) {
            };
        }

        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= headers.size()) {
                items.onBindViewHolder(holder, position - headers.size());
            }
        }
    }
}

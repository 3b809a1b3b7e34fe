/*
 * Adapts a list of IconTitle items to tab views. Each position is backed by the item at the same
 * index, and the item id is the position itself. getView reuses a TextView it is handed or makes a
 * new one, then sets the title, centres it and places the icon above it.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The control bar's tabs: each an icon above its title.
 */
public class TabAdapter extends BaseAdapter {
    private final Context context;
    private final List<IconTitle> items;

    public TabAdapter(Context context, List<IconTitle> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public IconTitle getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a TextView convert view is reused; a convert view of any other type is replaced by
        // a new TextView.
        TextView tab = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tab.setText(items.get(position).title);
        tab.setGravity(Gravity.CENTER);
        // The second argument is the top drawable, so the icon sits above the text at its
        // intrinsic size.
        tab.setCompoundDrawablesWithIntrinsicBounds(0, items.get(position).iconRes, 0, 0);
        return tab;
    }
}

/*
 * Binds a list of brand tags to rows that show an optional logo, the name with any alias, and a
 * letter header above the first row of each section. Section positions come from a
 * TMFunBrandSectionIndexer built over the same list. The two section lookup methods forward to
 * that indexer, and updateBrands swaps the items and rebuilds it together, so headers and lookups
 * stay in step.
 */
package com.tmall.wireless.fun.sendpost_v2.brandlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.ui.widget.TMImageView;

import java.util.List;

import unnamed.ResourceIds17;
import unnamed.Tag;

public class TMFunBrandListAdapter extends ArrayAdapter<Tag> {

    /**
     * Caches a row's child views in the row's tag, so recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        TMImageView logo;
        TextView name;
        RelativeLayout indexerLayout;
        TextView indexerText;
        View divider;
    }

    private TMFunBrandSectionIndexer mIndexer;
    private int mLayoutID;
    private boolean mShowIndexer;

    public TMFunBrandListAdapter(Context context, int layoutResId,
                                 List<Tag> objects, boolean showIndexer) {
        super(context, layoutResId, objects);
        mIndexer = new TMFunBrandSectionIndexer(objects);
        mLayoutID = layoutResId;
        mShowIndexer = showIndexer;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Tag info = getItem(position);
        ViewHolder viewHolder;
        // A row is inflated only when none is recycled, and its holder is stored with setTag so
        // the else branch can fetch it back.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(mLayoutID, null);
            viewHolder = new ViewHolder();
            viewHolder.logo = (TMImageView) convertView.findViewById(ResourceIds17.Id.brand_logo);
            viewHolder.name = (TextView) convertView.findViewById(ResourceIds17.Id.brand_name);
            viewHolder.indexerLayout = (RelativeLayout) convertView.findViewById(ResourceIds17.Id.indexer_layout);
            viewHolder.indexerText = (TextView) convertView.findViewById(ResourceIds17.Id.indexer_text);
            viewHolder.divider = convertView.findViewById(ResourceIds17.Id.item_divider);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Each visibility is set in both branches because a recycled row may still show the
        // previous tag's logo, header or divider.
        if (TextUtils.isEmpty(info.logo)) {
            viewHolder.logo.setVisibility(View.GONE);
        } else {
            viewHolder.logo.setVisibility(View.VISIBLE);
            viewHolder.logo.setImageUrl(info.logo);
        }

        String name = info.name;
        // A non-empty alias is appended after a slash, e.g. name "Foo" with alias "Bar" shows
        // "Foo/Bar", while an empty alias shows the name alone.
        if (!TextUtils.isEmpty(info.alias)) {
            name = name + "/" + info.alias;
        }
        viewHolder.name.setText(name);

        // The header replaces the divider on a section's first row. With the indexer switched off,
        // every row gets a divider and no header.
        if (mIndexer.isFirstItemInSection(position) && mShowIndexer) {
            viewHolder.indexerText.setText(mIndexer.getSectionTitle(info));
            viewHolder.indexerLayout.setVisibility(View.VISIBLE);
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.indexerLayout.setVisibility(View.GONE);
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * The flag is set before notifyDataSetChanged so the redraw uses it. The indexer is rebuilt
     * from the list just added, or header rows and section lookups would point at old positions.
     */
    public void updateBrands(List<Tag> objects, boolean showIndexer) {
        mShowIndexer = showIndexer;
        clear();
        addAll(objects);
        mIndexer = new TMFunBrandSectionIndexer(objects);
        notifyDataSetChanged();
    }

    public int getPositionForSection(int sectionIndex) {
        return mIndexer.getPositionForSection(sectionIndex);
    }

    public int getSectionForPosition(int position) {
        return mIndexer.getSectionForPosition(position);
    }
}

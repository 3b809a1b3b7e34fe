/*
 * Shows a list of Tag items as checkable rows and keeps each Tag's checked flag in step with its
 * checkbox, colouring checked rows with the highlight colour and the others with the normal
 * colour. getView binds a row and stores a ViewHolder holding the row's position as the checkbox
 * tag. onCheckedChanged reads that holder back to find which Tag to update. getSelectedTopics
 * scans the list given to the constructor and collects the checked tags.
 */
package com.tmall.wireless.fun.sendpost_v2.submit;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResourceIds17;
import unnamed.Tag;

public class TMFunSubmitTopicListAdapter extends ArrayAdapter<Tag> implements CompoundButton.OnCheckedChangeListener{
    private int mLayoutID;
    /**
     * Same list reference handed to the superclass constructor; getSelectedTopics scans this
     * reference.
     */
    private List<Tag> mInfos;

    private int mNormalTitleColor;
    private int mHighLightTitleColor;

    public TMFunSubmitTopicListAdapter(Context context, int resource,
                                       List<Tag> objects) {
        super(context, resource, objects);
        this.mLayoutID = resource;
        this.mInfos = objects;

        mNormalTitleColor = Color.parseColor("#666666");
        mHighLightTitleColor = Color.parseColor("#DD2727");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Tag info = getItem(position);

        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent; the resource is the row layout passed to the
            // constructor and must contain a CheckBox with the check_box id.
            convertView = (View) LayoutInflater.from(getContext()).inflate(
                    this.mLayoutID, null);
            viewHolder = new ViewHolder();
            viewHolder.checkBox = (CheckBox) convertView
                    .findViewById(ResourceIds17.Id.check_box);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Refreshed on every bind, recycled views included, so the listener resolves the row now
        // shown rather than the one the view was created for.
        viewHolder.position = position;

        if (info != null) {
            viewHolder.checkBox.setText(info.name);
            // On a recycled view this adapter is already the listener, so this call may fire
            // onCheckedChanged; position was updated above, so it writes the Tag's own value back
            // to it.
            viewHolder.checkBox.setChecked(info.checked);
            viewHolder.checkBox.setTag(viewHolder);
            viewHolder.checkBox.setOnCheckedChangeListener(this);
            if (info.checked) {
                viewHolder.checkBox.setTextColor(mHighLightTitleColor);
            } else {
                viewHolder.checkBox.setTextColor(mNormalTitleColor);
            }

        }

        return convertView;
    }

    /**
     * Replaces the whole contents; a null or empty list leaves the adapter empty after the clear.
     */
    public void updateTopics(List<Tag> objects) {
        this.clear();
        this.addAll(objects);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        Object tag = buttonView.getTag();
        // Ignores buttons not tagged by getView, so only bound rows change a Tag.
        if (tag != null && tag instanceof ViewHolder) {

            final int position = ((ViewHolder) tag).position;
            Tag info = getItem(position);
            if (info != null) {
                // Stores the state on the Tag itself so it survives view recycling and is what
                // getSelectedTopics later reads.
                info.checked = isChecked;
                // color
                if (info.checked) {
                    ((ViewHolder) tag).checkBox.setTextColor(mHighLightTitleColor);
                } else {
                    ((ViewHolder) tag).checkBox.setTextColor(mNormalTitleColor);
                }

            }
        }

    }

    /**
     * Returns a new list in list order, skipping null entries; it is empty when nothing is checked
     * or mInfos is null.
     */
    public List<Tag> getSelectedTopics() {
        List<Tag> mSelectedTopics = new ArrayList<Tag>();
        if (mInfos != null) {
            for (int i = 0, size = mInfos.size(); i < size; i++) {
                Tag topic = mInfos.get(i);
                if (topic != null && topic.checked) {
                    mSelectedTopics.add(topic);
                }
            }
        }

        return mSelectedTopics;
    }

    /**
     * Holds the row's checkbox and the position it was last bound to; one instance per inflated
     * row.
     */
    class ViewHolder {

        CheckBox checkBox;
        int position;

        private ViewHolder() {}
    }
}

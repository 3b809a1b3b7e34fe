/*
 * Lists tag suggestions for a typed keyword, with up to two "add" rows placed first. updateHint
 * stores the caller's list and keyword. When the add-tag config is enabled, it inserts placeholder
 * Tags with labelId -1 for a new topic and -2 for a new label. getItemViewType maps these to types
 * 1 and 0 and real tags to 2, and getView inflates a separate layout for each. getItem returns
 * null for placeholders, so callers only see real tags.
 */
package com.tmall.wireless.fun.content;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tmall.wireless.ui.widget.TMImageView;

import java.util.List;

import unnamed.FunConfig;
import unnamed.Tag;
import unnamed.ResourceIds17;

public final class TMPostLabelHintAdapter extends BaseAdapter {

    private static final int ADD_NEW_TOPIC = -1;
    
    private static final int ADD_NEW_LABEL = -2;
    
    private List<Tag> mHints;

    private Context mContext;
    
    private LayoutInflater mInflater;
    
    private Tag mNewTopicHint;
    
    private Tag mNewLabelHint;
    
    private String mKeyWord;
    
    public TMPostLabelHintAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        
        // Both placeholders are created once and inserted again on each update; their negative
        // labelId is what marks them everywhere else.
        mNewTopicHint = new Tag(null);
        mNewLabelHint = new Tag(null);
        
        mNewTopicHint.labelId = ADD_NEW_TOPIC;
        mNewLabelHint.labelId = ADD_NEW_LABEL;
    }
    
    /**
     * Returns the first real tag whose name exactly equals the keyword, case included. Returns
     * null before any update or after reset.
     */
    public Tag tryDone() {
        
        if (mHints == null || mKeyWord == null)
            return null;
        
        for (Tag item : mHints) {
            if (mKeyWord.equals(item.name)) {
                return item;
            }
        }
        return null;
    }
    
    /**
     * Clears the list object the caller passed to updateHint, since mHints refers to it directly.
     */
    public void reset() {
        mKeyWord = null;
        if (mHints != null) {
            mHints.clear();
        }
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemViewType(int position) {
        // Any tag whose labelId is neither -1 nor -2 stays type 2 and is shown as a real
        // suggestion.
        int type = 2;
        Tag hint = getHint(position);
        if (hint != null) {
            switch ((int)hint.labelId) {
            case ADD_NEW_TOPIC:
                type = 1;
                break;
            case ADD_NEW_LABEL:
                type = 0;
                break;
            }
        }
        return type;
    }
    
    @Override
    public int getViewTypeCount() {
        return 3;
    }
    
    public void updateHint(String keyword, List<Tag> hints) {
        
        boolean isAddTopic = true;
        boolean isAddLabel = true;
        
        // The caller's list is kept as is, so the placeholders below are inserted into that same
        // list.
        mHints = hints;
        mKeyWord = keyword;
        
        // An empty or null keyword never gets add rows.
        if (TextUtils.isEmpty(keyword)) {
            isAddTopic = false;
            isAddLabel = false;
        } else {
            
            if (hints != null) {
                for (Tag hint : hints) {
                    // Example with keyword "run": a hint named "run" of type "activity" suppresses
                    // both rows. A hint named "run" of any other type suppresses only the
                    // new-label row.
                    if (hint.name.equals(keyword)) {
                        isAddLabel = false;
                        // 已存在同名活动专题
                        if ("activity".equals(hint.type)) {
                            isAddTopic = false;
                        }
                        
                    }
                }
            }
            
        }
        
        FunConfig.getInstance();
        if (FunConfig.addTagConfig != null && FunConfig.addTagConfig.enabled) {
            // Both rows go to index 0, topic first and label second, so the final order is new
            // label, new topic, then the hints.
            if (isAddTopic) {
                mHints.add(0, mNewTopicHint);
            }
            
            if (isAddLabel) {
                mHints.add(0, mNewLabelHint);
            }
        }
        
        notifyDataSetChanged();
    }
    
    public String getKeyword() {
        return mKeyWord;
    }
    
    @Override
    public int getCount() {
        return mHints == null ? 0 : mHints.size();
    }

    @Override
    public Tag getItem(int position) {
        Tag item = getHint(position);
        // Placeholders have negative labelId, so callers get null for add rows and must read the
        // keyword from getKeyword instead.
        if (item == null || item.labelId < 0) {
            item = null;
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        int itemType = getItemViewType(position);
        
        
        // getViewTypeCount returns 3, so recycled views come back per type and each branch
        // receives a convertView inflated from its own layout.
        if (itemType == 2) {// 不是新加入的标签
            HintViewHolder holder;
            
            if (convertView == null) {
                holder = new HintViewHolder();
                convertView = mInflater.inflate(ResourceIds17.Layout2.tm_fun_view_label_hint_item_1, parent, false);
                holder.iconView = (TMImageView) convertView.findViewById(ResourceIds17.Id.imv_label_hint_item_icon);
                holder.textView = (TextView) convertView.findViewById(ResourceIds17.Id.txtv_label_hint_item_text);
                convertView.setTag(holder);
            } else {
                holder = (HintViewHolder) convertView.getTag();
            }
            
            bindView(holder, position);
        } else {// 新添加的标签
            HintViewHolder holder;
            if (convertView == null) {
                holder = new HintViewHolder();
                convertView = mInflater.inflate(ResourceIds17.Layout2.tm_fun_view_label_hint_item_0, parent, false);
                holder.iconView = (TMImageView) convertView.findViewById(ResourceIds17.Id.imv_label_hint_item_icon);
                holder.textView = (TextView) convertView.findViewById(ResourceIds17.Id.txtv_label_hint_item_text);
                convertView.setTag(holder);
            } else {
                holder = (HintViewHolder) convertView.getTag();
            }
            bindAddView(holder, itemType);
        }
        return convertView;
    }
    
    private Tag getHint(int position) {
        return mHints == null ? null : mHints.get(position);
    }
    
    /**
     * hintType 1 uses the activity string, and type 0 uses the label string. The shown text is
     * that string followed by ":" and the keyword.
     */
    private void bindAddView(HintViewHolder holder, int hintType) {
        int resId;
        String hintText;
        if (hintType == 1) {
            resId = ResourceIds17.ResourceIds.tm_fun_str_label_hint_item_add_activity;
        } else {
            resId = ResourceIds17.ResourceIds.tm_post_label_hint_item_add;
        }
        hintText = mContext.getString(resId);
        // Switches the image view to local mode for the add icon; bindView switches it back to
        // remote mode for tag icons.
        holder.iconView.setRemoteUrlMode(false);
        holder.iconView.setImageResource(ResourceIds17.Drawable2.tm_fun_ic_label_hint_add);
        hintText += (":" + mKeyWord);
        holder.textView.setText(hintText);
    }
    
    private void bindView(HintViewHolder holder, int position) {
        Tag hint = getItem(position);
        
        if (hint != null) {
            // Tags without an icon hide the image view, and it is shown again when a recycled row
            // binds a tag that has one.
            if (TextUtils.isEmpty(hint.icon)) {
                holder.iconView.setVisibility(View.GONE);
            } else {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.iconView.setRemoteUrlMode(true);
                holder.iconView.setFadeIn(false);
                holder.iconView.setPlaceHoldImageResId(ResourceIds17.Drawable2.tm_fun_ic_label_hint_add);
                holder.iconView.setImageUrl(hint.icon);
            }
            
            // Shown as typeText, a hyphen, then the tag name.
            String text = hint.typeText + "-" + hint.name;
            holder.textView.setText(text);
        }
    }
    
    public static final class HintViewHolder {
        public TMImageView iconView;
        
        public TextView textView;
    }
    
}

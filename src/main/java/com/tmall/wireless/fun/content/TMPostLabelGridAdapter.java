/*
 * Arranges a flat list of MixedBody entries, each holding either a post or a topic plugin, as rows
 * of three square cells. setMixedPostsWithTopics builds the list from the posts and then inserts
 * each plugin at its own position. setMixedPosts replaces only the post entries. getCount reports
 * rows, while getItem indexes the flat entry list, so row r covers entries 3r to 3r+2. Each
 * image's tag holds its entry index, and onClick uses it to send a feed or topic event to the
 * listener.
 */
package com.tmall.wireless.fun.content;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.fun.view.TMFunPostImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ScreenMetrics;
import unnamed.Label;
import unnamed.Post;
import unnamed.ResourceIds17;
import unnamed.R;

public class TMPostLabelGridAdapter extends BaseAdapter implements View.OnClickListener {

    public static final int EVENT_ENTER_FEED = 1;

    public static final int EVENT_ENTER_TOPIC = 2;

    private ArrayList<MixedBody> mixBodys;

    private ITMUIEventListener listener;

    private Context context;

    /**
     * createViewFromResource always builds three cells and picWidth divides by a literal 3, so
     * this must stay 3 for rows to match the entry mapping.
     */
    private int columeCount = 3;

    private int margin;

    private int picWidth;

    public TMPostLabelGridAdapter(Context ctx, ITMUIEventListener listener) {
        context = ctx;
        this.listener = listener;
        margin = context.getResources().getDimensionPixelSize(ResourceIds17.Dimen.standard_width0);
        int screenWidth = ScreenMetrics.getCurrentScreenWidth();
        // Three cells plus two gaps fill the screen. For example, width 1080 and margin 15 give
        // (1080 - 30) / 3 = 350, and 3 × 350 + 2 × 15 = 1080.
        picWidth = (screenWidth - margin * 2) / 3;
    }
    
    /**
     * Collects post entries in list order into a new list and skips plugin entries. An index here
     * is lower than the entry index whenever plugins come before it.
     */
    public ArrayList<Post> getPosts() {
        ArrayList<Post> bodys = new ArrayList<Post>();
        for(MixedBody mixedPostBody : mixBodys) {
            if (mixedPostBody.plugin == null) {
                bodys.add(mixedPostBody.post);
            }
        }
        return bodys;
    }

    /**
     * 设置带有专题栏的数据
     */
    public void setMixedPostsWithTopics(List<Post> posts, ArrayList<Label> pluginList) {
        // The existing list object is reused and emptied, so earlier post and plugin entries are
        // all dropped.
        if (mixBodys == null) {
            mixBodys = new ArrayList<MixedBody>();
        }

        if (mixBodys != null) {
            mixBodys.clear();
        }

        if (posts != null) {
            for (Post post : posts) {
                MixedBody body = new MixedBody();
                body.post = post;
                mixBodys.add(body);
            }
        }

        if (pluginList != null) {
            // 将专题数据添加进去
            for (Label plugin : pluginList) {
                MixedBody body = new MixedBody();
                body.plugin = plugin;
                // add(index, …) shifts later entries right, and plugins are inserted in list
                // order, so each position counts the plugins inserted before it. A position above
                // the current size throws IndexOutOfBoundsException. Example: posts A, B, C and a
                // plugin at 1 give A, P, B, C.
                mixBodys.add(plugin.position, body);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * 设置图片数据，但不包括专题插件
     */
    public void setMixedPosts(List<Post> posts) {

        // posts must be non-null. Remaining plugins keep their relative order, but new posts go
        // after them. Example: A, P, B, C updated with D, E becomes P, D, E.
        if (mixBodys == null) {
            mixBodys = new ArrayList<TMPostLabelGridAdapter.MixedBody>();
        }

        // 移除旧的图片数据，保留专题
        Iterator<MixedBody> sListIterator = mixBodys.iterator();
        while (sListIterator.hasNext()) {
            MixedBody body = sListIterator.next();
            if (body.post != null) {
                sListIterator.remove();
            }
        }

        for (int i = 0; i < posts.size(); i++) {
            MixedBody body = new MixedBody();
            body.post = posts.get(i);
            mixBodys.add(body);
        }
        notifyDataSetChanged();
    }

    public int getCount() {
        // Ceiling division into rows. For example, 7 entries give (7 + 2) / 3 = 3 rows, the last
        // holding one entry.
        return mixBodys == null ? 0 : (mixBodys.size() + columeCount - 1) / columeCount;
    }

    /**
     * Takes a flat entry index, not a row position; bindView and onClick compute the index as row
     * × 3 + cell.
     */
    public MixedBody getItem(int position) {
        return mixBodys == null ? null : mixBodys.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, ResourceIds17.Layout2.tm_post_label_grid_item);
    }

    private View createViewFromResource(int position, View convertView, ViewGroup parent,
            int resource) {
        View view;
        LabelGridViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new LabelGridViewHolder();
            // The row is built in code: a horizontal LinearLayout with top padding equal to
            // margin. Only the first cell is wrapped in a RelativeLayout so hintText can overlay
            // its image.
            view = new LinearLayout(context);

            LinearLayout lv = (LinearLayout) view;
            lv.setOrientation(LinearLayout.HORIZONTAL);
            lv.setPadding(0, margin, 0, 0);

            RelativeLayout rlView = new RelativeLayout(context);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(picWidth, picWidth);

            View groupItem1 = null;
            LayoutInflater inflater = LayoutInflater.from(context);
            groupItem1 = inflater.inflate(ResourceIds17.Layout2.tm_post_label_grid_adapter_item, null, false);
            viewHolder.image1 = (TMFunPostImageView) groupItem1.findViewById(ResourceIds17.Id.post_image_view);
            viewHolder.image1.setFadeInAllTime(false);
            viewHolder.view1 = groupItem1;
            rlView.addView(groupItem1, rlp);
            viewHolder.hintText = new TextView(context);
            viewHolder.hintText.setMaxLines(2);
            viewHolder.hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            viewHolder.hintText.setTextColor(Color.WHITE);
            viewHolder.hintText.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams rlpSub = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // These margins are raw pixels, not dp, so the inset of the topic name does not scale
            // with screen density.
            rlpSub.setMargins(10, 40, 10, 40);
            rlView.addView(viewHolder.hintText, rlpSub);
            viewHolder.hintText.setVisibility(View.GONE);

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(picWidth, picWidth);
            // The first two cells get a right margin and the third gets none, which matches the
            // two gaps subtracted in picWidth.
            param.rightMargin = margin;

            lv.addView(rlView, param);

            View groupItem2 = inflater.inflate(ResourceIds17.Layout2.tm_post_label_grid_adapter_item, null,
                    false);
            viewHolder.image2 = (TMFunPostImageView) groupItem2.findViewById(ResourceIds17.Id.post_image_view);
            viewHolder.image2.setFadeInAllTime(false);
            viewHolder.view2 = groupItem2;
            LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(picWidth, picWidth);
            param2.rightMargin = margin;
            lv.addView(groupItem2, param2);

            View groupItem3 = inflater.inflate(ResourceIds17.Layout2.tm_post_label_grid_adapter_item, null,
                    false);
            viewHolder.image3 = (TMFunPostImageView) groupItem3.findViewById(ResourceIds17.Id.post_image_view);
            viewHolder.image3.setFadeInAllTime(false);
            viewHolder.view3 = groupItem3;
            LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(picWidth, picWidth);
            lv.addView(groupItem3, param3);

            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (LabelGridViewHolder) view.getTag();
        }
        bindView(position, viewHolder);
        return view;
    }

    /**
     * A plugin entry shows the topic background, and in a row's first cell also its name in
     * hintText. imageKeynote must be a string that Color.parseColor accepts, such as "#RRGGBB", or
     * it throws.
     */
    private void bindView(int position, LabelGridViewHolder viewHolder) {
        
        if (mixBodys != null) {
            
            // Cell 1 exists when the list has more than row × 3 entries.
            if (mixBodys.size() > columeCount * position) {
                
                // For a post entry, both branches bind the same way. The topic name appears only
                // when the row's first entry is a plugin.
                if (position == 0 || getItem(columeCount * position).plugin != null) {
                    
                    Label pluginLabelBody = getItem(columeCount * position).plugin;
                    
                    if (pluginLabelBody != null) {
                        
                        viewHolder.hintText.setVisibility(View.VISIBLE);
                        // A name such as "food" is shown as "#food#"; a name already starting with
                        // "#" is shown unchanged.
                        if (pluginLabelBody.name.startsWith("#")) {
                            viewHolder.hintText.setText(pluginLabelBody.name);
                        } else {
                            viewHolder.hintText.setText("#" + pluginLabelBody.name + "#");
                        }
                        viewHolder.image1.setImageResource(R.Drawable2.tm_fun_label_topic_bg);
                    } else {
                        Post body = getItem(columeCount * position).post;
                        // The placeholder colour comes from imageKeynote and shows until the image
                        // URL loads.
                        viewHolder.image1
                                .setPlaceHoldDrawable(new ColorDrawable(Color.parseColor(body
                                        .imageKeynote)));
                        viewHolder.image1.setImageUrl(body.image);
                        viewHolder.hintText.setVisibility(View.GONE);
                    }
                } else {
                Post body = getItem(columeCount * position).post;
                viewHolder.image1.setPlaceHoldDrawable(new ColorDrawable(Color.parseColor(body
                        .imageKeynote)));
                viewHolder.image1.setImageUrl(body.image);
                    viewHolder.hintText.setVisibility(View.GONE);
                }
                
                viewHolder.view1.setVisibility(View.VISIBLE);
                // The entry index, not the row, is stored so onClick can look up the MixedBody.
                viewHolder.image1.setTag(columeCount * position);
                viewHolder.image1.setOnClickListener(this);
            } else {
                // INVISIBLE keeps empty cells' space, so a partial last row stays aligned to the
                // left. With 7 entries, row 2 shows only cell 1.
                viewHolder.view1.setVisibility(View.INVISIBLE);
            }
            if (mixBodys.size() > columeCount * position + 1) {
                // A plugin in the second or third cell shows the topic background without its
                // name, since hintText exists only over the first cell.
                if (getItem(columeCount * position + 1).plugin != null) {
                    viewHolder.image2.setImageResource(R.Drawable2.tm_fun_label_topic_bg);
                } else {
                    Post body = getItem(columeCount * position + 1).post;
                    viewHolder.image2
                            .setPlaceHoldDrawable(new ColorDrawable(Color.parseColor(body
                                    .imageKeynote)));
                    viewHolder.image2.setImageUrl(body.image);
                }
                viewHolder.view2.setVisibility(View.VISIBLE);
                viewHolder.image2.setTag(columeCount * position + 1);
                viewHolder.image2.setOnClickListener(this);
            } else {
                viewHolder.view2.setVisibility(View.INVISIBLE);
            }
            if (mixBodys.size() > columeCount * position + 2) {
                if (getItem(columeCount * position + 2).plugin != null) {
                    viewHolder.image3.setImageResource(R.Drawable2.tm_fun_label_topic_bg);
                } else {
                    Post body = getItem(columeCount * position + 2).post;
                    viewHolder.image3
                            .setPlaceHoldDrawable(new ColorDrawable(Color.parseColor(body
                                    .imageKeynote)));
                    viewHolder.image3.setImageUrl(body.image);
                }
                viewHolder.view3.setVisibility(View.VISIBLE);
                viewHolder.image3.setTag(columeCount * position + 2);
                viewHolder.image3.setOnClickListener(this);
            } else {
                viewHolder.view3.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on an entry holding a plugin opens the topic. Any other tap sends the entry index,
        // which also counts plugin entries.
        int pos = (Integer) v.getTag();
        if (getItem(pos) != null && getItem(pos).plugin != null) {
            // The topic event carries the same Integer index, so the receiver finds the Label with
            // getItem.
            listener.onTrigger(EVENT_ENTER_TOPIC, v.getTag());
        } else {
            listener.onTrigger(EVENT_ENTER_FEED, pos);
        }
    }

    /**
     * Holds the three cells of one row. hintText is the overlay in the first cell's
     * RelativeLayout.
     */
    class LabelGridViewHolder {
        View view1;

        TMFunPostImageView image1;

        TextView hintText;

        View view2;

        TMFunPostImageView image2;

        View view3;

        TMFunPostImageView image3;

    }

    /**
     * The setters fill exactly one field per entry; the other stays null, and that null check
     * decides post or plugin throughout the adapter.
     */
    public static final class MixedBody {
        public Post post;

        public Label plugin;
    }
}

/*
 * Drives the list on a user's profile page. Rows run in this order: one upload cell per
 * FeedIntermediateBody, one header row with the user's info and tab buttons, then grid rows for
 * the current tab, plus one extra row while showEmptyView(true) is in effect. mTabType picks the
 * list behind both the row count and the row types: 5 means albums at two per row, 3 means labels
 * at three per row, and any other value means posts at three per row. Every clickable child routes
 * to the one onClick, which turns view ids or tags into EVENT_ codes for the listener, so
 * setEventListener must be called before the user can click. Each setter swaps or extends the held
 * list and then asks the list to redraw.
 */
package com.tmall.wireless.fun.content;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.ui.ITMUIEventProducer;
import com.tmall.wireless.fun.common.TMPostUploadManager;
import com.tmall.wireless.fun.content.datatype.TMAlbumBody;
import com.tmall.wireless.fun.view.TMFunPostImageView;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.Post;
import unnamed.LabelInfo;
import unnamed.R;
import unnamed.TmDialog;
import unnamed.UserProfile;
import unnamed.ResourceIds17;

/**
 * 个人主页 UI 数据适配器
 */
public final class TMPostProfileAdapter extends BaseAdapter implements View.OnClickListener, ITMUIEventProducer {
    /**
     * Payloads sent with these events: EVENT_TAB_CLICK carries an Integer tab code and
     * EVENT_USER_LIST a Boolean. The image clicks carry the tagged Post, LabelInfo or album. The
     * other events carry null.
     */
    public static final int EVENT_TAB_CLICK = 1;
    public static final int EVENT_ACTION_CLICK = 2;
    public static final int EVENT_USER_LIST = 3;
    public static final int EVENT_POST_IMAGE_CLICK = 4;
    public static final int EVENT_POST_EDIT_CLICK = 5;
    public static final int EVENT_LABEL_IMAGE_CLICK = 6;
    public static final int EVENT_REFRESH_LAYOUT = 7;
    public static final int EVENT_QRCODE_CLICK = 8;
    public static final int EVENT_CMR_CLICK = 9;
    public static final int EVENT_EMPTY_LINK = 10;
    public static final int EVENT_ALBUM_IMAGE_CLICK = 11;
    public static final int EVENT_ALBUM_EDIT_CLICK = 12;
    public static final int EVENT_ALBUM_CREATE_CLICK = 13;

    /**
     * Row type codes. BaseAdapter needs them to lie from 0 to getViewTypeCount() - 1, so adding a
     * type means raising the 6 returned there. A recycled convertView is only ever handed back for
     * the same type.
     */
    private static final int VIEW_TYPE_ALBUM = 0;
    private static final int VIEW_TYPE_EMPTY_ALBUM = 1;
    private static final int VIEW_TYPE_POST_OR_LABEL = 2;
    private static final int VIEW_TYPE_EMPTY_POST_OR_LABEL = 3;
    private static final int VIEW_TYPE_USER_INFO = 4;
    private static final int VIEW_TYPE_SEND_POST = 5;

    /**
     * Used for inflation, screen metrics, resources, the upload manager and the delete
     * confirmation dialog.
     */
    public Context context;
    public ArrayList<Post> postList;
    /**
     * Read only by bindUserInfoView to choose which header tab is highlighted. It is separate from
     * mTabType, and the adapter never writes it itself, so callers must keep it in step with the
     * tab they show.
     */
    public int tabType;

    /**
     * While true, getCount adds one row after the data rows. The cleared lists then make that row
     * resolve to an empty-state type.
     */
    private boolean mShowEmptyView = false;
    /**
     * Chooses the data source: 5 albums, 3 labels, anything else posts. It starts at 1, which is
     * the tab code onClick sends for "my posts".
     */
    private int mTabType = 1;
    private LayoutInflater inflater;
    private ArrayList<LabelInfo> labelList;
    private UserProfile profileInfo;
    private ITMUIEventListener listener;

    private ArrayList<TMAlbumBody> albumList;
    /**
     * Adapter-wide toggle for the summary text's line limit. It flips on every summary click,
     * whichever header view was clicked.
     */
    private boolean mSummaryExpanded = false;
    /**
     * Height of a post/label grid row, equal to the width of one of three cells. For a 1080 px
     * screen with a 30 px margin it is (1080 - 60) / 3 = 340, and albumWidth is (1080 - 60) / 2 =
     * 510.
     */
    private int itemWidth;
    private int albumWidth;

    /**
     * Pending uploads shown as the first rows. Its size shifts every later position, including the
     * header and all grid index math. It is replaced by reference in setIntermediatePosts and must
     * never be null, since size() is called on it in several places.
     */
    public List<FeedIntermediateBody> mFeedIntermediateBodies = new ArrayList<FeedIntermediateBody>();

    /**
     * Cell sizes are computed once from the screen width at construction. A later change in width
     * is not picked up.
     */
    public TMPostProfileAdapter(Context ctx) {
        context = ctx;
        inflater = LayoutInflater.from(context);
        int margin = ctx.getResources().getDimensionPixelSize(ResourceIds17.Dimen.standard_width0);
        int screenWidth = ctx.getResources().getDisplayMetrics().widthPixels;
        itemWidth = (screenWidth - margin * 2) / 3;
        albumWidth = (screenWidth - margin * 2) / 2;
    }

    /**
     * With true, all three data lists are dropped and a redraw is requested, so getCount yields
     * the header plus one empty row, and that row takes an empty-state type. With false only the
     * flag changes, and the next setter's notifyDataSetChanged makes it visible.
     */
    public void showEmptyView(boolean show) {
        mShowEmptyView = show;
        if (mShowEmptyView) {
            albumList = null;
            postList = null;
            labelList = null;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the caller's list object itself rather than a copy, so later appendPostList calls add
     * into that same list. The type argument becomes mTabType.
     */
    public void setPostList(ArrayList<Post> postList, int type) {
        this.postList = postList;
        this.mTabType = type;
        notifyDataSetChanged();
    }

    /**
     * Keeps whatever tab type is current, so it relies on an earlier call having set a post tab.
     */
    public void setPostList(ArrayList<Post> postList) {
        setPostList(postList, mTabType);
    }

    /**
     * Switches the adapter to the label tab (3) as well as replacing the data.
     */
    public void setLabelList(ArrayList<LabelInfo> labelList) {
        this.labelList = labelList;
        this.mTabType = 3;
        notifyDataSetChanged();
    }

    /**
     * Switches the adapter to the album tab (5).
     */
    public void setAlbumList(ArrayList<TMAlbumBody> albumList) {

        // The previous list object is emptied in place before being replaced, so any other holder
        // of it sees it empty. notifyDataSetChanged below redraws the rows from the new list.
        if (this.albumList != null) {
            this.albumList.clear();
        }

        this.albumList = albumList;
        this.mTabType = 5;

        notifyDataSetChanged();

    }

    /**
     * A null argument is ignored entirely: no tab switch and no redraw. Otherwise items are added
     * to the existing list, which may be the object a caller passed to setPostList, or to a fresh
     * one if none is held.
     */
    public void appendPostList(ArrayList<Post> postList, int type) {

        if (postList != null) {
            if (this.postList == null) {
                this.postList = new ArrayList<Post>();
            }
            this.postList.addAll(postList);
            this.mTabType = type;
            notifyDataSetChanged();
        }
    }

    /**
     * Same contract as appendPostList, but for labels, and it forces tab 3.
     */
    public void appendLabelList(ArrayList<LabelInfo> labelList) {

        if (labelList != null) {
            if (this.labelList == null) {
                this.labelList = new ArrayList<LabelInfo>();
            }
            this.labelList.addAll(labelList);
            this.mTabType = 3;

            notifyDataSetChanged();
        }
    }

    /**
     * Same contract as appendPostList, but for albums, and it forces tab 5.
     */
    public void appendAlbumList(ArrayList<TMAlbumBody> logoAlbumList) {

        if (logoAlbumList != null) {
            if (this.albumList == null) {
                this.albumList = new ArrayList<TMAlbumBody>();
            }
            this.albumList.addAll(logoAlbumList);
            this.mTabType = 5;

            notifyDataSetChanged();
        }
    }

    /**
     * 添加额外的数据用于专辑空白部分
     */
    public void appendExtraAlbumData() {

        // Adds a placeholder album with id -1, which bindAlbumView draws as the "create album"
        // cell, and only on the user's own profile. profileInfo must already be set whenever
        // albumList is non-null, because its myself flag is read here. The check on the last item
        // stops a second placeholder being added: with 3 albums the first call makes 4 items, or
        // ceil(4/2) = 2 rows, and a repeat call finds id -1 last and does nothing.
        if (null == albumList || !profileInfo.myself) {
            return;
        }

        int size = albumList.size();
        if (size == 0 || (size > 0 && albumList.get(size - 1).mAlbumId != -1)) {
            TMAlbumBody body = new TMAlbumBody(null);
            body.mAlbumId = -1;
            albumList.add(body);
            notifyDataSetChanged();
        }
    }

    /**
     * The header row is bound entirely from this object, and onClick guards the fans and likes
     * lists on it, so the header is inert until it is set.
     */
    public void setProfileInfo(UserProfile profileInfo) {
        this.profileInfo = profileInfo;
        notifyDataSetChanged();
    }

    /**
     * Maps a position to a row type by its offset from the upload cells. With 2 pending uploads,
     * positions 0 and 1 are upload cells, 2 is the header, and 3 onward are grid or empty-state
     * rows, depending on whether the current tab's list has items.
     */
    @Override
    public int getItemViewType(int position) {

        int viewType = VIEW_TYPE_SEND_POST;

        // Upload cells share the VIEW_TYPE_SEND_POST code, which is the default already assigned
        // above.
        if (position < mFeedIntermediateBodies.size()) {
            // intermediatePosts 的itemViewType同VIEW_TYPE_SEND_POST；

        } else if (position == mFeedIntermediateBodies.size()) {
            viewType = VIEW_TYPE_USER_INFO;
        } else {
            if (mTabType == 5) {
                if (null != albumList && albumList.size() > 0) {
                    viewType = VIEW_TYPE_ALBUM;
                } else {
                    viewType = VIEW_TYPE_EMPTY_ALBUM;
                }
            } else {
                // Tab 3 reads labels. Every other non-album tab reads posts, so tabs 1 and 2 share
                // postList.
                ArrayList<?> contents = (mTabType == 3 ? labelList : postList);
                if (null != contents && contents.size() > 0) {
                    viewType = VIEW_TYPE_POST_OR_LABEL;
                } else {
                    viewType = VIEW_TYPE_EMPTY_POST_OR_LABEL;
                }
            }
        }
        return viewType;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of VIEW_TYPE_ codes (0 to 5), or the list's recycler can index out
        // of range.
        return 6;
    }

    @Override
    public int getCount() {
        // Data rows are the list size divided by the items per row, rounded up. For example, 7
        // posts give ceil(7 / 3f) = 3 rows and 5 albums give ceil(5 / 2f) = 3 rows. A null list
        // counts as zero rows. Empty-state rows exist only through the mShowEmptyView term below.
        int size = 0;
        if (mTabType == 5) {
            if (null != albumList) {
                size = (int) Math.ceil(albumList.size() / 2f);
            }
        } else {
            ArrayList<?> contents = (mTabType == 3 ? labelList : postList);
            if (null != contents) {
                size = (int) Math.ceil(contents.size() / 3f);
            }
        }

        // empty area, data rows, header, intermediate posts
        return (mShowEmptyView ? 1 : 0) + size + 1 + mFeedIntermediateBodies.size();
    }

    @Override
    public Object getItem(int position) {
        // No per-row object is exposed. getView works out each row's data from its position
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Dispatches on getItemViewType so that each builder only ever receives a convertView of its
     * own type. The empty-state builders ignore convertView and inflate fresh each time.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;

        final int type = getItemViewType(position);

        if (type == VIEW_TYPE_ALBUM) {
            view = createAlbumViewFromResource(position, convertView, parent, ResourceIds17.Layout2.tm_post_profile_album_grid_item);
        } else if (type == VIEW_TYPE_EMPTY_ALBUM) {
            // A profile that is not yet loaded is treated as someone else's, so it gets the empty
            // view without the add-album entry.
            if (profileInfo != null && profileInfo.myself) {
                //自己专辑
                view = createSelfAlbumEmptyView(position, convertView, parent, ResourceIds17.Layout2.tm_post_profile_album_grid_item);
            } else {
                //别人专辑
                view = createOtherEmptyViewFromResource(position, convertView, parent, ResourceIds17.Layout2.tm_post_other_profile_empty_view);
            }
        } else if (type == VIEW_TYPE_POST_OR_LABEL) {
            view = createViewFromResource(position, convertView, parent, ResourceIds17.Layout2.tm_post_profile_grid_item);
        } else if (type == VIEW_TYPE_EMPTY_POST_OR_LABEL) {
            if (profileInfo != null && profileInfo.myself) {
                // 自己帖子
                view = createSelfEmptyViewFromResource(position, convertView, parent, ResourceIds17.Layout2.tm_post_profile_post_empty);
            } else {
                // 别人帖子
                view = createOtherEmptyViewFromResource(position, convertView, parent, ResourceIds17.Layout2.tm_post_other_profile_empty_view);
            }
        } else if (type == VIEW_TYPE_USER_INFO) {
            view = createUserInfoView(position, convertView, parent, ResourceIds17.Layout2.tm_post_profile_header);
        } else if (type == VIEW_TYPE_SEND_POST) {
            view = createIntermediateItemView(position, convertView, parent);
        }

        return view;
    }

    //别人的主页为空
    private View createOtherEmptyViewFromResource(int position, View convertView, ViewGroup parent, int resource) {

        // Inflates a new view on every call. This row has no bound data or listeners.
        View v = inflater.inflate(resource, parent, false);

        return v;
    }

    //我的主页为空
    private View createSelfEmptyViewFromResource(int position, View convertView, ViewGroup parent, int resource) {
        // Stretches the empty view to fill most of the screen. For example, with heightPixels 1920
        // and scaledDensity 3, the height is 1920 - 226 * 3 = 1242, and the row gets 1242 - 170 =
        // 1072 px. The cast is valid because inflating with the list as parent gives the view the
        // list's own LayoutParams type.
        View v = inflater.inflate(resource, parent, false);
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels - 226 * context.getResources()
                .getDisplayMetrics().scaledDensity);
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) v.getLayoutParams();
        params.height = height - 170;
        v.setLayoutParams(params);

        TextView text = (TextView) v.findViewById(ResourceIds17.Id.txtv_post_prf_ept_tip);
        Button btn = (Button) v.findViewById(ResourceIds17.Id.btn_post_prf_ept_btn);
        View cmrBtn = v.findViewById(ResourceIds17.Id.imv_post_prf_ept_cmr);
        btn.setOnClickListener(this);
        cmrBtn.setOnClickListener(this);
        text.setText("买过那么多心爱的物品\n现在拿起手机记录下来吧");
        btn.setVisibility(View.GONE);

        return v;
    }

    //自己专辑为空时的添加入口
    private View createSelfAlbumEmptyView(int position, View convertView, ViewGroup parent, int resource) {
        // Reuses the album row layout so the entry matches a normal album row. The left slot swaps
        // its album content for the add-album entry, which routes to EVENT_ALBUM_CREATE_CLICK. The
        // right slot is INVISIBLE rather than GONE, so it keeps its space, and its image is sized
        // to albumWidth so the row is as tall as a filled album row.
        View v = inflater.inflate(resource, parent, false);
        v.findViewById(ResourceIds17.Id.ly_grid_item_1).setVisibility(View.GONE);
        View lyAddAlbum = v.findViewById(ResourceIds17.Id.ly_add_album1);
        lyAddAlbum.setVisibility(View.VISIBLE);
        lyAddAlbum.setOnClickListener(this);
        v.findViewById(ResourceIds17.Id.ly_grid_item_2).setVisibility(View.INVISIBLE);
        ImageView gridItem2 = (ImageView) v.findViewById(ResourceIds17.Id.grid_item_2);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) gridItem2.getLayoutParams();
        params.height = albumWidth;
        gridItem2.setLayoutParams(params);
        return v;
    }

    /**
     * Builds or recycles a three-cell row through a view holder kept in the view's tag. The three
     * id arrays are indexed in parallel, so cell i takes image viewIds[i], caption namevIds[i] and
     * container itemvIds[i].
     */
    private View createViewFromResource(int position, View convertView, ViewGroup parent, int resource) {

        View v;
        PostGridViewHolder viewHolder;

        int[] viewIds = { ResourceIds17.Id.grid_item_1, ResourceIds17.Id.grid_item_2, ResourceIds17.Id.grid_item_3 };
        int[] namevIds = { ResourceIds17.Id.txtv_label_grid_1, ResourceIds17.Id.txtv_label_grid_2, ResourceIds17.Id.txtv_label_grid_3 };
        int[] itemvIds = { ResourceIds17.Id.tm_post_grid_item1, ResourceIds17.Id.tm_post_grid_item2, ResourceIds17.Id.tm_post_grid_item3 };

        if (convertView == null) {
            v = inflater.inflate(resource, parent, false);

            viewHolder = new PostGridViewHolder();
            viewHolder.items = new ArrayList<PostGridItemHolder>(3);

            for (int index = 0; index < 3; index++) {
                PostGridItemHolder itemView = new PostGridItemHolder();
                itemView.image = (TMImageView) v.findViewById(viewIds[index]);
                itemView.nameText = (TextView) v.findViewById(namevIds[index]);
                itemView.itemLayout = v.findViewById(itemvIds[index]);
                viewHolder.items.add(itemView);
            }

            viewHolder.gridItemView = (LinearLayout) v.findViewById(ResourceIds17.Id.grid_item_view);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (PostGridViewHolder) v.getTag();
        }

        // Row height is reapplied on every bind, not only at inflation, so each cell stays
        // itemWidth tall.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.gridItemView.getLayoutParams();
        params.height = itemWidth;
        viewHolder.gridItemView.setLayoutParams(params);

        // A holder can move between the post and label tabs. Each bind method therefore resets the
        // caption and cell visibility it depends on.
        if (mTabType == 3) {
            bindLabelView(position, viewHolder);
        } else {
            bindView(position, viewHolder);
        }

        return v;
    }

    /**
     * Row position maps to post indexes (position - 1 - uploads) * 3 + index. For example, with 2
     * uploads the first grid row is position 3, which maps to 0, 1 and 2, and position 4 maps to
     * 3, 4 and 5. postList is read without a null check, which holds because this row type is only
     * chosen when the list has items.
     */
    private void bindView(int position, PostGridViewHolder viewHolder) {

        for (int index = 0; index < 3; index++) {
            Post gridItem = null;
            PostGridItemHolder itemView = viewHolder.items.get(index);
            // Posts show no caption. The caption may still be visible from an earlier label bind
            // of this recycled holder.
            itemView.nameText.setVisibility(View.GONE);
            // Restores a cell that an earlier bind hid for running past the end of the list.
            itemView.itemLayout.setVisibility(View.VISIBLE);
            int newPosition = ((position - 1 - mFeedIntermediateBodies.size()) * 3) + index;
            if (newPosition < postList.size() && newPosition >= 0) {
                gridItem = postList.get(newPosition);
            }

            if (gridItem != null) {
                itemView.image.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(gridItem.image)) {
                    itemView.image.setImageUrl(gridItem.image);
                } else {
                    itemView.image.setImageResource(ResourceIds17.Drawable2.tm_fun_category_icon_default);
                }
                // The tag is what onClick's fallback branch uses to send EVENT_POST_IMAGE_CLICK
                // with this post.
                itemView.image.setTag(gridItem);
                itemView.image.setOnClickListener(this);
            } else {
                // Cells past the end of the list stay INVISIBLE rather than GONE, so a partly
                // filled last row keeps its cells left-aligned at full width.
                itemView.itemLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Uses the same index mapping as bindView, three per row, over labelList, and fills the
     * caption with the label name.
     */
    private void bindLabelView(int position, PostGridViewHolder viewHolder) {

        for (int index = 0; index < 3; index++) {
            LabelInfo gridItem = null;
            PostGridItemHolder itemView = viewHolder.items.get(index);
            itemView.itemLayout.setVisibility(View.VISIBLE);
            int newPosition = ((position - 1 - mFeedIntermediateBodies.size()) * 3) + index;
            if (newPosition < labelList.size() && newPosition >= 0) {
                gridItem = labelList.get(newPosition);
            }

            if (gridItem != null) {
                String iconUrl = gridItem.logo;
                itemView.image.setVisibility(View.VISIBLE);
                if (iconUrl != null && iconUrl.length() > 0) {
                    itemView.image.setImageUrl(iconUrl);
                } else {
                    itemView.image.setImageResource(ResourceIds17.Drawable2.tm_fun_category_icon_default);
                }

                itemView.nameText.setText(gridItem.name);
                itemView.nameText.setVisibility(View.VISIBLE);
                // Tagging with the LabelInfo makes onClick send EVENT_LABEL_IMAGE_CLICK with it.
                itemView.image.setTag(gridItem);
                itemView.image.setOnClickListener(this);
            } else {
                itemView.itemLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Builds or recycles a two-slot album row, with parallel id arrays indexed by slot. Cover
     * height is set to albumWidth only at inflation. Recycled rows keep it because the value does
     * not change.
     */
    private View createAlbumViewFromResource(int position, View convertView, ViewGroup parent, int resource) {
        View v;
        AlbumViewHolder viewHolder;

        int[] covervIds = { ResourceIds17.Id.grid_item_1, ResourceIds17.Id.grid_item_2 };
        int[] namevIds = { ResourceIds17.Id.txtv_name1, ResourceIds17.Id.txtv_name2 };
        int[] numvIds = { ResourceIds17.Id.txtv_item_num1, ResourceIds17.Id.txtv_item_num2 };
        int[] followvIds = { ResourceIds17.Id.txtv_follows1, ResourceIds17.Id.txtv_follows2 };
        int[] addAlbums = { ResourceIds17.Id.ly_add_album1, ResourceIds17.Id.ly_add_album2 };
        int[] lyGridItems = { ResourceIds17.Id.ly_grid_item_1, ResourceIds17.Id.ly_grid_item_2 };

        if (convertView == null) {
            v = inflater.inflate(resource, parent, false);
            viewHolder = new AlbumViewHolder();
            viewHolder.items = new ArrayList<AlbumItemHolder>(2);

            for (int index = 0; index < 2; index++) {
                AlbumItemHolder itemView = new AlbumItemHolder();
                itemView.cover = (TMImageView) v.findViewById(covervIds[index]);
                itemView.nameText = (TextView) v.findViewById(namevIds[index]);
                itemView.itemNumText = (TextView) v.findViewById(numvIds[index]);
                itemView.followsText = (TextView) v.findViewById(followvIds[index]);
                itemView.addAlbumLayout = v.findViewById(addAlbums[index]);
                itemView.gridItemLayout = v.findViewById(lyGridItems[index]);

                viewHolder.items.add(itemView);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemView.cover.getLayoutParams();
                params.height = albumWidth;
                itemView.cover.setLayoutParams(params);
            }

            viewHolder.gridItemView = (LinearLayout) v.findViewById(ResourceIds17.Id.collect_grid_item_view);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (AlbumViewHolder) v.getTag();
        }


        bindAlbumView(position, viewHolder);

        return v;
    }

    /**
     * Row position maps to album indexes (position - 1 - uploads) * 2 + index. For example, with
     * no uploads, position 2 maps to albums 2 and 3. An album with id -1, as added by
     * appendExtraAlbumData, becomes the create-album entry. A slot past the end has its cover and
     * listener cleared and is made INVISIBLE, so stale album clicks cannot fire from it.
     */
    private void bindAlbumView(int position, AlbumViewHolder viewHolder) {

        for (int index = 0; index < 2; index++) {
            TMAlbumBody logoAlbum = null;
            AlbumItemHolder itemView = viewHolder.items.get(index);
            // Each slot starts from the normal album state, because a recycled row may have shown
            // the create entry or a hidden slot.
            itemView.addAlbumLayout.setVisibility(View.GONE);
            itemView.gridItemLayout.setVisibility(View.VISIBLE);
            int newPosition = ((position - 1 - mFeedIntermediateBodies.size()) * 2) + index;
            if (newPosition < albumList.size() && newPosition >= 0) {
                logoAlbum = albumList.get(newPosition);
            }

            if (logoAlbum != null) {
                if (logoAlbum.mAlbumId == -1) {
                    itemView.gridItemLayout.setVisibility(View.GONE);
                    itemView.addAlbumLayout.setVisibility(View.VISIBLE);
                    itemView.addAlbumLayout.setOnClickListener(this);
                } else {
                    if (!TextUtils.isEmpty(logoAlbum.mCover)) {
                        itemView.cover.setImageUrl(logoAlbum.mCover);
                    } else {
                        itemView.cover.setImageResource(R.Drawable2.tm_fun_icon_item_default);
                    }

                    itemView.nameText.setText(logoAlbum.mName);
                    // Counts are joined to fixed Chinese suffixes for "posts" and "likes".
                    itemView.itemNumText.setText(logoAlbum.mPostCount + "个帖子");
                    itemView.followsText.setText(logoAlbum.mFollowerCount + "个喜欢");
                    // The TMAlbumBody tag is what onClick sends as the EVENT_ALBUM_IMAGE_CLICK
                    // payload.
                    itemView.cover.setTag(logoAlbum);
                    itemView.cover.setOnClickListener(this);
                }
            } else {
                itemView.cover.setOnClickListener(null);
                itemView.cover.setImageDrawable(null);
                itemView.gridItemLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Views for one album slot. addAlbumLayout and gridItemLayout replace each other depending on
     * whether the slot is the create entry.
     */
    public final static class AlbumItemHolder {
        TMImageView cover;
        TextView nameText;
        TextView itemNumText;
        TextView followsText;

        View addAlbumLayout;
        View gridItemLayout;
    }

    /**
     * One per album row, stored as the row view's tag, with items holding the two slots in
     * left-to-right order.
     */
    static final class AlbumViewHolder {
        ArrayList<AlbumItemHolder> items;
        LinearLayout gridItemView;
    }

    /**
     * One per post or label row, stored as the row view's tag, with items holding the three cells
     * in left-to-right order.
     */
    static final class PostGridViewHolder {
        ArrayList<PostGridItemHolder> items;
        LinearLayout gridItemView;

        private PostGridViewHolder() {}
    }

    /**
     * Caches every header view that is looked up once in createUserInfoView and rebound on each
     * getView call for the header row.
     */
    static final class UserInfoViewHolder {

        View backgroundLayout;
        TMImageView headerBg;
        TMImageView savvyIcon;
        TMFunPostImageView headerImage;

        ImageView headerMask;
        TextView headerMaskText;

        TextView displayName;
        TextView fansCount;
        TextView likesCount;
        TextView actionButton;
        TextView summaryText;

        TextView albumCountText;
        TextView postCountText;
        TextView favCountText;
        TextView mytagCountText;
        TextView albumHintText;
        TextView postHintText;
        TextView favHintText;
        TextView mytagHintText;

        View albumMyLayout;
        View postMyLayout;
        View favLayout;
        View mytagLayout;
        View headerLayout;
        View qrcodeLayout;

        private UserInfoViewHolder() {}
    }

    /**
     * Unlike the other holders this one is a non-static inner class, so each instance keeps a
     * reference to the adapter.
     */
    final class PostGridItemHolder {
        TMImageView image;
        TextView nameText;
        View itemLayout;

        private PostGridItemHolder() {}
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == ResourceIds17.Id.btn_post_prf_ept_btn) {
            // no action
        } else if (id == ResourceIds17.Id.imv_post_prf_ept_cmr) { // go camera
            listener.onTrigger(EVENT_CMR_CLICK, null);
        } else if (id == ResourceIds17.Id.ly_grid_item_1) { // 专辑编辑界面
            listener.onTrigger(EVENT_ALBUM_EDIT_CLICK, null);
        } else if (id == ResourceIds17.Id.ly_add_album1 || id == ResourceIds17.Id.ly_add_album2) { // 创建专辑
            listener.onTrigger(EVENT_ALBUM_CREATE_CLICK, null);
        } else if (id == ResourceIds17.Id.rly_post_profile_qrcode) { //二维码
            listener.onTrigger(EVENT_QRCODE_CLICK, null);
        } else if (id == ResourceIds17.Id.fly_post_profile_header) { // 编辑用户信息
            listener.onTrigger(EVENT_POST_EDIT_CLICK, null);
        } else if (id == ResourceIds17.Id.txtv_post_profile_fans) { // 关注列表
            // The fans and likes counts do nothing until a profile is loaded. The Boolean payload
            // is false for the fans list and true for the likes list.
            if (profileInfo != null) {
                TMStaUtil.sendControlEvent("UserprofileFollowee", null);
                listener.onTrigger(EVENT_USER_LIST, false);
            }
        } else if (id == ResourceIds17.Id.txtv_post_profile_likes) { // 喜欢列表
            if (profileInfo != null) {
                TMStaUtil.sendControlEvent("UserprofileFocus", null);
                listener.onTrigger(EVENT_USER_LIST, true);
            }
        } else if (id == ResourceIds17.Id.ly_album_my) { // 专辑
            TMStaUtil.sendControlEvent("Tab-UserprofileAlbums", null);
            // Tab codes sent here match the mTabType values the setters use: 5 albums, 1 posts, 2
            // favourites, 3 labels.
            listener.onTrigger(EVENT_TAB_CLICK, 5);
        } else if (id == ResourceIds17.Id.ly_post_my) { //我的帖子
            TMStaUtil.sendControlEvent("Tab-UserprofilePosts", null);
            listener.onTrigger(EVENT_TAB_CLICK, 1);
        } else if (id == ResourceIds17.Id.ly_post_fav) { //喜欢
            TMStaUtil.sendControlEvent("Tab_UserprofileLike", null);
            listener.onTrigger(EVENT_TAB_CLICK, 2);
        } else if (id == ResourceIds17.Id.ly_post_mytag) { //我的标签
            TMStaUtil.sendControlEvent("Tab-UserprofilePin", null);
            listener.onTrigger(EVENT_TAB_CLICK, 3);
        } else if (id == ResourceIds17.Id.v_post_profile_action) { // 喜欢或不喜欢该用户
            listener.onTrigger(EVENT_ACTION_CLICK, null);
        } else if (id == ResourceIds17.Id.txtv_post_profile_summary) { //Summary

            TextView txtv = (TextView) v;

            // Toggles between a 2-line summary and a line limit high enough to show the whole
            // text. Starting collapsed, the first click sets the large limit and marks it
            // expanded, and the next click goes back to 2 lines. EVENT_REFRESH_LAYOUT then lets
            // the listener re-measure the list.
            txtv.setMaxLines(mSummaryExpanded ? 2 : 0x1111);
            mSummaryExpanded = !mSummaryExpanded;
            listener.onTrigger(EVENT_REFRESH_LAYOUT, null);
        } else if (v.getId() == ResourceIds17.Id.upload_reupload) { // reupload
            // The tag is the row position stored at bind time, which equals the upload's index
            // because upload cells come first. If the list has since shrunk, the stale cell is
            // only redrawn rather than retried.
            int i = (Integer) v.getTag();
            if (i >= mFeedIntermediateBodies.size()) {
                notifyDataSetChanged();
            } else {
                TMPostUploadManager.getInstance(context).retryPostById(mFeedIntermediateBodies.get(i).id);
            }
        } else if (v.getId() == ResourceIds17.Id.upload_giveup) {

            // The upload id is captured when the dialog opens. The confirm handler uses that id
            // later, when the user answers.
            final int uploadPosition = (Integer) v.getTag();
            final long uploadId = mFeedIntermediateBodies.get(uploadPosition).id;

            // Button order in setButtonsRes fixes the which values: 0 is confirm and 1 is cancel.
            new TmDialog.Builder(context).setMessage("确定删除该帖子？").setButtonsRes(
                    new int[] { ResourceIds17.ResourceIds.tm_fun_str_common_confirm, ResourceIds17.ResourceIds.tm_fun_str_common_cancel },
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    // confirm: discard the upload
                                    TMPostUploadManager.getInstance(context)
                                            .deletePostById(uploadId);
                                    dialog.dismiss();
                                    break;
                                case 1:
                                    dialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).show();
        } else {
            // Tagged views are post, label and album images. On the album tab any tag is sent as
            // an album click before the instanceof checks run, and untagged views are ignored.
            Object obj = v.getTag();
            if (obj != null) {
                if (mTabType == 5) {
                    listener.onTrigger(EVENT_ALBUM_IMAGE_CLICK, obj);
                } else if (obj instanceof Post) {
                    listener.onTrigger(EVENT_POST_IMAGE_CLICK, obj);
                } else if (obj instanceof LabelInfo) {
                    LabelInfo label = (LabelInfo) obj;
                    listener.onTrigger(EVENT_LABEL_IMAGE_CLICK, label);
                }
            }
        }
    }

    @Override
    public void setEventListener(ITMUIEventListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the header row once per view and caches its children in a UserInfoViewHolder. Binding
     * happens on every call, so the header always reflects the current profileInfo and tabType.
     */
    private View createUserInfoView(int position, View convertView, ViewGroup parent, int resource) {

        View v;
        UserInfoViewHolder viewHolder;
        if (convertView == null) {
            v = inflater.inflate(ResourceIds17.Layout2.tm_post_profile_header, parent, false);
            viewHolder = new UserInfoViewHolder();
            viewHolder.backgroundLayout = v.findViewById(ResourceIds17.Id.ly_bg_post_profile);
            viewHolder.headerBg = (TMImageView) v.findViewById(ResourceIds17.Id.profile_header_bg);
            viewHolder.savvyIcon = (TMImageView) v.findViewById(ResourceIds17.Id.v_post_profile_savvy);
            viewHolder.headerImage = (TMFunPostImageView) v.findViewById(ResourceIds17.Id.imv_post_profile_header);
            viewHolder.headerMask = (ImageView) v.findViewById(ResourceIds17.Id.imv_post_profile_header_mask);
            viewHolder.headerMaskText = (TextView) v.findViewById(ResourceIds17.Id.imv_post_profile_header_mask_text);
            viewHolder.displayName = (TextView) v.findViewById(ResourceIds17.Id.txtv_post_profile_disp_name);
            viewHolder.fansCount = (TextView) v.findViewById(ResourceIds17.Id.txtv_post_profile_fans);
            viewHolder.likesCount = (TextView) v.findViewById(ResourceIds17.Id.txtv_post_profile_likes);
            viewHolder.actionButton = (TextView) v.findViewById(ResourceIds17.Id.v_post_profile_action);
            viewHolder.summaryText = (TextView) v.findViewById(ResourceIds17.Id.txtv_post_profile_summary);
            viewHolder.albumCountText = (TextView) v.findViewById(ResourceIds17.Id.txtv_album_my);
            viewHolder.postCountText = (TextView) v.findViewById(ResourceIds17.Id.txtv_post_my);
            viewHolder.favCountText = (TextView) v.findViewById(ResourceIds17.Id.txtv_post_fav);
            viewHolder.mytagCountText = (TextView) v.findViewById(ResourceIds17.Id.txtv_post_mytag);
            viewHolder.albumHintText = (TextView) v.findViewById(ResourceIds17.Id.txtv_album_hint);
            viewHolder.postHintText = (TextView) v.findViewById(ResourceIds17.Id.txtv_post_hint);
            viewHolder.favHintText = (TextView) v.findViewById(ResourceIds17.Id.txtv_fav_hint);
            viewHolder.mytagHintText = (TextView) v.findViewById(ResourceIds17.Id.txtv_mytag_hint);
            viewHolder.albumMyLayout = v.findViewById(ResourceIds17.Id.ly_album_my);
            viewHolder.postMyLayout = v.findViewById(ResourceIds17.Id.ly_post_my);
            viewHolder.favLayout = v.findViewById(ResourceIds17.Id.ly_post_fav);
            viewHolder.mytagLayout = v.findViewById(ResourceIds17.Id.ly_post_mytag);
            viewHolder.headerLayout = v.findViewById(ResourceIds17.Id.fly_post_profile_header);
            viewHolder.qrcodeLayout = v.findViewById(ResourceIds17.Id.rly_post_profile_qrcode);

            viewHolder.headerImage.setShapeType(0);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (UserInfoViewHolder) v.getTag();
        }

        bindUserInfoView(viewHolder);

        return v;
    }

    /**
     * Does nothing while profileInfo is null. That leaves the header unbound and its click
     * listeners unset until setProfileInfo provides data.
     */
    private void bindUserInfoView(UserInfoViewHolder viewHolder) {
        if (profileInfo != null) {
            viewHolder.fansCount.setOnClickListener(this);
            viewHolder.likesCount.setOnClickListener(this);
            viewHolder.headerLayout.setOnClickListener(this);
            viewHolder.qrcodeLayout.setOnClickListener(this);
            viewHolder.headerImage.setShapeType(0);

            viewHolder.headerImage.setFadeIn(false);
            viewHolder.headerImage.setPlaceHoldDrawable(context.getResources().getDrawable(
                    R.Drawable2.tm_fun_top_bar_icon_default));
            viewHolder.headerImage.setErrorImageResId(R.Drawable2.tm_fun_top_bar_icon_default);
            viewHolder.headerImage.setImageUrl(profileInfo.avatarNoSize);
            viewHolder.displayName.setText(" " + profileInfo.userDisplayName);

            // Index 0 of getCompoundDrawables is the drawable on the name's left. Its level
            // selects an image by the sex field: 0 gives level 1, 1 gives level 2, and any other
            // value gives level 3.
            Drawable drawable = viewHolder.displayName.getCompoundDrawables()[0];
            if (drawable != null) {
                if (profileInfo.sex == 0) {
                    drawable.setLevel(1);
                } else if (profileInfo.sex == 1) {
                    drawable.setLevel(2);
                } else {
                    drawable.setLevel(3);
                }
            }

            if (!TextUtils.isEmpty(profileInfo.stamp)) {
                viewHolder.savvyIcon.setImageUrl(profileInfo.stamp);
                viewHolder.savvyIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.savvyIcon.setVisibility(View.GONE);
            }

            // Counts go through getNumberDesc so large values fit the header.
            viewHolder.fansCount.setText(getNumberDesc(profileInfo.followers) + " 粉丝");
            viewHolder.likesCount.setText(getNumberDesc(profileInfo.followings) + " 喜欢");

            if (profileInfo.myself) {
                // The action button's background level and text depend on the viewer: 1 on one's
                // own profile, 3 when already following, and 2 otherwise.
                viewHolder.actionButton.getBackground().setLevel(1);
                viewHolder.actionButton.setText("添加好友");
            } else if (profileInfo.followed) {
                viewHolder.actionButton.getBackground().setLevel(3);
                viewHolder.actionButton.setText("已喜欢");
            } else {
                viewHolder.actionButton.getBackground().setLevel(2);
                viewHolder.actionButton.setText("喜欢 TA");
            }
            viewHolder.actionButton.setOnClickListener(this);

            if (TextUtils.isEmpty(profileInfo.introduction)) {
                viewHolder.summaryText.setVisibility(View.GONE);
                viewHolder.summaryText.setOnClickListener(null);
            } else {
                viewHolder.summaryText.setText(profileInfo.introduction);
                viewHolder.summaryText.setVisibility(View.VISIBLE);
                viewHolder.summaryText.setOnClickListener(this);
            }

            // The mask over the avatar appears only on the user's own profile until
            // triedEditProfile becomes true.
            if (!profileInfo.triedEditProfile && profileInfo.myself) {
                viewHolder.headerMask.setVisibility(View.VISIBLE);
                viewHolder.headerMaskText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.headerMask.setVisibility(View.INVISIBLE);
                viewHolder.headerMaskText.setVisibility(View.INVISIBLE);
            }

            viewHolder.albumMyLayout.setOnClickListener(this);
            viewHolder.postMyLayout.setOnClickListener(this);
            viewHolder.favLayout.setOnClickListener(this);
            viewHolder.mytagLayout.setOnClickListener(this);

            viewHolder.albumCountText.setText(" " + getNumberDesc(profileInfo.albums));
            viewHolder.postCountText.setText(" " + getNumberDesc(profileInfo.posts));
            viewHolder.favCountText.setText(" " + getNumberDesc(profileInfo.likes));
            viewHolder.mytagCountText.setText(" " + getNumberDesc(profileInfo.pins));
            // The placeholder colour shows until the background image loads. getBgUrl picks one of
            // two fixed images by the savvy flag.
            viewHolder.headerBg.setPlaceHoldDrawable(new ColorDrawable(Color.parseColor("#536ea3")));
            viewHolder.headerBg.setImageUrl(getBgUrl(profileInfo.savvy));

            //标签页点击时候变色
            if (tabType == 5) {
                viewHolder.albumHintText.setTextColor(Color.parseColor("#c41000"));
                viewHolder.albumCountText.setTextColor(Color.parseColor("#c41000"));
                viewHolder.postHintText.setTextColor(Color.parseColor("#4a4a4a"));
                viewHolder.postCountText.setTextColor(Color.parseColor("#c9c9c9"));
                viewHolder.favHintText.setTextColor(Color.parseColor("#4a4a4a"));
                viewHolder.favCountText.setTextColor(Color.parseColor("#c9c9c9"));
                viewHolder.mytagHintText.setTextColor(Color.parseColor("#4a4a4a"));
                viewHolder.mytagCountText.setTextColor(Color.parseColor("#c9c9c9"));
            } else if (tabType == 1) {
                viewHolder.albumHintText.setTextColor(Color.parseColor("#4a4a4a"));
                viewHolder.albumCountText.setTextColor(Color.parseColor("#c9c9c9"));
                viewHolder.postHintText.setTextColor(Color.parseColor("#c41000"));
                viewHolder.postCountText.setTextColor(Color.parseColor("#c41000"));
                viewHolder.favHintText.setTextColor(Color.parseColor("#4a4a4a"));
                viewHolder.favCountText.setTextColor(Color.parseColor("#c9c9c9"));
                viewHolder.mytagHintText.setTextColor(Color.parseColor("#4a4a4a"));
                viewHolder.mytagCountText.setTextColor(Color.parseColor("#c9c9c9"));
            } else if (tabType == 2) {
                viewHolder.albumHintText.setTextColor(Color.parseColor("#4a4a4a"));
                viewHolder.albumCountText.setTextColor(Color.parseColor("#c9c9c9"));
                viewHolder.postHintText.setTextColor(Color.parseColor("#4a4a4a"));
                viewHolder.postCountText.setTextColor(Color.parseColor("#c9c9c9"));
                viewHolder.favHintText.setTextColor(Color.parseColor("#c41000"));
                viewHolder.favCountText.setTextColor(Color.parseColor("#c41000"));
                viewHolder.mytagHintText.setTextColor(Color.parseColor("#4a4a4a"));
                viewHolder.mytagCountText.setTextColor(Color.parseColor("#c9c9c9"));
            } else {
                viewHolder.albumHintText.setTextColor(Color.parseColor("#4a4a4a"));
                viewHolder.albumCountText.setTextColor(Color.parseColor("#c9c9c9"));
                viewHolder.postHintText.setTextColor(Color.parseColor("#4a4a4a"));
                viewHolder.postCountText.setTextColor(Color.parseColor("#c9c9c9"));
                viewHolder.favHintText.setTextColor(Color.parseColor("#4a4a4a"));
                viewHolder.favCountText.setTextColor(Color.parseColor("#c9c9c9"));
                viewHolder.mytagHintText.setTextColor(Color.parseColor("#c41000"));
                viewHolder.mytagCountText.setTextColor(Color.parseColor("#c41000"));
            }
        }
    }

    /**
     * Shortens counts with the Chinese ten-thousand unit. For example, 9999 gives "9999", 12345
     * gives 1.2345 formatted as "1.2万", 1234567 gives 1234567 / 10000 = 123 and "123万", and
     * anything from 10000000 up is capped at "999万+".
     */
    private static String getNumberDesc(long number) {
        if (number >= 10000000) {
            return "999万+";
        } else if (number >= 100000) {
            return String.format("%d万", number / 10000);
        } else if (number >= 10000) {
            return String.format("%.1f万", number / 10000f);
        } else {
            return String.valueOf(number);
        }
    }

    /**
     * Returns one of two fixed header background image URLs, chosen by the savvy flag.
     */
    private String getBgUrl(boolean issavvy) {
        String url;
        if (issavvy) {
            url = "http://images.example/profile-bg-savvy-720-326.jpg";
        } else {
            url = "http://images.example/profile-bg-default-720-326.jpg";
        }
        return url;
    }

    /**
     * Replaces the pending-upload rows by reference, which shifts the header and all grid rows by
     * the new size. The argument must not be null.
     */
    public void setIntermediatePosts(List<FeedIntermediateBody> intermediates) {
        this.mFeedIntermediateBodies = intermediates;
        notifyDataSetChanged();
    }

    /**
     * position indexes mFeedIntermediateBodies directly, which holds because getItemViewType only
     * gives this type to positions below its size. Both buttons get their listener once, at
     * inflation.
     */
    private View createIntermediateItemView(int position, View convertView, ViewGroup parent) {
        IntermediateViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(ResourceIds17.Layout2.tm_fun_feed_intermediate_cell, parent, false);
            holder = new IntermediateViewHolder();
            holder.uploadImage = (ImageView) convertView.findViewById(ResourceIds17.Id.upload_image);
            holder.uploadText = (TextView) convertView.findViewById(ResourceIds17.Id.upload_text);
            holder.uploadProgress = (ProgressBar) convertView.findViewById(ResourceIds17.Id.upload_progressbar);
            holder.reuploadButton = (ImageView) convertView.findViewById(ResourceIds17.Id.upload_reupload);
            holder.giveUpButton = (ImageView) convertView.findViewById(ResourceIds17.Id.upload_giveup);
            holder.reuploadButton.setOnClickListener(this);
            holder.giveUpButton.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (IntermediateViewHolder) convertView.getTag();
        }
        // recycled cells must carry their current position
        holder.reuploadButton.setTag(Integer.valueOf(position));
        holder.giveUpButton.setTag(Integer.valueOf(position));

        // A null bitmap leaves the image's existing background untouched.
        if (mFeedIntermediateBodies.get(position).image != null) {
            holder.uploadImage.setBackgroundDrawable(new BitmapDrawable(mFeedIntermediateBodies.get(position).image));
        }
        // Status 0 shows the in-progress state with the buttons hidden. Any other status shows the
        // failed state with retry and give-up buttons, which onClick handles by position tag.
        if (mFeedIntermediateBodies.get(position).status == 0) {
            holder.uploadProgress.setVisibility(View.VISIBLE);
            holder.uploadText.setText("发布中");
            holder.reuploadButton.setVisibility(View.INVISIBLE);
            holder.giveUpButton.setVisibility(View.INVISIBLE);
        } else {
            holder.uploadProgress.setVisibility(View.INVISIBLE);
            holder.uploadText.setText("发布失败");
            holder.reuploadButton.setVisibility(View.VISIBLE);
            holder.giveUpButton.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * One pending upload. id is the key passed to TMPostUploadManager for retrying or deleting,
     * status 0 means uploading and anything else failed, and image is the thumbnail shown in its
     * cell.
     */
    public static final class FeedIntermediateBody {
        public int status; //0 -> uploading, otherwise failed
        public long id;
        public Bitmap image;
    }

    /**
     * Views of one upload cell, stored as the cell's tag and rebound on every getView call.
     */
    static class IntermediateViewHolder {
        public ImageView uploadImage;
        public TextView uploadText;
        public ProgressBar uploadProgress;
        public ImageView reuploadButton;
        public ImageView giveUpButton;

        private IntermediateViewHolder() {}
    }

}

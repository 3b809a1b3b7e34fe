/*
 * Supplies one list row per image of the PostDetail passed to setPost, each row a square area as
 * wide as the screen with a label overlay on top. The adapter serves as each overlay's
 * PostLabelHolder: the overlay calls hasLabels and onFillPostLabels to get its labels, and label
 * taps go back through onLabelClick to the UI event listener. The holder bound to position 0 is
 * remembered so getSharePic can draw that row into a bitmap. Recycling never gives that row's view
 * to another position. Until setPost is called, getCount returns 0 and no rows are built.
 */
package com.tmall.wireless.fun.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.fun.view.TMFunPostImageView;
import com.tmall.wireless.fun.view.TMPostSymbolImageView;

import java.util.List;

import unnamed.ImageItem2;
import unnamed.LabelRelation2;
import unnamed.PostDetail;
import unnamed.ResourceIds17;

/**
 * 帖子图片Adapter类
 */
public final class TMFunPostImageListAdapter extends BaseAdapter implements View.OnClickListener,
                                                                            TMPostSymbolImageView.PostLabelHolder {

    /**
     * Base value for this adapter's event codes, so the label click event is 3500 + 2 = 3502.
     */
    private static final int           EVENT_POSTITEM_BASE            = 3500;

    public static final int            EVNET_POST_IMAGE_LABEL_CLICK   = EVENT_POSTITEM_BASE + 2;

    private LayoutInflater             mInflater;

    private ITMUIEventListener         mUIEventListener;

    private PostDetail           mPostBody;

    /**
     * Screen width in pixels: both the width and the height of each image area, the size of the
     * share bitmap, and the scale for label coordinates.
     */
    private int                        mScrWidth;

    private int                        mShareSize;

    private long                       mPostId;

    /**
     * A single pool handed to the overlay of every row this adapter inflates, so all rows draw
     * their label views from it.
     */
    private TMPostSymbolImageView.DefaultLabelViewPool mLabelPool = new TMPostSymbolImageView.DefaultLabelViewPool();

    /**
     * Holder last bound to position 0, set in fillItemWithPostImageData. getView reads it to keep
     * that row's view out of recycling, and getSharePic draws from it.
     */
    private PostImageViewHolder        mFirstViewHolder;

    public TMFunPostImageListAdapter(Context context, ITMUIEventListener uiEventListener,
                                     int screenWidth, int sharePic, long postId) {
        super();
        this.mInflater = LayoutInflater.from(context);
        mScrWidth = screenWidth;
        mShareSize = sharePic;
        mPostId = postId;
        mUIEventListener = uiEventListener;
    }

    public void setPost(PostDetail postBody) {
        this.mPostBody = postBody;
        notifyDataSetChanged();
    }

    /**
     * Returns null if no row has been bound to position 0 yet, or if allocating the bitmap throws
     * OutOfMemoryError. Otherwise it draws the first row's image group into a square ARGB_8888
     * bitmap; at a width of 1080 that is 1080 × 1080 × 4 = 4,665,600 bytes.
     */
    public Bitmap getSharePic() {
        Bitmap sharePic = null;
        if (mFirstViewHolder == null || mFirstViewHolder.imageGroup == null) {
            return sharePic;
        }
        try {
            mFirstViewHolder.imageGroup.requestLayout();
            sharePic = Bitmap.createBitmap(mScrWidth, mScrWidth, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            sharePic = null;
        }
        if (sharePic == null) {
            return sharePic;
        }
        Canvas canvas = new Canvas(sharePic);
        // A group that has never been laid out has width 0 and would draw nothing, so it is laid
        // out once at its layout-param size before drawing.
        if (mFirstViewHolder.imageGroup.getWidth() == 0) {
            mFirstViewHolder.imageGroup.layout(0, 0,
                                               mFirstViewHolder.imageGroup.getLayoutParams().width,
                                               mFirstViewHolder.imageGroup.getLayoutParams().height);
        }
        mFirstViewHolder.imageGroup.draw(canvas);
        return sharePic;
    }

    @Override
    public int getCount() {
        if (this.mPostBody == null) {
            return 0;
        } else {
            // One row per image. Placeholder rows are not added for an empty list.
            return mPostBody.images.size();
        }
    }

    @Override
    public ImageItem2 getItem(int position) {
        // Assumes setPost has already supplied a post; the label callbacks also use this.
        return this.mPostBody.images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        PostImageViewHolder vh = null;
        // A recycled view is reused only when it is not the view held for position 0. That view
        // stays bound to the first image, which getSharePic captures.
        if (convertView != null && !convertView.getTag().equals(mFirstViewHolder)) {
            view = convertView;
            vh = (PostImageViewHolder) view.getTag();
        } else {
            view = mInflater.inflate(ResourceIds17.Layout2.tm_fun_view_postimage_item, parent, false);

            vh = new PostImageViewHolder();
            vh.symbolImage = (TMPostSymbolImageView) view.findViewById(ResourceIds17.Id.imv_post_image);
            vh.image = (TMFunPostImageView) view.findViewById(ResourceIds17.Id.fun_post_image);
            vh.image.setFadeIn(false);

            // Registering the adapter here is what routes the overlay's label queries and its tap,
            // double-tap and long-press callbacks to the methods below.
            vh.symbolImage.setPostLabelHolder(this);
            vh.symbolImage.setWidth(mScrWidth);

            vh.symbolImage.setLabelViewPool(mLabelPool);

            vh.imageGroup = view.findViewById(ResourceIds17.Id.post_image_view_group);
            vh.divider = view.findViewById(ResourceIds17.Id.post_image_divider);

            view.setTag(vh);
        }

        fillItemWithPostImageData(position, vh);

        return view;
    }

    private void fillItemWithPostImageData(int position, PostImageViewHolder holder) {
        ImageItem2 itemInfo = getItem(position);

        // Remembers the holder showing the first image for later share capture.
        if (position == 0) {
            mFirstViewHolder = holder;
        }
        // Setting the height to the screen width makes the image area square, which the label
        // coordinate scaling in onFillPostLabels relies on.
        holder.symbolImage.getLayoutParams().height = mScrWidth;
        // Rebinding a possibly recycled row, so the overlay is reset with its new position before
        // it is filled.
        holder.symbolImage.reset(position);
        holder.symbolImage.setPostId(mPostId, -1, -1);

        // An image without a URL hides both the picture and its overlay, leaving only the divider
        // in the row.
        if (!TextUtils.isEmpty(itemInfo.imageUrl)) {
            // Frees the bitmap left from the previous binding before the new URL is loaded.
            holder.image.releaseBitmap();
            holder.image.setImageUrl(itemInfo.imageUrl);
            holder.image.setVisibility(View.VISIBLE);
            holder.symbolImage.setVisibility(View.VISIBLE);
            holder.symbolImage.showLabels(true);
        } else {
            holder.image.setVisibility(View.GONE);
            holder.symbolImage.setVisibility(View.GONE);
        }

        // Only the last row hides its divider; every other row shows it.
        if (position == this.getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

    }

    static class PostImageViewHolder {
        public TMPostSymbolImageView symbolImage;
        public TMFunPostImageView    image;
        public View                  imageGroup;
        public View                  divider;

        private PostImageViewHolder() {
        }
    }

    @Override
    public boolean hasLabels(int position) {
        // Every image shows labels unless the post is a playable video. The position is ignored.
        return !mPostBody.isPlayableVideo();
    }

    @Override
    public void onFillPostLabels(TMPostSymbolImageView postSymbolImageView, int position) {
        ImageItem2 itemInfo = getItem(position);
        List<LabelRelation2> labelList = itemInfo.relations;

        postSymbolImageView.setWidth(mScrWidth);
        // Each relation becomes one symbol. Null entries are skipped, and so are entries whose
        // posX or posY lies outside the fractional range 0 to 1.
        if (labelList != null && labelList.size() >= 1) {
            for (LabelRelation2 labelInfo : labelList) {
                if (labelInfo == null) {
                    continue;
                }
                if (!(labelInfo.posY >= 0.0f && labelInfo.posY <= 1.0f && labelInfo.posX >= 0.0f && labelInfo.posX <= 1.0f)) {
                    continue;
                }

                TMPostSymbolImageView.Symbol item = new TMPostSymbolImageView.Symbol();

                item.imageUrl = labelInfo.label.icon;
                item.text = labelInfo.label.name;
                // Both fractions are scaled by the screen width because the image is square. For
                // example, at width 1080 with posX 0.25 and posY 0.5, left = 270 and top = 540.
                item.left = (int) (mScrWidth * labelInfo.posX);
                item.top = (int) (mScrWidth * labelInfo.posY);
                // A label with no icon URL is drawn as text only.
                item.isTextLabel = TextUtils.isEmpty(item.imageUrl);
                // Only the orientation string "left" sets alignRight; any other value leaves it
                // false.
                item.alignRight = "left".equals(labelInfo.orientation);

                postSymbolImageView.addLabel(labelInfo.relationId, labelInfo.label.type,
                                             labelInfo.labelId, labelInfo.itemId, item);
            }
        }
    }

    @Override
    public void onLabelClick(long postId, TMPostSymbolImageView.LabelInfo labelInfo) {
        // Hands the clicked label's info to the UI listener under event 3502. The postId argument
        // is not passed on.
        mUIEventListener.onTrigger(EVNET_POST_IMAGE_LABEL_CLICK, labelInfo);
    }

    @Override
    public void onPostImageClick(TMPostSymbolImageView symbolImageView, int position) {
        // A single tap on an image toggles the visibility of its labels.
        symbolImageView.switchLablesVisible();
    }

    @Override
    public void onPostImageDoubleClick(TMPostSymbolImageView symbolImageView, int position) {
    }

    @Override
    public void onPostImageLongPress(TMPostSymbolImageView symbolImageView, int position) {

    }
}

/*
 * Drives a list with three stacked regions: an optional single banner row, a block of ViewItem
 * rows, then a mixed feed in mPosts whose MixedPostBody entries each wrap a post, a topic card
 * (plugin), an album card or a mark group. getItemViewType picks a type per list position, and
 * getView sends it to a create method that inflates or reuses a holder and binds the data. onClick
 * and the TMPostSymbolImageView.PostLabelHolder callbacks turn taps into
 * ITMUIEventListener.onTrigger events, mostly carrying the mPosts index rather than the list
 * position. Emoji text is cached in EmojiSpanCache under keys derived from the mPosts index; a
 * background ExpressionCacheTask fills that cache, and the setters that reorder mPosts release it.
 * Topic and album cards take a background from mRandomNums, a permutation of 0..9 that is
 * reshuffled on refresh.
 */
package com.tmall.wireless.fun.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.view.TMFunBanner;
import com.tmall.wireless.fun.view.TMFunLineLayout;
import com.tmall.wireless.fun.view.TMFunPostImageView;
import com.tmall.wireless.fun.view.TMPostLinkTextView;
import com.tmall.wireless.fun.view.TMPostSymbolImageView;
import com.tmall.wireless.ui.widget.TMImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import unnamed.AccountManager;
import unnamed.TimeUtil2;
import unnamed.ResourceIds17;
import unnamed.PageLauncher;
import unnamed.UiHelper;
import unnamed.EmojiSpanCache;
import unnamed.PicLinkItem;
import unnamed.LabelRelation;
import unnamed.MarkGroup;
import unnamed.Album;
import unnamed.Label;
import unnamed.Post;
import unnamed.Section;
import unnamed.ItemInfo2;
import unnamed.LinkInfo;
import unnamed.ReplyInfo;
import unnamed.OneLineImageSpan;
import unnamed.CardBackgroundDrawable;
import unnamed.ViewItem;
import unnamed.AccountManager2;
import unnamed.TrackLogger;
import unnamed.R;

/**
 * Acts as the click and long-click listener for every child view it binds, and as the label holder
 * that TMPostSymbolImageView asks for labels and tells about image taps.
 */
public final class TMPostDetailCardListAdapter extends BaseAdapter implements
    View.OnClickListener, View.OnLongClickListener, TMPostSymbolImageView.PostLabelHolder {
    /**
     * Event codes are this base plus 1 to 19 and go to mUIEventListener.onTrigger as the first
     * argument, so EVENT_LONG_PRESS is 1519.
     */
    private static final int EVENT_POSTITEM_BASE = 1500;
    /**
     * Sent with a null payload when a like is tried while no account is logged in.
     */
    public static final int EVNET_POSTITEM_POST_NEED_LOGIN = EVENT_POSTITEM_BASE + 1;
    /**
     * Payload is the Integer mPosts index stored as the tag of the avatar or nick view.
     */
    public static final int EVENT_POSTITEM_POST_PROFILE = EVENT_POSTITEM_BASE + 2;
    /**
     * Payload is a PostLongPressInfo whose view is the image/video container of the row.
     */
    public static final int EVNET_POSTITEM_MORE_ACTION = EVENT_POSTITEM_BASE + 3;
    /**
     * Payload is the Integer mPosts index, taken from the tag of either the content text or the
     * post image.
     */
    public static final int EVNET_POSTITEM_POST_DETAIL = EVENT_POSTITEM_BASE + 4;
    /**
     * Payload is the Integer mPosts index; the like count and icon have already been updated
     * locally when this fires.
     */
    public static final int EVNET_POSTITEM_POST_LIKE = EVENT_POSTITEM_BASE + 5;
    public static final int EVNET_POSTITEM_POST_LIKE_LIST = EVENT_POSTITEM_BASE + 6;
    /**
     * Payload is the TMPostSymbolImageView.LabelInfo of the tapped label.
     */
    public static final int EVNET_POSTITEM_POST_LABEL_CLICK = EVENT_POSTITEM_BASE + 7;
    /**
     * Payload is the LikerInfo found as a view's tag.
     */
    public static final int EVNET_POSTITEM_POST_LIKER_CLICK = EVENT_POSTITEM_BASE + 8;
    /**
     * Payload is a NiceReplyInfo telling which of the two reply headers was tapped.
     */
    public static final int EVENT_POSTITEM_NICE_REPLY_PROFILE = EVENT_POSTITEM_BASE + 9;
    public static final int EVNET_POSTITEM_POST_PLAY_VIDEO = EVENT_POSTITEM_BASE + 10;
    /**
     * Payload is an AddAlbumInfo built from the post at the tapped index.
     */
    public static final int EVNET_ADD_ALBUM_LIST = EVENT_POSTITEM_BASE + 11;
    /**
     * Payload is a CommentInfo; it is raised by the comment count and by both nice reply texts.
     */
    public static final int EVNET_POSTITEM_POST_COMMENT_LIST = EVENT_POSTITEM_BASE + 12;
    public static final int EVNET_POSTITEM_POST_NO_LIKE = EVENT_POSTITEM_BASE + 13;
    /**
     * Payload is the Integer mPosts index held in PluginItemHolder.position.
     */
    public static final int EVNET_POSTITEM_POST_TOPIC_DETAIL = EVENT_POSTITEM_BASE + 14;
    /**
     * Payload is the Album object itself, stored as the tag of the album card.
     */
    public static final int EVNET_POSTITEM_POST_ALBUM_DETAIL = EVENT_POSTITEM_BASE + 15;
    /**
     * Sent with a null payload from the other-topics area of a topic card.
     */
    public static final int EVENT_TOPIC_LIST = EVENT_POSTITEM_BASE + 16;
    /**
     * Payload is the Integer mPosts index stored on the album author icon.
     */
    public static final int EVENT_ALBUM_ENTER_AUTHOR_PROFILE = EVENT_POSTITEM_BASE + 17;
    /**
     * Payload is a HashMap with keys "address" and "postId", both read from tags of a product
     * slot.
     */
    public static final int EVENT_JUMP_TO_DETAIL = EVENT_POSTITEM_BASE + 18;
    /**
     * Payload is a PostLongPressInfo whose view is the parent of the post image.
     */
    public static final int EVENT_LONG_PRESS = EVENT_POSTITEM_BASE + 19;
    /**
     * Rows shown between the banner and the feed; setDynamicItems may set this to null, and
     * getItem checks for that.
     */
    protected List<ViewItem> mItems = new ArrayList<ViewItem>();
    /**
     * Only 0 or 1: the whole banner list is shown as one row at position 0.
     */
    private int mBannerCount = 0;
    /**
     * Captured from mItems.size() when setDynamicItems runs; later changes to that list are not
     * counted until setDynamicItems is called again.
     */
    private int mDynamicItemCount = 0;
    /**
     * Null until the first setter runs; mPosts index i is shown at list position
     * getPostStartIndex() + i.
     */
    public ArrayList<MixedPostBody> mPosts;
    private List<PicLinkItem> mBannerData;

    private Context mContext;
    private ITMUIEventListener mUIEventListener;
    private LayoutInflater mInflater;
    /**
     * Width in the same units as label offsets; onFillPostLabels multiplies both label coordinates
     * by it.
     */
    private int mScrWidth;
    /**
     * Set by setNeedResetLabels and cleared by the next initializeItem call.
     */
    private boolean mNeedResetLabels;
    /**
     * Keyed cache of emoji spans; keys are mPosts indices plus the two offsets below, so any
     * change that shifts indices must release it.
     */
    public EmojiSpanCache mExpressionStringManager;
    /**
     * Kept so the next setMixedPosts call can cancel a fill that is still running before the list
     * changes.
     */
    private ExpressionCacheTask mLastExpressionTask = null;
    /**
     * One pool for every post image view, so label views can be reused across rows; release clears
     * it.
     */
    private TMPostSymbolImageView.DefaultLabelViewPool mLabelPool = new TMPostSymbolImageView.DefaultLabelViewPool();

    /**
     * Draws the recommendation text onto the buy badge in buildBuyBitmap.
     */
    private Paint mBuyIconPaint;
    /**
     * Badge bitmaps keyed by the text drawn on them; weak references let unused ones be collected,
     * and buildBuyBitmap redraws a bitmap once its reference has been cleared.
     */
    private HashMap<String, WeakReference<Bitmap>> mAlreadyBuyBitmaps;
    /**
     * Reply keys sit above post keys: the post at index 3 uses key 3, its second reply 10003 and
     * its first reply 20003. Keys stay distinct only while indices are below 10000.
     */
    public int WANGXIN_EXPRESSION_CACHE_ID_SPAN1 = 10000;
    public int WANGXIN_EXPRESSION_CACHE_ID_SPAN2 = 20000;
    /**
     * Fills the emoji cache off the UI thread so later binds find spans ready; it returns nothing
     * and works only through the cache.
     */
    final class ExpressionCacheTask extends TMAsyncTask<Void, String, Void> {
        // Copied on the UI thread when the task is made, so later changes to mPosts do not reach
        // the loop; a cancelled task stops at the next entry.
        private final List<MixedPostBody> posts = new ArrayList<MixedPostBody>(mPosts);

        private ExpressionCacheTask() {}

        /**
         * Walks the snapshot in order and stops early once cancelled, so a replaced task does no
         * further work after its current entry.
         */
        @Override
        protected Void doInBackground(Void... params) {
            int size = posts.size();
            for (int i=0;i<size && !isCancelled();i++) {
                // Only post entries have text to cache. Plugin, album and mark entries are
                // skipped, but they still use up an index i.
                if(posts.get(i).post!=null){
                    // Key i is the same mPosts index that initializeItem passes for the post text,
                    // so the bind reads this entry.
                    mExpressionStringManager.getEmojiText(i, posts.get(i).post.text);
                    Post postBody = posts.get(i).post;
                    // Same exactly-two rule that initializeItem uses before showing nice replies;
                    // other counts cache nothing here.
                    if (postBody.niceReplyList!=null && postBody.niceReplyList.size()==2) {
                        // Reply 1 goes under the first offset and reply 0 under the second,
                        // matching the keys initializeItem uses for niceReply2 and niceReply1.
                        mExpressionStringManager.getEmojiText(i+WANGXIN_EXPRESSION_CACHE_ID_SPAN1, postBody.niceReplyList.get(1).text);
                        mExpressionStringManager.getEmojiText(i+WANGXIN_EXPRESSION_CACHE_ID_SPAN2, postBody.niceReplyList.get(0).text);
                    }
                }
            }
            return null;
        }
    }

    public boolean mNeedShowSelectTag = true;
    /**
     * Both ids are passed to every post image in setPostId and stay -1 until setLabelId is called.
     */
    private long mLabelId = -1;
    private long mItemId = -1;

    /**
     * The three product slots in productGroup; initializeItem shows at most this many items and
     * hides the unused ones.
     */
    private int[] mItemIds = {
            ResourceIds17.Id.item_1,
            ResourceIds17.Id.item_2,
            ResourceIds17.Id.item_3
    };
    /**
     * scrWidth is the scale for label positions in onFillPostLabels; the expression cache is
     * created here and lives as long as the adapter.
     */
    public TMPostDetailCardListAdapter(Context context,
                                       final ITMUIEventListener listener, int scrWidth) {
        mContext = context;
        mUIEventListener = listener;
        mInflater = LayoutInflater.from(context);
        mScrWidth = scrWidth;
        mExpressionStringManager = new EmojiSpanCache(context);

        // The paint is built once and shared by every badge; the 10dp size is converted with
        // truncation through UiHelper.
        mBuyIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBuyIconPaint.setColor(Color.parseColor("#DD2727"));
        mBuyIconPaint.setTextSize(UiHelper.dpToPxTruncated(mContext.getApplicationContext(),10f));
        mBuyIconPaint.setTextAlign(Paint.Align.LEFT);
        mAlreadyBuyBitmaps = new HashMap<String, WeakReference<Bitmap>>();
    }

    /**
     * Stores the ids without notifying, so visible rows pick them up on their next bind.
     */
    public void setLabelId(long labelId, long itemId) {
        mLabelId = labelId;
        mItemId = itemId;
    }

    /**
     * Appends or rebuilds entries, then inserts each plugin, album and mark group at an index
     * counted back from the current end: index = size - (10 - position). With 20 entries, a label
     * with position 3 becomes 20 - 7 = 13. An item is skipped when its position exceeds the size.
     * Each insert grows the list, so later items use the larger size. posts is iterated without a
     * null check, so callers pass an empty list instead. The computed index is written back into
     * the item's position field.
     */
    public void setMixedPosts(List<Post> posts, ArrayList<Label> pluginList, ArrayList<Album> albumList, ArrayList<MarkGroup> markGroups, boolean isRefresh) {
        // Any previous expression task is cancelled before the list changes.
        if (mLastExpressionTask!=null) {
            // The cancelled task only checks isCancelled between entries, but stopping it keeps it
            // from writing spans under indices that the rebuilt list reuses.
            mLastExpressionTask.cancel(true);
        }
        if (mPosts == null) {
            mPosts = new ArrayList<MixedPostBody>();
        }
        if (isRefresh) {
            mPosts.clear();
            // A refresh rebuilds every index, so spans cached under the old indices would show the
            // wrong text.
            mExpressionStringManager.release();
            for (Post post : posts) {
                MixedPostBody cardBody = new MixedPostBody();
                cardBody.post = post;
                mPosts.add(cardBody);
            }
            if (pluginList!=null) {
                for (Label label : pluginList) {
                    MixedPostBody cardBody = new MixedPostBody();
                    cardBody.plugin = label;
                    if (label.position<=mPosts.size()) {
                        label.position = mPosts.size() - (10-label.position);
                        // On refresh a computed index of 0 is dropped, so no inserted card can
                        // open the feed.
                        if (label.position > 0) {
                            mPosts.add(label.position, cardBody);
                        }
                    }
                }
            }
            if(albumList!=null){
                for (Album album : albumList) {
                    MixedPostBody cardBody = new MixedPostBody();
                    cardBody.album = album;
                    if (album.position<=mPosts.size()) {
                        album.position = mPosts.size() - (10-album.position);
                        if(album.position > 0){
                            mPosts.add(album.position,cardBody);
                        }
                    }
                }
            }
            if(markGroups!=null){
                for (MarkGroup markGroup : markGroups) {
                    MixedPostBody cardBody = new MixedPostBody();
                    cardBody.mark = markGroup;
                    if (markGroup.position<=mPosts.size()) {
                        markGroup.position = mPosts.size() - (10-markGroup.position);
                        if(markGroup.position > 0){
                            mPosts.add(markGroup.position,cardBody);
                        }
                    }
                }
            }
        } else {
            // Load-more keeps the cache: existing entries are not cleared before the new posts are
            // appended.
            for (Post post : posts) {
                MixedPostBody cardBody = new MixedPostBody();
                cardBody.post = post;
                mPosts.add(cardBody);
            }
            if (pluginList!=null) {
                for (Label label : pluginList) {
                    MixedPostBody cardBody = new MixedPostBody();
                    cardBody.plugin = label;
                    if (label.position<=mPosts.size()) {
                        label.position = mPosts.size() - (10-label.position);
                        // Unlike the refresh branch, a computed index of 0 is accepted here.
                        if (label.position >= 0) {
                            mPosts.add(label.position, cardBody);
                        }
                    }
                }
            }
            if(albumList!=null){
                for (Album album : albumList) {
                    MixedPostBody cardBody = new MixedPostBody();
                    cardBody.album = album;
                    if (album.position<=mPosts.size()) {
                        album.position = mPosts.size() - (10-album.position);
                        if(album.position >= 0){
                            mPosts.add(album.position,cardBody);
                        }
                    }
                }
            }
            if(markGroups!=null){
                for (MarkGroup markGroup : markGroups) {
                    MixedPostBody cardBody = new MixedPostBody();
                    cardBody.mark = markGroup;
                    if (markGroup.position<=mPosts.size()) {
                        markGroup.position = mPosts.size() - (10-markGroup.position);
                        if(markGroup.position >= 0){
                            mPosts.add(markGroup.position,cardBody);
                        }
                    }
                }
            }
        }
        // The new task copies mPosts when it is created, so it must be built after every insert
        // above.
        mLastExpressionTask = new ExpressionCacheTask();
        mLastExpressionTask.execute(new Void[0]);
        if(isRefresh){
            // Only a refresh reshuffles, so cards already on screen keep their backgrounds during
            // load-more.
            getRandomNums();
        }
        notifyDataSetChanged();
    }
    /**
     * Starts as all zeros, so every card uses background 0 until the first refresh shuffles it.
     */
    protected int[] mRandomNums = new int[10];
    /**
     * Resets to 0..9 in order, then swaps each slot with a random slot anywhere in the array;
     * since every step is a swap, the result is still a permutation of 0..9.
     */
    private void getRandomNums() {
        for(int i=0;i<mRandomNums.length;i++){
            mRandomNums[i] = i;
        }
        Random random = new Random();
        for(int i=mRandomNums.length-1;i>=0;i--){
            int index = (int)random.nextInt(mRandomNums.length);
            int temp;
            temp = mRandomNums[i];
            mRandomNums[i] = mRandomNums[index];
            mRandomNums[index] = temp;
        }
    }
    /**
     * 设置信息流列表，其中包括post，plugin等信息
     * @param posts 原始的带有图片的帖子列表
     * @param pluginList 话题列表
     * @param isRefresh 刷新还是加载更多,true还是刷新
     */
    public void setMixedPostsWithTopics(List<Post> posts, ArrayList<Label> pluginList,boolean isRefresh){
        if (mPosts==null) {
            mPosts = new ArrayList<MixedPostBody>();
        }
        // The list is rebuilt on both paths, so the spans keyed by index are dropped.
        mExpressionStringManager.release();
        // The refresh branch tolerates a null posts list; the other branch iterates posts
        // directly.
        if(isRefresh){
            if(!mPosts.isEmpty()){
                mPosts.clear();
            }
            if(posts!=null){
                for (Post post : posts) {
                    MixedPostBody cardBody = new MixedPostBody();
                    cardBody.post = post;
                    mPosts.add(cardBody);
                }
            }
            if (pluginList!=null){
                for(Label label : pluginList){
                    MixedPostBody cardBody = new MixedPostBody();
                    cardBody.plugin = label;
                    // label.position is used as an absolute index, so it must lie between 0 and
                    // the current size; with 5 posts, a position of 6 makes add throw
                    // IndexOutOfBoundsException. Neither branch cancels or restarts the expression
                    // task or reshuffles mRandomNums.
                    mPosts.add(label.position, cardBody);
                }
            }
        }else{
            if(mPosts!=null){
                mPosts.clear();
            }
            for (Post post : posts) {
                MixedPostBody cardBody = new MixedPostBody();
                cardBody.post = post;
                mPosts.add(cardBody);
            }
            if (pluginList!=null){
                for(Label label : pluginList){
                    MixedPostBody cardBody = new MixedPostBody();
                    cardBody.plugin = label;
                    mPosts.add(label.position, cardBody);
                }
            }
        }
        notifyDataSetChanged();
    }
    /**
     * 设置信息流列表，其中只包括post
     * @param posts 原始的带有图片的帖子列表
     */
    public void setMixedPosts(List<Post> posts) {
        // A null or empty list leaves the feed unchanged.
        if ( posts==null || posts.size()==0) {
            return;
        }
        // Keeps album and topic entries so they can be put back among the new posts; mark groups
        // and the old posts are dropped. mPosts must already be non-null here.
        List<MixedPostBody> tempCard = new ArrayList<MixedPostBody>();
        for(int i=0;i< mPosts.size();i++){
            MixedPostBody ommitCard = mPosts.get(i);
            if(ommitCard.album !=null){
                tempCard.add(ommitCard);
            }else if(ommitCard.plugin !=null){
                tempCard.add(ommitCard);
            }
        }

        // The field now points to a new list, so any reference to the old mPosts taken earlier
        // through the public field still sees the old entries.
        mPosts = new ArrayList<MixedPostBody>();
        mExpressionStringManager.release();
        for (int i=0;i<posts.size();i++) {
            MixedPostBody cardBody = new MixedPostBody();
            cardBody.post = posts.get(i);
            mPosts.add(cardBody);
        }
        for(int i=0;i<tempCard.size();i++){
            MixedPostBody mixedPostBody = tempCard.get(i);
            if(mixedPostBody.album != null){
                // position here is the absolute index written by an earlier setMixedPosts. With 12
                // new posts, an album at 13 is dropped. Because the test is strict, even 12 is
                // rejected, so a kept card never goes at the very end.
                if(mixedPostBody.album.position<mPosts.size()){
                    mPosts.add(mixedPostBody.album.position,mixedPostBody);
                }
            }else if(mixedPostBody.plugin != null){
                if(mixedPostBody.plugin.position<mPosts.size()) {
                    mPosts.add(mixedPostBody.plugin.position, mixedPostBody);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * The old list is cleared before it is replaced, unless the same list is passed again. Because
     * the list is held by reference, this empties the list the caller passed last time.
     */
    public void setDynamicItems(List<ViewItem> items) {
        if (mItems != null && mItems != items) mItems.clear();
        mItems = null;
        mItems = items;
        if (mItems != null) {
            mDynamicItemCount = mItems.size();
        } else {
            mDynamicItemCount = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        if (position < mBannerCount) {
            itemViewType = 5;
        } else {
            if (position < mBannerCount+mDynamicItemCount) {
                ViewItem item = (ViewItem)getItem(position);
                if (item != null && item.getData()!= null && item.getData() instanceof Section) {
                    Section section = (Section)item.getData();
                    return section.type + 5;
                }
            }
            // Converts the list position to an mPosts index; the checks run in the order post,
            // plugin, album, mark, so the first non-null field decides the type.
            int index = position - getPostStartIndex();
            itemViewType = mPosts.get(index).post!=null?0:
                (mPosts.get(index).plugin!=null?1:
                    (mPosts.get(index).album!=null?2:
                        (mPosts.get(index).mark!=null?4:3)));
        }
        return itemViewType;
    }

    @Override
    public int getViewTypeCount() {
        // Every value from getItemViewType must lie in 0..8, which limits a Section's type to at
        // most 3.
        return 9;
    }

    @Override
    public int getCount() {
        return getPostCount() + getBannerCount() + getDynamicItemCount();
    }

    /**
     * List position p maps to mPosts index p minus this value; with a banner and two dynamic rows,
     * position 5 is mPosts index 2.
     */
    public int getPostStartIndex() {
        return getBannerCount() + getDynamicItemCount();
    }

    public int getPostCount() {
        return mPosts == null ? 0 : mPosts.size();
    }

    private int getBannerCount() {
        return mBannerCount;
    }

    private int getDynamicItemCount() {
        return mDynamicItemCount;
    }

    @Override
    public Object getItem(int position) {
        Object item = null;
        if (position < mBannerCount) {
            item = mBannerData;
        } else if (position < getPostStartIndex()) {
            if (mItems != null) {
                item = mItems.get(position-mBannerCount);
            }
        } else {
            if (null != mPosts && mPosts.size()+getPostStartIndex() > position) {
                item = mPosts.get(position-getPostStartIndex());
            }
        }
        return item;
    }

    /**
     * Takes an mPosts index, not a list position, and returns null for negative or too-large
     * indices.
     */
    public MixedPostBody getPostItem(int position) {
        if (position>=0 && mPosts != null && mPosts.size() > position) {
            return mPosts.get(position);
        } else {
            return null;
        }
    }

    public List<PicLinkItem> getBannerData(){
        return mBannerData;
    }
    /**
     * Any non-empty list gives exactly one banner row; null or empty removes it and shifts every
     * later row up by one.
     */
    public void setBannerData(List<PicLinkItem> bannerData) {
        mBannerData = bannerData;
        if(mBannerData!=null && mBannerData.size()>0) mBannerCount = 1; else mBannerCount=0;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Takes an mPosts index; later entries shift down one place, so the cache is released to keep
     * their keys from pointing at the removed entry's text.
     */
    public void deleteItem(int position){
        mPosts.remove(position);
        mExpressionStringManager.release();
        notifyDataSetChanged();
    }
    /**
     * mPosts stays as an empty list rather than null, so getPostCount returns 0 afterwards.
     */
    public void release() {
        if (null != mPosts) {
            mPosts.clear();
            notifyDataSetChanged();
        }
        if (mLabelPool != null) {
            mLabelPool.clearPools();
        }
        if (mExpressionStringManager != null) {
            mExpressionStringManager.release();
        }
    }

    public void resetLike(int position, int likeCount) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View retView = null;
        int type = getItemViewType(position);
        if (type == 0) {
            retView = createPostItemView(position, convertView, parent);
        }else if(type ==1){
            retView = createPluginItemView(position,convertView,parent);
        }else if(type == 2){
            retView = createAlbumItemView(position,convertView,parent);
        }else if(type ==4){
            retView = createMarkItemView(position,convertView,parent);
        } else if (type == 5) {
            retView = createBannerView(convertView);
        } else if (type==6 || type==8 || type==7) {
            ViewItem item = (ViewItem)getItem(position);
            // Dynamic rows render themselves; the ViewItem handles recycling of convertView.
            retView = item.getView(convertView, parent);
        }
        return retView;
    }

    /**
     * Inflation, view lookup and listener wiring happen once per new row, since none of them
     * depend on the position; per-position data and tags are applied in initializeItem.
     */
    private View createPostItemView(int position, View convertView, ViewGroup parent) {
        PostItemHolder itemHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(ResourceIds17.Layout2.tm_fun_card_post_list_item,
                    parent, false);
            itemHolder = new PostItemHolder();
            itemHolder.likeAction = (TextView) convertView
                .findViewById(ResourceIds17.Id.txtv_post_action_like);
            itemHolder.topicContent = (TMPostLinkTextView) convertView.findViewById(ResourceIds17.Id.txtv_topic_content);
            itemHolder.content = (TextView) convertView
                    .findViewById(ResourceIds17.Id.txtv_post_content);
            itemHolder.postImage = (TMPostSymbolImageView) convertView
                .findViewById(ResourceIds17.Id.imv_post_image);
            itemHolder.imageVideoContainer = (ViewGroup) convertView
                    .findViewById(ResourceIds17.Id.image_video_container);
            itemHolder.funPostImage = (TMFunPostImageView) convertView
                    .findViewById(ResourceIds17.Id.fun_post_image);
            itemHolder.time = (TextView) convertView
                .findViewById(ResourceIds17.Id.txtv_post_time);
            itemHolder.relevant = (TextView) convertView
                .findViewById(ResourceIds17.Id.txtv_relevant);
            itemHolder.userHead = (TMImageView) convertView
                    .findViewById(ResourceIds17.Id.imv_userhead);
            itemHolder.userHeadMask = (TMImageView) convertView
                    .findViewById(ResourceIds17.Id.imv_userhead_mask);
            itemHolder.nick = (TextView) convertView
                    .findViewById(ResourceIds17.Id.txtv_user_nick);
            itemHolder.userStamp = (TMImageView) convertView
                    .findViewById(ResourceIds17.Id.imv_user_stamp);
            itemHolder.detailComment = (TextView) convertView
                    .findViewById(ResourceIds17.Id.txtv_post_detail_comment);
            itemHolder.moreAction = convertView.findViewById(ResourceIds17.Id.imv_post_more_action);
            itemHolder.addAlbum = convertView.findViewById(ResourceIds17.Id.imv_post_add_album);

            itemHolder.relevant.setOnClickListener(this);
            UiHelper.setViewTrackArgs(itemHolder.relevant, "BUTTON_FROM_ALBUM", null);
            // More-action carries the container, and the container carries the index set in
            // initializeItem, so onClick reads the current index through two tags.
            itemHolder.moreAction.setTag(itemHolder.imageVideoContainer);
            itemHolder.userHead.setOnClickListener(this);
            itemHolder.nick.setOnClickListener(this);
            // A non-clickable mask does not consume the tap, so it does not block the avatar below
            // it from getting clicks.
            itemHolder.userHeadMask.setClickable(false);
            itemHolder.moreAction.setOnClickListener(this);
            itemHolder.detailComment.setOnClickListener(this);
            itemHolder.likeAction.setOnClickListener(this);
            itemHolder.addAlbum.setOnClickListener(this);
            itemHolder.content.setLongClickable(false);
            // setOnLongClickListener turns long-clickable back on, and onLongClick returns true,
            // so a long press on the text is consumed and does not also fire the click.
            itemHolder.content.setOnLongClickListener(this);
            itemHolder.content.setOnClickListener(this);
            // The image asks this adapter for labels by index and draws them with views from the
            // shared pool.
            itemHolder.postImage.setPostLabelHolder(this);
            itemHolder.postImage.setLabelViewPool(mLabelPool);

            itemHolder.niceReplies = convertView.findViewById(ResourceIds17.Id.nice_replies);
            itemHolder.niceRepliesHeader1 = (TextView) convertView.findViewById(ResourceIds17.Id.nice_replies_header1);
            itemHolder.niceRepliesHeader1.setOnClickListener(this);
            itemHolder.niceRepliesHeader2 = (TextView) convertView.findViewById(ResourceIds17.Id.nice_replies_header2);
            itemHolder.niceRepliesHeader2.setOnClickListener(this);
            itemHolder.niceReply1 = (TextView) convertView.findViewById(ResourceIds17.Id.nice_reply1);
            itemHolder.niceReply2 = (TextView) convertView.findViewById(ResourceIds17.Id.nice_reply2);
            itemHolder.niceReply1.setOnClickListener(this);
            itemHolder.niceReply2.setOnClickListener(this);

            itemHolder.divider1 = (View) convertView.findViewById(ResourceIds17.Id.divider_1);

            itemHolder.talentCategoryName = (TextView) convertView.findViewById(ResourceIds17.Id.talent_category_name);

            itemHolder.multiPostMask = convertView.findViewById(ResourceIds17.Id.multi_post_mask);

            itemHolder.productGroup = (LinearLayout) convertView.findViewById(ResourceIds17.Id.product_group);

            convertView.setTag(itemHolder);
        } else {
            itemHolder = (PostItemHolder) convertView.getTag();
        }
        initializeItem(position, itemHolder);
        return convertView;
    }


    /**
     * Same inflate-once pattern as post rows; binding happens in initializeTopic through
     * initializePluginItem.
     */
    private View createPluginItemView(int position,View convertView,ViewGroup parent){
        PluginItemHolder itemHolder = null;
        if(convertView==null){
            convertView = mInflater.inflate(ResourceIds17.Layout2.tm_fun_post_list_topic_card_item,parent, false);
            itemHolder = new PluginItemHolder();
            itemHolder.topicParent = convertView.findViewById(ResourceIds17.Id.topic_parent);
            itemHolder.images[0] = (TMFunPostImageView)convertView.findViewById(ResourceIds17.Id.first_image);
            itemHolder.images[1] = (TMFunPostImageView)convertView.findViewById(ResourceIds17.Id.second_image);
            itemHolder.images[2] = (TMFunPostImageView)convertView.findViewById(ResourceIds17.Id.third_image);
            itemHolder.images[3] = (TMFunPostImageView)convertView.findViewById(ResourceIds17.Id.fourth_image);
            itemHolder.images[4] = (TMFunPostImageView)convertView.findViewById(ResourceIds17.Id.fifth_image);
            itemHolder.images[5] = (TMFunPostImageView)convertView.findViewById(ResourceIds17.Id.sixth_image);
            itemHolder.totalPicCount =(TextView)convertView.findViewById(ResourceIds17.Id.total_pic_count);
            itemHolder.title = (TextView)convertView.findViewById(ResourceIds17.Id.title);
            itemHolder.summary = (TextView)convertView.findViewById(ResourceIds17.Id.summary);
            itemHolder.otherTopicCount = (TextView)convertView.findViewById(ResourceIds17.Id.other_topic_count);
            itemHolder.otherTopicContainer = convertView.findViewById(ResourceIds17.Id.other_topic_container);
            convertView.setTag(itemHolder);
        }else{
            itemHolder = (PluginItemHolder) convertView.getTag();
        }
        initializePluginItem(position,itemHolder);
        return convertView;
    }

    /**
     * Works on the mPosts index; it returns without binding when the entry is missing or holds no
     * topic.
     */
    private void initializePluginItem(int position, PluginItemHolder itemHolder) {
        position = position-getPostStartIndex();
        MixedPostBody mixedPostBody = getPostItem(position);
        if (mixedPostBody == null) {
            return;
        }
        Label label = mixedPostBody.plugin;
        if (label == null) {
            return;
        }
        // The holder doubles as the click tag, so onClick reads this index to report which topic
        // was opened.
        itemHolder.position = position;
        itemHolder.topicParent.setOnClickListener(this);
        itemHolder.topicParent.setTag(itemHolder);
        HashMap<String, Object> args = new HashMap<String, Object>();
        args.put("labelId", label.labelId);
        if (label.recMeta != null) {
            args.put("acm", label.recMeta.acm);
            args.put("scm", label.recMeta.scm);
        }
        UiHelper.setViewTrackArgs(itemHolder.topicParent, "Cell-BrandShowTopic", args);
        String[] imageUrls = label.images;
        // ICE_CREAM_SANDWICH_MR1 is API 15, so API 16 and later use setBackground and older
        // versions fall back to setBackgroundDrawable.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            // Background choice cycles every ten entries: index 23 uses mRandomNums[3].
            itemHolder.topicParent.setBackground(new CardBackgroundDrawable(itemHolder.topicParent.getContext(),mRandomNums[position%10]));
        } else {
            itemHolder.topicParent.setBackgroundDrawable(new CardBackgroundDrawable(itemHolder.topicParent.getContext(),mRandomNums[position%10]));
        }
        int size = itemHolder.images.length;
        // label.images must hold at least six URLs, one per preview slot.
        for(int i=0;i<size;i++) {
            itemHolder.images[i].setImageUrl(imageUrls[i]);
            itemHolder.images[i].setPlaceHoldDrawable(new ColorDrawable(0));
            itemHolder.images[i].usedInTMListComponents(true);
        }
        itemHolder.title.setText("#" + label.name);
        // A zero or negative count hides the count text instead of showing 0.
        if (label.postCount > 0) {
            itemHolder.totalPicCount.setVisibility(View.VISIBLE);
            itemHolder.totalPicCount.setText(label.postCount + "张 >");
        } else {
            itemHolder.totalPicCount.setVisibility(View.GONE);
        }
        itemHolder.summary.setText(label.description);
        itemHolder.otherTopicCount.setText(label.otherTopicCount);
        itemHolder.otherTopicContainer.setOnClickListener(this);
    }

    /**
     * Converts the position first, then binds inline. When the entry holds no album the reused
     * view keeps its previous content.
     */
    private View createAlbumItemView(int position,View convertView,ViewGroup parent){
        AlbumItemHolder itemHolder = null;
        position = position-getPostStartIndex();
        if(convertView==null){
            convertView = mInflater.inflate(ResourceIds17.Layout2.tm_fun_post_list_album_card_item,parent,false);
            itemHolder = new AlbumItemHolder();
            itemHolder.parent = convertView.findViewById(ResourceIds17.Id.album_parent);
            itemHolder.authorIcon = (TMFunPostImageView)convertView.findViewById(ResourceIds17.Id.author_icon);
            itemHolder.albumTitle = (TextView)convertView.findViewById(ResourceIds17.Id.album_title);
            itemHolder.summary = (TextView)convertView.findViewById(ResourceIds17.Id.summary);
            itemHolder.followCount = (TextView)convertView.findViewById(ResourceIds17.Id.follow_count);

            itemHolder.images[0] = (TMFunPostImageView)convertView.findViewById(ResourceIds17.Id.first_image);
            itemHolder.images[1] = (TMFunPostImageView)convertView.findViewById(ResourceIds17.Id.second_image);
            itemHolder.images[2] = (TMFunPostImageView)convertView.findViewById(ResourceIds17.Id.third_image);
            itemHolder.images[3] = (TMFunPostImageView)convertView.findViewById(ResourceIds17.Id.fourth_image);
            itemHolder.images[4] = (TMFunPostImageView)convertView.findViewById(ResourceIds17.Id.fifth_image);
            itemHolder.images[5] = (TMFunPostImageView)convertView.findViewById(ResourceIds17.Id.sixth_image);
            itemHolder.totalPicCount = (TextView)convertView.findViewById(ResourceIds17.Id.total_pic_count);
            convertView.setTag(itemHolder);
        }else{
            itemHolder = (AlbumItemHolder) convertView.getTag();
        }
        MixedPostBody mixedPostBody = getPostItem(position);
        Album albumData = mixedPostBody != null ? mixedPostBody.album : null;
        if(albumData!=null){
            itemHolder.parent.setOnClickListener(this);
            // The Album itself is the tag; onClick's fallback branch finds it by type and raises
            // the album-detail event.
            itemHolder.parent.setTag(albumData);
            HashMap<String, Object> albumArgs = new HashMap<>();
            albumArgs.put("albumId", albumData.albumId);
            if(albumData.recMeta!=null){
                albumArgs.put("acm", albumData.recMeta.acm);
                albumArgs.put("scm", albumData.recMeta.scm);
            }
            UiHelper.setViewTrackArgs(itemHolder.parent,"Cell-BrandShowAlbum",albumArgs);
            itemHolder.authorIcon.setPlaceHoldDrawable(mContext.getResources().getDrawable(R.Drawable2.tm_fun_top_bar_icon_default));
            itemHolder.authorIcon.setErrorImageResId(R.Drawable2.tm_fun_top_bar_icon_default);
            itemHolder.authorIcon.setFadeIn(false);
            itemHolder.authorIcon.setShapeType(0);
            itemHolder.authorIcon.setImageUrl(albumData.avatar);
            // The author icon carries the mPosts index for the author-profile event.
            itemHolder.authorIcon.setTag(position);
            itemHolder.authorIcon.setOnClickListener(this);

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                // Background follows the same index-modulo-ten rule as topic cards.
                itemHolder.parent.setBackground(new CardBackgroundDrawable(itemHolder.parent.getContext(),mRandomNums[position%10]));
            } else {
                itemHolder.parent.setBackgroundDrawable(new CardBackgroundDrawable(itemHolder.parent.getContext(),mRandomNums[position%10]));
            }

            itemHolder.albumTitle.setText(albumData.name);
            itemHolder.summary.setText(albumData.ownerDisplayName+"的范儿兜");
            itemHolder.followCount.setText(albumData.followerCount+"人喜欢");

            int size = itemHolder.images.length;;
            // albumData.images must hold at least six URLs.
            for(int i=0;i<size;i++) {
                itemHolder.images[i].setImageUrl(albumData.images[i]);
                itemHolder.images[i].setPlaceHoldDrawable(new ColorDrawable(0));
                itemHolder.images[i].usedInTMListComponents(true);
            }
            itemHolder.totalPicCount.setText(albumData.postCount + "张");
        }

        return convertView;
    }
    /**
     * position is the mPosts index of the topic, read back by onClick through the topicParent tag.
     */
    static class PluginItemHolder{
        public View topicParent;
        public TMFunPostImageView[] images = new TMFunPostImageView[6];//存放小图片的六个预留位置
        public TextView totalPicCount;//有图片张数的文本信息
        public TextView title;//话题的名称
        public TextView summary;//简介（话题的少量记录）
        public TextView otherTopicCount;
        public View otherTopicContainer;
        public int position;

        private PluginItemHolder() {}
    }

    /**
     * Holds views for one album card; all six image slots are bound on every bind.
     */
    static final class AlbumItemHolder {
        public View parent;
        public TMFunPostImageView authorIcon;
        public TextView albumTitle;
        public TextView summary;
        public TextView followCount;
        public TMFunPostImageView[] images = new TMFunPostImageView[6];
        public TextView totalPicCount;

        private AlbumItemHolder() {}
    }

    /**
     * Binds one post row: author area, time or recommendation, product slots, text with an
     * optional buy badge, image and labels, nice replies, like count and tracking args. Every
     * clickable view is tagged with the mPosts index. It returns early when the index is out of
     * range or the entry is not a post.
     */
    private void initializeItem(int position, PostItemHolder itemHolder) {
        position = position-getPostStartIndex();
        if (position < 0 || mPosts == null || mPosts.size() <= position) {
            return;
        }
        Post postBody = mPosts.get(position).post;
        if (postBody == null) {
            return;
        }
        // bnewpost is true on every path, so postImage.reset runs on each bind; the flag check
        // only clears mNeedResetLabels.
        boolean bnewpost = true;
        if (mNeedResetLabels) {
            mNeedResetLabels = false;
            bnewpost = true;
        }

        // Tags hold the mPosts index, not the list position, and onClick passes them on unchanged.
        itemHolder.userHead.setTag(position);

        itemHolder.userHeadMask.setImageResource(ResourceIds17.Drawable2.tm_fun_bg_round_border);
        itemHolder.nick.setTag(position);
        HashMap<String, Object> avatarArgs = new HashMap<String, Object>();
        avatarArgs.put("postId", postBody.postId);
        avatarArgs.put("authorId", postBody.authorId);
        avatarArgs.put("authorNick", postBody.authorNick);
        if (postBody.recMeta != null) {
            avatarArgs.put("acm", postBody.recMeta.acm);
            avatarArgs.put("scm", postBody.recMeta.scm);
        }
        UiHelper.setViewTrackArgs(itemHolder.userHead, "FeedStream-UserAvatar", avatarArgs);
        UiHelper.setViewTrackArgs(itemHolder.nick, "FeedStream-UserAvatar", avatarArgs);
        HashMap<String, Object> actionMoreArgs = new HashMap<String, Object>();
        actionMoreArgs.put("postId", postBody.postId);
        if (postBody.recMeta != null) {
            actionMoreArgs.put("acm", postBody.recMeta.acm);
            actionMoreArgs.put("scm", postBody.recMeta.scm);
        }
        UiHelper.setViewTrackArgs(itemHolder.moreAction, "FeedStream-MoreAction", actionMoreArgs);
        itemHolder.postImage.setTag(position);
        itemHolder.imageVideoContainer.setTag(position);
        itemHolder.detailComment.setTag(position);
        // Negative reply counts are shown as 0.
        itemHolder.detailComment.setText(String.valueOf(postBody.replyCount > 0 ? postBody.replyCount : 0));
        HashMap<String, Object> commentArgs = new HashMap<String, Object>();
        commentArgs.put("postId", postBody.postId);
        if (postBody.recMeta != null) {
            commentArgs.put("acm", postBody.recMeta.acm);
            commentArgs.put("scm", postBody.recMeta.scm);
        }
        UiHelper.setViewTrackArgs(itemHolder.detailComment, "FeedStreamComment", commentArgs);

        // A recommendation replaces the time text, and its relevant button shows only when it has
        // text; the tag is the action URL that onClick opens.
        if (postBody.recommendationInPost != null) {
            itemHolder.time.setText(postBody.recommendationInPost.recommendation);
            if (!TextUtils.isEmpty(postBody.recommendationInPost.relevantText)) {
                itemHolder.relevant.setVisibility(View.VISIBLE);
                itemHolder.relevant.setText(postBody.recommendationInPost.relevantText);
                itemHolder.relevant.setTag(postBody.recommendationInPost.relevantAction);
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
                // shift between rows.
                itemHolder.relevant.setVisibility(View.INVISIBLE);
            }
        } else {
            itemHolder.relevant.setVisibility(View.INVISIBLE);
            // A gmtCreate of 0 shows an empty time instead of a formatted one.
            itemHolder.time.setText(postBody.gmtCreate != 0 ? TimeUtil2.format(postBody.gmtCreate) : "");
        }
        itemHolder.nick.setText(postBody.authorDisplayName);

        // The avatar is set only when a URL is present.
        if (!TextUtils.isEmpty(postBody.authorAvatar)) {
            itemHolder.userHead.setPlaceHoldDrawable(mContext.getResources().getDrawable(R.Drawable2.tm_fun_top_bar_icon_default));
            itemHolder.userHead.setErrorImageResId(R.Drawable2.tm_fun_top_bar_icon_default);
            itemHolder.userHead.setFadeIn(false);
            itemHolder.userHead.setImageUrl(postBody.authorAvatar);
            itemHolder.userHead.usedInTMListComponents(true);
        }

        // The category name shows only next to a stamp; without a stamp both are hidden.
        if (!TextUtils.isEmpty(postBody.authorStamp)) {
            itemHolder.userStamp.setImageUrl(postBody.authorStamp);
            itemHolder.userStamp.setVisibility(View.VISIBLE);
            itemHolder.userStamp.usedInTMListComponents(true);

            if(!TextUtils.isEmpty(postBody.categoryName)){
                itemHolder.talentCategoryName.setText(postBody.categoryName);
                itemHolder.talentCategoryName.setVisibility(View.VISIBLE);
            }else{
                itemHolder.talentCategoryName.setVisibility(View.INVISIBLE);
            }
        } else {
            itemHolder.userStamp.setVisibility(View.INVISIBLE);
            itemHolder.talentCategoryName.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(postBody.relevantOfficialActivities)) {
            itemHolder.topicContent.setVisibility(View.VISIBLE);
            itemHolder.topicContent.setRichString(postBody.relevantOfficialActivities);
            itemHolder.topicContent.buriedPointPage = 2;
        }else {
            //官方活动话题没有就隐藏textview
            itemHolder.topicContent.setVisibility(View.GONE);
        }
        itemHolder.content.setTag(position);

        // postBody.items must be non-null. Up to three slots are filled, and the divider is hidden
        // on the last used slot: with two items, slots 0 and 1 show, slot 1 has no divider and
        // slot 2 is gone.
        final int itemsCount = postBody.items.size();
        if (itemsCount > 0) {
            itemHolder.productGroup.setVisibility(View.VISIBLE);
            for(int i=0;i<3;i++){
                ViewGroup viewGroup = (ViewGroup)itemHolder.productGroup.findViewById(mItemIds[i]);
                if(i<itemsCount){
                    // A null item leaves that slot's visibility as it was from an earlier bind.
                    if(postBody.items.get(i)!=null){
                        viewGroup.setVisibility(View.VISIBLE);
                        ItemInfo2 itemInfo = postBody.items.get(i);
                        TMImageView picUrl = (TMImageView)viewGroup.findViewById(ResourceIds17.Id.icon);
                        TextView itemName = (TextView) viewGroup.findViewById(ResourceIds17.Id.product_name);
                        TextView itemPrice = (TextView) viewGroup.findViewById(ResourceIds17.Id.price);
                        TextView pricePrefix = (TextView) viewGroup.findViewById(ResourceIds17.Id.price_prefix);
                        if(itemInfo !=null){
                            if(!TextUtils.isEmpty(itemInfo.picture)){
                                picUrl.setImageUrl(itemInfo.picture);
                            }
                            if(!TextUtils.isEmpty(itemInfo.subTitle)){
                                itemName.setText(itemInfo.subTitle);
                            }
                            if(!TextUtils.isEmpty(itemInfo.pricePrefix)){
                                pricePrefix.setText(itemInfo.pricePrefix);
                            }
                            if(itemInfo.price >0){
                                // Only a positive price is written, prefixed with the yuan sign.
                                itemPrice.setText("￥"+String.valueOf(itemInfo.price));
                            }

                            // The address and post id tags are read back in onClick to build the
                            // jump-to-detail map.
                            viewGroup.setTag(ResourceIds17.Id.tag_item_address,itemInfo.itemAddress);
                        }
                        viewGroup.setTag(ResourceIds17.Id.tag_item_post_id,String.valueOf(postBody.postId));
                        viewGroup.setOnClickListener(this);
                    }
                    if(i==itemsCount-1){
                        viewGroup.findViewById(ResourceIds17.Id.divider).setVisibility(View.GONE);
                    }else{
                        viewGroup.findViewById(ResourceIds17.Id.divider).setVisibility(View.VISIBLE);
                    }
                }else{
                    viewGroup.setVisibility(View.GONE);
                }
            }
        }else{
            itemHolder.productGroup.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(postBody.text)) {
                    // Reads the span for this index from the cache; the key must match the one the
                    // background task used.
                    CharSequence contentText = mExpressionStringManager.getEmojiText(position, postBody.text);
                    itemHolder.content.setTextColor(Color.BLACK);
                    if(itemsCount>0){
                        // "_ " reserves a first character that the image span replaces with the
                        // badge, followed by a space before the text.
                        SpannableString ss= new SpannableString("_ "+contentText);

                        // The text is set once so getLineCount can be read, then set again once
                        // the span is attached.
                        itemHolder.content.setText(ss);
                        float align = 1f;//居中对齐
                        if(itemHolder.content.getLineCount()>1){//多行，行距比较大，要靠下对齐
                            align = -2f;
                        }
                        // The badge bitmap shows the post's recommendation reason and is cached
                        // per reason text in buildBuyBitmap.
                        OneLineImageSpan oneLineImageSpan = new OneLineImageSpan(mContext.getApplicationContext(),buildBuyBitmap(postBody.itemRecommendReason),align);
                        ss.setSpan(oneLineImageSpan,0, "_".length(), Spannable
                                .SPAN_INCLUSIVE_EXCLUSIVE);

                        itemHolder.content.setText(ss);
                    }else{
                        itemHolder.content.setText(contentText);
                    }

                    itemHolder.content.setVisibility(View.VISIBLE);
        } else {
            if(itemsCount>0){
                // With products but no text, the badge stands alone, drawn over the first of three
                // spaces.
                SpannableString ss= new SpannableString("   ");
                OneLineImageSpan oneLineImageSpan = new OneLineImageSpan(mContext.getApplicationContext(),buildBuyBitmap(postBody.itemRecommendReason),1f);
                ss.setSpan(oneLineImageSpan,0, " ".length(), Spannable
                        .SPAN_INCLUSIVE_EXCLUSIVE);
                itemHolder.content.setText(ss);
                itemHolder.content.setVisibility(View.VISIBLE);
            }else{
                itemHolder.content.setVisibility(View.GONE);
            }
        }
        //当content和topic content都为gone的时候，divider也应该是gone
        if(!(itemHolder.content.getVisibility()==View.VISIBLE) &&
                !(itemHolder.topicContent.getVisibility()==View.VISIBLE)){
            itemHolder.divider1.setVisibility(View.GONE);
        }else{
            itemHolder.divider1.setVisibility(View.VISIBLE);
        }

        // The icon reflects alreadyLiked on each bind, which resets any icon left by a recycled
        // row.
        if (postBody.alreadyLiked) {
            itemHolder.likeAction.setCompoundDrawablesWithIntrinsicBounds(R.Drawable2.tm_fun_icon_red_love, 0, 0, 0);
        } else {
            itemHolder.likeAction.setCompoundDrawablesWithIntrinsicBounds(R.Drawable2.tm_fun_icon_unlove, 0, 0, 0);
        }


        // Clears labels left on a recycled image and ties it to this index.
        if (bnewpost) {
            itemHolder.postImage.reset(position);
        }
        itemHolder.postImage.setPostId(postBody.postId, mLabelId, mItemId);

        // funPostImage carries the label image view as its tag, so the success listener can show
        // labels once the picture has loaded.
        if (!TextUtils.isEmpty(postBody.image)) {
            itemHolder.funPostImage.setImageUrl(postBody.image);
            itemHolder.funPostImage.setTag(itemHolder.postImage);
            if (!TextUtils.isEmpty(postBody.imageKeynote)) {
                // Color.parseColor throws IllegalArgumentException when imageKeynote is not a
                // colour string.
                itemHolder.funPostImage.setPlaceHoldDrawable(new ColorDrawable(Color.parseColor(postBody.imageKeynote)));
            }
            itemHolder.postImage.setVisibility(View.VISIBLE);
            itemHolder.funPostImage.setSuccListener(new TMImageView.SuccessListener() {
                @Override
                public void onSuccess(ImageView v, String url, Drawable d, boolean dynamic) {
                    ((TMPostSymbolImageView)v.getTag()).showLabels(true);
                }
            });
        } else {
            // INVISIBLE keeps the image area's space while hiding it.
            itemHolder.postImage.setVisibility(View.INVISIBLE);
        }

        //如果有神回复内容，则显示
        if (postBody.niceReplyList.size()==2) {
            // niceReplyList must be non-null. Replies show only when there are exactly two; reply
            // 0 goes in the first slot under key index+20000 and reply 1 in the second under
            // index+10000.
            itemHolder.niceRepliesHeader1.setTag(position);
            itemHolder.niceRepliesHeader2.setTag(position);
            itemHolder.niceReply1.setTag(position);
            itemHolder.niceReply2.setTag(position);
            HashMap<String, Object> niceReplyArgs1 = new HashMap<String, Object>();
            niceReplyArgs1.put("postId", postBody.postId);
            if (postBody.recMeta != null) {
                niceReplyArgs1.put("acm", postBody.recMeta.acm);
                niceReplyArgs1.put("scm", postBody.recMeta.scm);
            }
            UiHelper.setViewTrackArgs(itemHolder.niceReply1, "nice_reply_1", niceReplyArgs1);
            HashMap<String, Object> niceReplyArgs2 = new HashMap<String, Object>();
            niceReplyArgs2.put("postId", postBody.postId);
            if (postBody.recMeta != null) {
                niceReplyArgs2.put("acm", postBody.recMeta.acm);
                niceReplyArgs2.put("scm", postBody.recMeta.scm);
            }
            UiHelper.setViewTrackArgs(itemHolder.niceReply2, "nice_reply_2", niceReplyArgs2);
            itemHolder.niceReplies.setVisibility(View.VISIBLE);
            ReplyInfo replyBody = postBody.niceReplyList.get(0);
            // Header names are set only when present, so an empty name leaves the header text from
            // an earlier bind.
            if (!TextUtils.isEmpty(replyBody.replierDisplayName)) {
                itemHolder.niceRepliesHeader1.setText(replyBody.replierDisplayName);
            }
            CharSequence contentText1 = mExpressionStringManager.getEmojiText(WANGXIN_EXPRESSION_CACHE_ID_SPAN2+position, replyBody.text);
            itemHolder.niceReply1.setText(contentText1);
            replyBody = postBody.niceReplyList.get(1);
            if (!TextUtils.isEmpty(replyBody.replierDisplayName)) {
                itemHolder.niceRepliesHeader2.setText(replyBody.replierDisplayName);
            }
            CharSequence contentText2 = mExpressionStringManager.getEmojiText(WANGXIN_EXPRESSION_CACHE_ID_SPAN1+position, replyBody.text);
            itemHolder.niceReply2.setText(contentText2);
        } else {
            itemHolder.niceReplies.setVisibility(View.GONE);
        }

        // Negative like counts are shown as 0, the same rule onClick uses after a toggle.
        itemHolder.likeAction.setText("赞  " + (postBody.likeCount > 0 ? postBody.likeCount : 0));
        itemHolder.likeAction.setTag(position);
        HashMap<String, Object> likeArgs = new HashMap<String, Object>();
        likeArgs.put("postId", postBody.postId);
        if (postBody.recMeta != null) {
            likeArgs.put("acm", postBody.recMeta.acm);
            likeArgs.put("scm", postBody.recMeta.scm);
        }
        UiHelper.setViewTrackArgs(itemHolder.likeAction, "FeedStreamLike", likeArgs);

        itemHolder.addAlbum.setTag(position);
        HashMap<String, Object> args2 = new HashMap<>();
        args2.put("postId",postBody.postId);
        if(postBody.recMeta!=null){
            args2.put("acm",postBody.recMeta.acm);
            args2.put("scm",postBody.recMeta.scm);
        }
        UiHelper.setViewTrackArgs(itemHolder.addAlbum,"BUTTON_ADD_TO_ALBUM", args2);

        // The overlay shows only for posts flagged multiple.
        if (postBody.multiple){
            itemHolder.multiPostMask.setVisibility(View.VISIBLE);
        }else{
            itemHolder.multiPostMask.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Payload of the comment-list event; onClick always sets position to -1 and expandComments to
     * true, and postId stays 0 when the index holds no post.
     */
    public static final class CommentInfo {
        public int position;
        public boolean expandComments;
        public long postId;
        public String acm;
        public String scm;
    }

    /**
     * Tells which reply header was tapped: 1 for the first header, 0 for the second.
     */
    public static final class NiceReplyInfo {
        public int position;
        public int isFirstHeader;
    }

    /**
     * Holds every view of a post row, looked up once when the row is inflated.
     */
    final static class PostItemHolder {
        TextView nick;
        TMPostLinkTextView topicContent;//官方活动话题的内容
        TextView content;
        TextView time;

        TextView relevant;

        TextView detailComment;//进入评论页面详情
        TextView likeAction;
        TMImageView userHead;
        TMImageView userHeadMask;
        TMImageView userStamp;
        TMPostSymbolImageView postImage;
        ViewGroup imageVideoContainer;
        TMFunPostImageView funPostImage;

        View moreAction;
        View addAlbum;

        View niceReplies;
        TextView niceRepliesHeader1;
        TextView niceRepliesHeader2;
        TextView niceReply1;
        TextView niceReply2;
        View divider1;

        TextView talentCategoryName;

        View multiPostMask;

        LinearLayout productGroup;

        private PostItemHolder() {}
    }
    /**
     * Holds the container for mark links; its children are rebuilt on each bind.
     */
    final static class MarkItemHolder{
        TMFunLineLayout lineLayout;
        View lineLayoutParent;

        private MarkItemHolder() {}
    }
    /**
     * Shared by the more-action and long-press events; view is the image/video container in the
     * first case and the image's parent in the second.
     */
    public static final class PostLongPressInfo {
        public int position;
        public View view;
        public Post post;
    }

    /**
     * Same inflate-once pattern; binding happens in initializeMarkItem.
     */
    private View createMarkItemView(int position, View convertView, ViewGroup parent) {
        MarkItemHolder markItemHolder = null;
        if(convertView==null){
            convertView = mInflater.inflate(ResourceIds17.Layout2.tm_fun_post_list_mark_card_item,parent, false);
            markItemHolder = new MarkItemHolder();
            markItemHolder.lineLayout = (TMFunLineLayout) convertView.findViewById(ResourceIds17.Id.line_layout);
            markItemHolder.lineLayoutParent = convertView.findViewById(ResourceIds17.Id.line_layout_parent);
            convertView.setTag(markItemHolder);
        }else{
            markItemHolder = (MarkItemHolder) convertView.getTag();
        }
        initializeMarkItem(position,markItemHolder);
        return convertView;
    }

    /**
     * Removes every link view and inflates a new TextView for each non-null LinkInfo on each bind,
     * within a limit of two lines. Each view is tagged with its LinkInfo under tag_flow_view_id,
     * which onClick's fallback uses to open the link.
     */
    private void initializeMarkItem(int position, MarkItemHolder markItemHolder) {
        MixedPostBody mixedPostBody = getPostItem(position-getPostStartIndex());
        if(mixedPostBody==null){
            return;
        }
        MarkGroup markGroup = mixedPostBody.mark;
        if(markGroup==null){
            return;
        }
        markItemHolder.lineLayout.setMaxLine(2);
        markItemHolder.lineLayout.removeAllViews();
        ArrayList<LinkInfo> markList = markGroup.marks;
        if (markList != null && markList.size() > 0) {
            LinkInfo linkInfo;
            TextView v;
            int size = markList.size();
            for (int i = 0; i < size; i++) {
                linkInfo = markList.get(i);
                if (linkInfo != null) {
                    v = (TextView) mInflater.inflate(ResourceIds17.Layout2.tm_fun_flow_view, markItemHolder.lineLayout, false);
                    v.setText(linkInfo.name);
                    markItemHolder.lineLayout.addView(v);
                    v.setTag(ResourceIds17.Id.tag_flow_view_id, linkInfo);
                    v.setOnClickListener(this);

                    HashMap<String, Object> args = new HashMap<String, Object>();
                    if (!TextUtils.isEmpty(linkInfo.scm)) {
                        args.put("scm", linkInfo.scm);
                    }
                    if (!TextUtils.isEmpty(linkInfo.acm)) {
                        args.put("acm", linkInfo.acm);
                    }
                    // The tracking name uses the index in marks, nulls included, so the third
                    // entry is "feed_labelsf-2" even when the second is null.
                    UiHelper.setViewTrackArgs(v, "feed_labelsf"+"-"+i, args);
                }
            }
        }
    }

    /**
     * The banner is inflated without a parent. Its data is set again on every bind, so a
     * setBannerData call reaches the reused banner view.
     */
    private View createBannerView(View convertView) {
        View view;
        if (convertView == null) {
            TMFunBanner banner = (TMFunBanner)LayoutInflater.from(mContext).inflate(
                ResourceIds17.Layout2.tm_fun_banner, null);
            banner.setData(mBannerData);
            view = banner;
        } else {
            TMFunBanner banner = (TMFunBanner)convertView;
            banner.setData(mBannerData);
            view = convertView;
        }
        return view;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds17.Id.imv_userhead ||
            v.getId() == ResourceIds17.Id.txtv_user_nick) {
            mUIEventListener.onTrigger(EVENT_POSTITEM_POST_PROFILE, v.getTag());
        }else if(v.getId()==ResourceIds17.Id.author_icon){//进入范儿兜的作者
            mUIEventListener.onTrigger(EVENT_ALBUM_ENTER_AUTHOR_PROFILE, v.getTag());
        } else if (v.getId() == ResourceIds17.Id.imv_post_more_action) {
            // The container's tag is the index, so a rebind updates the target without rewiring
            // the button.
            View contentLayout = (View) v.getTag();
            PostLongPressInfo info = new PostLongPressInfo();
            info.position = (Integer)contentLayout.getTag();
            if (getPostItem(info.position) != null) {
                info.post = getPostItem(info.position).post;
                info.view = contentLayout;
                mUIEventListener.onTrigger(EVNET_POSTITEM_MORE_ACTION, info);
            }
        } else if (v.getId() == ResourceIds17.Id.txtv_post_detail_comment
                || v.getId() == ResourceIds17.Id.nice_reply1
                || v.getId() == ResourceIds17.Id.nice_reply2) {
            // Only a post entry fills the ids; otherwise the event still fires, with postId 0 and
            // null tracking args.
            CommentInfo info = new CommentInfo();
            int position = (Integer)v.getTag();
            MixedPostBody body = getPostItem(position);
            if (body != null) {
                if (body.post != null) {
                    if (body.post.recMeta != null) {
                        info.acm = body.post.recMeta.acm;
                        info.scm = body.post.recMeta.scm;
                    }
                    if (body.post != null) {
                        info.postId = body.post.postId;
                    }
                }
            }
            info.position = -1;
            info.expandComments = true;
            mUIEventListener.onTrigger(EVNET_POSTITEM_POST_COMMENT_LIST, info);
        } else if (v.getId() == ResourceIds17.Id.nice_replies_header1) {
            NiceReplyInfo info = new NiceReplyInfo();
            info.position = (Integer)v.getTag();
            info.isFirstHeader = 1;
            mUIEventListener.onTrigger(EVENT_POSTITEM_NICE_REPLY_PROFILE, info);
        } else if (v.getId() == ResourceIds17.Id.nice_replies_header2) {
            NiceReplyInfo info = new NiceReplyInfo();
            info.position = (Integer)v.getTag();
            info.isFirstHeader = 0;
            mUIEventListener.onTrigger(EVENT_POSTITEM_NICE_REPLY_PROFILE, info);
        } else if (v.getId() == ResourceIds17.Id.txtv_post_action_like) {
            // With no login, only the need-login event fires. Otherwise the count and icon change
            // before the listener is told: with alreadyLiked false and likeCount 4, the text
            // becomes "赞  5" with the red icon.
            AccountManager accountManager = AccountManager2.getInstance();
            if (!accountManager.isLoggedIn()) {
                mUIEventListener.onTrigger(EVNET_POSTITEM_POST_NEED_LOGIN, null);
            } else {
                TextView likeAct = (TextView)v;
                // The tag is the mPosts index set in initializeItem, and the entry there must hold
                // a post.
                Post postBody = mPosts.get((Integer)likeAct.getTag()).post;
                if (postBody.alreadyLiked) {
                    postBody.likeCount--;
                    likeAct.setCompoundDrawablesWithIntrinsicBounds(R.Drawable2.tm_fun_icon_unlove, 0, 0, 0);
                } else {
                    postBody.likeCount++;
                    likeAct.setCompoundDrawablesWithIntrinsicBounds(R.Drawable2.tm_fun_icon_red_love, 0, 0, 0);
                }
                String likeCnt = postBody.likeCount > 0 ? "赞  " + postBody.likeCount : "赞  " + 0;
                likeAct.setText(likeCnt);
                mUIEventListener.onTrigger(EVNET_POSTITEM_POST_LIKE, likeAct.getTag());
            }
        } else if (v.getId() == ResourceIds17.Id.txtv_relevant) {
            // Tracks the tap, then opens the action URL that initializeItem stored as the tag.
            UiHelper.trackControl("BUTTON_FROM_ALBUM", (HashMap)null);
            String action = (String)v.getTag();
            PageLauncher.openUrl(mContext, action);
        }else if(v.getId() == ResourceIds17.Id.imv_post_add_album){//添加到范儿夹收藏列表
            AddAlbumInfo info = new AddAlbumInfo();
            // Assumes the index maps to a post.
            if (getPostItem((Integer)v.getTag()).post.recMeta != null) {
                info.acm = getPostItem((Integer)v.getTag()).post.recMeta.acm;
                info.scm = getPostItem((Integer)v.getTag()).post.recMeta.scm;
            }
            info.postId = getPostItem((Integer)v.getTag()).post.postId;
            info.imageUrl = getPostItem((Integer)v.getTag()).post.image;
            mUIEventListener.onTrigger(EVNET_ADD_ALBUM_LIST,info);
        }else if(v.getId() == ResourceIds17.Id.topic_parent){//点击话题，进入话题的页面
            // The type check keeps a stray tag on this id from being cast.
            if(v.getTag() instanceof PluginItemHolder){
                int pos = ((PluginItemHolder) v.getTag()).position;
                mUIEventListener.onTrigger(EVNET_POSTITEM_POST_TOPIC_DETAIL,pos);
            }
        }else if(v.getId() == ResourceIds17.Id.other_topic_container){//点击查看全部话题、进入话题的列表页
            mUIEventListener.onTrigger(EVENT_TOPIC_LIST,null);
        }else if(v.getId() == ResourceIds17.Id.txtv_post_content){//进入帖子的详情页
            mUIEventListener.onTrigger(EVNET_POSTITEM_POST_DETAIL, v.getTag());
        }else if(v.getId() == ResourceIds17.Id.item_1 || v.getId() == ResourceIds17.Id.item_2 || v.getId() ==ResourceIds17.Id.item_3){
            // Both tags are Strings: the item address as set, and the post id converted with
            // String.valueOf.
            String id = (String) v.getTag(ResourceIds17.Id.tag_item_address);
            String postId = (String) v.getTag(ResourceIds17.Id.tag_item_post_id);
            HashMap<String,String> map = new HashMap<>();
            map.put("address",id);
            map.put("postId",postId);
            mUIEventListener.onTrigger(EVENT_JUMP_TO_DETAIL,map);
        } else {
            // Fallback for views without a listed id: mark links open their URL when it is
            // non-empty, and LikerInfo or Album tags raise their events.
            if (v.getTag(ResourceIds17.Id.tag_flow_view_id) != null) {
                LinkInfo info = (LinkInfo)v.getTag(ResourceIds17.Id.tag_flow_view_id);
                if (info != null) {
                    String url = info.url;
                    if (!TextUtils.isEmpty(url)) {
                        HashMap<String, Object> args = new HashMap<String, Object>();
                        if (!TextUtils.isEmpty(info.scm)) {
                            args.put("scm", info.scm);
                        }
                        if (!TextUtils.isEmpty(info.acm)) {
                            args.put("acm", info.acm);
                        }
                        UiHelper.trackControl("feed_labelsf", args);
                        PageLauncher.openUrl(mContext, url);
                    }
                }
            }
            if (v.getTag() != null) {
                if (v.getTag() instanceof LikerInfo) {
                    mUIEventListener.onTrigger(EVNET_POSTITEM_POST_LIKER_CLICK, v.getTag());
                }
                if(v.getTag() instanceof Album){
                    mUIEventListener.onTrigger(EVNET_POSTITEM_POST_ALBUM_DETAIL,v.getTag());
                }
            }
        }
    }

    /**
     * Payload of the liker-click event, found as a view's tag in onClick's fallback.
     */
    public static final class LikerInfo {
        public long likerId;
        public String likerName;
    }

    /**
     * Payload of the add-to-album event; acm and scm stay null when the post has no recMeta.
     */
    public static final class AddAlbumInfo{
        public String scm;
        public String acm;
        public long postId;
        public String imageUrl;
    }
    /**
     * The video a play-video event (EVNET_POSTITEM_POST_PLAY_VIDEO) asks for.
     */
    public static final class VideoInfo {
        public String videoId;
        public String videoType;
        public String videoKey;
    }
    /**
     * One of the four fields is meant to be set; getItemViewType tests them in the order post,
     * plugin, album, mark.
     */
    public static final class MixedPostBody{
        public Post post;
        public Label plugin;
        public Album album;
        public MarkGroup mark;
    }
    /**
     * @param needResetLabels 是否要重新设置labels
     */
    public void setNeedResetLabels(boolean needResetLabels) {
        this.mNeedResetLabels = needResetLabels;
    }

    @Override
    public boolean hasLabels(int position) {
        boolean hasLabels = false;
        if (position < mPosts.size()) {
            Post post = mPosts.get(position).post;
            if (post != null) {
                hasLabels = !Post.isVideo(post);
            }
        }
        return hasLabels;
    }

    @Override
    public void onFillPostLabels(TMPostSymbolImageView postImage, int position) {
        Post ownerPost = mPosts.get(position).post;
        List<LabelRelation> items = ownerPost.labelRelations;
        postImage.setWidth(mScrWidth);
        if (null!=items && items.size()>0) {
            for (LabelRelation relation : items) {
                if (relation==null || relation.posY<0 || relation.posY>1 || relation.posX<0 || relation.posX>1) {
                    continue;
                }
                TMPostSymbolImageView.Symbol label = new TMPostSymbolImageView.Symbol();
                label.imageUrl = relation.label.icon;
                label.text = relation.label.name;
                label.left = (int)(mScrWidth*relation.posX);
                label.top = (int)(mScrWidth*relation.posY);
                label.isTextLabel = TextUtils.isEmpty(label.imageUrl);
                label.alignRight = "left".equals(relation.orientation);
                postImage.addLabel(relation.relationId, relation.label.type, relation.labelId, relation.itemId, label);
            }
        }
    }

    @Override
    public void onLabelClick(long relationId, TMPostSymbolImageView.LabelInfo labelInfo) {
        mUIEventListener.onTrigger(EVNET_POSTITEM_POST_LABEL_CLICK, labelInfo);
    }

    @Override
    public void onPostImageClick(TMPostSymbolImageView postImage, int position) {
        mUIEventListener.onTrigger(EVNET_POSTITEM_POST_DETAIL, postImage.getTag());
    }

    @Override
    public void onPostImageDoubleClick(TMPostSymbolImageView postImage, int position) {
        AccountManager accountManager = AccountManager2.getInstance();
        if (!accountManager.isLoggedIn()) {
            mUIEventListener.onTrigger(EVNET_POSTITEM_POST_NEED_LOGIN, null);
        } else {
            View layout = (View)postImage.getParent().getParent();
            TextView likeAct = (TextView) layout.findViewById(ResourceIds17.Id.txtv_post_action_like);
            if (likeAct != null) {
                int position2 = ((Integer) likeAct.getTag()).intValue();
                if (mPosts != null && mPosts.size() != 0 && position2 >= 0 && position2 < mPosts.size()) {
                    Post post = mPosts.get(position2).post;
                    if (post == null) {
                        return;
                    }
                    if (!post.alreadyLiked) {
                        post.likeCount++;
                        likeAct.setCompoundDrawablesWithIntrinsicBounds(R.Drawable2.tm_fun_icon_red_love, 0, 0, 0);
                        String likeCnt = post.likeCount > 0 ? "赞  " + post.likeCount : "赞  " + 0;
                        likeAct.setText(likeCnt);

                        HashMap<String, Object> args = new HashMap<String, Object>();
                        args.put("postId", post.postId);
                        if (post.recMeta != null) {
                            args.put("acm", post.recMeta.acm);
                            args.put("scm", post.recMeta.scm);
                        }
                        TrackLogger.track("FeedStreamLike", args);
                        mUIEventListener.onTrigger(EVNET_POSTITEM_POST_LIKE, likeAct.getTag());
                    }
                }
            }
        }
    }

    @Override
    public void onPostImageLongPress(TMPostSymbolImageView postImage, int position) {
        PostLongPressInfo info = new PostLongPressInfo();
        info.position = position;
        MixedPostBody body = getPostItem(info.position);
        if (body != null) {
            info.post = body.post;
            info.view = (View)postImage.getParent();
            mUIEventListener.onTrigger(EVENT_LONG_PRESS, info);
        }
    }


    /**
     * Returns the cached badge for this text while its weak reference is alive; otherwise it
     * decodes the icon and makes a mutable copy so a Canvas can draw on it. The text starts 20dp
     * from the left and is centred vertically. With a height of 40, ascent -9 and descent 3, y =
     * 20 - (-6) * 0.5 = 23.
     */
    private Bitmap buildBuyBitmap(String text){
        Bitmap copybitmap = null;
        if(mAlreadyBuyBitmaps.containsKey(text) && mAlreadyBuyBitmaps.get(text).get()!=null){
            copybitmap = mAlreadyBuyBitmaps.get(text).get();
        }else{
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), ResourceIds17.Drawable2.tm_fun_ic_buy);
            // getConfig can return null for some bitmap formats, and copy needs a config, so
            // ARGB_8888 is used then.
            Bitmap.Config config = bitmap.getConfig();
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }
            copybitmap = bitmap.copy(config, true);

            Canvas canvas = new Canvas(copybitmap);

            float x = UiHelper.dpToPxTruncated(mContext.getApplicationContext(),20f);
            float y = copybitmap.getHeight() / 2 - (mBuyIconPaint.ascent() + mBuyIconPaint
                    .descent()) * 0.5f;
            canvas.drawText(text, x, y, mBuyIconPaint);

            // The bitmap is cached under its text, so posts sharing a recommendation reason share
            // one bitmap while it stays reachable.
            mAlreadyBuyBitmaps.put(text,new WeakReference<Bitmap>(copybitmap));
        }


        return copybitmap;

    }
}

/*
 * Overlay layout for a post image that places tappable labels (remote images or text tags) and
 * rotated GIF views at pixel positions, and reports taps, double taps, long presses and label
 * clicks to a PostLabelHolder. A caller binds it with reset(position), then setPostId, then
 * addLabel for each Symbol, usually from the holder's onFillPostLabels. Labels start GONE and
 * become visible only through showLabels, which asks the holder to fill them once per binding.
 * Text label holders and GIF views are borrowed from and returned to an optional LabelViewPool, so
 * several instances can share one pool across rebinds. Visibility and attach callbacks start and
 * stop each text label's shadow animation.
 */
package com.tmall.wireless.fun.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.tmall.wireless.ui.widget.TMImageViewEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ScreenMetrics;
import unnamed.PostImageLabelHolder;
import unnamed.UiHelper;

public final class TMPostSymbolImageView extends RelativeLayout implements View.OnClickListener {
    /**
     * Reused paint for measuring label text; its text size is reset on every measurement.
     */
    private Paint mPaint = new Paint();
    /**
     * Index of the bound item, passed back with every holder callback; -1 until reset is called.
     */
    public int mPosition = -1;
    /**
     * Content width in pixels used to size, place and clamp labels; set once by setWidth and
     * replaced by each non-zero size from onSizeChanged.
     */
    private int mWidth = 0;

    private long mLabelId = -1;
    private long mPostId = -1;
    private long mItemId = -1;

    private Paint mTextPaint;
    /**
     * True once the holder has filled labels for the current binding; reset clears it so the next
     * showLabels fills again.
     */
    private boolean mLabelsLoaded = false;
    /**
     * True while labels are hidden or not yet shown; showLabels acts only while this is set.
     */
    private boolean mLabelsHided = true;

    /**
     * Every added label with its view, in add order; showLabels and hideLabels walk this list.
     */
    private ArrayList<Symbol> mSymbols = new ArrayList<Symbol>();
    /**
     * Text label holders added since the last reset, returned to the pool on reset and used to
     * start or stop shadow animations.
     */
    private ArrayList<PostImageLabelHolder> mTextLabels = new ArrayList<PostImageLabelHolder>();
    private List<TMImageViewEx> mGifTextures = new ArrayList<TMImageViewEx>();

    /**
     * Must be set before any touch, click or showLabels call, since these call it without a null
     * check.
     */
    public PostLabelHolder mLabelHolder;
    /**
     * 9dp in pixels, used as padding on all sides and as the unit for label margins and clamping.
     */
    private int mPadding;
    private LayoutInflater mLayoutInflater;
    private LabelViewPool mLabelViewPool;
    private AnimationSet mAnimationSet;
    private float mDensity;
    private GestureDetector mAppGesture;

    /**
     * Turns touches fed from onTouchEvent into holder callbacks carrying this view and mPosition;
     * a single tap is reported only after the double-tap window has passed.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent arg0) {
            mLabelHolder.onPostImageClick(TMPostSymbolImageView.this, mPosition);
            return super.onSingleTapConfirmed(arg0);
        }

        @Override
        public void onLongPress(MotionEvent arg0) {
            mLabelHolder.onPostImageLongPress(TMPostSymbolImageView.this, mPosition);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            mLabelHolder.onPostImageDoubleClick(TMPostSymbolImageView.this, mPosition);
            return true;
        }
    }

    public TMPostSymbolImageView(Context context) {
        super(context);
        init();
    }

    public TMPostSymbolImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TMPostSymbolImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mLayoutInflater = LayoutInflater.from(getContext());
        mTextPaint = new Paint();
        this.setOnClickListener(this);
        mDensity = getContext().getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(12 * mDensity);

        // Shared pulse for text label shadows: scale grows from 30% to full about a pivot 13dp
        // from the top-left while alpha falls to zero, over 1000ms, repeating Integer.MAX_VALUE
        // times.
        float px = 13 * mDensity;
        mAnimationSet = new AnimationSet(true);
        Animation scale = new ScaleAnimation(0.3f, 1f, 0.3f, 1f, px, px);
        scale.setRepeatCount(Integer.MAX_VALUE);
        mAnimationSet.addAnimation(scale);
        Animation alpah = new AlphaAnimation(1.0f, 0.0f);
        alpah.setRepeatCount(Integer.MAX_VALUE);
        mAnimationSet.addAnimation(alpah);

        mAnimationSet.setInterpolator(new DecelerateInterpolator());
        mAnimationSet.setDuration(1000);

        // The Handler ties gesture timing messages to the thread that builds the view.
        mAppGesture = new GestureDetector(getContext(), new GestureListener(), new Handler());
        mPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics());
        setPadding(mPadding, mPadding, mPadding, mPadding);

    }

    /**
     * These ids are copied into each LabelInfo and its tracking args, so call this before
     * addLabel.
     */
    public void setPostId(long id, long labelId, long itemId) {
        this.mLabelId = labelId;
        this.mPostId = id;
        this.mItemId = itemId;
    }

    /**
     * Shows labels only when the holder reports labels for mPosition, they are hidden, and either
     * immd is true or the view is in the exposure window: bottom at least 100px and top no lower
     * than half its own height. Example: top -200, bottom 400, height 600 gives a limit of 300, so
     * labels show. Returns true only when this call showed them.
     */
    public boolean showLabels(boolean immd) {
        boolean ret = false;
        if (mLabelHolder.hasLabels(mPosition)) {
            int viewTop = this.getTop();
            int viewBottom = this.getBottom();
            int viewHeight = this.getHeight() / 2;
            boolean enableExposure = (viewBottom >= 100 && viewTop <= viewHeight);
            boolean visible = enableExposure || immd;
            if (visible && mLabelsHided) {
                // Filling happens once per binding; later calls only make the existing views
                // visible.
                if (!mLabelsLoaded) {
                    mLabelHolder.onFillPostLabels(this, mPosition);
                    mLabelsLoaded = true;
                }
                this.showLabels();
                mLabelsHided = false;
                ret = true;
            }
        }
        return ret;
    }

    private void showLabels() {
        for (Symbol sym : mSymbols) {
            sym.view.setVisibility(VISIBLE);
        }
    }

    /**
     * Does nothing before labels are filled, so mLabelsHided stays true and the next showLabels
     * still fills. Hidden label views become INVISIBLE and keep their layout.
     */
    public void hideLables() {
        if (mLabelsLoaded) {
            mLabelsHided = true;
            hideLabels();
        }
    }

    private void hideLabels() {
        for (Symbol sym : mSymbols) {
            sym.view.setVisibility(INVISIBLE);
        }
    }

    /**
     * Only takes effect while no width is known; subtracts the 9dp padding from both sides.
     * Example at density 2: 1000 becomes 1000 - 36 = 964.
     */
    public void setWidth(int width) {
        if (mWidth == 0) {
            mWidth = width - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics()) * 2;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are ignored so a known width is not lost.
        if (w > 0) {
            mWidth = w;
        }
    }

    /**
     * Placement input for one label: left and top are pixel coordinates in this view, alignRight
     * anchors a text label's right edge, and view is filled in by addLabel.
     */
    public static final class Symbol {
        public View view;
        public int left;
        public int top;
        public boolean alignRight;
        public boolean isTextLabel;
        public String text;
        public String imageUrl;
    }

    /**
     * Rebinds the view to a new item: children are removed first, then text holders and GIF views
     * are handed to the pool for reuse, and all label lists and flags return to the unloaded,
     * hidden state. Without a pool those views are simply dropped.
     */
    public void reset(int position) {
        mPosition = position;
        removeAllViews();

        for (int i = 0, size = mSymbols.size(); i < size; i++) {
            mSymbols.get(i).view = null;
        }
        for (PostImageLabelHolder lbh : mTextLabels) {
            if (mLabelViewPool != null) {
                mLabelViewPool.recycleLabel(lbh);
            }
        }
        for (TMImageViewEx gifTextureView : mGifTextures) {
            if (mLabelViewPool != null) {
                mLabelViewPool.recycleGifView(gifTextureView);
            }
        }

        mTextLabels.clear();
        mSymbols.clear();
        mGifTextures.clear();
        mLabelsLoaded = false;
        mLabelsHided = true;
    }

    /**
     * Tag set on each label view and handed to onLabelClick when that label is tapped.
     */
    public static final class LabelInfo {
        public long relationId;
        public String type;
        public long postId;
        public long labelId;
        public long itemId;
        public int position;
    }

    public static interface PostLabelHolder {
        public boolean hasLabels(int position);

        public void onFillPostLabels(TMPostSymbolImageView view, int position);

        public void onPostImageClick(TMPostSymbolImageView view, int position);

        public void onPostImageLongPress(TMPostSymbolImageView view, int position);

        public void onPostImageDoubleClick(TMPostSymbolImageView view, int position);

        public void onLabelClick(long postId, LabelInfo label);
    }

    public void setPostLabelHolder(PostLabelHolder callback) {
        this.mLabelHolder = callback;
    }

    public void setLabelViewPool(LabelViewPool pool) {
        this.mLabelViewPool = pool;
    }

    /**
     * Adds one label view as GONE and records it in mSymbols. Image labels are
     * TMWatermarkImageViews at symbol.left/top sized from mWidth; text labels reuse a pooled
     * holder matching alignRight and itemId > 0, or build one anchored left or right. Every label
     * gets a LabelInfo tag, tracking args and this view as click listener. mWidth should be known
     * first, since it drives sizing and clamping.
     */
    public void addLabel(Long relationId, String type, long labelId, long itemId, Symbol symbol) {
        View labelView = null;
        if (!symbol.isTextLabel) {
            // image label
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = symbol.left;
            lp.topMargin = symbol.top;
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            labelView = new TMWatermarkImageView(this.getContext(), mWidth);
            this.addView(labelView, lp);
            ((TMWatermarkImageView) labelView).setRawImageUrl(symbol.imageUrl);
        } else {
            // text label
            final int offset = (int) (12 * mDensity);
            // Raises the text label by 12dp from the symbol's top coordinate.
            int top = symbol.top;
            top -= offset;


            PostImageLabelHolder holder = null;
            if (mLabelViewPool != null) {
                holder = mLabelViewPool.obtainLabel(symbol.alignRight, itemId > 0);
            }

            RelativeLayout.LayoutParams lp;

            if (holder == null) {
                holder = new PostImageLabelHolder(mLayoutInflater, itemId > 0, symbol.alignRight, mAnimationSet);
                lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(symbol.alignRight ? ALIGN_PARENT_RIGHT : ALIGN_PARENT_LEFT);
                lp.addRule(ALIGN_PARENT_TOP);
            } else {
                // A pooled holder keeps its earlier layout params, including the alignment rule it
                // was built with; only the margins are rewritten below.
                lp = (RelativeLayout.LayoutParams) holder.labelView.getLayoutParams();
            }

            labelView = holder.labelView;
            holder.setLabelText(symbol.text);

            int labelLeft = symbol.left;
            // Label width is estimated as the 12sp text width plus ten paddings; when the label
            // would run past an edge, its margin is pulled in so the whole estimate fits. Example
            // with mPadding 18, mWidth 1000, left 900, text 100: width 280, leftMargin 882, but
            // 1000 - 900 + 18 = 118 < 280, so leftMargin becomes 720.
            float labelWidth = getStringLength(12, symbol.text);
            float width = labelWidth + 10 * mPadding;
            if (symbol.alignRight) {
                lp.rightMargin = mWidth - labelLeft - mPadding;
                if (labelLeft + mPadding < width) {
                    lp.rightMargin = mWidth - (int) width;
                }
            } else {
                lp.leftMargin = labelLeft - mPadding;
                if (mWidth - labelLeft + mPadding < width) {
                    lp.leftMargin = mWidth - (int) width;
                }
            }
            // The top margin drops one padding and, once the width is known, is capped at mWidth
            // minus five paddings (910 in the example above) so the label stays inside the square
            // area.
            lp.topMargin = top - mPadding;
            if (mWidth > 0) {
                lp.topMargin = Math.min(lp.topMargin, mWidth - 5 * mPadding);
            }
            this.addView(labelView, lp);
            holder.startShadowAnimation();
            mTextLabels.add(holder);
        }

        labelView.setVisibility(View.GONE);
        LabelInfo li = new LabelInfo();
        li.position = mPosition;
        li.type = type;
        li.postId = mPostId;
        li.labelId = labelId;
        li.itemId = itemId;
        li.relationId = relationId;
        labelView.setTag(li);

        HashMap<String, Object> args = new HashMap<String, Object>();
        args.put("postId", this.mPostId);
        args.put("labelId", labelId);
        // The tracking event name depends on the label type, compared case-insensitively.
        if ("brand".equalsIgnoreCase(type)) {
            UiHelper.setViewTrackArgs(labelView, "LABEL_BRAND", args);
        } else {
            UiHelper.setViewTrackArgs(labelView, "LABEL_OTHER_LABEL", args);
        }

        labelView.setOnClickListener(this);

        symbol.view = labelView;
        mSymbols.add(symbol);
    }

    /**
     * Source of reusable text label holders and GIF views; the obtain methods may return null, in
     * which case callers create new views.
     */
    public static interface LabelViewPool {
        public PostImageLabelHolder obtainLabel(boolean negative, boolean matchedItem);

        public void recycleLabel(PostImageLabelHolder holder);

        public TMImageViewEx obtainGifView();

        public void recycleGifView(TMImageViewEx gifTextureView);
    }

    /**
     * In-memory pool keeping one list per combination of the negative and item flags, so a holder
     * is only handed out for the same combination it was recycled under. Lists hand out entries
     * oldest first and have no size limit.
     */
    public static class DefaultLabelViewPool implements LabelViewPool {

        private ArrayList<PostImageLabelHolder> pool = new ArrayList<PostImageLabelHolder>();
        private ArrayList<PostImageLabelHolder> negativePool = new ArrayList<PostImageLabelHolder>();
        private ArrayList<PostImageLabelHolder> itemPool = new ArrayList<PostImageLabelHolder>();
        private ArrayList<PostImageLabelHolder> negativeItemPool = new ArrayList<PostImageLabelHolder>();
        private ArrayList<TMImageViewEx> gifViewPool = new ArrayList<TMImageViewEx>();

        @Override
        public PostImageLabelHolder obtainLabel(boolean negative, boolean matchedItem) {
            ArrayList<PostImageLabelHolder> theList;
            if (negative) {
                if (matchedItem) {
                    theList = negativeItemPool;
                } else {
                    theList = negativePool;
                }
            } else {
                if (matchedItem) {
                    theList = itemPool;
                } else {
                    theList = pool;
                }
            }
            return theList.isEmpty() ? null : theList.remove(0);
        }

        @Override
        public void recycleLabel(PostImageLabelHolder holder) {
            if (holder != null) {
                if (holder.negative) {
                    if (holder.item) {
                        negativeItemPool.add(holder);
                    } else {
                        negativePool.add(holder);
                    }
                } else {
                    if (holder.item) {
                        itemPool.add(holder);
                    } else {
                        pool.add(holder);
                    }
                }
            }
        }

        @Override
        public TMImageViewEx obtainGifView() {
            return gifViewPool.isEmpty() ? null : gifViewPool.remove(0);
        }

        @Override
        public void recycleGifView(TMImageViewEx gifTextureView) {
            if (gifTextureView != null) {
                gifViewPool.add(gifTextureView);
            }
        }

        public void clearPools() {
            pool.clear();
            negativePool.clear();
            itemPool.clear();
            negativeItemPool.clear();
        }
    }

    /**
     * Showing goes through the same exposure check as a scroll-driven call, with immd false.
     */
    public void switchLablesVisible() {
        if (mLabelsHided) {
            showLabels(false);
        } else {
            hideLables();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions makes the measured height follow the width,
        // giving a square view whose side becomes mWidth through onSizeChanged.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * Adds a GIF view offset 30% of the screen width from the top-left and sized to a 45% square;
     * a 1080px screen gives margins of 324 and a size of 486. A pooled view is reused when one is
     * available.
     */
    public void addGifTexture() {
        int w = ScreenMetrics.getCurrentScreenWidth();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = (int) (w * 0.30f);
        lp.topMargin = (int) (w * 0.30f);
        lp.width = (int) (w * 0.45f);
        lp.height = (int) (w * 0.45f);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);


        TMImageViewEx gifTextureView = null;
        if (mLabelViewPool != null) {
            gifTextureView = mLabelViewPool.obtainGifView();
        }
        if (gifTextureView == null) {
            gifTextureView = new TMImageViewEx(this.getContext());
        }

        this.addView(gifTextureView, lp);
        gifTextureView.setGifImageUrlOrPath("http://static.example/tps/i1/TB1_.l2LXXXXXbeXpXXfS5bJFXX-88-88.gif");
        mGifTextures.add(gifTextureView);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean ret = false;
        if (child instanceof TMImageViewEx) {
            int count = canvas.save();
            canvas.rotate(45, child.getX() + child.getWidth() / 2, child.getY() + child.getHeight() / 2);
            ret = super.drawChild(canvas, child, drawingTime);
            canvas.restoreToCount(count);
        } else {
            ret = super.drawChild(canvas, child, drawingTime);
        }
        return ret;
    }

    @Override
    public void onClick(View v) {
        if (v.equals(this)) {
            mLabelHolder.onPostImageClick(this, mPosition);
        } else {
            LabelInfo label = (LabelInfo) v.getTag();
            mLabelHolder.onLabelClick(mPostId, label);
        }
    }

    // Feeds the gesture detector so taps, double taps and long presses are recognized.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mAppGesture.onTouchEvent(event);
        // Always consumes the event, so the detector receives the whole gesture sequence.
        return true;
    }

    /**
     * Returns 0 for null or empty text; otherwise sets the paint to size sp converted to pixels
     * and measures. Example: 12sp at scaledDensity 3 gives a 36px text size.
     */
    public float getStringLength(int size, String info) {
        if (TextUtils.isEmpty(info)) {
            return 0;
        }
        if (null == mPaint) {
            mPaint = new Paint();
        }
        mPaint.setTextSize(spToPixels(this.getContext(), size));
        return mPaint.measureText(info);
    }

    public static float spToPixels(Context dp, float spValues) {
        float scale = dp.getResources().getDisplayMetrics().scaledDensity;
        return spValues * scale;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (PostImageLabelHolder holder : mTextLabels) {
            holder.clearShadowAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (PostImageLabelHolder holder : mTextLabels) {
            holder.startShadowAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any state other than VISIBLE stops the shadow animations.
        if (visibility == VISIBLE) {
            for (PostImageLabelHolder holder : mTextLabels) {
                holder.startShadowAnimation();
            }
        } else {
            for (PostImageLabelHolder holder : mTextLabels) {
                holder.clearShadowAnimation();
            }
        }
    }

}

/*
 * Runs a repeating slide between two states of one child view, so the content can change with a
 * transition. Each cycle takes a bitmap snapshot of the animate view, shows it in an overlay
 * ImageView, and calls SlideStartCallback so the caller can update the live view. The back
 * animator then plays the snapshot out and the front animator plays the live view in, together or,
 * for the flip type, one after the other. When the front animation ends, the snapshot is freed and
 * the next cycle is scheduled on SlideHandler after mInterval. Scrolling the view to the top of
 * the window and visibility changes pause and resume the cycle, with mAnimationStarted keeping
 * pause and resume from repeating.
 */
package com.tmall.wireless.fun.view.dynamiclayout;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tmall.wireless.fun.anim.TMFunAnimType;
import com.tmall.wireless.fun.anim.TMFunBaseViewAnimator;

import unnamed.LogUtils2;

/**
 * <p>create view animation
 * <p>maintain data info, changed automatically in some kinds of interval
 */

public class TMFunDynamicSlideLayout extends RelativeLayout {

    private static final String TAG = "slideAnim";

    /**
     * Values accepted by setupSlideAnim; each one picks an in and out animation pair in
     * parseSlideAnimType.
     */
    private static final int TYPE_ANIM_NONE = 0;
    private static final int TYPE_ANIM_FADE_IN_DOWN = 1;
    private static final int TYPE_ANIM_FADE_IN_LEFT = 2;
    private static final int TYPE_ANIM_FADE_IN_RIGHT = 3;
    private static final int TYPE_ANIM_FADE_IN = 4;
    private static final int TYPE_ANIM_FADE_IN_UP = 5;
    private static final int TYPE_ANIM_FLIP_IN_X = 6;

    /**
     * The only message SlideHandler acts on; it starts one slide cycle.
     */
    private static final int MSG_SLIDE_START_CMD = 1000;

    /**
     * Values for setupSlideAnim's interpolator argument; any other value falls back to linear.
     */
    public static final int TYPE_INTERPOLATOR_LINEAR = 0;
    public static final int TYPE_INTERPOLATOR_DECELERATE = 1;
    public static final int TYPE_INTERPOLATOR_ACCELERATE = 2;
    public static final int TYPE_INTERPOLATOR_ACCELERATE_DECELERATE = 3;

    /**
     * Created in init on the thread that builds the view, so slide messages are handled on that
     * thread.
     */
    private SlideHandler mHandler;
    /**
     * True from the moment a cycle is scheduled, not just while an animator runs; pause clears it
     * and resume paths only act when it is false.
     */
    public boolean mAnimationStarted = false;
    /**
     * Without a callback the back animator's start listener does nothing, so no snapshot is shown
     * and the caller is never told to update content.
     */
    public SlideStartCallback mCallback;

    /**
     * Sets only the target view, without the interval, animators or overlay that setupSlideAnim
     * prepares.
     */
    public void setupAnimView(View animateView) {
        mAnimateView = animateView;
    }

    /**
     * notified when a slide starts, after the snapshot of the animate view is shown
     */
    public interface SlideStartCallback {
        void onSlideStart();
    }

    /**
     * Shared by both animators, read through getInterpolator when they are built.
     */
    private Interpolator mInterpolator;
    /**
     * Full-size overlay added as a child; it holds the snapshot during a slide and is GONE
     * otherwise.
     */
    public ImageView mBackView;
    public View mAnimateView;
    /**
     * Delay in milliseconds between scheduling a cycle and its start.
     */
    private int mInterval;
    /**
     * True when the in and out animations run at once; false means the in animation waits for the
     * out one to end.
     */
    public boolean mIsSyncAnim;
    /**
     * Plays the live view in; its end listener drives the next cycle.
     */
    public TMFunBaseViewAnimator mFrontAnimator;
    public TMFunBaseViewAnimator mBackAnimator;

    /**
     * Kept so animators built later get the same delay as ones already built.
     */
    private int mStartDelay;
    /**
     * Gate for doSlideAnimation; set only when a valid animation with at least two data items is
     * set up.
     */
    private boolean mDoSlideAnim;
    /**
     * Owned here and recycled before each new snapshot and after each cycle.
     */
    public Bitmap mFrontViewSnapshot;

    public TMFunDynamicSlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    public TMFunDynamicSlideLayout(Context context) {
        this(context, null);
    }
    public TMFunDynamicSlideLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Registered on the view tree observer, so it reacts to scrolling anywhere in the window, not
     * just in this view's parent.
     */
    private void init() {
        mHandler = new SlideHandler();
        getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                Rect rect = new Rect();
                getGlobalVisibleRect(rect);
                // Pauses once the top of the visible part reaches the window top or above, and
                // resumes when it moves back down if no cycle is pending.
                if (rect.top <= 0) {
                    pauseSlideAnimation();
                }else {
                    if(!mAnimationStarted) {
                        doSlideAnimation();
                    }
                }
            }
        });
    }

    /**
     * Only turns the scheduled message into animator starts; all follow-up work happens in the
     * animator listeners.
     */
    class SlideHandler extends Handler {
        private SlideHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SLIDE_START_CMD:
                    // start the back view out animation, and the front one too when both run together
                    mBackView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    // Starting the back animator triggers its start listener first, which takes
                    // the snapshot and shows it before the out animation plays.
                    mBackAnimator.start(mBackView);
                    // In sequential mode the front animator is started later by the back
                    // animator's end listener.
                    if (mIsSyncAnim) {
                        mAnimateView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        mFrontAnimator.start(mAnimateView);
                    }
                    break;
            }
        }
    }

    /**
     * setup anim target view and backgroundView
     * @param animView
     * @param anim
     * @param dataCount
     * @param interval
     * @param interpolator
     */
    public void setupSlideAnim(@NonNull View animView, int anim, int dataCount, int interval, int interpolator) {
        //init animate view
        mAnimateView = animView;
        // Only used for later scheduling; a cycle already queued keeps its old delay.
        mInterval = interval;
        setupInterpolator(interpolator);

        // Fewer than two data items, or TYPE_ANIM_NONE, means nothing to slide between, so the
        // overlay and animation are torn down.
        if (anim != TYPE_ANIM_NONE && dataCount >= 2) {
            // The overlay is added once; repeat calls reuse it and only rebuild animators.
            if (mBackView == null) {
                setDoSlideAnim(true);
                mBackView = new ImageView(getContext());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                addView(mBackView, params);
            }
            // Hidden until a cycle begins so the live view shows normally.
            mBackView.setVisibility(GONE);
            parseSlideAnimType(anim);
        } else {
            // Pause runs before removal so no queued message or running animator touches the
            // removed overlay.
            if (mBackView != null) {
                setDoSlideAnim(false);
                pauseSlideAnimation();
                removeView(mBackView);
                mBackView = null;
            }
        }
    }

    public void setDoSlideAnim(boolean doAnim) {
        mDoSlideAnim = doAnim;
    }

    /**
     * The front animator gets the in type and the back animator gets the out type. An unknown type
     * leaves the animators and mIsSyncAnim as they were.
     */
    private void parseSlideAnimType(int type) {
        switch (type) {
            case TYPE_ANIM_FADE_IN_DOWN:
                createSlideAnimator(TMFunAnimType.FadeInUp, TMFunAnimType.FadeOutUp);
                mIsSyncAnim = true;
                break;
            case TYPE_ANIM_FADE_IN_LEFT:
                createSlideAnimator(TMFunAnimType.FadeInRight, TMFunAnimType.FadeOutLeft);
                mIsSyncAnim = true;
                break;
            case TYPE_ANIM_FADE_IN_RIGHT:
                createSlideAnimator(TMFunAnimType.FadeInLeft, TMFunAnimType.FadeOutRight);
                mIsSyncAnim = true;
                break;
            case TYPE_ANIM_FADE_IN:
                createSlideAnimator(TMFunAnimType.FadeIn, TMFunAnimType.FadeOut);
                mIsSyncAnim = true;
                break;
            case TYPE_ANIM_FADE_IN_UP:
                createSlideAnimator(TMFunAnimType.FadeInDown, TMFunAnimType.FadeOutDown);
                mIsSyncAnim = true;
                break;
            case TYPE_ANIM_FLIP_IN_X:
                createSlideAnimator(TMFunAnimType.FlipInX, TMFunAnimType.FlipOutX);
                mIsSyncAnim = false;
                break;
        }
        // Pushes any delay set earlier, for example by the grid's delay calculator, onto the newly
        // built animators.
        if (mFrontAnimator != null && mBackAnimator != null) {
            mFrontAnimator.setStartDelay(mStartDelay);
            mBackAnimator.setStartDelay(mStartDelay);
        }
    }

    private void createSlideAnimator(TMFunAnimType in, TMFunAnimType out) {
        createSlideFrontAnimator(in);
        createSlideBackAnimator(out);
    }

    /**
     * Built anew on each call with a 500 ms duration, replacing the previous front animator and
     * its listener.
     */
    private TMFunBaseViewAnimator createSlideFrontAnimator(TMFunAnimType animType) {
        mFrontAnimator = animType.getAnimator().setDuration(500)
                .setInterpolator(getInterpolator());

        mFrontAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the overlay and frees the snapshot bitmap before the next cycle makes a
                // new one.
                mBackView.setVisibility(GONE);
                mBackView.setImageBitmap(null);
                mBackView.setImageResource(0);
                if (mFrontViewSnapshot != null) {
                    if (!mFrontViewSnapshot.isRecycled()) {
                        mFrontViewSnapshot.recycle();
                    }
                    mFrontViewSnapshot = null;
                }
                // Clears the start delay so only the first cycle is staggered; later cycles wait
                // mInterval alone.
                setStartDelay(0);
                doSlideAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return mFrontAnimator;
    }

    /**
     * Built only once, so later setupSlideAnim calls keep the first out type, duration and
     * interpolator for the back animator.
     */
    private TMFunBaseViewAnimator createSlideBackAnimator(TMFunAnimType animType) {
        if (mBackAnimator == null) {
            mBackAnimator = animType.getAnimator().setDuration(500).setInterpolator(getInterpolator());


            mBackAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (mCallback != null) {
                        // Frees a snapshot left from an earlier cycle before replacing it.
                        if (mFrontViewSnapshot != null && !mFrontViewSnapshot.isRecycled()) {
                            mFrontViewSnapshot.recycle();
                        }
                        // Taken before the callback runs, so the overlay shows the old content
                        // while the live view is updated behind it.
                        mFrontViewSnapshot = createViewBitmap(mAnimateView);
                        mBackView.setImageBitmap(mFrontViewSnapshot);
                        mBackView.setScaleType(ImageView.ScaleType.CENTER);
                        mBackView.setVisibility(VISIBLE);
                        mBackView.setPivotY(mAnimateView.getHeight() / 2);
                        mBackView.setPivotX(mAnimateView.getHeight() / 2);

                        // Callers change the live view's content here, between taking the snapshot
                        // and the in animation.
                        mCallback.onSlideStart();

                        // In sequential mode the live view is hidden so only the snapshot animates
                        // out first.
                        if (!mIsSyncAnim) {
                            mAnimateView.setVisibility(INVISIBLE);
                        }
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Sequential mode starts the in animation only after the out animation ends.
                    if (!mIsSyncAnim) {
                        mAnimateView.setVisibility(VISIBLE);
                        mAnimateView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        mFrontAnimator.start(mAnimateView);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Hides the overlay and restores the live view's animated properties so a
                    // paused slide leaves the view in its normal state.
                    mBackView.setVisibility(GONE);
                    mBackView.setImageBitmap(null);
                    mBackView.setImageResource(0);
                    mFrontAnimator.resetProperties(mAnimateView);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }

        return mBackAnimator;
    }

    /**
     * Returns null when the drawing cache cannot be built or copying runs out of memory; callers
     * then show an empty overlay.
     */
    public Bitmap createViewBitmap(View view) {
        view.setDrawingCacheEnabled(true); // this flag is required

        Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap = null;
        if (drawingCache != null) {
            try {
                // A copy is needed because destroyDrawingCache below releases the cached bitmap.
                bitmap = drawingCache.copy(Bitmap.Config.ARGB_8888, false);
            } catch (OutOfMemoryError e) {
                LogUtils2.errorWithStack(TAG, "Failed to copy bitmap from Drawing cache", e);
            }
        }

        // Frees the cache right away so it does not hold memory between cycles.
        view.destroyDrawingCache();
        return bitmap;
    }

    /**
     * Called by setupSlideAnim before the animators are built, so they pick up this interpolator.
     */
    private void setupInterpolator(int type) {
        switch (type) {
            case TYPE_INTERPOLATOR_LINEAR:
                mInterpolator = new LinearInterpolator();
                break;
            case TYPE_INTERPOLATOR_ACCELERATE_DECELERATE:
                mInterpolator = new AccelerateDecelerateInterpolator();
                break;
            // Unknown values become linear; the order of cases does not change the result.
            default:
                mInterpolator = new LinearInterpolator();
                break;
            case TYPE_INTERPOLATOR_ACCELERATE:
                mInterpolator = new AccelerateInterpolator();
                break;
            case TYPE_INTERPOLATOR_DECELERATE:
                mInterpolator = new DecelerateInterpolator();
                break;
        }
    }

    /**
     * Falls back to accelerate-decelerate only if setupInterpolator never ran.
     */
    public Interpolator getInterpolator() {
        if (mInterpolator == null) {
            mInterpolator = new AccelerateDecelerateInterpolator();
        }
        return mInterpolator;
    }

    /**
     * Stored even when the animators do not yet exist; parseSlideAnimType applies it when they are
     * created.
     */
    public void setStartDelay(int startDelay) {
        mStartDelay = startDelay;
        if (mFrontAnimator != null && mBackAnimator != null) {
            mFrontAnimator.setStartDelay(mStartDelay);
            mBackAnimator.setStartDelay(mStartDelay);
        }
    }

    /**
     * Does nothing unless setupSlideAnim enabled sliding; otherwise schedules one cycle after
     * mInterval.
     */
    public void doSlideAnimation() {
        if (!mDoSlideAnim) {
            return;
        }
        // Clears all pending messages so repeated calls never queue more than one cycle.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(MSG_SLIDE_START_CMD, mInterval);
        // Marked started once a cycle is queued, so resume paths do not queue it again.
        mAnimationStarted = true;
    }

    /**
     * Acts only after a cycle was scheduled, so repeated pauses are harmless.
     */
    public void pauseSlideAnimation() {
        if (mAnimationStarted) {
            if (mBackAnimator != null && mFrontAnimator != null) {
                // Cancelling the back animator runs its cancel listener, which hides the overlay
                // and resets the live view.
                mBackAnimator.cancel();
                mFrontAnimator.cancel();
            }
            mHandler.removeMessages(MSG_SLIDE_START_CMD);
            mAnimationStarted = false;
        }
    }

    public void doEnterAnimation() {

    }

    public void setCallback(SlideStartCallback callback) {
        mCallback = callback;
    }

    public SlideStartCallback getCallback() {
        return mCallback;
    }

    /**
     * pause the slide animation when hidden, resume it when visible again
     * @param changedView
     * @param visibility
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // Hiding pauses the cycle; becoming visible resumes it only if nothing is already
        // scheduled.
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != VISIBLE) {
            pauseSlideAnimation();
        } else {
            if (!mAnimationStarted) {
                doSlideAnimation();
            }
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // Same pause and resume rule as onVisibilityChanged, applied when the whole window is
        // hidden or shown.
        super.onWindowVisibilityChanged(visibility);
        if (visibility != VISIBLE) {
            pauseSlideAnimation();
        } else {
            if (!mAnimationStarted) {
                doSlideAnimation();
            }
        }
    }
}

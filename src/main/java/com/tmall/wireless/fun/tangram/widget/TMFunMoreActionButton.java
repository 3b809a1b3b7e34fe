/*
 * Floating "more" button that unfolds into a vertical menu of user, like and camera buttons, with
 * an optional dimming mask behind it. All five images sit in the same bottom square; anim slides
 * three of them upward while rotating and fading the more image, revealing the close image under
 * it. isPop records whether the menu is open and isPlay blocks toggles while an animation runs.
 * The view registers with AccountManager2 to switch the user image between the account avatar and
 * a default icon, and destroy unregisters it.
 */
package com.tmall.wireless.fun.tangram.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.ui.widget.TMImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.AccountManager;
import unnamed.AccountManager2;
import unnamed.DpUtils;
import unnamed.FunHomeTracker;
import unnamed.LoginListener;
import unnamed.NavigationRouter;
import unnamed.NavigatorHelper;
import unnamed.ResourceIds17;
import unnamed.RoundedCornerOverlay;
import unnamed.R;

public class TMFunMoreActionButton extends ViewGroup implements LoginListener {

    private static final String TAG = "TMFunMoreActionButton";

    /**
     * Gap between unfolded buttons; it enters both the measured height and the slide distances in
     * anim.
     */
    private static final int ITEM_MARGIN = DpUtils.dpToPx(15f);
    /**
     * Inset of the avatar inside its square, making it slightly smaller than the other buttons.
     */
    private static final int USER_ITEM_PADDING = DpUtils.dpToPx(4f);

    /**
     * True while the menu is unfolded or unfolding.
     */
    public boolean isPop;
    /**
     * True from the start to the end of the animator set; the click handlers and closePopMenu do
     * nothing while it is set.
     */
    public boolean isPlay;

    public TMImageView moreImageView;
    public TMImageView cameraImageView;
    public TMImageView likeImageView;
    public TMImageView userImageView;
    public TMImageView closeImageView;

    /**
     * Optional view faded in behind the menu; callers assign it and maskAlpha, the opacity it
     * reaches when open.
     */
    public View maskView;
    public float maskAlpha;

    public TMFunMoreActionButton(Context context) {
        this(context, null);
    }

    public TMFunMoreActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMFunMoreActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        moreImageView = new TMImageView(context);
        cameraImageView = new TMImageView(context);
        likeImageView = new TMImageView(context);
        userImageView = new TMImageView(context);
        closeImageView = new TMImageView(context);

        moreImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cameraImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        likeImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        userImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        closeImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        userImageView.addFeature(new RoundedCornerOverlay());
        userImageView.setErrorImageResId(R.Drawable2.tm_fun_more_user_default_iamge);

        // addView order sets drawing order: moreImageView is added last and drawn on top, hiding
        // the close image until it fades out.
        addView(userImageView);
        addView(likeImageView);
        addView(cameraImageView);
        addView(closeImageView);
        addView(moreImageView);

        moreImageView.setOnClickListener(new MoreClickListener());
        userImageView.setOnClickListener(new UserClickListener());
        likeImageView.setOnClickListener(new LikeClickListener());
        cameraImageView.setOnClickListener(new CameraClickListener());
        closeImageView.setOnClickListener(new CloseClickListener());

        // The listener stays registered with the AccountManager2 instance until destroy; the
        // avatar is then set once for the current login state.
        AccountManager2.getInstance().addLoginListener(this);
        setAvatar(AccountManager2.getInstance().isLoggedIn());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is read: each button is a width-sized square, and the avatar square
        // is shrunk by twice USER_ITEM_PADDING.
        int width = MeasureSpec.getSize(widthMeasureSpec);

        moreImageView.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));

        cameraImageView.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));

        likeImageView.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));

        userImageView.measure(
                MeasureSpec.makeMeasureSpec(width - (USER_ITEM_PADDING * 2), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(width - (USER_ITEM_PADDING * 2), MeasureSpec.EXACTLY));

        closeImageView.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));

        // Height leaves room for four squares and three gaps, the fully unfolded menu. Example: 40
        // px wide with a 15 px gap measures 40 × 4 + 45 = 205 px.
        setMeasuredDimension(width, width * 4 + (ITEM_MARGIN * 3));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // All buttons start in the bottom square; with the 205 px example top is 165, and anim
        // moves three of them up from there.
        int top = height - width;
        moreImageView.layout(0, top, width, height);
        cameraImageView.layout(0, top, width, height);
        likeImageView.layout(0, top, width, height);
        userImageView.layout(USER_ITEM_PADDING, USER_ITEM_PADDING + top, width - USER_ITEM_PADDING, height - USER_ITEM_PADDING);
        closeImageView.layout(0, top, width, height);
    }

    class MoreClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            //点击Fun首页"更多"按钮
            if (!isPop && !isPlay) {
                // Reached only when closed and idle, so repeated taps cannot stack animations.
                isPop = true;
                anim(true);
                FunHomeTracker.trackMoreButton(true);
            }
        }
    }

    class UserClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            //点击Fun首页"我的"按钮
            Context context = v.getContext();
            String encodeMsg = "";
            try {
                // Same URL-encoded needLogin meta as the other menu actions, carried in the
                // __meta__ query parameter.
                encodeMsg = URLEncoder.encode("{\"needLogin\":1}", "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
            String url = "app://page.example/funProfile?__meta__=" + encodeMsg;
            // The URL gains tracking parameters and then the current user's id before routing.
            url = FunHomeTracker.buildSpmUrlWithIndex(url, "FunHomepage", "userButton", 0);
            url = NavigatorHelper.appendQueryParam(url, "userId", AccountManager2.getInstance().getUserInfo().userId);
            TMBaseIntent intent = NavigationRouter.getInstance().route(context, url);
            if (intent != null) {
                context.startActivity(intent);
            }
            FunHomeTracker.trackFunHomeEvent("userBtnClick");
            // The menu folds back after navigating; closePopMenu skips this if an animation is
            // still running.
            closePopMenu();
        }
    }

    class LikeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            //点击Fun首页"赞"按钮
            Context context = v.getContext();
            String encodeMsg = "";
            try {
                encodeMsg = URLEncoder.encode("{\"needLogin\":1}", "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
            String url = "app://page.example/funFeedFollowing?__meta__=" + encodeMsg;
            url = FunHomeTracker.buildSpmUrlWithIndex(url, "FunHomepage", "likeButton", 0);
            TMBaseIntent intent = NavigationRouter.getInstance().route(context, url);
            if (intent != null) {
                context.startActivity(intent);
            }
            FunHomeTracker.trackFunHomeEvent("likeBtnClick");
            closePopMenu();
        }
    }

    class CameraClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            //点击Fun首页"相机"按钮
            Context context = v.getContext();
            String encodeMsg = "";
            try {
                encodeMsg = URLEncoder.encode("{\"needLogin\":1}", "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
            String url = "app://page.example/funPost?__meta__=" + encodeMsg;
            url = FunHomeTracker.buildSpmUrlWithIndex(url, "FunHomepage", "cameraBtn", 0);
            TMBaseIntent intent = NavigationRouter.getInstance().route(context, url);
            if (intent != null) {
                // The post page opens for a result with request code 1 and a callerName extra, so
                // the hosting activity's onActivityResult receives the outcome.
                intent.putExtra("callerName", "fun");
                ((Activity) context).startActivityForResult(intent, 1);
            }
            FunHomeTracker.trackFunHomeEvent("cameraBtnClick");
            closePopMenu();
        }
    }

    class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Closes only when open and idle, mirroring the open check, and records the close.
            if (isPop && !isPlay) {
                anim(false);
                isPop = false;
                FunHomeTracker.trackMoreButton(false);
            }
        }
    }

    /**
     * Builds and starts one animator set toward the open (pop true) or closed state. height is the
     * more button's laid-out size, equal to the measured width, so each step is one button plus
     * ITEM_MARGIN: camera rises one step, like two, user three. The translations give only an end
     * value, so each starts from its current offset and closing returns all to 0.
     */
    public void anim(final boolean pop) {
        int height = moreImageView.getHeight();
        AnimatorSet animatorSet = new AnimatorSet();
        // The more icon turns 45° and fades out while opening, and the reverse while closing.
        ObjectAnimator moreImageViewAnim = ObjectAnimator.ofFloat(moreImageView, View.ROTATION, pop ? 0f : 45f, pop ? 45f : 0f);
        ObjectAnimator moreImageViewAlphaAnim = ObjectAnimator.ofFloat(moreImageView, View.ALPHA, pop ? 1f : 0f, pop ? 0f : 1f);
        // Example: a 40 px button with a 15 px gap moves camera to -55, like to -110 and user to
        // -165, putting the user button at the top of the 205 px view.
        ObjectAnimator cameraImageViewAnim = ObjectAnimator.ofFloat(cameraImageView, View.TRANSLATION_Y, pop ? -(height + ITEM_MARGIN) : 0f);
        ObjectAnimator likeImageViewAnim = ObjectAnimator.ofFloat(likeImageView, View.TRANSLATION_Y, pop ? -(height + ITEM_MARGIN) * 2 : 0f);
        ObjectAnimator userImageViewAnim = ObjectAnimator.ofFloat(userImageView, View.TRANSLATION_Y, pop ? -(height + ITEM_MARGIN) * 3 : 0f);
        ObjectAnimator maskViewAnim;
        if (maskView != null) {
            // The mask animates only when one was assigned, from 0 to maskAlpha on open and back
            // on close.
            maskViewAnim = ObjectAnimator.ofFloat(maskView, View.ALPHA, pop ? 0f : maskAlpha, pop ? maskAlpha : 0f);
            animatorSet.playTogether(moreImageViewAnim, cameraImageViewAnim, likeImageViewAnim, userImageViewAnim, maskViewAnim, moreImageViewAlphaAnim);
        } else {
            animatorSet.playTogether(moreImageViewAnim, cameraImageViewAnim, likeImageViewAnim, userImageViewAnim, moreImageViewAlphaAnim);
        }
        // The more icon must be visible before a close starts and is gone once opening ends, so
        // taps then reach the close image beneath it.
        moreImageViewAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                //关闭弹出层时，直接展示出moreImageView
                if (!pop) moreImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (pop) moreImageView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // isPlay spans the whole set; the mask is shown as opening starts and hidden only after
        // closing ends, so it stays visible while fading out.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (pop && maskView != null) {
                    maskView.setVisibility(View.VISIBLE);
                }
                isPlay = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!pop && maskView != null) {
                    maskView.setVisibility(View.GONE);
                }
                isPlay = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * Logged in, the image comes from the account's avatar URL; logged out, a fixed button icon is
     * set.
     */
    private void setAvatar(boolean isLoggedIn) {
        if (isLoggedIn) {
            userImageView.setImageUrl(AccountManager2.getInstance().getUserInfo().avatarUrl);
        } else {
            userImageView.setImageResource(R.Drawable2.tm_fun_more_user_button);
        }
    }

    @Override
    public void onLogin(AccountManager.LoginResult result) {
        // Only a result code of 0 swaps in the avatar; other codes leave the current image.
        if(result.getCode() == 0){
            setAvatar(true);
        }
    }

    @Override
    public void onLogout() {
        setAvatar(false);
    }

    @Override
    public void onUserInfoUpdate(int result, Object info) {
        //do nothing
    }

    /**
     * Folds the menu without tracking; called after each menu action, and does nothing when closed
     * or animating.
     */
    public void closePopMenu(){
        if (isPop && !isPlay) {
            anim(false);
            isPop = false;
        }
    }

    public void destroy(){
        // Call when the view is discarded so the account manager stops holding and notifying this
        // view.
        AccountManager2.getInstance().removeLoginListener(this);
    }
}

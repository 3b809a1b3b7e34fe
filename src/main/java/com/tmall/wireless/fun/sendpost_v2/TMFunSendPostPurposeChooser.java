/*
 * Activity that offers two shortcuts for how to start a post, and closes when the background is
 * tapped or back is pressed. onCreate inflates the layout and fills both shortcuts from the
 * configured IconSet or from defaults. It then schedules their fly-in animations and reads the
 * launch parameters into mSPParams. A click or ripple completion on a shortcut records a
 * statistics event, then opens that shortcut's tagged action URL or a default page for a result.
 * The activity finishes, with a fade, when a result returns for either request or when any result
 * is not OK.
 */
package com.tmall.wireless.fun.sendpost_v2;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.tmall.wireless.fun.view.TMFunRippleView;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;

import unnamed.ScreenMetrics;
import unnamed.IconSet;
import unnamed.LaunchParams;
import unnamed.NavigationRouter;
import unnamed.NavigatorHelper;
import unnamed.ParamMap;
import unnamed.PostConfigLoader;
import unnamed.R;
import unnamed.UiHelper;
import unnamed.UrlParams;
import unnamed.ResourceIds17;

public class TMFunSendPostPurposeChooser extends TMActivity implements View.OnClickListener, TMFunRippleView.a {
    private static final String TAG = "sendPost";
    private static final boolean DEBUG = true;

    /**
     * Request codes that onActivityResult matches; REQUEST_PRODUCT_LIST goes with the left
     * shortcut and REQUEST_PHOTO_PICK with the right.
     */
    private static final int REQUEST_PHOTO_PICK = 2;
    private static final int REQUEST_PRODUCT_LIST = 1;

    // ----------------------- Fields ------------------------
    private View mViewContainer;
    public TMFunRippleView mShortcutLeft;
    public TMFunRippleView mShortcutRight;

    private TMImageView mBackgroundView;

    /**
     * Filled by parseInputParams. The click handlers use callerName for statistics, and
     * jumpToNextActivity uses extras.
     */
    private LaunchParams mSPParams;

    // ----------------------- Activity生命周期 ------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds17.Layout2.tm_fun_activity_send_post_purpose_chooser);

        // setupViews must run first because the animations post to, and measure, the shortcut
        // views it looks up. mSPParams is set before any click can be handled, since clicks are
        // dispatched only after onCreate returns.
        setupViews();
        startItemAnimations();
        parseInputParams();
    }

    @Override
    public String createPageSpmB() {
        // Page identifier that jumpToNextActivity passes to TMStaUtil.a when building the spm
        // value for the default page.
        return "7868436";
    }

    private void setupViews() {
        mViewContainer = findViewById(ResourceIds17.Id.container);
        mShortcutLeft = (TMFunRippleView) findViewById(ResourceIds17.Id.shortcut_left);
        mShortcutRight = (TMFunRippleView) findViewById(ResourceIds17.Id.shortcut_right);
        mShortcutLeft.setOnRippleCompleteListener(this);
        mShortcutRight.setOnRippleCompleteListener(this);

        mViewContainer.setOnClickListener(this);

        IconSet purposeContext = PostConfigLoader.getPostPurpose();
        if (purposeContext != null) {
            // Configuration is used only with at least two shortcuts. With one shortcut both sides
            // get defaults; with more than two, only entries 0 and 1 are shown.
            if (purposeContext.shortcuts != null && purposeContext.shortcuts.size() > 1) {

                IconSet.IconShortcut leftShortCut = purposeContext.shortcuts.get(0);
                // A null entry leaves this side without icon, text or tag from the configuration,
                // so a tap on it opens the default page.
                if (leftShortCut != null) {
                    // Each empty field falls back to its own default, so a configured text can
                    // appear with the default icon.
                    if (TextUtils.isEmpty(leftShortCut.iconUrl)) {
                        ((TMImageView) mShortcutLeft.findViewById(ResourceIds17.Id.icon)).setImageResource(ResourceIds17.Drawable2.tm_fun_already_buy_icon_default);
                    } else {
                        ((TMImageView) mShortcutLeft.findViewById(ResourceIds17.Id.icon)).setImageUrl(leftShortCut.iconUrl);
                    }

                    if (TextUtils.isEmpty(leftShortCut.text)) {
                        ((TextView) mShortcutLeft.findViewById(ResourceIds17.Id.text)).setText(ResourceIds17.ResourceIds.tm_fun_purpose_already_buy);
                    } else {
                        ((TextView) mShortcutLeft.findViewById(ResourceIds17.Id.text)).setText(leftShortCut.text);
                    }

                    // The action URL rides on the view's tag; a null URL makes the click handlers
                    // open the default page instead.
                    mShortcutLeft.setTag(leftShortCut.actionUrl);
                }

                IconSet.IconShortcut rightShortCut = purposeContext.shortcuts.get(1);
                if (rightShortCut != null) {
                    if (TextUtils.isEmpty(rightShortCut.iconUrl)) {
                        ((TMImageView) mShortcutRight.findViewById(ResourceIds17.Id.icon)).setImageResource(R.Drawable2.tm_fun_other_icon_default);
                    } else {
                        ((TMImageView) mShortcutRight.findViewById(ResourceIds17.Id.icon)).setImageUrl(rightShortCut.iconUrl);
                    }

                    if (TextUtils.isEmpty(rightShortCut.text)) {
                        ((TextView) mShortcutRight.findViewById(ResourceIds17.Id.text)).setText(ResourceIds17.ResourceIds.tm_fun_purpose_other);
                    } else {
                        ((TextView) mShortcutRight.findViewById(ResourceIds17.Id.text)).setText(rightShortCut.text);
                    }

                    mShortcutRight.setTag(rightShortCut.actionUrl);
                }
            } else {
                setupShortcutByDefault();
            }

            // The background is replaced only when a URL is configured, and the placeholder is
            // cleared so nothing shows before the image loads.
            if (!TextUtils.isEmpty(purposeContext.background)) {
                mBackgroundView = (TMImageView) findViewById(ResourceIds17.Id.background);
                mBackgroundView.setPlaceHoldDrawable(null);
                mBackgroundView.setImageUrl(purposeContext.background);
            }
        } else {
            setupShortcutByDefault();
        }


        // Both shortcuts start hidden; each becomes visible when its fly-in animation starts.
        mShortcutLeft.setVisibility(View.INVISIBLE);
        mShortcutRight.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets no tags, so taps on default shortcuts always go to the default pages.
     */
    public void setupShortcutByDefault() {
        ((TMImageView) mShortcutLeft.findViewById(ResourceIds17.Id.icon)).setImageResource(ResourceIds17.Drawable2.tm_fun_already_buy_icon_default);
        ((TMImageView) mShortcutRight.findViewById(ResourceIds17.Id.icon)).setImageResource(R.Drawable2.tm_fun_other_icon_default);

        ((TextView) mShortcutLeft.findViewById(ResourceIds17.Id.text)).setText(ResourceIds17.ResourceIds.tm_fun_purpose_already_buy);
        ((TextView) mShortcutRight.findViewById(ResourceIds17.Id.text)).setText(ResourceIds17.ResourceIds.tm_fun_purpose_other);
    }


    /**
     * Posting delays the start, left at 150 ms and right at 250 ms, until after layout so
     * positions can be measured; each animation's duration equals its delay.
     */
    private void startItemAnimations() {
        final int screenWidth = ScreenMetrics.getCurrentScreenWidth();
        final int screenHeight = ScreenMetrics.getCurrentScreenHeight();

        mShortcutLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                startItemAnimation(mShortcutLeft, screenWidth, screenHeight, 150);
            }
        }, 150);

        mShortcutRight.postDelayed(new Runnable() {
            @Override
            public void run() {
                startItemAnimation(mShortcutRight, screenWidth, screenHeight, 250);
            }
        }, 250);
    }

    /**
     * Each item flies in from the bottom centre of the screen to its own place. For example, with
     * a 1080×1920 screen and an item centred at (270, 1500), it starts 270 px right and 420 px
     * down and ends at offset zero. The overshoot interpolator lets it pass its spot briefly
     * before settling.
     */
    public void startItemAnimation(final View item, int screenWidth, int screenHeight, int duration) {
        Rect location = new Rect();
        item.getGlobalVisibleRect(location);

        AnimationSet animationSet = new AnimationSet(true);

        Animation anim = new TranslateAnimation(screenWidth * 0.5f - location.centerX(), 0, screenHeight - location.centerY(), 0);
        animationSet.addAnimation(anim);

        animationSet.setInterpolator(new OvershootInterpolator());
        animationSet.setDuration(duration);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                item.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Clearing the animation once it ends leaves the view drawn at its laid-out
                // position.
                item.clearAnimation();
            }
        });

        item.startAnimation(animationSet);
    }

    /**
     * A launch routed to the "funSendPostPurpose" page is parsed by LaunchParams. Any other launch
     * reads only the post body and caller name extras, so extras keeps LaunchParams' default.
     */
    private void parseInputParams() {
        final Intent intent = getIntent();
        if (NavigatorHelper.matchesPage(intent, "funSendPostPurpose")) {
            mSPParams = new LaunchParams();
            mSPParams.parseIntent(intent);
        } else {
            mSPParams = new LaunchParams();
            mSPParams.postBody = intent.getStringExtra("extra-post_body");
            mSPParams.callerName = intent.getStringExtra("callerName");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Handles no messages.
     */
    protected boolean handleMessageDelegate(int msgnum, Object object) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The left shortcut opens the product list with spm index 0, and the right opens the photo
     * picker with index 1. The container closes the activity. onComplete does the same routing for
     * the two shortcuts.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds17.Id.shortcut_left) {
            Object obj = v.getTag();
            String actionUrl = null;
            // A tag that is not a String is treated as no action URL.
            if (obj != null && obj instanceof String) {
                actionUrl = (String) obj;
            }
            TMStaUtil.b(UiHelper.appendCallerName("withItem", mSPParams.callerName), null);
            jumpToNextActivity(actionUrl, "funProductList", REQUEST_PRODUCT_LIST, 0);

        } else if (v.getId() == ResourceIds17.Id.shortcut_right) {
            Object obj = v.getTag();
            String actionUrl = null;
            if (obj != null && obj instanceof String) {
                actionUrl = (String) obj;
            }
            TMStaUtil.b(UiHelper.appendCallerName("normal", mSPParams.callerName), null);
            jumpToNextActivity(actionUrl, "photoPicker_v2", REQUEST_PHOTO_PICK, 1);

        } else if (v.getId() == ResourceIds17.Id.container) {
            TMStaUtil.b(UiHelper.appendCallerName("background", mSPParams.callerName), null);
            finish();
        }
    }

    /**
     * With no action URL, the page named by the default is opened with the launch extras plus an
     * spm entry. When mSPParams.extras exists, that entry is written into that same map, so later
     * jumps see it too. Otherwise the extras are copied and appended to the action URL as query
     * parameters, and the router resolves the result. The last argument is the spm position index.
     */
    private void jumpToNextActivity(String actionUrl, @NonNull String defaultPNameIfActionUrlIsNull, int requestCode, int i) {
        Intent launchIntent;
        if (TextUtils.isEmpty(actionUrl)) {
            HashMap<String, String> args =
                    mSPParams.extras == null ? new HashMap<String, String>() : mSPParams.extras;
            args.put("spm", TMStaUtil.a(createPageSpmB(), "icon", i));
            launchIntent = NavigatorHelper.buildPageIntent(this, defaultPNameIfActionUrlIsNull, args);
        } else {
            ParamMap<String, String> extras2 = new ParamMap<>();
            if (mSPParams.extras != null) {
                extras2.putAll(mSPParams.extras);
            }

            String targetUrl = UrlParams.appendQueryParams(actionUrl, extras2);

            launchIntent = NavigationRouter.getInstance().route(this, targetUrl);
        }

        startActivityForResult(launchIntent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result from either shortcut request, or any non-OK result, closes the chooser; an
        // OK result with another request code leaves it open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PRODUCT_LIST) {
                finish();
            } else if (requestCode == REQUEST_PHOTO_PICK) {
                finish();
            }
        } else {
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back records a "cancel" event tagged with the caller name before closing.
        TMStaUtil.b(UiHelper.appendCallerName("cancel", mSPParams.callerName), null);
        finish();
    }

    @Override
    public void finish() {
        super.finish();

        // Applied after super.finish, so every exit, whether background tap, back or returned
        // result, fades instead of using the default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onComplete(TMFunRippleView view) {
        if (view.getId() == ResourceIds17.Id.shortcut_left) {
            Object obj = view.getTag();
            String actionUrl = null;
            if (obj != null && obj instanceof String) {
                actionUrl = (String) obj;
            }

            TMStaUtil.b(UiHelper.appendCallerName("withItem", mSPParams.callerName), null);
            jumpToNextActivity(actionUrl, "funProductList", REQUEST_PRODUCT_LIST, 0);

        } else if (view.getId() == ResourceIds17.Id.shortcut_right) {
            Object obj = view.getTag();
            String actionUrl = null;
            if (obj != null && obj instanceof String) {
                actionUrl = (String) obj;
            }

            TMStaUtil.b(UiHelper.appendCallerName("normal", mSPParams.callerName), null);
            jumpToNextActivity(actionUrl, "photoPicker_v2", REQUEST_PHOTO_PICK, 1);
        }
    }

}

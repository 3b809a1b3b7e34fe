/*
 * Caches skin colors and a bar image from the skin resource manager and applies them to views. The
 * singleton reads every value once, in its constructor, and only while navigation skinning is
 * valid at that moment. Otherwise all fields stay null and each apply method does nothing.
 * isSkinEnabled re-checks validity on every call, so it can disagree with the cached values.
 * Colors are kept as strings and parsed with Color.parseColor when applied.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tmall.wireless.skin.TMSkinResMgr;

public class SkinTheme {
    private static SkinTheme instance;
    /**
     * Color strings must be in a form Color.parseColor accepts, such as "#FF5000" or "#80FF5000".
     * Otherwise the apply methods throw IllegalArgumentException.
     */
    public String bgColor;
    public String textFocusColor;
    public String textColor;
    public String iconColor;
    public String cursorColor;
    public Drawable barImage;
    public String inputBgColor;
    public String inputHintColor;
    public String actionBarIconColor;

    private SkinTheme() {
        // Validity is checked only here, so skin changes after construction are not picked up.
        if (TMSkinResMgr.getInstance().isNavigationValid(TimeUtil2.currentTime())) {
            // Each value comes from the "moduleFun" group except actionBarIconColor, which is read
            // from "moduleActionBar". A null result leaves the field null.
            Object res = TMSkinResMgr.getInstance().getRes("moduleFun", "bgColor");
            if (res != null) {
                this.bgColor = res.toString();
            }
            Object res2 = TMSkinResMgr.getInstance().getRes("moduleFun", "textColor");
            if (res2 != null) {
                this.textColor = res2.toString();
            }
            Object res3 = TMSkinResMgr.getInstance().getRes("moduleFun", "iconColor");
            if (res3 != null) {
                this.iconColor = res3.toString();
            }
            Object res4 = TMSkinResMgr.getInstance().getRes("moduleFun", "cursorColor");
            if (res4 != null) {
                this.cursorColor = res4.toString();
            }
            // The bar image is decoded from a file path, and an empty path leaves barImage null.
            String barImageUrl = TMSkinResMgr.getInstance().getImagePath("bar.png");
            if (!TextUtils.isEmpty(barImageUrl)) {
                this.barImage = AlphaBitmapDrawable.createFromPath(barImageUrl);
            }
            Object res5 = TMSkinResMgr.getInstance().getRes("moduleFun", "inputBgColor");
            if (res5 != null) {
                this.inputBgColor = res5.toString();
            }
            Object res6 = TMSkinResMgr.getInstance().getRes("moduleFun", "inputHintColor");
            if (res6 != null) {
                this.inputHintColor = res6.toString();
            }
            Object res7 = TMSkinResMgr.getInstance().getRes("moduleFun", "textFocusColor");
            if (res7 != null) {
                this.textFocusColor = res7.toString();
            }
            Object res8 = TMSkinResMgr.getInstance().getRes("moduleActionBar", "iconColor");
            if (res8 != null) {
                this.actionBarIconColor = res8.toString();
            }
        }
    }

    /**
     * The instance is created lazily on the first call and kept for the process.
     */
    public static SkinTheme getInstance() {
        if (instance == null) {
            instance = new SkinTheme();
        }
        return instance;
    }

    public boolean isSkinEnabled() {
        return TMSkinResMgr.getInstance().isNavigationValid(TimeUtil2.currentTime());
    }

    public void applyTextColor(TextView textView) {
        if (!TextUtils.isEmpty(this.textColor)) {
            textView.setTextColor(Color.parseColor(this.textColor));
        }
    }

    /**
     * iconColor is applied as the view's text color.
     */
    public void applyIconColor(TextView textView) {
        if (!TextUtils.isEmpty(this.iconColor)) {
            textView.setTextColor(Color.parseColor(this.iconColor));
        }
    }

    public void applyBarBackground(View view) {
        if (this.barImage != null) {
            // API levels above 15 use setBackground; older levels only offer
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT > 15) {
                view.setBackground(this.barImage);
            } else {
                view.setBackgroundDrawable(this.barImage);
            }
        }
    }

    public void applyInputBackground(View view) {
        if (!TextUtils.isEmpty(this.inputBgColor)) {
            view.setBackgroundColor(Color.parseColor(this.inputBgColor));
        }
    }

    /**
     * The same hint color is used for both the typed text and the hint.
     */
    public void applyInputTextColor(TextView textView) {
        if (!TextUtils.isEmpty(this.inputHintColor)) {
            textView.setTextColor(Color.parseColor(this.inputHintColor));
            textView.setHintTextColor(Color.parseColor(this.inputHintColor));
        }
    }

    public String getTextFocusColor() {
        return this.textFocusColor;
    }

    /**
     * The view's existing background is tinted with SRC_ATOP, which keeps the drawable's alpha
     * shape and replaces its colors. The view must already have a background.
     */
    public void applyActionBarIconFilter(View view) {
        if (!TextUtils.isEmpty(this.actionBarIconColor)) {
            Drawable drawable = view.getBackground();
            PorterDuffColorFilter cf = new PorterDuffColorFilter(Color.parseColor(this.actionBarIconColor), PorterDuff.Mode.SRC_ATOP);
            drawable.setColorFilter(cf);
        }
    }
}

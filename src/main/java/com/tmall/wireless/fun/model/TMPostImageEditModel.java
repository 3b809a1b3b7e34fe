/*
 * Runs a photo edit screen: it decodes a picture, previews it through a list of image effects,
 * places stickers from a server list plus a built-in folder, and saves the result as a JPEG. init
 * must run once after construction; it fills mFilters before handing them to the effect view and
 * filter adapter, and it wires every view. Sticker callbacks replace the previous big or editable
 * label, record sticker ids in mTextureIds, and an input bar edits the text of the editable label.
 * The next button copies the filtered bitmap, SaveImageTask draws labels and writes the file off
 * the UI thread, and the saved path is sent as MESSAGE_POSTEDIT or MESSAGE_OUTPUT;
 * exportLabelImageBodyAsString then serialises the path, sticker ids and filter index.
 */
package com.tmall.wireless.fun.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.fun.view.TMFunFlashTextView;
import com.tmall.wireless.imagelab.filter.TMImageEffectView;
import com.tmall.wireless.imagelab.filter.method.BlendMode;
import com.tmall.wireless.imagelab.filter.method.EffectType;
import com.tmall.wireless.imagelab.widgets.TMImlabTextureImageView;
import com.tmall.wireless.imagelab.widgets.TMTextureLabelFrameLayout;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import unnamed.BitmapLoader;
import unnamed.ImageHelper;
import unnamed.R;
import unnamed.FilterAdapter;
import unnamed.LabelListRequest;
import unnamed.LabelListResponse;
import unnamed.PostImageBody;
import unnamed.FolderTextureAdapter;
import unnamed.LabelIconAdapter;
import unnamed.ImlabSwitchHelper;
import unnamed.StickerPosition;
import unnamed.StickerElement;
import unnamed.StickerFeature;
import unnamed.TextureLabelBody;
import unnamed.BitmapCache;
import unnamed.NoneEffect;
import unnamed.CurveBlendEffect;
import unnamed.Effect;
import unnamed.EffectFilter;
import unnamed.CurveEffect;
import unnamed.ImageEffect;
import unnamed.AlertDialogBuilder;
import unnamed.ToastMaker;
import unnamed.ResourceIds17;

/**
 * Model for User Upload Image Edit Page Model
 * 图片编辑自定义Model
 */
public class TMPostImageEditModel extends TMModel
        implements View.OnClickListener, TMImlabTextureImageView.InsertCallback, TMTextureLabelFrameLayout.LabelCallback,
                   FilterAdapter.FilterSelectListener, LabelIconAdapter.LabelIconListener
{
    private static final long serialVersionUID = -7270143426709360418L;
    /**
     * Stays true until the default filter dialog is first shown; showDefaultFilterDialog writes
     * false, so that dialog is offered at most once for this preference file.
     */
    private static final String PREF_KEY_FIRST_SELECT_FILTER = "pref_key_first_select_filter";
    /**
     * Set to true only by button 1 of the default filter dialog; init reads it to start on the
     * original filter, index 0, instead of index 1.
     */
    private static final String PREF_ALWAYS_USE_ORIGIN_FILTER = "pref_key_always_use_origin_filter";
    /**
     * Id of the single binder passed to the TMModel constructor, taken from the hash of the simple
     * class name, so it is the same on every run.
     */
    private static final int BINDER_ID = TMPostImageEditModel.class.getSimpleName().hashCode();
    private static final String BINDER_NAME = TMPostImageEditModel.class.getSimpleName();

    /**
     * States for the sticker list area, applied by updateLabelListState: loading shows the
     * spinner, loaded hides both spinner and reload button, failed shows only the reload button.
     */
    private static final int LABEL_STATE_LOADING = 0;
    private static final int LABEL_STATE_LOADED = 1;
    private static final int LABEL_STATE_FAILED = 2;
    /**
     * Sent with the saved JPEG path when the page was opened to edit a post (mEditPost true);
     * MESSAGE_OUTPUT carries the path otherwise.
     */
    public static final int MESSAGE_POSTEDIT = 100;
    public static final int MESSAGE_OUTPUT = 101;

    private PostImageBody mPostImageBody;
    private String mImagePath;
    private String mCallerName;
    /**
     * Mutable ARGB_8888 copy of the decoded source, given to the effect view in init and recycled
     * in onDestroy.
     */
    private Bitmap mImageBitmap;
    /**
     * Copy of the filtered bitmap made by nextStep; SaveImageTask draws the labels onto it, saves
     * it, recycles it and sets it back to null.
     */
    private Bitmap mRstImage;
    private TMTextureLabelFrameLayout mLayImage;
    private Button mConfirmButton;
    private View mRootLayout;
    private SharedPreferences mSharedPreferences;
    private ProgressDialog mLoadingDialog;
    private View mLyLabels, mFolderTextureContainer, mVReload, mVLoading;
    /**
     * Read from an intent extra in init with a default of true; when false the sticker tabs,
     * adapters and label loading are never set up, so mLabelIconAdapter and mFolderTextureAdpater
     * stay null.
     */
    private boolean mContainsTextureLabels = false;
    private boolean mEditPost;
    /**
     * Set by nextStep and cleared in SaveImageTask.onPostExecute; onClick ignores the next button
     * while it is true, so repeated taps start only one save.
     */
    private boolean mNextStepInProgress = false;
    private TMImageEffectView mFilterView;
    /**
     * Index into mFilters of the effect on screen; it is exported as filterIndex, so its meaning
     * depends on which optional entries initVars added.
     */
    private int mCurrentFilter = 0;
    /**
     * Side length the saved image is scaled to, as a square; zero or less saves the image at its
     * own size.
     */
    private int mImageSize;
    /**
     * Selected tab, 0 for filters and 1 for stickers; starting at 0 is what lets the switchTab(1)
     * call in init take effect instead of returning early.
     */
    private int mCurrIndex = 0;
    /**
     * Index 0 is the filter tab text and index 1 the sticker tab text; each carries its index as
     * its tag for mTabClickListener.
     */
    private TextView[] mTabTexts = new TextView[2];
    private View mLayIndicator, mVFilter;
    private LabelIconAdapter mLabelIconAdapter;
    private FolderTextureAdapter mFolderTextureAdpater;
    /**
     * The placed type 1 label and the placed editable label; onLabelSelected removes one when the
     * other is placed, and onLabelDelete clears the field that points at the deleted body.
     */
    private TextureLabelBody mBigTextureLabelBody = null;
    private TextureLabelBody mEditableTextureLabelBody = null;
    private View mWaterMark;

    private HorizontalScrollView mLabelHorizontalScrollView;

    /**
     * Id of every sticker selected, folders and repeats included; exportLabelImageBodyAsString
     * collapses duplicates before exporting.
     */
    private ArrayList<Long> mTextureIds = new ArrayList<Long>();
    private ArrayList<Effect> mFilters = new ArrayList<Effect>();
    private FilterAdapter mFilterAdapter;
    /**
     * Supplies bitmaps to the curve and blend effects built in initVars by decoding the given
     * drawable id with the activity's resources; onDestroy calls clear() on it.
     */
    private BitmapCache mBmpProvider = new BitmapCache() {
        @Override
        public Bitmap loadBitmapResource(int id) {
            return BitmapFactory.decodeResource(activity.getResources(), id);
        }
    };
    private ImlabSwitchHelper mTMImlabSwitchHelper;

    public TMPostImageEditModel(TMActivity tmActivity) {
        super(tmActivity, new TMModel.BinderInfo[] {new TMModel.BinderInfo(BINDER_ID, BINDER_NAME, 1, 2)});
        // The screen width is later used as both width and height of the image area, which gives a
        // square canvas.
        Display display = activity.getWindowManager().getDefaultDisplay();
        mScrWidth = display.getWidth();
        mPostImageBody = new PostImageBody(null);
        // Private preference file holding the two default filter flags.
        mSharedPreferences = activity.getSharedPreferences("com.tmall.wireless.fun.pref", Context.MODE_PRIVATE);
        mTMImlabSwitchHelper = ImlabSwitchHelper.getInstance();
    }

    /**
     * Length limit for the text being edited, set by onEditAreaClick and read only by the counter
     * in the text watcher.
     */
    private int mLengthLimit;
    private View mInputBar;
    private TextView mInputNumPrompt;
    private EditText mEditText;
    private int mScrWidth;

    /**
     * Adds the folder of built-in textures to the front of the list.
     */
    private static void addLocationTexture(List<TextureLabelBody> al) {
        createLocationFolder(al);
    }

    /**
     * Builds a folder entry whose children are the seven built-in stickers, in the order added,
     * and inserts it at index 0. Selecting it in onLabelSelected opens the folder panel with these
     * children instead of placing a label.
     */
    private static void createLocationFolder(List<TextureLabelBody> al) {
        // Add folder
        TextureLabelBody folder = new TextureLabelBody(true);
        folder.isFolder = true;
        folder.iconResId = ResourceIds17.Drawable2.tm_imlab_local_texture_folder;

        // Fill the folder with textures
        folder.children.add(createMagazineRoundTexture());
        folder.children.add(createNanRenZhuangTexture());
        folder.children.add(createKTVTexture());
        folder.children.add(createFashionBabyTexture());
        folder.children.add(createNewsBarTexture());
        folder.children.add(createNiubilityTexture());
        folder.children.add(createNewsPersonTexture());

        al.add(0, folder);
    }

    /**
     * Every built-in sticker follows one pattern: a layer 1 image anchored to all four container
     * edges with offset 0 so it fills the sticker, then layer 3 text elements inset by their
     * offsets. Here the text box is inset 80 from left and right, 300 from the top and 40 from the
     * bottom. editable is true, so onLabelSelected takes its editable branch even though type is
     * 1.
     */
    private static TextureLabelBody createMagazineRoundTexture() {
        TextureLabelBody roundMagzine = new TextureLabelBody(true);
        roundMagzine.id = 9L;
        roundMagzine.isFolder = false;
        roundMagzine.editable = true;
        roundMagzine.iconResId = ResourceIds17.Drawable2.tm_imlab_local_texture_folder;
        roundMagzine.widthScale = 1;
        roundMagzine.heightScale = 1;
        roundMagzine.type = 1;
        StickerFeature feature = new StickerFeature();
        StickerElement elem = new StickerElement();
        elem.type = "image";
        elem.imageResId = ResourceIds17.Drawable2.tm_imlab_local_texture_magzine_round;
        elem.scaleType = "fill";
        elem.layer = 1;
        StickerPosition position = new StickerPosition();
        position.anchor = "leftInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "rightInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "topInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "bottomInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        feature.elements.add(elem);
        // Unlike the other built-ins, this text element also carries type image and the same image
        // resource as the background element.
        elem = new StickerElement();
        elem.type = "image";
        elem.imageResId = ResourceIds17.Drawable2.tm_imlab_local_texture_magzine_round;
        elem.scaleType = "fill";
        elem.layer = 3;
        position = new StickerPosition();
        position.anchor = "leftInContainer";
        position.offset = 80;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "rightInContainer";
        position.offset = 80;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "topInContainer";
        position.offset = 300;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "bottomInContainer";
        position.offset = 40;
        position.value = "true";
        elem.positions.add(position);
        elem.text = "我拥有，所以我自豪";
        elem.textAlign = "center";
        elem.textColor = "#000000";
        elem.maxLength = 9;
        elem.textSize = 17;
        feature.elements.add(elem);
        roundMagzine.feature = feature;
        return roundMagzine;
    }

    /**
     * The text area keeps the left edge but is inset 112 from the right and 240 from the bottom,
     * so the size 77 title sits in the upper part of the sticker; maxLength here is 3.
     */
    private static TextureLabelBody createNanRenZhuangTexture() {
        TextureLabelBody nanrenzhuang = new TextureLabelBody(true);
        nanrenzhuang.id = 8L;
        nanrenzhuang.isFolder = false;
        nanrenzhuang.editable = true;
        nanrenzhuang.iconResId = ResourceIds17.Drawable2.tm_imlab_local_texture_nanrenzhuang;
        nanrenzhuang.widthScale = 1;
        nanrenzhuang.heightScale = 1;
        nanrenzhuang.type = 1;
        StickerFeature feature = new StickerFeature();
        StickerElement elem = new StickerElement();
        elem.type = "image";
        elem.imageResId = ResourceIds17.Drawable2.tm_imlab_local_texture_nanrenzhuang_bg;
        elem.scaleType = "fill";
        elem.layer = 1;
        StickerPosition position = new StickerPosition();
        position.anchor = "leftInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "rightInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "topInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "bottomInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        feature.elements.add(elem);
        // Text elements in the built-ins set no type, only scaleType, layer, anchors and text
        // properties.
        elem = new StickerElement();
        elem.scaleType = "fill";
        elem.layer = 3;
        position = new StickerPosition();
        position.anchor = "leftInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "rightInContainer";
        position.offset = 112;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "topInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "bottomInContainer";
        position.offset = 240;
        position.value = "true";
        elem.positions.add(position);
        elem.text = "男人装";
        elem.textAlign = "center";
        elem.textColor = "#FFFFFF";
        elem.maxLength = 3;
        elem.textSize = 77;
        feature.elements.add(elem);
        nanrenzhuang.feature = feature;
        return nanrenzhuang;
    }

    /**
     * Two text elements share the lower part: the first is inset 72 left, 12 right, 332 top and 80
     * bottom and left aligned; the second is wider (20 and 20), runs from 360 to 40 and is right
     * aligned.
     */
    private static TextureLabelBody createKTVTexture() {
        TextureLabelBody ktv = new TextureLabelBody(true);
        ktv.id = 1L;
        ktv.isFolder = false;
        ktv.editable = true;
        ktv.iconResId = ResourceIds17.Drawable2.tm_imlab_local_texture_ktv;
        ktv.widthScale = 1;
        ktv.heightScale = 1;
        ktv.type = 1;
        StickerFeature feature = new StickerFeature();
        StickerElement elem = new StickerElement();
        elem.type = "image";
        elem.imageResId = ResourceIds17.Drawable2.tm_imlab_local_texture_ktv_bg;
        elem.scaleType = "fill";
        elem.layer = 1;
        StickerPosition position = new StickerPosition();
        position.anchor = "leftInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "rightInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "topInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "bottomInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        feature.elements.add(elem);
        elem = new StickerElement();
        elem.scaleType = "fill";
        elem.layer = 3;
        position = new StickerPosition();
        position.anchor = "leftInContainer";
        position.offset = 72;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "rightInContainer";
        position.offset = 12;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "topInContainer";
        position.offset = 332;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "bottomInContainer";
        position.offset = 80;
        position.value = "true";
        elem.positions.add(position);
        elem.text = "你的背包";
        elem.textAlign = "left";
        elem.textColor = "#FFFFFF";
        elem.maxLength = 10;
        elem.textSize = 17;
        feature.elements.add(elem);
        elem = new StickerElement();
        elem.scaleType = "fill";
        elem.layer = 3;
        position = new StickerPosition();
        position.anchor = "leftInContainer";
        position.offset = 20;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "rightInContainer";
        position.offset = 20;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "topInContainer";
        position.offset = 360;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "bottomInContainer";
        position.offset = 40;
        position.value = "true";
        elem.positions.add(position);
        elem.text = "背到现在还没烂";
        elem.textAlign = "right";
        elem.textColor = "#FFFFFF";
        elem.maxLength = 10;
        elem.textSize = 17;
        feature.elements.add(elem);
        ktv.feature = feature;
        return ktv;
    }

    /**
     * One text band spanning the full width, inset 284 from the top and 60 from the bottom,
     * centred at size 24.
     */
    private static TextureLabelBody createFashionBabyTexture() {
        TextureLabelBody fashionBody = new TextureLabelBody(true);
        fashionBody.id = 7L;
        fashionBody.isFolder = false;
        fashionBody.editable = true;
        fashionBody.iconResId = ResourceIds17.Drawable2.tm_imlab_local_texture_fashion_body;
        fashionBody.widthScale = 1;
        fashionBody.heightScale = 1;
        fashionBody.type = 1;
        StickerFeature feature = new StickerFeature();
        StickerElement elem = new StickerElement();
        elem.type = "image";
        elem.imageResId = ResourceIds17.Drawable2.tm_imlab_local_texture_fashion_body_bg;
        elem.scaleType = "fill";
        elem.layer = 1;
        StickerPosition position = new StickerPosition();
        position.anchor = "leftInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "rightInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "topInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "bottomInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        feature.elements.add(elem);
        elem = new StickerElement();
        elem.scaleType = "fill";
        elem.layer = 3;
        position = new StickerPosition();
        position.anchor = "leftInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "rightInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "topInContainer";
        position.offset = 284;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "bottomInContainer";
        position.offset = 60;
        position.value = "true";
        elem.positions.add(position);
        elem.text = "我的滑板鞋时尚最时尚";
        elem.textAlign = "center";
        elem.textColor = "#FFFFFF";
        elem.maxLength = 10;
        elem.textSize = 24;
        feature.elements.add(elem);
        fashionBody.feature = feature;
        return fashionBody;
    }

    /**
     * One left aligned text element in #FFFF00, inset 92 left, 32 right, 328 top and 20 bottom.
     */
    private static TextureLabelBody createNewsBarTexture() {
        TextureLabelBody roundMagazine = new TextureLabelBody(true);
        roundMagazine.id = 5L;
        roundMagazine.isFolder = false;
        roundMagazine.editable = true;
        roundMagazine.iconResId = ResourceIds17.Drawable2.tm_imlab_local_texture_news_bar;
        roundMagazine.widthScale = 1;
        roundMagazine.heightScale = 1;
        roundMagazine.type = 1;
        StickerFeature feature = new StickerFeature();
        StickerElement elem = new StickerElement();
        elem.type = "image";
        elem.imageResId = ResourceIds17.Drawable2.tm_imlab_local_texture_news_bar_bg;
        elem.scaleType = "fill";
        elem.layer = 1;
        StickerPosition position = new StickerPosition();
        position.anchor = "leftInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "rightInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "topInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "bottomInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        feature.elements.add(elem);
        elem = new StickerElement();
        elem.scaleType = "fill";
        elem.layer = 3;
        position = new StickerPosition();
        position.anchor = "leftInContainer";
        position.offset = 92;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "rightInContainer";
        position.offset = 32;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "topInContainer";
        position.offset = 328;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "bottomInContainer";
        position.offset = 20;
        position.value = "true";
        elem.positions.add(position);
        elem.text = "土豪120万买电子表";
        elem.textAlign = "left";
        elem.textColor = "#FFFF00";
        elem.maxLength = 15;
        elem.textSize = 17;
        feature.elements.add(elem);
        roundMagazine.feature = feature;
        return roundMagazine;
    }

    /**
     * A centred title band inset 10 on each side, 288 from the top and 120 from the bottom, at
     * size 40.
     */
    private static TextureLabelBody createNiubilityTexture() {
        TextureLabelBody niubility = new TextureLabelBody(true);
        niubility.id = 2L;
        niubility.isFolder = false;
        niubility.editable = true;
        niubility.iconResId = ResourceIds17.Drawable2.tm_imlab_local_texture_niubility;
        niubility.widthScale = 1;
        niubility.heightScale = 1;
        niubility.type = 1;
        StickerFeature feature = new StickerFeature();
        StickerElement elem = new StickerElement();
        elem.type = "image";
        elem.imageResId = ResourceIds17.Drawable2.tm_imlab_local_texture_niubility_bg;
        elem.scaleType = "fill";
        elem.layer = 1;
        StickerPosition position = new StickerPosition();
        position.anchor = "leftInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "rightInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "topInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "bottomInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        feature.elements.add(elem);
        elem = new StickerElement();
        elem.scaleType = "fill";
        elem.layer = 3;
        position = new StickerPosition();
        position.anchor = "leftInContainer";
        position.offset = 10;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "rightInContainer";
        position.offset = 10;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "topInContainer";
        position.offset = 288;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "bottomInContainer";
        position.offset = 120;
        position.value = "true";
        elem.positions.add(position);
        elem.text = "Buybility";
        elem.textAlign = "center";
        elem.textColor = "#FFFFFF";
        elem.maxLength = 9;
        elem.textSize = 40;
        feature.elements.add(elem);
        niubility.feature = feature;
        return niubility;
    }

    /**
     * Holds three text elements, the most of any built-in: a title box inset 30 left and 220
     * right, a smaller left aligned line inset 160 and 70, and a caption inset 10 on each side
     * between 340 from the top and 30 from the bottom.
     */
    private static TextureLabelBody createNewsPersonTexture() {
        TextureLabelBody roundMagazine = new TextureLabelBody(true);
        roundMagazine.id = 4L;
        roundMagazine.isFolder = false;
        roundMagazine.editable = true;
        roundMagazine.iconResId = ResourceIds17.Drawable2.tm_imlab_local_texture_mr_fun;
        roundMagazine.widthScale = 1;
        roundMagazine.heightScale = 1;
        roundMagazine.type = 1;
        StickerFeature feature = new StickerFeature();
        StickerElement elem = new StickerElement();
        elem.type = "image";
        elem.imageResId = ResourceIds17.Drawable2.tm_imlab_local_texture_mr_fun_bg;
        elem.scaleType = "fill";
        elem.layer = 1;
        StickerPosition position = new StickerPosition();
        position.anchor = "leftInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "rightInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "topInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "bottomInContainer";
        position.offset = 0;
        position.value = "true";
        elem.positions.add(position);
        feature.elements.add(elem);
        elem = new StickerElement();
        elem.scaleType = "fill";
        elem.layer = 3;
        position = new StickerPosition();
        position.anchor = "leftInContainer";
        position.offset = 30;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "rightInContainer";
        position.offset = 220;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "topInContainer";
        position.offset = 280;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "bottomInContainer";
        position.offset = 70;
        position.value = "true";
        elem.positions.add(position);
        elem.text = "Mr. 范儿";
        elem.textAlign = "center";
        elem.textColor = "#FFFFFF";
        elem.maxLength = 6;
        elem.textSize = 21;
        feature.elements.add(elem);
        elem = new StickerElement();
        elem.scaleType = "fill";
        elem.layer = 3;
        position = new StickerPosition();
        position.anchor = "leftInContainer";
        position.offset = 160;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "rightInContainer";
        position.offset = 70;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "topInContainer";
        position.offset = 299;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "bottomInContainer";
        position.offset = 83;
        position.value = "true";
        elem.positions.add(position);
        elem.text = "国民老公";
        elem.textAlign = "left";
        elem.textColor = "#FFFFFF";
        elem.maxLength = 8;
        elem.textSize = 14;
        feature.elements.add(elem);
        elem = new StickerElement();
        elem.scaleType = "fill";
        elem.layer = 3;
        position = new StickerPosition();
        position.anchor = "leftInContainer";
        position.offset = 10;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "rightInContainer";
        position.offset = 10;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "topInContainer";
        position.offset = 340;
        position.value = "true";
        elem.positions.add(position);
        position = new StickerPosition();
        position.anchor = "bottomInContainer";
        position.offset = 30;
        position.value = "true";
        elem.positions.add(position);
        elem.text = "亲爱的小老婆们，买够了吗？手剁了吗？";
        elem.textAlign = "center";
        elem.textColor = "#FFFFFF";
        elem.maxLength = 20;
        elem.textSize = 16;
        feature.elements.add(elem);
        roundMagazine.feature = feature;
        return roundMagazine;
    }

    /**
     * Must run once after construction, with the activity's layout already set, because every view
     * here is looked up by id. An empty path, a failed decode or a failed copy shows a toast,
     * returns RESULT_CANCELED and finishes the activity before any view is touched.
     */
    public void init(String imgPath, int imageSize, boolean editPost, String callerName) {
        mImagePath = imgPath;
        mEditPost = editPost;
        mImageSize = imageSize;
        mCallerName = callerName;
        if (TextUtils.isEmpty(mImagePath)) {
            // Show toast for missing source image
            ToastMaker.makeText(activity, getString(ResourceIds17.ResourceIds.tm_str_shine_pic_get_image_failed),
                4000).show();
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
            return;
        }
        // The decoded bitmap is copied to a mutable ARGB_8888 bitmap and then recycled; if the
        // copy throws OutOfMemoryError the trace is printed and mImageBitmap stays null, which the
        // next check turns into the cancel path.
        Bitmap bmp = BitmapLoader.decodeScaled(mImagePath, 960, Bitmap.Config.ARGB_8888);
        if (bmp != null) {
            try {
                mImageBitmap = bmp.copy(Bitmap.Config.ARGB_8888, true);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            bmp.recycle();
        }
        if (mImageBitmap == null) {
            // Show toast for cannot create duplicated image
            ToastMaker.makeText(activity, getString(ResourceIds17.ResourceIds.tm_str_shine_pic_get_image_failed),
                4000).show();
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
            return;
        }
        // Callers that leave out the extra get the sticker tabs, since the default is true.
        mContainsTextureLabels = activity.getIntent().getBooleanExtra("extra-contains_texture_labels",
            true);

        // Must come before setFilters and the FilterAdapter below, because both read mFilters; it
        // appends, so it must run only once.
        initVars();
        setViewOnClickListener(ResourceIds17.Id.txtv_back);
        setViewOnClickListener(ResourceIds17.Id.txtv_next);

        // text-watermark
        mWaterMark = findViewById(ResourceIds17.Id.water_mark);
        mLayIndicator = findViewById(ResourceIds17.Id.ly_indicator);
        mVFilter = findViewById(ResourceIds17.Id.scv_filter);
        mLyLabels = findViewById(ResourceIds17.Id.lay_labellist);
        mFolderTextureContainer = findViewById(ResourceIds17.Id.texture_folder);
        mVReload = findViewById(ResourceIds17.Id.txtv_reload);
        mVLoading = findViewById(ResourceIds17.Id.ly_loading);
        mVReload.setOnClickListener(this);

        mLayImage = (TMTextureLabelFrameLayout)findViewById(ResourceIds17.Id.ly_image);

        // The height is set to the screen width so the label layout is square and matches the
        // width passed to setup.
        ViewGroup.LayoutParams layoutParams = mLayImage.getLayoutParams();
        layoutParams.height = mScrWidth;
        mLayImage.setLayoutParams(layoutParams);

        mLayImage.setup(mScrWidth, this, this);
        mRootLayout = activity.findViewById(ResourceIds17.Id.root_layout);
        // Lets mKeyboardLayoutListener hide the input bar after the keyboard closes.
        mRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardLayoutListener);

        mLayIndicator.setVisibility(mContainsTextureLabels ? View.VISIBLE : View.GONE);

        // filter
        boolean bUseOriginFilter = mSharedPreferences.getBoolean(PREF_ALWAYS_USE_ORIGIN_FILTER, false);
        // Index 0 is always the ImageEffect added first in initVars. Index 1 is the one-key
        // optimise filter only when the auto filter switch is on; otherwise it is the next curve
        // filter. That is why every auto filter tip check tests both the switch and mCurrentFilter
        // == 1.
        int defIndex = bUseOriginFilter ? 0 : 1;

        // The effect view gets the source bitmap, the full effect list and the starting index;
        // onFilterSelected changes the index later.
        mFilterView = (TMImageEffectView)findViewById(ResourceIds17.Id.v_filter);
        mFilterView.setImage(mImageBitmap);
        mFilterView.invalidate();
        mFilterView.setFilters(mFilters, defIndex);
        mFilterView.setOnClickListener(this);

        // label
        if (mContainsTextureLabels) {
            mLabelIconAdapter = new LabelIconAdapter(activity, this);
            mLabelIconAdapter.attachTo((LinearLayout)findViewById(ResourceIds17.Id.ly_labelicons));
            mFolderTextureAdpater = new FolderTextureAdapter(activity, this);
            mFolderTextureAdpater.attachTo((LinearLayout)findViewById(ResourceIds17.Id.texture_folder_container));
            mTabTexts[0] = (TextView)findViewById(ResourceIds17.Id.txtv_imagefilters);
            mTabTexts[0].setTag(Integer.valueOf(0));
            mTabTexts[0].setOnClickListener(mTabClickListener);
            mTabTexts[1] = (TextView)findViewById(ResourceIds17.Id.txtv_textures);
            mTabTexts[1].setTag(Integer.valueOf(1));
            mTabTexts[1].setOnClickListener(mTabClickListener);
            switchTab(1);
            updateLabelListState(LABEL_STATE_LOADING);
            mFilterView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new LoadLabelsTask().execute();
                }
            }, 1000);
        }

        // 添加adapter
        mFilterAdapter = new FilterAdapter(activity, this, mFilters);
        mFilterAdapter.attachTo((LinearLayout)findViewById(ResourceIds17.Id.ly_filter), defIndex);
        mCurrentFilter = defIndex;
        // Shows the flashing tip only when the auto filter entry is the starting one; onStop hides
        // it and showAutoFilterTip can show it again.
        if (mTMImlabSwitchHelper.isAutoFilterEnabled() && mCurrentFilter == 1) {
            TMFunFlashTextView talkingDataTextView =
                (TMFunFlashTextView)activity.findViewById(ResourceIds17.Id.flash_textView);
            talkingDataTextView.setVisibility(View.VISIBLE);
        }

        mInputBar = activity.findViewById(ResourceIds17.Id.input_bar);
        mInputNumPrompt = (TextView)(activity.findViewById(ResourceIds17.Id.input_num_prompt));
        mEditText = (EditText)activity.findViewById(ResourceIds17.Id.input_edit_text);
        mEditText.setLongClickable(false);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                int length = str.length();
                // Once the limit is passed, the count is shown with only its digits in red. For
                // example, 12 characters against a limit of 10 shows "12/10", and the span end, the
                // 2 digits of 12, covers "12".
                if (length > mLengthLimit && length > 0) {
                    Log.i("PostImageEdit", "text length is: " + length);
                    SpannableString textNum =
                        new SpannableString(String.valueOf(str.length()) + "/" + mLengthLimit);
                    textNum.setSpan(new ForegroundColorSpan(Color.parseColor("#DD2727")),
                        0, String.valueOf(length).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置前景色为红色
                    mInputNumPrompt.setText(textNum);
                } else {
                    mInputNumPrompt.setText(String.valueOf(str.length()) + "/" + mLengthLimit);
                }
                // Every change is pushed into the editable label at once, so the image previews
                // the text while it is typed.
                mLayImage.setEditableText(str);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // On the keyboard's done action the text is applied again; returning false lets the
        // TextView's own handling of the action run as well.
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mLayImage.setEditableText(mEditText.getText().toString());
                }
                return false;
            }
        });
        // The confirm button is handled in onClick, which applies the text, hides the keyboard and
        // then hides the input bar.
        mConfirmButton = (Button)activity.findViewById(ResourceIds17.Id.confirm);
        mConfirmButton.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mTMImlabSwitchHelper.isAutoFilterEnabled() && mCurrentFilter == 1) {
            TMFunFlashTextView talkingDataTextView =
                (TMFunFlashTextView)activity.findViewById(ResourceIds17.Id.flash_textView);
            if (talkingDataTextView.getVisibility() == View.VISIBLE) {
                talkingDataTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Serialises the post body after SaveImageTask has set imagePath. Ids go through a HashSet, so
     * repeats collapse and array order follows set iteration, not selection order; mTextureIds [9,
     * 9, 1] gives an array holding 9 and 1 in some order. With no selections textureIds is left as
     * the body already had it, while filterIndex is overwritten every time.
     */
    public String exportLabelImageBodyAsString() {
        if (!mTextureIds.isEmpty()) {
            HashSet<Long> textureIds = toHashSet(mTextureIds);
            int i = 0;
            long[] ids = new long[textureIds.size()];
            Iterator<Long> it = textureIds.iterator();
            while (it.hasNext()) {
                long id = it.next();
                ids[i++] = id;
            }
            mPostImageBody.textureIds = ids;
        }
        mPostImageBody.filterIndex = mCurrentFilter;
        return mPostImageBody.toJsonString();
    }

    /**
     * Builds the effect list in display order; the position in this list is the filter index used
     * by the adapter, the effect view and export. Two entries are optional: the auto optimise
     * entry at index 1 when the switch is on, and the Kuwahara entry, left out for one device
     * model. The list therefore holds 9 to 11 entries, and the last one is index 8 with neither
     * optional entry and 10 with both.
     */
    private void initVars() {
        ImageEffect item0 = new ImageEffect();
        item0.iconResId = R.Drawable2.tm_imlab_icon_filter_original;
        item0.name = getString(ResourceIds17.ResourceIds.tm_imlab_str_filter_ori);
        mFilters.add(item0);

        if (mTMImlabSwitchHelper.isAutoFilterEnabled()) {
            NoneEffect item1 = new NoneEffect();
            item1.iconResId = R.Drawable2.tm_imlab_icon_filter_original;
            item1.name = "一键优化";
            mFilters.add(item1);
        }
        CurveBlendEffect item2 =
            new CurveBlendEffect(mBmpProvider, R.Drawable2.tm_imlab_icon_curve_amaro,
                R.Drawable2.tm_imlab_icon_blend_paper_vignette, BlendMode.OVERLAY, false);
        item2.iconResId = ResourceIds17.Drawable2.tm_imlab_icon_filter_amaro;
        item2.name = getString(ResourceIds17.ResourceIds.tm_imlab_str_filter_amaro);
        mFilters.add(item2);

        CurveBlendEffect item3 =
            new CurveBlendEffect(mBmpProvider, R.Drawable2.tm_imlab_icon_curve_georgia, true);
        item3.iconResId = ResourceIds17.Drawable2.tm_imlab_icon_filter_georgia;
        item3.name = getString(ResourceIds17.ResourceIds.tm_imlab_str_filter_georgia);
        mFilters.add(item3);

        EffectFilter item4 = new EffectFilter(EffectType.RETRO, true);
        item4.iconResId = ResourceIds17.Drawable2.tm_imlab_icon_filter_retro;
        item4.name = getString(ResourceIds17.ResourceIds.tm_imlab_str_filter_oldtime);
        mFilters.add(item4);

        CurveBlendEffect item5 =
            new CurveBlendEffect(mBmpProvider, R.Drawable2.tm_imlab_icon_curve_pentex, true);
        item5.iconResId = ResourceIds17.Drawable2.tm_imlab_icon_filter_pentex;
        item5.name = getString(ResourceIds17.ResourceIds.tm_imlab_str_filter_pentex);
        mFilters.add(item5);

        CurveEffect item6 = new CurveEffect(mBmpProvider);
        item6.iconResId = ResourceIds17.Drawable2.tm_imlab_icon_filter_jap;
        item6.name = getString(ResourceIds17.ResourceIds.tm_imlab_str_filter_jp);
        mFilters.add(item6);

        EffectFilter item7 = new EffectFilter(EffectType.SEPIA, false);
        item7.iconResId = ResourceIds17.Drawable2.tm_imlab_icon_filter_oldfilm;
        item7.name = getString(ResourceIds17.ResourceIds.tm_imlab_str_filter_old_film);
        mFilters.add(item7);
        // Build.MODEL is compared case-insensitively; on that model every entry after this point
        // moves down by one index.
        if (!Build.MODEL.equalsIgnoreCase("HTC Z715e")) {
            EffectFilter item8 = new EffectFilter(EffectType.KUWAHARA, false);
            item8.iconResId = ResourceIds17.Drawable2.tm_imlab_icon_filter_kuwahara;
            item8.name = getString(ResourceIds17.ResourceIds.tm_imlab_str_filter_kuwahara);
            mFilters.add(item8);
        }
        EffectFilter item9 = new EffectFilter(EffectType.ANSEL, true);
        item9.iconResId = ResourceIds17.Drawable2.tm_imlab_icon_filter_blackwhite;
        item9.name = getString(ResourceIds17.ResourceIds.tm_imlab_str_filter_bw);
        mFilters.add(item9);

        CurveBlendEffect item10 =
            new CurveBlendEffect(mBmpProvider, R.Drawable2.tm_imlab_icon_curve_amaro,
                R.Drawable2.tm_imlab_icon_blend_spark, BlendMode.MULTIPLY, true);
        item10.iconResId = ResourceIds17.Drawable2.tm_imlab_icon_filter_spark;
        item10.name = getString(ResourceIds17.ResourceIds.tm_imlab_str_filter_spark);
        mFilters.add(item10);
    }

    /**
     * Closes the page with RESULT_CANCELED; nothing is saved.
     */
    private void prevStep() {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    /**
     * Runs on the UI thread: takes the filtered bitmap from the effect view, copies it to a
     * mutable ARGB_8888 bitmap that SaveImageTask can draw labels onto, and recycles the one it
     * got. The flag is set first so onClick ignores further next taps until the task's
     * onPostExecute.
     */
    private void nextStep() {
        mNextStepInProgress = true;
        final Bitmap bmp = mFilterView.getFilteredBitmap(true);
        mRstImage = bmp.copy(Bitmap.Config.ARGB_8888, true);
        bmp.recycle();
        new SaveImageTask().execute();
    }

    private String getString(int resID) {
        return activity.getString(resID);
    }

    /**
     * Looks up in the activity's content view, like getString above it delegates straight to the
     * activity.
     */
    private View findViewById(int id) {
        return activity.findViewById(id);
    }

    /**
     * Any value other than the three state constants matches no case and changes nothing.
     */
    private void updateLabelListState(int state) {
        switch (state) {
            case LABEL_STATE_LOADING: {
                mVLoading.setVisibility(View.VISIBLE);
                mVReload.setVisibility(View.GONE);
                break;
            }
            case LABEL_STATE_LOADED: {
                mVLoading.setVisibility(View.GONE);
                mVReload.setVisibility(View.GONE);
                break;
            }
            case LABEL_STATE_FAILED: {
                mVLoading.setVisibility(View.GONE);
                mVReload.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public boolean onEditAreaClick(int length, final String sText, String sHit) {
        // Return true to enable text edit area
        this.mLengthLimit = length;
        if (mFolderTextureContainer.getVisibility() == View.VISIBLE) {
            mFolderTextureContainer.setVisibility(View.GONE);
            mLabelIconAdapter.clearSelection();
            mLabelIconAdapter.refresh();
        }
        if (mInputBar.getVisibility() != View.VISIBLE) {
            mInputBar.setVisibility(View.VISIBLE);
            mEditText.setHint(sHit);
            final int textLength = sText.length();
            // Posted so focus, the keyboard and the text are applied after the bar becomes
            // visible. Text of up to 10 characters gets its cursor at the end inside this
            // runnable; longer text has it set 700 ms later by a second post, so an 18 character
            // text is positioned only by the delayed runnable.
            mInputBar.post(new Runnable() {
                @Override
                public void run() {
                    mEditText.requestFocus();
                    final InputMethodManager inputManager =
                        (InputMethodManager)(activity.getSystemService(Activity.INPUT_METHOD_SERVICE));
                    inputManager.showSoftInput(mEditText, 0);
                    mEditText.requestFocus();
                    mEditText.setText(sText);
                    if (textLength <= 10) {
                        mEditText.setSelection(sText.length());
                    }
                }
            });
            if (textLength > 10) {
                mInputBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEditText.setSelection(sText.length());
                    }
                }, 700);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onImageClick() {
        // Return true to enable text edit area
        if (mFolderTextureContainer.getVisibility() == View.VISIBLE) {
            mFolderTextureContainer.setVisibility(View.GONE);
            mLabelIconAdapter.clearSelection();
            mLabelIconAdapter.refresh();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImageBitmap != null) {
            mImageBitmap.recycle();
            mImageBitmap = null;
        }
        mBmpProvider.clear();
        hideProgressDialog();
    }

    /**
     * Fetches the sticker list in the background. A result that arrives after the activity is
     * destroyed is dropped. On success the built-in folder is prepended, the list goes to the icon
     * adapter and the response decides whether the watermark view is visible or invisible; a null
     * or failed result shows the reload button, whose click starts a new task.
     */
    private final class LoadLabelsTask extends AsyncTask<Void, Void, LabelListResponse> {

        @Override
        protected LabelListResponse doInBackground(Void... params) {
            // sendRequest returns the response directly on the worker thread, and its result is
            // cast to LabelListResponse.
            final LabelListRequest request = new LabelListRequest();
            return (LabelListResponse)request.sendRequest();
        }

        @Override
        protected void onPostExecute(LabelListResponse result) {
            super.onPostExecute(result);
            if (activity != null && !activity.isDestroy()) {
                if (result != null && result.isSuccess()) {
                    updateLabelListState(LABEL_STATE_LOADED);
                    addLocationTexture(result.labels);
                    mLabelIconAdapter.setLabels(result.labels);
                    if (result.showWaterMark) {
                        mWaterMark.setVisibility(View.VISIBLE);
                    } else {
                        mWaterMark.setVisibility(View.INVISIBLE);
                    }
                } else {
                    updateLabelListState(LABEL_STATE_FAILED);
                }
            }
        }
    }

    /**
     * Copies the ids into a HashSet so each appears once; for example [4, 4, 2] gives {4, 2}.
     */
    private HashSet<Long> toHashSet(ArrayList<Long> al) {
        HashSet<Long> ids = new HashSet<Long>();
        for (Long id : al) {
            ids.add(id);
        }
        return ids;
    }

    /**
     * Shows a progress dialog, draws the labels onto mRstImage and writes it as JPEG quality 85
     * off the UI thread, then routes the saved path on the UI thread. mRstImage must have been set
     * by nextStep before execute.
     */
    final class SaveImageTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(ResourceIds17.ResourceIds.image_filter_save_image_2_file);
        }

        @Override
        protected String doInBackground(String... params) {
            // Labels are drawn before any scaling, so they are resized together with the image.
            mLayImage.drawLabelsOnto(mRstImage);
            // With mImageSize 640 and a 900 by 900 image the file is 640 by 640; both sides get
            // the same size, so a non-square image is stretched to a square.
            if (mImageSize > 0) {
                Bitmap scaled =
                    Bitmap.createScaledBitmap(mRstImage, mImageSize, mImageSize, false);
                final String path =
                    ImageHelper.saveBitmap(scaled, activity, Bitmap.CompressFormat.JPEG, 85);

                // createScaledBitmap can hand back the source bitmap itself when the size already
                // matches; the equals check keeps that one object from being recycled twice.
                if (scaled.equals(mRstImage)) {
                    mRstImage.recycle();
                    mRstImage = null;
                } else {
                    scaled.recycle();
                    mRstImage.recycle();
                    mRstImage = null;
                }
                return path;
            }
            final String path = ImageHelper.saveBitmap(mRstImage, activity, Bitmap.CompressFormat.JPEG, 85);
            mRstImage.recycle();
            mRstImage = null;
            return path;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Cleared before the destroy check, so the flag is reset on every completion.
            mNextStepInProgress = false;
            if (activity == null || activity.isDestroy()) {
                return;
            }

            hideProgressDialog();
            // Stored before any dialog is shown, because the default filter dialog's dismiss
            // listener sends mPostImageBody.imagePath.
            mPostImageBody.imagePath = result;
            // In post edit mode the default filter dialog interrupts only when the auto filter
            // switch is on, the first-select preference is still true and the original filter,
            // index 0, was used; that dialog sends MESSAGE_POSTEDIT when dismissed. Every other
            // post edit case sends MESSAGE_POSTEDIT at once, and outside post edit mode
            // MESSAGE_OUTPUT is sent.
            if (mEditPost) {
                if (mTMImlabSwitchHelper.isAutoFilterEnabled()) {
                    if (needShowDefaultFilterDialog()) {

                        if (mCurrentFilter == 0) {
                            showDefaultFilterDialog();
                        } else {
                            sendMessage(MESSAGE_POSTEDIT, result);
                        }

                    } else {
                        sendMessage(MESSAGE_POSTEDIT, result);
                    }
                } else {
                    sendMessage(MESSAGE_POSTEDIT, result);
                }

            } else {
                sendMessage(MESSAGE_OUTPUT, result);
            }
        }
    }

    /**
     * The dialog is created once and reused with a new message. It can be cancelled but not by
     * touching outside it, and cancelling finishes the activity.
     */
    private void showProgressDialog(int stringResId) {
        final String msg = activity.getString(stringResId);
        if (mLoadingDialog == null) {
            mLoadingDialog = ProgressDialog.show(activity, null, msg, true, true);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    activity.finish();
                }
            });
        } else {
            mLoadingDialog.setMessage(msg);
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }

    /**
     * Does nothing when no dialog was created or it is already hidden.
     */
    private void hideProgressDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Returns early for the tab already selected. Index 0 shows the filter strip and hides the
     * sticker list; any other value reaches the default label and shows the sticker list. Each
     * real switch logs an event with the caller name.
     */
    private void switchTab(int index) {
        if (index == mCurrIndex) {
            return;
        }
        mCurrIndex = index;
        updateTabTextColor(index);
        switch (mCurrIndex) {
            case 0: {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("callerName", mCallerName);

                TMStaUtil.commitEvent("Button_PhotoFiltter_Tag", map);

                mVFilter.setVisibility(View.VISIBLE);
                mLyLabels.setVisibility(View.GONE);
                break;

            }
            default:
            case 1: {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("callerName", mCallerName);
                TMStaUtil.commitEvent("Button_Watermark_Tag", map);
                mVFilter.setVisibility(View.GONE);
                mLyLabels.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    private final View.OnClickListener mTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final TextView tv = (TextView)v;
            // The tag is the Integer index set on the tab in init.
            int index = ((Integer)tv.getTag()).intValue();
            switchTab(index);
        }
    };

    /**
     * The selected tab gets white text, its selected icon and the selected background on its
     * parent; the other tab gets gray text (0xFF999999), its unselected icon and a dark parent
     * background (0xFF333333). Any index other than 0 selects tab 1.
     */
    private void updateTabTextColor(int index) {
        if (index == 0) {
            mTabTexts[0].setTextColor(0xFFFFFFFF);
            mTabTexts[0].setCompoundDrawablesWithIntrinsicBounds(ResourceIds17.Drawable2.tm_fun_ic_filter_selected,
                0,
                0,
                0);
            View parent = (View)(mTabTexts[0].getParent());
            parent.setBackgroundResource(ResourceIds17.Drawable2.tm_fun_filter_button_selected);
            mTabTexts[1].setTextColor(0xFF999999);
            mTabTexts[1].setCompoundDrawablesWithIntrinsicBounds(ResourceIds17.Drawable2.tm_fun_ic_texture_unselected,
                0,
                0,
                0);
            parent = (View)(mTabTexts[1].getParent());
            parent.setBackgroundColor(0xFF333333);
        } else {
            mTabTexts[1].setTextColor(0xFFFFFFFF);
            View parent = (View)(mTabTexts[1].getParent());
            parent.setBackgroundResource(ResourceIds17.Drawable2.tm_fun_filter_button_selected);
            mTabTexts[1].setCompoundDrawablesWithIntrinsicBounds(ResourceIds17.Drawable2.tm_fun_ic_texture_selected,
                0,
                0,
                0);
            mTabTexts[0].setTextColor(0xFF999999);
            mTabTexts[0].setCompoundDrawablesWithIntrinsicBounds(ResourceIds17.Drawable2.tm_fun_ic_filter_unselected,
                0,
                0,
                0);
            parent = (View)(mTabTexts[0].getParent());
            parent.setBackgroundColor(0xFF333333);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the back, next, reload, confirm and effect view clicks.
        int id = v.getId();
        if (id == ResourceIds17.Id.txtv_back) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("callerName", mCallerName);
            TMStaUtil.commitEvent("image_edit_prev_step", map);
            prevStep();
        } else if (id == ResourceIds17.Id.txtv_next) {
            // Ignored while a save is running, since the flag is cleared only when SaveImageTask
            // finishes.
            if (!mNextStepInProgress) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("callerName", mCallerName);

                TMStaUtil.commitEvent("image_edit_next_step", map);

                nextStep();
            }
        } else if (id == ResourceIds17.Id.txtv_reload) {
            // Retry after a failed load; the list area shows loading again until the new task
            // reports.
            updateLabelListState(LABEL_STATE_LOADING);
            new LoadLabelsTask().execute();
        } else if (id == ResourceIds17.Id.confirm) {
            // The text is applied before the keyboard is hidden, and the bar itself is hidden 200
            // ms later.
            mLayImage.setEditableText(mEditText.getText().toString());
            InputMethodManager inputManager =
                (InputMethodManager)(activity.getSystemService(Activity.INPUT_METHOD_SERVICE));
            inputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            mInputBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mInputBar.setVisibility(View.GONE);
                }
            }, 200);
        } else if (id == ResourceIds17.Id.v_filter) {
            // A tap on the effect view closes the open sticker folder and clears the icon
            // selection.
            if (mFolderTextureContainer.getVisibility() == View.VISIBLE) {
                mFolderTextureContainer.setVisibility(View.GONE);
                mLabelIconAdapter.clearSelection();
                mLabelIconAdapter.refresh();
            }
        }
    }

    // Hides the input bar once the soft keyboard has been closed and the image moved back into view
    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // On each layout while the bar is open, the image's window y is read now and again 200
            // ms later. If it was negative, pushed above the window top, and is now 0 or more, the
            // keyboard is taken to have closed and the bar is hidden; y going from -150 to 48
            // hides it, 48 staying 48 does not.
            if (mInputBar.getVisibility() == View.VISIBLE) {
                final int[] location = new int[2];
                mLayImage.getLocationInWindow(location);
                mLayImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final int[] newLocation = new int[2];
                        mLayImage.getLocationInWindow(newLocation);
                        if (location[1] < 0 && newLocation[1] >= 0) {
                            mInputBar.setVisibility(View.GONE);
                        }
                    }
                }, 200);
            }
        }
    };

    @Override
    public void onLabelDelete(TextureLabelBody body) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("texture_id", body.id);
        map.put("callerName", mCallerName);

        TMStaUtil.commitEvent("Button_Watermark_Remove", map);

        // Boxing makes this ArrayList.remove(Object), which removes the first entry equal by
        // value.
        mTextureIds.remove(Long.valueOf(body.id));
        if (1 == body.type) {
            if (body == mBigTextureLabelBody) {
                mBigTextureLabelBody = null;
            }
        }
        if (body.editable) {
            if (body == mEditableTextureLabelBody) {
                mEditableTextureLabelBody = null;
            }
        }
    }

    @Override
    public boolean onLabelSelected(TextureLabelBody body) {
        if (mInputBar.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (body == null) {
            if (mFolderTextureContainer.getVisibility() == View.VISIBLE) {
                mFolderTextureContainer.setVisibility(View.GONE);
                mLabelIconAdapter.clearSelection();
                mLabelIconAdapter.refresh();
            }
            return true;
        }

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("texture_id", body.id);
        map.put("callerName", mCallerName);
        TMStaUtil.commitEvent("Button_Watermark_Selected", map);

        mTextureIds.add(Long.valueOf(body.id));
        // Branch order matters: editable is tested before type, so the built-in stickers, which
        // are editable with type 1, take the editable branch.
        if (body.isFolder) {
            mFolderTextureContainer.setVisibility(View.VISIBLE);
            mFolderTextureAdpater.setTextures(body.children);
            return true;
        } else if (body.editable) {
            mFolderTextureContainer.setVisibility(View.GONE);
            mLabelIconAdapter.clearSelection();
            mLabelIconAdapter.refresh();
            // Placing an editable sticker removes the big one and the previous editable one;
            // choosing the same editable sticker again falls through to return false.
            if (body != mEditableTextureLabelBody) {
                if (mBigTextureLabelBody != null) {
                    mLayImage.removeLabel(mBigTextureLabelBody);
                    mBigTextureLabelBody = null;
                }
                if (mEditableTextureLabelBody != null) {
                    mLayImage.removeLabel(mEditableTextureLabelBody);
                }
                mLayImage.addLabel(body);
                mEditableTextureLabelBody = body;
                return true;
            }
        } else if (1 == body.type) {
            mFolderTextureContainer.setVisibility(View.GONE);
            mLabelIconAdapter.clearSelection();
            mLabelIconAdapter.refresh();
            // A type 1 sticker replaces the previous type 1 one and also removes any editable
            // sticker.
            if (body != mBigTextureLabelBody) {
                if (mBigTextureLabelBody != null) {
                    mLayImage.removeLabel(mBigTextureLabelBody);
                }
                mLayImage.addLabel(body);
                mBigTextureLabelBody = body;
                if (mEditableTextureLabelBody != null) {
                    mLayImage.removeLabel(mEditableTextureLabelBody);
                    mEditableTextureLabelBody = null;
                }
                return true;
            }
        } else if (3 == body.type) {
            // Type 3 stickers are added without removing earlier type 3 ones; only the editable
            // sticker is removed.
            mLabelIconAdapter.clearSelection();
            mLabelIconAdapter.refresh();
            mFolderTextureContainer.setVisibility(View.GONE);
            mLayImage.addLabel(body);
            if (mEditableTextureLabelBody != null) {
                mLayImage.removeLabel(mEditableTextureLabelBody);
                mEditableTextureLabelBody = null;
            }
            return true;
        } else {
            // Other types keep the recorded id but place nothing.
            return true;
        }

        return false;
    }

    private void setViewOnClickListener(int resId) {
        findViewById(resId).setOnClickListener(this);
    }

    @Override
    public void onFilterSelected(int position) {
        mCurrentFilter = position;
        mFilterView.setFilterIndex(position);

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("imageFilter", mFilters.get(position).name);
        map.put("callerName", mCallerName);
        TMStaUtil.commitEvent("Button_Filter_Clicked", map);
    }

    public boolean needShowDefaultFilterDialog() {
        // True until showDefaultFilterDialog has run once.
        return mSharedPreferences.getBoolean(PREF_KEY_FIRST_SELECT_FILTER, true);
    }

    public void showDefaultFilterDialog() {
        // The flag is cleared before the dialog is built, so it is not offered again whichever
        // button is pressed.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(PREF_KEY_FIRST_SELECT_FILTER, false);
        editor.apply();

        String[] bt =
            new String[] {activity.getString(ResourceIds17.ResourceIds.tm_fun_post_image_edit_dialog_cancel),
                          activity.getString(ResourceIds17.ResourceIds.tm_fun_post_image_edit_dialog_ok)};

        AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(activity);
        builder.setTitle(ResourceIds17.ResourceIds.tm_fun_post_image_edit_dialog_title);
        builder.setButtons(bt,
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Button 1 makes later sessions start on the original filter; button 0 changes
                    // nothing. Both dismiss the dialog, which triggers the dismiss listener.
                    switch (which) {
                        case 1:// 确定按钮，总是显示原图
                            SharedPreferences.Editor editor = mSharedPreferences.edit();
                            editor.putBoolean(PREF_ALWAYS_USE_ORIGIN_FILTER, true);
                            editor.apply();
                            break;
                        case 0:// “取消”按钮
                            break;
                    }
                    dialog.dismiss();
                }
            });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Sends the path that SaveImageTask stored before showing this dialog.
                sendMessage(MESSAGE_POSTEDIT, mPostImageBody.imagePath);
            }
        });
        builder.create().show();
    }

    /**
     * Shows the tip again under the same condition init uses to show it and onStop uses to hide
     * it.
     */
    public void showAutoFilterTip() {
        if (mTMImlabSwitchHelper.isAutoFilterEnabled() && mCurrentFilter == 1) {
            TMFunFlashTextView talkingDataTextView =
                (TMFunFlashTextView)activity.findViewById(ResourceIds17.Id.flash_textView);
            talkingDataTextView.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Acts as the view half of an image-editing screen whose logic lives in ImageEditPresenter:
 * onCreate wires the views, creates the presenter, and the presenter then drives the screen
 * through the ImageEditView callbacks implemented here. A tab bar switches between a brand area, a
 * texture (sticker) area and a filter area, and each switch also decides whether touches go to
 * draggable brand labels (mTouchable) or to the texture layer. Brand labels are TextViews laid out
 * in mLabelContainer by margins, moved by mInputDragListener and edited through a small
 * rotate/delete popup, while a row of goods slots (mThreeGoodsItem) keeps one label per picked
 * product. Pressing next exports the filtered bitmap, and SaveImageTask merges textures and labels
 * into it, saves two JPEG files and hands their paths to the presenter. If the skin service class
 * exists, it is bound so that its colours and bar image can restyle the action bar.
 */
package com.tmall.wireless.fun.sendpost_v2.imageedit_v2;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.tmall.wireless.aidl.ISkinAidlInterface;
import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.view.TMFunFlashTextView;
import com.tmall.wireless.imagelab.filter.TMImageEffectView;
import com.tmall.wireless.imagelab.widgets.TMImlabAnimationRelativeLayout;
import com.tmall.wireless.imagelab.widgets.TMImlabTextureImageView;
import com.tmall.wireless.imagelab.widgets.TMTextureLabelFrameLayout;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.mui.component.tmscrolltab.TMScrollTabView;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.ScreenMetrics;
import unnamed.DesignItem;
import unnamed.Effect;
import unnamed.FilterAdapter;
import unnamed.FolderAdapter;
import unnamed.IconTitle;
import unnamed.ImageEditPresenter;
import unnamed.ImageHelper;
import unnamed.ItemInfo;
import unnamed.ImageEditLabel;
import unnamed.NavigatorHelper;
import unnamed.OnPhotoItemListener;
import unnamed.ResourceIds17;
import unnamed.TabAdapter;
import unnamed.TextureAdapter;
import unnamed.TmDialog;
import unnamed.UiHelper;
import unnamed.R;

public class TMFunImageEditActivity_v2 extends TMActivity implements View.OnClickListener, TMImlabTextureImageView.TextureCallback, TMTextureLabelFrameLayout.TextureLabelListener, ImageEditPresenter.ImageEditView {
    /**
     * Sizes in dp; init converts them to pixels and stores them in mLabelHeight, mLabelTopMargin
     * and mMenuMargin.
     */
    private static final int LABEL_HEIGHT = 24;
    private static final int LABEL_TOP_MAGIN = 20;
    private static final int MENU_MARGIN = 10;
    /**
     * These values index mMenuShowAnis and mMenuHideAnis and are also stored in mMenuPopupType,
     * recording which side of the label the edit menu was placed on.
     */
    private static final int MENU_POP_TOP = 0;
    private static final int MENU_POP_RIGHT = 1;
    private static final int MENU_POP_BOTTOM = 2;
    /**
     * Request codes told apart in onActivityResult: brand selection, post submission, and goods
     * picked from the product list.
     */
    public static final int REQUEST_ADD_BRAND = 100;
    private static final int REQUEST_SUBMIT_POST = 101;
    private static final int REQUEST_CODE_SELECT_GOODS = 102;

    /**
     * Used as the horizontal bound for label placement and, in the drag listener, also as the
     * vertical bound of the label area.
     */
    public int mScreenWidth;

    public ImageEditPresenter mPresenter;
    private View mActionBack;
    public View mActionNext;
    private TextView mActionTitle;
    private TMImageEffectView mFilterView;
    private RecyclerView mFilterContainer;
    private RecyclerView mTextureContainer;
    private RecyclerView mTextureFolderRecyclerView;
    private TMImlabAnimationRelativeLayout mTextureFolderContainer;
    private View mBrandContainer;
    private TMImageView mFolderIcon;
    private TextView mFolderName;
    private TextView mFolderDesc;
    private ProgressBar mLoadingTextureFolder;
    private TextView mLoadingTextureErrorText;
    private ProgressBar mDynamicTextureProgress;


    /**
     * Mutable copy of the exported image, made in startNextActivity; SaveImageTask draws on it,
     * saves it, then recycles it and sets it back to null.
     */
    public Bitmap mRstImage;
    private FilterAdapter mTMImlabFilterAdapter;
    private FolderAdapter mTextureFolderAdapter;
    private ProgressDialog mLoadingDialog;
    private TMScrollTabView mScrollTabView;

    public EditText mEditText;
    public View mInputBar;
    public TextView mInputNumPrompt;
    /**
     * Set by onEditAreaClick; the text watcher compares the typed length against it to build the
     * "n/limit" counter.
     */
    public int mLengthLimit;

    public GestureDetector mAppGesture;
    /**
     * True only while the brand tab is shown (showBrandContainer), and the drag listener ignores
     * every touch while it is false.
     */
    public boolean mTouchable;

    public TMTextureLabelFrameLayout mTextureLabelFrameLayout;
    public RelativeLayout mLabelContainer;

    public View mLyEditGroup;
    private TextureAdapter mTextureItemAdapter;
    /**
     * Starts as the dp-converted label height, and each ACTION_DOWN on a label overwrites it with
     * that label's real height.
     */
    public int mLabelHeight;
    public int mLabelTopMargin;
    private Button mConfirmButton;

    private LayoutInflater mLayoutInflater;
    /**
     * Fade-in combined with a scale from zero, played on a newly added label when addTextLabel is
     * asked to animate; fillAfter keeps the final state.
     */
    private AnimationSet mShowSet = new AnimationSet(true);
    private AlphaAnimation mShowAlphaAnimation = new AlphaAnimation(0, 1);


    public boolean mMenuIsShown = false;
    private int mMenuPopupType = MENU_POP_TOP;
    /**
     * Label the popup menu was last opened for; rotate and delete both act on it, and delete
     * clears it afterwards.
     */
    private ImageEditLabel mMenuLabel = null;
    private ScaleAnimation[] mMenuShowAnis = new ScaleAnimation[3];
    private ScaleAnimation[] mMenuHideAnis = new ScaleAnimation[3];
    private View mLabelRotate;
    private View mLabelDel;
    private int mMenuMargin;

    /**
     * These indices must match the order in which initControlBar adds the three tab items.
     */
    final private int TAB_BRAND_INDEX = 0;
    final private int TAB_TEXTURE_INDEX = 1;
    final private int TAB_FILTER_INDEX = 2;
    /**
     * Consumes the whole touch stream on the label container so the gesture detector sees complete
     * gestures and can report confirmed single taps to SingleTapListener.
     */
    private RecyclerView.OnTouchListener mFilterTouchListener = new RecyclerView.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            mAppGesture.onTouchEvent(event);
            return true;
        }
    };
    private OnPhotoItemListener mFilterClickListener = new OnPhotoItemListener() {

        public boolean onItemTouch(View view, int position, MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onItemClick(View view, int position) {
            TMStaUtil.sendControlEvent(UiHelper.appendCallerName("clickFilter", mPresenter.getCallerName()), null);
            mPresenter.changeFilter2(position);
        }
    };
    /**
     * Drags a brand label by moving the view directly, and tells a drag apart from a tap by how
     * far the finger travels.
     */
    private View.OnTouchListener mInputDragListener = new View.OnTouchListener() {
        float lastRawX;
        float lastRawY;
        int viewWidth;
        // Distance in pixels from the first move point that must be exceeded before the gesture
        // counts as a drag.
        int dragMine = 5;
        private boolean isDragged = false;
        float downX;
        float downY;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mTouchable) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // -1 marks that no move has been seen yet, so the first ACTION_MOVE only
                        // records the start point and moves nothing.
                        lastRawX = lastRawY = -1;
                        viewWidth = v.getWidth();
                        mLabelHeight = v.getHeight();
                        isDragged = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        if (lastRawX == -1) {
                            lastRawX = event.getRawX();
                            lastRawY = event.getRawY();
                            downX = (int) lastRawX;
                            downY = (int) lastRawY;
                            return false;
                        }
                        float offsetRawX = event.getRawX() - lastRawX;
                        float offsetRawY = event.getRawY() - lastRawY;
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                        // The new position is the view's current edge plus the raw finger delta
                        // since the previous move event.
                        int left = v.getLeft() + (int) offsetRawX;
                        int top = v.getTop() + (int) offsetRawY;

                        // A move is dropped if it would push the label out of the area. For
                        // example, with a width of 1080 and a label 200 wide, left = 900 gives
                        // 1100 > 1080, so the label stays put; the bottom bound also reserves
                        // mLabelTopMargin.
                        if (left < 0 || top < 0 || ((left + viewWidth) > mScreenWidth)
                                || ((top + mLabelHeight + mLabelTopMargin) > mScreenWidth)) {
                            return false;
                        }
                        // layout() moves the view without touching its layout params, so the next
                        // layout pass would move it back; resetLayoutParams on ACTION_UP turns the
                        // final position into margins.
                        v.layout(left, top, viewWidth + left, top + mLabelHeight);
                        // Once the finger has moved more than dragMine from its start, the menu is
                        // hidden without animation so it does not float beside a moving label.
                        if (distance(downX, downY, lastRawX, lastRawY) > dragMine) {
                            isDragged = true;
                            hideEditMenu(false);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        ImageEditLabel tempLable = (ImageEditLabel) v.getTag();

                        // On release: a drag is committed and logged; otherwise a tap closes an
                        // open menu, or opens one if the label can be deleted or rotated.
                        if (isDragged) {
                            resetLayoutParams(tempLable);
                            TMStaUtil.sendControlEvent(UiHelper.appendCallerName("dragTag", mPresenter.getCallerName()), null);
                            return true;
                        } else if (mMenuIsShown) {
                            hideEditMenu(true);
                        } else {
                            if (tempLable.canDelete || tempLable.rotatable) {
                                popupEditMenu(tempLable);
                            }
                        }
                        return false;
                    default:
                        return false;
                }
            } else {
                return false;
            }
        }
    };
    /**
     * A view animation does not change visibility, so the edit group is set to GONE only when a
     * hide animation ends.
     */
    private Animation.AnimationListener mHideAniListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            mLyEditGroup.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    private OnPhotoItemListener mTextureFolderClickListener = new OnPhotoItemListener() {

        public boolean onItemTouch(View view, int position, MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onItemClick(View view, int position) {
            DesignItem body = (DesignItem) view.getTag();
            mPresenter.openTextureFolder(body);
            TMStaUtil.sendControlEvent(UiHelper.appendCallerName("clickTextureFolder", mPresenter.getCallerName()), null);
        }
    };
    private OnPhotoItemListener mTextureItemClickListener = new OnPhotoItemListener() {

        public boolean onItemTouch(View view, int position, MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onItemClick(View view, int position) {
            // Texture clicks are ignored while the text input bar is open, so no new texture is
            // added during text editing.
            if (mInputBar.getVisibility() != View.VISIBLE) {
                DesignItem item = (DesignItem) view.getTag();
                mPresenter.selectTexture(item);
                TMStaUtil.sendControlEvent(UiHelper.appendCallerName("clickTexture", mPresenter.getCallerName()), null);
            }

        }
    };
    /**
     * Watches for the keyboard closing: the position of the label frame is read now and again 200
     * ms later, and if it went from above the window top (negative y) back to zero or below, the
     * input bar is hidden.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            //键盘收起后隐藏输入栏
            if (mInputBar.getVisibility() == View.VISIBLE) {
                final int[] location = new int[2];
                mTextureLabelFrameLayout.getLocationInWindow(location);
                mTextureLabelFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final int[] newLocation = new int[2];
                        mTextureLabelFrameLayout.getLocationInWindow(newLocation);
                        if (location[1] < 0 && newLocation[1] >= 0) {
                            mInputBar.setVisibility(View.GONE);
                        }
                    }
                }, 200);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews runs before init, so every view field already exists when the presenter is
        // created and initialised.
        setContentView(ResourceIds17.Layout2.tm_fun_activity_image_edit_v2);
        mScreenWidth = ScreenMetrics.getCurrentScreenWidth();
        setupViews();
        init();
        try {
            // The service class is looked up by name; if it is not present, the exception is
            // swallowed and mSkinBound stays false, so onDestroy does not unbind.
            Intent skinServiceIntent = new Intent(this, Class.forName("com.tmall.wireless.service.TMSkinRemoteService"));
            bindService(skinServiceIntent, mSkinConn, BIND_AUTO_CREATE);
            mSkinBound = true;
        } catch (ClassNotFoundException e) {
        }
    }

    @Override
    protected void setMeizuTheme(boolean isMeizuTheme) {
        // Ignores its argument and always passes false to the superclass.
        super.setMeizuTheme(false);
    }

    @Override
    public String createPageSpmB() {
        return "7868443";
    }

    private void setupViews() {
        initActionBar();

        initBrandView();
        initTextureContainer();
        initLabelContainer();
        initFilterView();
        initFilterContainer();
        initEditTextureInputBar();

        // Registers the keyboard watcher on the root layout, because the root gets a global layout
        // pass whenever the keyboard resizes the window.
        findViewById(ResourceIds17.Id.root_layout).getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardLayoutListener);
    }

    private void initActionBar() {
        mActionBack = findViewById(ResourceIds17.Id.action_back);
        mActionBack.setOnClickListener(this);

        mActionNext = findViewById(ResourceIds17.Id.action_next);
        mActionNext.setOnClickListener(this);
        mActionTitle = (TextView) findViewById(ResourceIds17.Id.title);
    }

    private void initBrandView() {
        mBrandText = (TableRow) findViewById(ResourceIds17.Id.goods_table);
        mBrandContainer = findViewById(ResourceIds17.Id.brand_container);
        mGoodsTableLayout = findViewById(ResourceIds17.Id.goods_table_layout);

        // Starts the goods row with a single "add" slot.
        addGoodsItem();
    }

    private void initTextureContainer() {
        mTextureContainer = (RecyclerView) findViewById(ResourceIds17.Id.texture_container);
        // Texture folders use a four-column grid; the folder item grid is re-spanned later in
        // showTextureFolder.
        mTextureContainer.setLayoutManager(new GridLayoutManager(this, 4));

        mTextureFolderRecyclerView = (RecyclerView) findViewById(ResourceIds17.Id.texture_folder);
        mTextureFolderRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        mTextureFolderContainer = (TMImlabAnimationRelativeLayout) findViewById(ResourceIds17.Id.texture_folder_container);
        mTextureFolderContainer.setAnimationType(TMImlabAnimationRelativeLayout.DirectionType.BOTTOM_IN,
                TMImlabAnimationRelativeLayout.DirectionType.BOTTOM_OUT);
        mTextureFolderContainer.setOnClickListener(this);

        mFolderIcon = (TMImageView) findViewById(ResourceIds17.Id.texture_folder_icon);
        mFolderName = (TextView) findViewById(ResourceIds17.Id.texture_folder_name);
        mFolderDesc = (TextView) findViewById(ResourceIds17.Id.texture_folder_desc);

        mTextureLabelFrameLayout = (TMTextureLabelFrameLayout) findViewById(ResourceIds17.Id.pic_tag_container);
        // This activity is passed both as the texture callback and as the label listener, so the
        // label frame reports edits, deletions and dynamic-data progress back here.
        mTextureLabelFrameLayout.setup(mScreenWidth, this, this);

        mLoadingTextureFolder = (ProgressBar) findViewById(ResourceIds17.Id.loading_texture_folder);
        mLoadingTextureErrorText = (TextView) findViewById(ResourceIds17.Id.loading_texture_folder_error);
        mLoadingTextureErrorText.setOnClickListener(this);
    }

    private void initEditTextureInputBar() {
        mDynamicTextureProgress = (ProgressBar) findViewById(ResourceIds17.Id.dynamic_watermark_progress);

        mInputBar = findViewById(ResourceIds17.Id.input_bar);
        mInputNumPrompt = (TextView) findViewById(ResourceIds17.Id.input_num_prompt);
        mEditText = (EditText) findViewById(ResourceIds17.Id.input_edit_text);
        // Long click is disabled, which removes the long-press selection and paste menu from the
        // input field.
        mEditText.setLongClickable(false);
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                int textLength = text.length();
                if (textLength > mLengthLimit && textLength > 0) {
                    // The count turns red once the text exceeds the limit. The span covers the
                    // digits of the current length. For example, 12 characters with a
                    // limit of 10 shows "12/10" with its first 2 characters red.
                    SpannableString spanableString = new SpannableString(String.valueOf(text.length()) + "/" + mLengthLimit);
                    spanableString.setSpan(new ForegroundColorSpan(Color.parseColor("#DD2727")), 0,
                            String.valueOf(textLength).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mInputNumPrompt.setText(spanableString);
                } else {
                    mInputNumPrompt.setText(String.valueOf(text.length()) + "/" + mLengthLimit);
                }
                // Every keystroke is pushed straight to the editable texture, so the image preview
                // follows the typing.
                mTextureLabelFrameLayout.updateEditableText(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mTextureLabelFrameLayout.updateEditableText(mEditText.getText().toString());
                }
                // Returning false lets the default editor action handling still run after the text
                // is pushed.
                return false;
            }
        });
        mConfirmButton = (Button) findViewById(ResourceIds17.Id.confirm);
        mConfirmButton.setOnClickListener(this);
    }

    private void initLabelContainer() {
        mLabelContainer = (RelativeLayout) findViewById(ResourceIds17.Id.rly_postimage);
        mLabelContainer.setOnTouchListener(mFilterTouchListener);

        mLyEditGroup = findViewById(ResourceIds17.Id.ly_label_edt_group);
        mLabelDel = findViewById(ResourceIds17.Id.imv_label_del);
        mLabelRotate = findViewById(ResourceIds17.Id.imv_label_rotate);
        mLabelRotate.setOnClickListener(this);
        mLabelDel.setOnClickListener(this);

        // Pivots make each menu grow from the side facing the label: the top menu scales from its
        // bottom centre, the right menu from its left centre, and the bottom menu from its top
        // centre. All animations run for 200 ms.
        int w = mLyEditGroup.getWidth();
        int h = mLyEditGroup.getHeight();
        mMenuShowAnis[MENU_POP_TOP] = new ScaleAnimation(0, 1, 0, 1, w / 2, h);
        mMenuShowAnis[MENU_POP_TOP].setDuration(200);
        mMenuShowAnis[MENU_POP_RIGHT] = new ScaleAnimation(0, 1, 0, 1, 0, h / 2);
        mMenuShowAnis[MENU_POP_RIGHT].setDuration(200);
        mMenuShowAnis[MENU_POP_BOTTOM] = new ScaleAnimation(0, 1, 0, 1, w / 2, 0);
        mMenuShowAnis[MENU_POP_BOTTOM].setDuration(200);

        mMenuHideAnis[MENU_POP_TOP] = new ScaleAnimation(1, 0, 1, 0, w / 2, h);
        mMenuHideAnis[MENU_POP_TOP].setDuration(200);
        mMenuHideAnis[MENU_POP_RIGHT] = new ScaleAnimation(1, 0, 1, 0, 0, h / 2);
        mMenuHideAnis[MENU_POP_RIGHT].setDuration(200);
        mMenuHideAnis[MENU_POP_BOTTOM] = new ScaleAnimation(1, 0, 1, 0, w / 2, 0);
        mMenuHideAnis[MENU_POP_BOTTOM].setDuration(200);

        mMenuHideAnis[MENU_POP_TOP].setAnimationListener(mHideAniListener);
        mMenuHideAnis[MENU_POP_RIGHT].setAnimationListener(mHideAniListener);
        mMenuHideAnis[MENU_POP_BOTTOM].setAnimationListener(mHideAniListener);
    }

    private void initFilterView() {
        mFilterView = (TMImageEffectView) findViewById(ResourceIds17.Id.filter_view);
    }

    private void initFilterContainer() {
        mFilterContainer = (RecyclerView) findViewById(ResourceIds17.Id.filter_container);
        mFilterContainer.setLayoutManager(new GridLayoutManager(this, 4));
    }

    /**
     * Built lazily by setFocusIcon. Selecting a tab calls the matching presenter method, and the
     * texture tab also starts the folder download if it has not loaded yet.
     */
    private void initControlBar(int defaultIndex) {
        mScrollTabView = (TMScrollTabView) findViewById(ResourceIds17.Id.control_bar);
        List<IconTitle> items = new ArrayList<IconTitle>();
        IconTitle item = new IconTitle(R.Drawable2.tm_fun_product_icon, "品牌");
        items.add(item);
        item = new IconTitle(R.Drawable2.tm_fun_texture_icon, "贴纸");
        items.add(item);
        item = new IconTitle(ResourceIds17.Drawable2.tm_fun_filter_icon, "滤镜");
        items.add(item);
        TabAdapter adapter = new TabAdapter(getApplicationContext(), items);
        mScrollTabView.setAdapter(adapter, defaultIndex);
        mScrollTabView.setTabSelectListener(new TMScrollTabView.TabSelectListener() {
            public void onSelect(int index) {
                switch (index) {
                case TAB_BRAND_INDEX:
                    mPresenter.showBrandTab();
                    break;
                case TAB_TEXTURE_INDEX:
                    mPresenter.showTextureTab();
                    showLoadingTexture();
                    break;
                case TAB_FILTER_INDEX:
                    mPresenter.showFilterTab();
                    break;
                default:
                    break;
                }
            }
        }
        );
    }

    private void init() {
        mLabelHeight = ScreenMetrics.dpToPx(null, LABEL_HEIGHT);
        mLabelTopMargin = ScreenMetrics.dpToPx(null, LABEL_TOP_MAGIN);
        mMenuMargin = ScreenMetrics.dpToPx(null, MENU_MARGIN);
        mLayoutInflater = LayoutInflater.from(this);
        mShowSet.addAnimation(mShowAlphaAnimation);
        // The scale pivot is an absolute point 8 px by 28 px from the label's top-left corner, not
        // a fraction of its size.
        mShowSet.addAnimation(new ScaleAnimation(0, 1, 0, 1, 8, 28));
        mShowSet.setDuration(300);
        mShowSet.setFillAfter(true);

        // Single taps detected here open the brand list at the tap point.
        mAppGesture = new GestureDetector(this, new SingleTapListener(), new Handler());

        // The presenter gets this activity both as its context and as its ImageEditView, and from
        // then on drives the screen through the view callbacks.
        mPresenter = new ImageEditPresenter(this, this);
        mPresenter.init();
    }

    /**
     * The first call creates the tab bar with this index selected; later calls only switch tabs.
     */
    private void setFocusIcon(int focusIcon) {
        if (mScrollTabView == null) {
            initControlBar(focusIcon);
        } else {
            mScrollTabView.switchTo(focusIcon);
        }
    }

    protected boolean handleMessageDelegate(int what, Object msg) {
        return false;
    }

    @Override
    public void requestLogin() {
    }

    @Override
    public void showToast(String message) {
        TMToast.makeText(this, message, 1).show4();
    }

    public void showErrorDialog(String title, String msg, String btn) {

    }

    @Override
    public void setActionTitle(String title) {
        mActionTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds17.Id.action_back) {
            onBackPressed();
        } else if (v.getId() == ResourceIds17.Id.action_next) {
            // When the presenter has a next page and wants to show the original-filter dialog,
            // that dialog starts the export from its dismiss listener; otherwise the export starts
            // here.
            if (mPresenter.hasNextPage()) {
                if (!mPresenter.shouldShowOriginFilterDialog()) {
                    startNextActivity();
                }
            } else {
                startNextActivity();
            }
        } else if (v.getId() == ResourceIds17.Id.filter_view) {

        } else if (v.getId() == ResourceIds17.Id.imv_label_rotate) {
            rotateLabel();
        } else if (v.getId() == ResourceIds17.Id.imv_label_del) {
            // Deletes the menu's label from the presenter and from the screen, then drops the
            // goods slot that owned that label, if any.
            mPresenter.removeTextLabel(mMenuLabel);
            hideEditMenu(true);
            mLabelContainer.removeView(mMenuLabel.view);
            int size = mThreeGoodsItem.size();
            for (int i = 0; i < size; i++) {
                if (mThreeGoodsItem.get(i).label == mMenuLabel) {
                    removeGoodsItem(i);
                    break;
                }
            }
            mMenuLabel = null;
        } else if (v.getId() == ResourceIds17.Id.confirm) {
            mTextureLabelFrameLayout.updateEditableText(mEditText.getText().toString());
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);

            // The bar is hidden 200 ms after asking the keyboard to close, which gives the
            // keyboard time to go away first.
            mInputBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mInputBar.setVisibility(View.GONE);
                }
            }, 200);
        } else if (v.getId() == ResourceIds17.Id.loading_texture_folder_error) {
            mLoadingTextureErrorText.setVisibility(View.VISIBLE);
            showLoadingTexture();
        } else if (v.getId() == ResourceIds17.Id.texture_folder_container) {
            mPresenter.hideTextureFolderIfOpen();
        } else if (v.getId() == ResourceIds17.Id.post_multi_thumbnail) {
            Object tag = v.getTag();
            if (tag != null && tag instanceof Integer) {
                // The tag is the slot's index, kept in step with its position by addGoodsItem and
                // removeGoodsItem. Only a slot still in the ITEM_ADD state opens the product list
                // in select mode.
                int index = (int) tag;
                if (mThreeGoodsItem.size() > index) {
                    GoodsItemHolder item = mThreeGoodsItem.get(index);
                    if (item.status == GoodsItemStatus.ITEM_ADD) {
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("selectMode", "true");
                        Intent intent = NavigatorHelper.buildPageIntent(this, "funProductList", params);
                        startActivityForResult(intent, REQUEST_CODE_SELECT_GOODS);
                    }
                }
            }
        } else if (v.getId() == ResourceIds17.Id.post_thumbnail_remove) {
            Object tag = v.getTag();
            if (tag != null && tag instanceof Integer) {
                int index = (int) tag;
                removeGoodsItem(index);
            }
        } else if (v.getId() == ResourceIds17.Id.brand_container) {
            Random random = new Random();
            // Picks a random point for the brand list: nextInt(10) gives 0 to 9, so x = width * n
            // / 10 with a minimum of width / 10. For a width of 1080, n = 0 gives 108 and n = 7
            // gives 756; y is chosen the same way.
            mPresenter.openBrandList(Math.max(mScreenWidth / 10, mScreenWidth * random.nextInt(10) / 10), Math.max(mScreenWidth / 10, mScreenWidth * random.nextInt(10) / 10), "guideView");
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open texture folder. Only when none is open does it log, save the
        // image, and finish with RESULT_CANCELED.
        if (!mPresenter.closeTextureFolderIfOpen()) {
            TMStaUtil.sendControlEvent(UiHelper.appendCallerName("back", mPresenter.getCallerName()), null);
            mPresenter.saveImage();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onStop() {
        mPresenter.hideAutoFilterTip();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mSkinBound) {
            unbindService(mSkinConn);
        }
        mPresenter.loadEditModel();
        super.onDestroy();
    }

    public void startNextActivity() {
        // The button stays disabled until SaveImageTask.showResult re-enables it, or until the
        // export fails. This stops a
        // second export while one is being saved.
        mActionNext.setClickable(false);
        TMStaUtil.sendControlEvent(UiHelper.appendCallerName("next", mPresenter.getCallerName()), null);
        // The export is copied into a mutable ARGB_8888 bitmap because SaveImageTask later draws
        // onto it with a Canvas, which needs a mutable bitmap. The original export is then
        // recycled.
        Bitmap temp = mFilterView.export(true);
        if (temp != null && !temp.isRecycled()) {
            mRstImage = temp.copy(Bitmap.Config.ARGB_8888, true);
            temp.recycle();
            new SaveImageTask().execute();
        } else {
            mActionNext.setClickable(true);
            showToast(getString(ResourceIds17.ResourceIds.tm_imlab_get_image_failed));
        }
    }

    public void startNextStep(String[] savedFilePaths) {
        mPresenter.submit(savedFilePaths, createPageSpmB());
    }

    class SingleTapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Tap coordinates are relative to the label container, so the brand list opens for the
            // tapped spot.
            mPresenter.openBrandList((int) e.getX(), (int) e.getY(), "touchView");
            return super.onSingleTapConfirmed(e);
        }
    }

    @Override
    public void showBitmap(Bitmap bitmap, ArrayList<Effect> effectVOs, int index) {
        mFilterView.setImage(bitmap);
        mFilterView.invalidate();
        mFilterView.setFilterList(effectVOs, index);
        // Filter thumbnails use a copy scaled to one fifth, for example 1000x800 becomes 200x160.
        mTMImlabFilterAdapter = new FilterAdapter(this,
                Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 5, bitmap.getHeight() / 5, false), effectVOs, index);
        mTMImlabFilterAdapter.setItemClickListener(mFilterClickListener);
        mFilterContainer.setAdapter(mTMImlabFilterAdapter);
    }

    @Override
    public void changeFilter(int index) {
        mFilterView.setFilterIndex(index);
    }

    /**
     * In brand mode, label dragging is enabled, the texture layer stops taking touches, and the
     * label container is brought to the front so labels receive touches.
     */
    @Override
    public void showBrandContainer(boolean animated) {
        if (!animated) {
            mBrandText.setVisibility(View.VISIBLE);
        }
        mTouchable = true;
        mTextureLabelFrameLayout.setTouchable(false);
        mTextureLabelFrameLayout.bringChildToFront(mLabelContainer);
        setFocusIcon(TAB_BRAND_INDEX);
    }

    @Override
    public void showTextureContainer(boolean animated) {
        if (!animated) {
            mTextureContainer.setVisibility(View.VISIBLE);
        }
        mTouchable = false;
        mTextureLabelFrameLayout.setTouchable(true);
        setFocusIcon(TAB_TEXTURE_INDEX);
    }

    @Override
    public void showLoadingTexture() {
        // Download starts only while no folder adapter exists; once initTextureFolder creates one,
        // later calls do nothing.
        if (mTextureFolderAdapter == null) {
            mPresenter.fetchWatermarks();
            mLoadingTextureFolder.setVisibility(View.VISIBLE);
            mLoadingTextureErrorText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFilterContainer(boolean animated) {
        if (!animated) {
            mFilterContainer.setVisibility(View.VISIBLE);
        }
        mTouchable = false;
        mTextureLabelFrameLayout.setTouchable(false);
        setFocusIcon(TAB_FILTER_INDEX);
    }

    @Override
    public void hideBrandContainer(boolean animated) {
        if (!animated) {
            mBrandText.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideTextureContainer(boolean animated) {
        if (!animated) {
            mTextureContainer.setVisibility(View.GONE);
            mLoadingTextureFolder.setVisibility(View.GONE);
            mLoadingTextureErrorText.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideFilterContainer(boolean animated) {
        if (!animated) {
            mFilterContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void addTextLabel(boolean playAnimation, ImageEditLabel label) {
        TextView tvLabel = (TextView) mLayoutInflater.inflate(ResourceIds17.Layout2.tm_imlab_new_text_label, null);
        ImageEditLabel mTempLabel = label;
        mTempLabel.type = "brand";
        // Labels right of two thirds of the width anchor on their right edge. For a width of 1080
        // the threshold is 720, so x = 800 gives rightMargin = 280 and the label ends at x;
        // otherwise the label starts at x. topMargin centres the label vertically on y.
        mTempLabel.alignRight = mTempLabel.x > (mScreenWidth * 2 / 3);
        mTempLabel.view = tvLabel;
        tvLabel.setText(mTempLabel.name);
        tvLabel.setBackgroundResource(mTempLabel.alignRight ? R.Drawable2.tm_imlab_bg_post_detail_label_negative : R.Drawable2.tm_imlab_bg_post_detail_label);
        tvLabel.setTag(mTempLabel);
        tvLabel.setOnTouchListener(mInputDragListener);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (mTempLabel.alignRight) {
            params.rightMargin = mScreenWidth - mTempLabel.x;
            params.topMargin = mTempLabel.y - mLabelHeight / 2;
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            params.leftMargin = mTempLabel.x;
            params.topMargin = mTempLabel.y - mLabelHeight / 2;
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        mTempLabel.rotatable = true;
        mTempLabel.pinned = false;
        mLabelContainer.addView(tvLabel, params);
        if (playAnimation) {
            tvLabel.startAnimation(mShowSet);
        }
    }

    @Override
    public void initTextureFolder(ArrayList<DesignItem> folders) {
        mLoadingTextureFolder.setVisibility(View.GONE);
        // Creating this adapter also stops showLoadingTexture from fetching again.
        mTextureFolderAdapter = new FolderAdapter(this, folders);
        mTextureFolderAdapter.setOnItemClickListener(mTextureFolderClickListener);
        mTextureContainer.setAdapter(mTextureFolderAdapter);
        mTextureFolderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTextureFolderLoadError() {
        mLoadingTextureFolder.setVisibility(View.GONE);
        mLoadingTextureErrorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTextureFolder(boolean popup, boolean isShow, List<DesignItem> items, DesignItem folderMoudle) {
        // The item adapter is created once and then refilled for each folder that is opened.
        if (mTextureItemAdapter == null) {
            mTextureItemAdapter = new TextureAdapter(this, items);
            mTextureItemAdapter.setOnItemClickListener(mTextureItemClickListener);
            mTextureFolderRecyclerView.setAdapter(mTextureItemAdapter);
        } else {
            mTextureItemAdapter.updateItems(items);
        }
        if (folderMoudle != null) {
            GridLayoutManager layoutManager = (GridLayoutManager) mTextureFolderRecyclerView.getLayoutManager();

            // Grid columns follow the folder's size field: "large" gives 2, "medium" gives 3, and
            // anything else, including empty, gives 4.
            if (!TextUtils.isEmpty(folderMoudle.size)) {
                if (folderMoudle.size.equals("large")) {
                    layoutManager.setSpanCount(2);
                } else if (folderMoudle.size.equals("medium")) {
                    layoutManager.setSpanCount(3);
                } else if (folderMoudle.size.equals("small")) {
                    layoutManager.setSpanCount(4);
                } else {
                    layoutManager.setSpanCount(4);
                }
            } else {
                layoutManager.setSpanCount(4);
            }

            // Icon fallback order: the folder's icon, then the folder's image, then the first
            // child's icon, then the first child's image. The icon view is left unchanged if all
            // of these are empty.
            String icon = folderMoudle.iconUrl;
            if (TextUtils.isEmpty(icon)) {
                icon = folderMoudle.imageUrl;
            }
            if (TextUtils.isEmpty(icon) && folderMoudle.children != null && folderMoudle.children.size() > 0) {
                DesignItem childItem = (DesignItem) folderMoudle.children.get(0);
                if (childItem != null) {
                    icon = childItem.iconUrl;
                    if (TextUtils.isEmpty(icon)) {
                        icon = childItem.imageUrl;
                    }
                }
            }
            if (!TextUtils.isEmpty(icon)) {
                mFolderIcon.setImageUrl(icon);
            }
            if (TextUtils.isEmpty(folderMoudle.name)) {
                mFolderName.setText("");
            } else {
                mFolderName.setText(folderMoudle.name);
            }
            if (TextUtils.isEmpty(folderMoudle.description)) {
                mFolderDesc.setText("");
            } else {
                mFolderDesc.setText(folderMoudle.description);
            }
        }
        // With popup set, visibility is not changed here.
        if (!popup) {
            if (isShow) {
                mTextureFolderContainer.setVisibility(View.VISIBLE);
            } else {
                mTextureFolderContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void addTexture(DesignItem item) {
        mTextureLabelFrameLayout.addTextureLabel(item);
    }

    @Override
    public void removeTexture(DesignItem item) {
        mTextureLabelFrameLayout.removeTextureLabel(item);
    }

    @Override
    public void showUseAutoFilterTip() {
        TMFunFlashTextView flashTextView = (TMFunFlashTextView) findViewById(ResourceIds17.Id.flash_textView);
        flashTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideUseAutoFilterTip() {
        TMFunFlashTextView flashTextView = (TMFunFlashTextView) findViewById(ResourceIds17.Id.flash_textView);
        if (flashTextView.getVisibility() == View.VISIBLE) {
            flashTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUseOriginFilterDialog() {
        final String[] actions = new String[]{getString(ResourceIds17.ResourceIds.tm_fun_post_image_edit_dialog_cancel), getString(ResourceIds17.ResourceIds.tm_fun_post_image_edit_dialog_ok)};
        TmDialog.ConfirmDialogBuilder dialogBuilder = new TmDialog.ConfirmDialogBuilder(this);
        dialogBuilder.setTitleRes(ResourceIds17.ResourceIds.tm_fun_post_image_edit_dialog_title);
        dialogBuilder.setButtons(actions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 1 is the second entry of actions, the OK string, so only that button saves
                // the preference. Either button dismisses the dialog, and the dismiss listener
                // then starts the export.
                if (which == 1) {
                    mPresenter.saveOriginFilterPreference();
                }
                dialog.dismiss();
            }
        });
        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                startNextActivity();
            }
        });
        dialogBuilder.create().show();
    }

    @Override
    public void finishActivity() {
        if (mPresenter != null) {
            mPresenter.saveImage();
        }
        finish();
    }

    @Override
    public void setActionNextText(String text) {
        TextView actionText = (TextView) findViewById(ResourceIds17.Id.action_next_text);
        actionText.setText(text);
    }

    @Override
    public void showDynamicTextureProgress() {
        mDynamicTextureProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDynamicTextureProgress() {
        mDynamicTextureProgress.setVisibility(View.GONE);
    }

    private boolean mSkinBound = false;

    ServiceConnection mSkinConn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Restyles the action bar from the skin service: a bar image becomes its background, a
            // text colour is applied to the title and the next text, and an icon colour tints the
            // back icon.
            ISkinAidlInterface skinRemoteService = ISkinAidlInterface.Stub.asInterface(service);
            try {
                if (skinRemoteService != null && skinRemoteService.isValid()) {
                    String barFilePath = skinRemoteService.getImgPath("bar.png");
                    if (!TextUtils.isEmpty(barFilePath)) {
                        Bitmap bitmap = BitmapFactory.decodeFile(barFilePath);
                        if (bitmap != null) {
                            View title = TMFunImageEditActivity_v2.this.findViewById(ResourceIds17.Id.action_bar_container);
                            // setBackground exists from API 16 on; older versions use the older
                            // setBackgroundDrawable.
                            if (Build.VERSION.SDK_INT > 15) {
                                title.setBackground(new BitmapDrawable(TMFunImageEditActivity_v2.this.getResources(), bitmap));
                            } else {
                                title.setBackgroundDrawable(new BitmapDrawable(TMFunImageEditActivity_v2.this.getResources(), bitmap));
                            }
                        }
                        String textColor = skinRemoteService.getRes("moduleFun", "textColor");
                        if (!TextUtils.isEmpty(textColor)) {
                            ((TextView) findViewById(ResourceIds17.Id.title)).setTextColor(Color.parseColor(textColor));
                            ((TextView) findViewById(ResourceIds17.Id.action_next_text)).setTextColor(Color.parseColor(textColor));
                        }


                        Object obj = skinRemoteService.getRes("moduleActionBar", "iconColor");
                        String colorString = null;
                        if (obj != null) {
                            colorString = obj.toString();
                        }
                        if (!TextUtils.isEmpty(colorString)) {
                            Drawable background = TMFunImageEditActivity_v2.this.findViewById(ResourceIds17.Id.action_back_icon).getBackground();
                            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(Color.parseColor(colorString), PorterDuff.Mode.SRC_ATOP);
                            background.setColorFilter(colorFilter);
                        }
                    }
                }
            } catch (RemoteException e) {
            }
        }
    };

    @Override
    public void enterNextPage(Intent intent) {
        startActivityForResult(intent, REQUEST_SUBMIT_POST);

    }

    @Override
    public void finishAndReturnData(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void hideGoodsContainer() {
        // Switches the brand area to a guide: the goods table is hidden, and tapping the container
        // opens the brand list at a random point.
        mBrandContainer.setOnClickListener(this);
        findViewById(ResourceIds17.Id.brand_guide).setVisibility(View.VISIBLE);
        mGoodsTableLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case REQUEST_ADD_BRAND:
            if (resultCode == RESULT_OK) {
                mPresenter.onBrandSelected(data);
            }
            break;
        case REQUEST_SUBMIT_POST:
            if (resultCode == RESULT_OK) {
                mPresenter.saveImage();
                setResult(RESULT_OK);
                finish();
            }
            break;
        case REQUEST_CODE_SELECT_GOODS:
            if (resultCode == RESULT_OK && data != null) {
                String itemsString = data.getStringExtra("goods");
                if (!TextUtils.isEmpty(itemsString)) {
                    JSONArray itemsJson = null;
                    try {
                        itemsJson = new JSONArray(itemsString);
                    } catch (JSONException e) {
                    }
                    if (itemsJson != null) {
                        // Only the first returned item is used. It fills the last slot if that
                        // slot is still an "add" slot, and a new add slot is appended while there
                        // are fewer than three slots.
                        List<ItemInfo> items = ItemInfo.parseList(itemsJson);
                        if (items.size() > 0) {
                            ItemInfo item = items.get(0);
                            if (mThreeGoodsItem.size() > 0) {
                                GoodsItemHolder goodsItemHolder = mThreeGoodsItem.get(mThreeGoodsItem.size() - 1);
                                if (goodsItemHolder.status == GoodsItemStatus.ITEM_ADD) {
                                    updateGoodsItem(goodsItemHolder, item);
                                    if (mThreeGoodsItem.size() < 3) {
                                        addGoodsItem();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break;

        default:
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns a label's current layout position into margins and coordinates so the position
     * survives later layout passes. For a right-aligned label, x is the right edge; y is always
     * the vertical centre.
     */
    public void resetLayoutParams(ImageEditLabel aLabel) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) aLabel.view.getLayoutParams();
        if (aLabel.alignRight) { //偏右的文字标签，更新右边距
            aLabel.x = aLabel.view.getLeft() + aLabel.view.getWidth();
            params.rightMargin = mScreenWidth - aLabel.x;
        } else { //偏左的文字标签，更新左边距
            aLabel.x = aLabel.view.getLeft();
            params.leftMargin = aLabel.view.getLeft();
        }
        aLabel.y = aLabel.view.getTop() + mLabelHeight / 2;
        params.topMargin = aLabel.view.getTop();
        aLabel.view.setLayoutParams(params);
    }

    /**
     * @return 返回2点之间的直线距离
     */
    public static double distance(float x1, float y1, float x2, float y2) {
        // Straight-line distance, for example (0,0) to (3,4) gives 5, which does not exceed
        // dragMine, so that is not yet a drag.
        final float dx = x1 - x2;
        final float dy = y1 - y2;
        final double ds = Math.sqrt(dx * dx + dy * dy);
        return ds;
    }

    /**
     * With animation, the matching hide animation plays and mHideAniListener sets GONE when it
     * ends. Without animation, the group disappears at once.
     */
    public void hideEditMenu(boolean withAnim) {
        if (mMenuIsShown) {
            mMenuIsShown = false;
            if (withAnim) {
                mLyEditGroup.startAnimation(mMenuHideAnis[mMenuPopupType]);
            } else {
                mLyEditGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Places the edit menu to the right of the label if it fits. Otherwise the menu goes below the
     * label when a menu above would cross the top edge, and above the label in all other cases,
     * with its left edge clamped to stay on screen.
     */
    public void popupEditMenu(ImageEditLabel aLabel) {
        mMenuLabel = aLabel;
        int left = aLabel.view.getLeft();
        int top = aLabel.view.getTop();
        int right = aLabel.view.getRight();
        int bottom = aLabel.view.getBottom();
        int h = aLabel.view.getHeight();
        int w = aLabel.view.getWidth();

        // Rotation is offered only if the flipped label would still fit: a right-aligned label
        // flips to start at its right edge and needs right + w within the width, and a
        // left-aligned label needs left - w to be at least zero.
        boolean canRotate = true;
        if (mMenuLabel.alignRight) { //右侧
        	if (right + w > mScreenWidth) {
                canRotate = false;
			}
		} else { //左侧
			if (left - w < 0) {
				canRotate = false;
			}
		}
        mLabelRotate.setVisibility(canRotate && aLabel.rotatable ? View.VISIBLE : View.GONE);
        mLabelDel.setVisibility(aLabel.canDelete ? View.VISIBLE : View.GONE);

        int gW = mLyEditGroup.getWidth();
        int gH = mLyEditGroup.getHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLyEditGroup.getLayoutParams();
        // Example: width 1080, label right edge 1000, margin 30 and menu width 150 gives 80, which
        // is not greater than 180, so the menu does not go on the right.
        if (mScreenWidth - right > mMenuMargin + gW) { //显示在标签右侧不会越出屏幕右边，则悬浮在标签右侧
            params.leftMargin = right + mMenuMargin;
            params.topMargin = h / 2 + top - gH / 2;
            mMenuPopupType = MENU_POP_RIGHT;
        } else if (top - gH - mMenuMargin < 0) { //显示在标签上方会越出屏幕上边，则悬浮在标签下方
            params.leftMargin = w / 2 + left - gW / 2;
            params.leftMargin = params.leftMargin < 0 ? 0 : params.leftMargin;
            params.leftMargin = params.leftMargin + gW > mScreenWidth ? mScreenWidth - gW : params.leftMargin;
            params.topMargin = bottom + mMenuMargin;
            mMenuPopupType = MENU_POP_BOTTOM;
        } else { //一切正常在标签的上方
            params.leftMargin = w / 2 + left - gW / 2;
            params.leftMargin = params.leftMargin < 0 ? 0 : params.leftMargin;
            params.leftMargin = params.leftMargin + gW > mScreenWidth ? mScreenWidth - gW : params.leftMargin;
            params.topMargin = top - mMenuMargin - gH;
            mMenuPopupType = MENU_POP_TOP;
        }
        mLyEditGroup.setLayoutParams(params);
        mLyEditGroup.setVisibility(View.VISIBLE);
        mLyEditGroup.startAnimation(mMenuShowAnis[mMenuPopupType]);
        mMenuIsShown = true;
    }

    /**
     * Flips which side the label grows from while keeping its anchor point. A right-aligned label
     * becomes left-aligned starting at its old right edge (left + w); a left-aligned label becomes
     * right-aligned ending at its old left edge.
     */
    private void rotateLabel() {
        hideEditMenu(false);
        int normalRes = mMenuLabel.itemId > 0 ? R.Drawable2.tm_imlab_bg_post_detail_label : R.Drawable2.tm_imlab_bg_post_detail_label;
        int negativeRes = mMenuLabel.itemId > 0 ? R.Drawable2.tm_imlab_bg_post_detail_label_negative : R.Drawable2.tm_imlab_bg_post_detail_label_negative;

        int w = mMenuLabel.view.getWidth();
        int left = mMenuLabel.view.getLeft();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mMenuLabel.view.getLayoutParams();
        if (mMenuLabel.alignRight) { //之前是偏右的文字标签则向左移动
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.leftMargin = left + w;
            params.rightMargin = 0;
            mMenuLabel.view.setBackgroundResource(normalRes);
            mMenuLabel.view.setLayoutParams(params);
        } else { //之前是偏左的文字标签向右移动
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.rightMargin = mScreenWidth - left;
            params.leftMargin = 0;
            mMenuLabel.view.setBackgroundResource(negativeRes);
            mMenuLabel.view.setLayoutParams(params);
        }
        mMenuLabel.alignRight = !mMenuLabel.alignRight;
    }

    /**
     * The label frame's callbacks are forwarded to the presenter, which decides how to update the
     * screen.
     */
    public void onLabelDelete(DesignItem item) {
        mPresenter.onTextureRemoved(item);
    }

    public void onFetchDynamicData() {
        mPresenter.showTextureProgress();
    }

    public void onDynamicDataFetchSuccess() {
        mPresenter.hideTextureProgress();
    }

    public void onDynamicDataFetchError() {
        mPresenter.showTextureLoadError();
    }

    /**
     * Opens the input bar for the editable texture, focuses the field, shows the keyboard and
     * loads the default text. The cursor moves to the end at once for texts up to 10 characters,
     * and after 700 ms for longer ones. Returns true only when the bar was not already open.
     */
    public boolean onEditAreaClick(int lengthLimit, final String defaultText, String hint) {
        mLengthLimit = lengthLimit;
        if (mInputBar.getVisibility() != View.VISIBLE) {
            mInputBar.setVisibility(View.VISIBLE);
            mEditText.setHint(hint);
            final int textLength = defaultText.length();
            mInputBar.post(new Runnable() {
                @Override
                public void run() {
                    mEditText.requestFocus();
                    InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    manager.showSoftInput(mEditText, 0);
                    //将光标定位到最后
                    mEditText.requestFocus();
                    mEditText.setText(defaultText);
                    if (textLength <= 10) {
                        mEditText.setSelection(defaultText.length());
                    }
                }
            });
            if (textLength > 10) {
                mInputBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEditText.setSelection(defaultText.length());
                    }
                }, 700);
            }
            return true;
        }
        return false;
    }

    /**
     * Returns false after focusing the editable texture.
     */
    public boolean onImageClick() {
        mTextureLabelFrameLayout.focusEditableTexture();
        return false;
    }

    /**
     * Reuses the existing dialog if there is one. hideProgressDialog nulls it, so the next call
     * builds a new cancelable dialog.
     */
    public void showProgressDialog(int errorMsgId) {
        String msg = getString(errorMsgId);
        if (mLoadingDialog == null) {
            mLoadingDialog = ProgressDialog.show(TMFunImageEditActivity_v2.this, null, msg, true, true);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        } else {
            mLoadingDialog.setMessage(msg);
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }

    public void hideProgressDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;

        }
    }

    /**
     * Runs the save work off the UI thread between a progress dialog and showResult. It needs
     * mRstImage to be set by startNextActivity beforehand.
     */
    final class SaveImageTask extends TMAsyncTask<String, String, String[]> {
        private SaveImageTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(ResourceIds17.ResourceIds.image_filter_save_image_2_file);
        }

        @Override
        protected String[] doInBackground(String... params) {
            return saveImages(params);
        }

        @Override
        protected void onPostExecute(String[] result) {
            showResult(result);
        }

        protected String[] saveImages(String... params) {
            if (mRstImage == null) {
                return null;
            }
            // Textures are merged in first. Path 0 is then the image without brand labels; after
            // the label container is drawn onto the same bitmap, path 1 is the image with the
            // labels.
            mRstImage = mTextureLabelFrameLayout.mergeAllTextures(mRstImage);
            String[] savedPaths = new String[2];
            savedPaths[0] = ImageHelper.saveBitmap(mRstImage, TMFunImageEditActivity_v2.this, Bitmap.CompressFormat.JPEG, 100);
            try {
                Canvas canvas = new Canvas(mRstImage);
                mLabelContainer.draw(canvas);
            } catch (NullPointerException e) {
            }
            savedPaths[1] = ImageHelper.saveBitmap(mRstImage, TMFunImageEditActivity_v2.this, Bitmap.CompressFormat.JPEG, 100);
            if (mRstImage == null) {
                return null;
            }
            // The bitmap is no longer needed once both files are written, so it is recycled here.
            mRstImage.recycle();
            mRstImage = null;
            return savedPaths;
        }

        protected void showResult(String[] result) {
            super.onPostExecute(result);
            // The next button is enabled again whatever the result, so the user can retry.
            mActionNext.setClickable(true);
            // Skips dialog and navigation work if the activity was destroyed while saving.
            if (!TMFunImageEditActivity_v2.this.isDestroy()) {
                hideProgressDialog();
                // Both saved paths must be present before the presenter is asked to submit.
                if (result == null || TextUtils.isEmpty(result[0]) || TextUtils.isEmpty(result[1])) {
                    showToast(TMFunImageEditActivity_v2.this.getString(ResourceIds17.ResourceIds.tm_imlab_get_image_failed));
                    return;
                }
                startNextStep(result);
            }
        }
    }

    private View mGoodsTableLayout;
    private TableRow mBrandText;
    /**
     * Goods slots in display order. While fewer than three products are picked, the last slot is
     * normally an add slot.
     */
    private List<GoodsItemHolder> mThreeGoodsItem = new ArrayList<GoodsItemHolder>();

    class GoodsItemHolder {
        public View itemView;
        public TMImageView thumbnail;
        public ImageView removeButton;
        public GoodsItemStatus status;
        public String imageUrl;
        public ImageEditLabel label;

        private GoodsItemHolder() {
        }
    }

    /**
     * ITEM_ADD marks a slot that opens the product picker; ITEM_IMAGE marks a slot showing a
     * picked product with its label.
     */
    public enum GoodsItemStatus {
        ITEM_ADD, ITEM_IMAGE
    }

    /**
     * Each new slot's tags take the current list size, so a slot's tag equals its index when it is
     * appended.
     */
    private void addGoodsItem() {
        if (mThreeGoodsItem.size() <= 3) {
            View view = LayoutInflater.from(this).inflate(ResourceIds17.Layout2.tm_fun_imageedit_goods_image, null);
            GoodsItemHolder holder = new GoodsItemHolder();
            holder.itemView = view;
            holder.thumbnail = (TMImageView) view.findViewById(ResourceIds17.Id.post_multi_thumbnail);
            holder.thumbnail.setOnClickListener(this);
            holder.thumbnail.setTag(mThreeGoodsItem.size());
            holder.thumbnail.setImageResource(ResourceIds17.Drawable2.tm_fun_ic_add_goods);
            holder.removeButton = (ImageView) view.findViewById(ResourceIds17.Id.post_thumbnail_remove);
            holder.removeButton.setOnClickListener(this);
            holder.removeButton.setTag(mThreeGoodsItem.size());
            holder.status = GoodsItemStatus.ITEM_ADD;
            mThreeGoodsItem.add(holder);
            final TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            mBrandText.addView(view);
        }
    }

    private void updateGoodsItem(GoodsItemHolder holder, ItemInfo item) {
        holder.imageUrl = item.picture;
        holder.thumbnail.setImageUrl(item.picture);
        holder.status = GoodsItemStatus.ITEM_IMAGE;
        holder.removeButton.setVisibility(View.VISIBLE);
        if (item != null) {
            int width = ScreenMetrics.getCurrentScreenWidth();
            Random random = new Random();
            // The new brand label is placed at a random x and y, both taken from 0 up to the
            // screen width.
            holder.label = mPresenter.addBrandLabel(item.title, item.itemId, item.labelId, item.source, random.nextInt(width), random.nextInt(width), true, item.ignoreWhenAttach);
        } else {
            holder.label = null;
        }
    }

    /**
     * Removes the slot's view and its label, then renumbers the remaining tags. If the last
     * remaining slot is filled, a new add slot is appended. For example, with three filled slots,
     * removing index 1 leaves tags 0 and 1 and appends an add slot with tag 2.
     */
    private void removeGoodsItem(int index) {
        mBrandText.removeView(mThreeGoodsItem.get(index).itemView);

        mPresenter.removeTextLabel(mThreeGoodsItem.get(index).label);
        mLabelContainer.removeView(mThreeGoodsItem.get(index).label.view);

        mThreeGoodsItem.remove(index);
        int size = mThreeGoodsItem.size();
        for (int i = 0; i < size; i++) {
            GoodsItemHolder item = mThreeGoodsItem.get(i);
            item.thumbnail.setTag(i);
            item.removeButton.setTag(i);
            if (i == size - 1 && item.status != GoodsItemStatus.ITEM_ADD) {
                addGoodsItem();
            }
        }
    }

}

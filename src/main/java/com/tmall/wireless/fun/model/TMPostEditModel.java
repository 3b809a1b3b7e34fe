/*
 * Runs a photo-labelling editor: a square image area as wide as the screen, where text, image and
 * product labels are placed, dragged, flipped and deleted, plus a keyboard input mode that looks
 * up label suggestions while the user types. init reads the post, config and image JSON from the
 * Intent, wires the views and calls loadPostImage, which places the first labels. Later taps and
 * drags go through two touch listeners into addNewTextLabel, switchToInput, popupEditMenu and
 * resetLayoutParams. mTempLabel holds the one label being created and mLabels holds the committed
 * ones; both feed getSubmitBodyJsonString and getLabelImageBodyString, which turn screen pixels
 * into fractions of the screen width. Hint lookup, label creation and blurring run in AsyncTasks
 * that report back on the main thread, a main-looper Handler debounces hint requests and
 * layout-height checks, and BrandLabelController keeps up to three product slots in step with the
 * product labels on the image.
 */
package com.tmall.wireless.fun.model;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.fun.content.TMPostLabelHintAdapter;
import com.tmall.wireless.fun.content.datatype.TMLabelInfo;
import com.tmall.wireless.fun.view.TMKeyboardEventRelativeLayout;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.util.TMStaUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AccountInfo;
import unnamed.ImageHelper;
import unnamed.DrawingCacheSaver;
import unnamed.FunConfig;
import unnamed.HintRequest;
import unnamed.HintResponse;
import unnamed.ImageLabel;
import unnamed.LabelInfo;
import unnamed.LabelRequest;
import unnamed.LabelResult;
import unnamed.LabelType;
import unnamed.PageInfo;
import unnamed.PostConfigInfo;
import unnamed.PostData;
import unnamed.PostImageBody;
import unnamed.ScalableImageView;
import unnamed.StorageUtils;
import unnamed.SubmitBody;
import unnamed.Tag;
import unnamed.ToastMaker;
import unnamed.ResourceIds17;

/**
 * Acts as Handler.Callback for mMainHandler's delayed messages, as the click listener for the
 * back, next, rotate and delete buttons, and as the item listener for the suggestion list.
 */
public final class TMPostEditModel extends TMModel implements Handler.Callback, View.OnClickListener, AdapterView.OnItemClickListener {
	private static final int BINDER_ID = TMPostEditModel.class.getSimpleName().hashCode();
	private static final String BINDER_NAME = TMPostEditModel.class.getSimpleName();

	/**
	 * Codes passed to the inherited sendMessage. NEXT comes from the next button, ADD_LABEL and
	 * ADD_LABEL_DONE bracket each LabelAddTask request, and ADD_PRODUCT_LABEL carries the
	 * logged-in user id.
	 */
	public static final int MESSAGE_NEXT = 101;
	public static final int MESSAGE_SUBMIT = 102;
	public static final int MESSAGE_SUBMIT_DONE = 103;
	public static final int MESSAGE_ADD_LABEL = 104;
	public static final int MESSAGE_ADD_LABEL_DONE = 105;
	public static final int MESSAGE_ADD_PRODUCT_LABEL = 106;

	public static final String EXTRA_LABEL_TOKEN = "extra-labelToken";

	private static final long serialVersionUID = 2248578324796163024L;
	/**
	 * What-codes used only with mMainHandler and handled in handleMessage.
	 */
	private static final int HD_MSG_LY_MEASURE = 0;
	private static final int HD_MSG_UPDATE_HINT = 1;
	private static final int HD_MSG_SHOW_1ST_ADD_ITEM_LABEL = 2;
	private static final int HD_MSG_SHOW_LABEL_TXTLEN_LIMIT_NOTIFY = 3;
	/**
	 * Debounce delay in milliseconds between the last keystroke and the hint request.
	 */
	private static final int HINT_UPDATE_DALEY_TIME = 200;
	private static final String SH_PREF_KEY_1ST_ADD_ITEM_LABEL = "key_1st_add_item_label";
	/**
	 * Distance in raw screen pixels from the drag's first move point beyond which moving a label
	 * counts as a drag instead of a tap.
	 */
	protected static final double DRAG_DETECT_DEVIATION = 5;
	/**
	 * Size of the reusable bitmap that the cropped photo is drawn into before blurring; the small
	 * size keeps the blur cheap.
	 */
	private static final int BLUR_IMG_W = 160;
	private static final int BLUR_IMG_H = 320;
	/**
	 * Indices into mMenuShowAnis and mMenuHideAnis, stored in mMenuPopupType so that the hide
	 * animation shrinks toward the same pivot the menu grew from.
	 */
	private static final int MENU_POP_TOP = 0;
	private static final int MENU_POP_RIGHT = 1;
	private static final int MENU_POP_BOTTOM = 2;
	/**
	 * Sizes in dp; the constructor turns them into pixels with the screen density.
	 */
	private static final int MENU_MARGIN = 10; // dp
	private static final int LABEL_TOP_MAGIN = 20; // dp
	private static final int LABEL_HEIGHT = 24; // dp

	// window params
	private int mWndSize;
	private float mDensity;
	private int mLabelH;
	private int mLabelTopMargin;

	private PostData mPostBody;
	private PostImageBody mPostImageBody;
	private Bitmap mPostImage;
	/**
	 * Width of the decoded bitmap; switchToInput uses it with mWndSize to map a screen row to a
	 * bitmap row.
	 */
	private int mPostImageSize;

	private View mLyFooter;
	private RelativeLayout mLyPostImage;
	private TMKeyboardEventRelativeLayout mLyInput;
	private TMKeyboardEventRelativeLayout mLySuggestion;
	private View mLyEditGroup;

	private EditText mEdtInput;
	private ListView mLstvSuggestion;
	private View mVDel;
	private View mVRotate;

	private ProgressDialog mLoadingDialog;
	private Paint mTextPaint = new Paint();

	private InputMethodManager mInputManager;

	private BrandLabelController mBrandLabelController = new BrandLabelController();

	private TMPostLabelHintAdapter mHintAdapter;

	private boolean mIsFrom1stSight = false;
	private String mCurrentHint;

	private Bitmap mCroppedImage;
	private Bitmap mBlurSrcImage;
	private Bitmap mBlurRetImage;
	private Canvas mBlurCanvas;
	private boolean mIsInputMode = false;
	private Handler mMainHandler;
	private RelativeLayout.LayoutParams mLyParamsLeft;
	private RelativeLayout.LayoutParams mLyParamsRight;

	private HintUpdateTask mCurrentUpdateHintTask;

	/**
	 * The single label being created: set by addNewTextLabel, committed to mLabels or dropped when
	 * input ends, and null between creations.
	 */
	private EditLabel mTempLabel;
	private View mVMoveItemLabel;
	/**
	 * Layout heights gathered between debounced measure passes and cleared after each check in
	 * handleMessage.
	 */
	private ArrayList<Integer> mLyHeights = new ArrayList<Integer>();
	private ArrayList<EditLabel> mLabels = new ArrayList<EditLabel>();
	private ScaleAnimation[] mMenuShowAnis = new ScaleAnimation[3];
	private ScaleAnimation[] mMenuHideAnis = new ScaleAnimation[3];
	private int mMenuPopupType = MENU_POP_TOP;
	private boolean mMenuIsShown = false;
	private EditLabel mMenuLabel = null;
	private PostConfigInfo mConfigInfo;
	private SubmitBody mSubmitBody;

	private String mCallerName;

	/**
	 * Platform touch slop in pixels, read in init; before init runs it is 0.
	 */
	private float mSlop;
	/**
	 * Pop-in animation for new labels; init adds a scale part and sets its duration, so it is
	 * complete only after init.
	 */
	private AnimationSet mShowSet = new AnimationSet(true);
	private AlphaAnimation mShowAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);

	public TMPostEditModel(TMActivity act) {
		// Registers a single binder whose id is the hash of the class's simple name.
		super(act, new TMModel.BinderInfo[] { new TMModel.BinderInfo(BINDER_ID, BINDER_NAME, 1, 2) });

		Resources res = act.getResources();
		mDensity = res.getDisplayMetrics().density;
		mWndSize = activity.getResources().getDisplayMetrics().widthPixels;
		// Converts dp to pixels; at density 3.0 the label height is 72 px and the top margin 60
		// px.
		mLabelH = (int) (LABEL_HEIGHT * mDensity);
		mLabelTopMargin = (int) (LABEL_TOP_MAGIN * mDensity);
		mTextPaint.setTextSize(12 * mDensity);

		// Allocated once and reused as the blur source for every input session; onDestroy recycles
		// it.
		mBlurSrcImage = Bitmap.createBitmap(BLUR_IMG_W, BLUR_IMG_H, Bitmap.Config.ARGB_8888);
		mBlurCanvas = new Canvas(mBlurSrcImage);
		// Prebuilt right- and top-anchored params for the input box, used when the label being
		// edited extends leftward from its anchor.
		mLyParamsRight = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mLyParamsRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mLyParamsRight.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mHintAdapter = new TMPostLabelHintAdapter(activity);

		// Bound to the main looper with this object as callback, so delayed messages reach
		// handleMessage on the UI thread.
		mMainHandler = new Handler(Looper.getMainLooper(), this);
		mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * Handles taps on the empty image area. Returning false lets the clickable layout keep getting
	 * the events; a tap with no drag places a new label, and any tap while the edit menu is open
	 * only closes the menu.
	 */
	private View.OnTouchListener mAddLabelTouchListener = new View.OnTouchListener() {
		private float downX;
		private float downY;
		private boolean dragged = false;

		@Override
		public boolean onTouch(View v, MotionEvent e) {
			switch (e.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					// -1 marks that no move point is recorded yet; the first ACTION_MOVE sets the
					// origin used for slop checks.
					downX = -1;
					dragged = false;
					break;
				}

				case MotionEvent.ACTION_MOVE: {
					if (downX < 0) {
						downX = e.getX();
						downY = e.getY();
					} else {
						if (distance(downX, downY, e.getX(), e.getY()) > mSlop) {
							dragged = true;
						}
					}
					break;
				}

				// If no move event came between down and up, dragged stays false and the gesture
				// counts as a tap at the up position.
				case MotionEvent.ACTION_UP: {
					if (mMenuIsShown) {
						hideEditMenu(true);
					} else if (!dragged) {
						onImageTouch((int) e.getX(), (int) e.getY());
					}
					break;
				}
			}

			return false;
		}
	};

	private static double distance(float x1, float y1, float x2, float y2) {
		float dx = x1 - x2;
		float dy = y1 - y2;

		return Math.sqrt(dx * dx + dy * dy);
	}

	/**
	 * Drags and taps on a placed label. Each move shifts the view by the raw-coordinate delta
	 * through View.layout, and the final position is copied into the layout params on release.
	 */
	private View.OnTouchListener mInputDragListener = new View.OnTouchListener() {
		private float lastRawX;
		private float lastRawY;
		private float startX, startY;
		private int viewWidth, viewHeight;
		private boolean dragged = false;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean handled = false;
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					// Raw coordinates of -1 mean the first ACTION_MOVE only records a start point
					// and moves nothing.
					lastRawX = -1;
					lastRawY = -1;
					viewWidth = v.getWidth();
					// Records the touched view's real height for the drag bounds of this gesture.
					viewHeight = v.getHeight();
					dragged = false;
					break;
				}

				case MotionEvent.ACTION_MOVE: {
					if (lastRawX == -1) {
						lastRawX = event.getRawX();
						lastRawY = event.getRawY();
						// The start point stays fixed for the gesture so the drag test measures
						// total distance travelled, not the last step.
						startX = (int) lastRawX;
						startY = (int) lastRawY;
						break;
					}

					float xOffset, yOffset;
					// Raw coordinates are used because the view itself moves; view-relative
					// positions would shift under the finger.
					xOffset = event.getRawX() - lastRawX;
					yOffset = event.getRawY() - lastRawY;
					lastRawX = event.getRawX();
					lastRawY = event.getRawY();

					int left, top, right, bottom;
					left = v.getLeft() + (int) xOffset;
					top = v.getTop() + (int) yOffset;
					right = left + viewWidth;
					bottom = top + viewHeight;

					// Rejects any step that would put the label outside the square area or within
					// mLabelTopMargin of its bottom. The last position was already updated, so
					// that step's delta is lost; with width 1080, height 72 and margin 60, a top
					// of 960 is refused because 1032 + 60 > 1080.
					if (left < 0 || top < 0 || right > mWndSize || bottom + mLabelTopMargin > mWndSize) {
						break;
					}

					// layout() moves the view only until the next layout pass; resetLayoutParams
					// on release turns the move into margins that persist.
					v.layout(left, top, right, bottom);
					if (distance(startX, startY, lastRawX, lastRawY) > DRAG_DETECT_DEVIATION) {
						dragged = true;
						// Once the move passes the threshold the edit menu is hidden without
						// animation, so it does not float away from the moving label.
						hideEditMenu(false);
					}
					handled = true;
					break;
				}

				case MotionEvent.ACTION_UP: {
					EditLabel tag = (EditLabel) v.getTag();
					if (dragged) {
						// Saves the dragged position into posX, posY and the margins.
						resetLayoutParams(tag);
						handled = true;
					} else if (tag.equals(mTempLabel)) {
						if (tag.alignRight) {
							mTempLabel.posX = v.getLeft() + v.getWidth();
						} else {
							mTempLabel.posX = v.getLeft();
						}
						mTempLabel.posY = v.getTop() + mLabelH / 2;
						hideEditMenu(false);
						switchToInput();
					} else if (mMenuIsShown) {
						hideEditMenu(true);
					} else if (tag.deletable || tag.rotatable) {
						popupEditMenu(tag);
					}
					break;
				}
			}

			// True only for moves and finished drags, so plain taps still fall through to the
			// view's own click handling.
			return handled;
		}
	};

	/**
	 * Every height change is queued, and the check waits until 20 ms pass without another measure,
	 * so one keyboard transition is judged on its first and last heights.
	 */
	private TMKeyboardEventRelativeLayout.OnMeasureListener mMeasureListener = new TMKeyboardEventRelativeLayout.OnMeasureListener() {

		@Override
		public void onMeasured(int oldHeight, int currentHeight) {
			mLyHeights.add(currentHeight);
			mMainHandler.removeMessages(HD_MSG_LY_MEASURE);
			mMainHandler.sendEmptyMessageDelayed(HD_MSG_LY_MEASURE, 20);
		}
	};

	/**
	 * Limits label text by weight and debounces the suggestion lookup after each edit.
	 */
	private TextWatcher mInputTextWatcher = new TextWatcher() {
		private String previousText;

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Called after the text changes, so previousText holds the new text and not the text
			// before the edit.
			previousText = s.toString();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			mMainHandler.removeMessages(HD_MSG_UPDATE_HINT);
			// The trimmed text is what the hint request and the custom-label path in
			// onEditorAction use.
			mCurrentHint = s.toString().trim();
			if (!TextUtils.isEmpty(previousText)) {
				String limitString = getLimitSubstring(previousText);
				if (!TextUtils.isEmpty(limitString) && !limitString.equals(previousText)) {
					// setText re-enters this watcher; the shortened text is within the limit, so
					// the nested pass leaves it unchanged and the recursion ends.
					mEdtInput.setText(limitString);
					mEdtInput.setSelection(limitString.length());
				}
			}
			// Each edit removes the pending message and reposts it, so the request runs only once
			// typing pauses for 200 ms.
			mMainHandler.sendEmptyMessageDelayed(HD_MSG_UPDATE_HINT, HINT_UPDATE_DALEY_TIME);
		}
	};

	/**
	 * Returns the longest prefix whose weight is at most 30, where a character that takes 3 bytes
	 * in UTF-8, such as a CJK character, weighs 2 and any other weighs 1. Sixteen CJK characters
	 * reach 30 at the fifteenth and 32 at the sixteenth, so the first 15 are kept and the limit
	 * toast is posted.
	 */
	private String getLimitSubstring(String inputStr) {
		String result = inputStr;
		int orignLen = inputStr.length();
		int resultLen = 0;
		String temp;
		for (int i = 0; i < orignLen; i++) {
			temp = inputStr.substring(i, i + 1);
			try {
				if (temp.getBytes("utf-8").length == 3) {
					resultLen += 2;
				} else {
					resultLen++;
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			// substring(0, i) drops the character that crossed the limit and everything after it.
			if (resultLen > 30) {
				mMainHandler.removeMessages(HD_MSG_SHOW_LABEL_TXTLEN_LIMIT_NOTIFY);
				mMainHandler.sendEmptyMessage(HD_MSG_SHOW_LABEL_TXTLEN_LIMIT_NOTIFY);
				result = inputStr.substring(0, i);
				break;
			}
		}

		return result;
	}

	/**
	 * Needs all three JSON extras and a parsable post body; otherwise the activity is finished and
	 * no view is wired. The view setup below has to happen before loadPostImage, which uses
	 * mLyPostImage and mLyEditGroup.
	 */
	public void init(Intent intent) {
		String postObjectString = intent.getStringExtra("extra-post_body");
		String configInfoString = intent.getStringExtra("extra-config_info");
		String imageBodyString = intent.getStringExtra("extra-post_image_body");

		if (TextUtils.isEmpty(postObjectString) || TextUtils.isEmpty(configInfoString) || TextUtils.isEmpty(imageBodyString)) {
			activity.finish();
			return;
		}

		mCallerName = intent.getStringExtra("callerName");
		// Analytics events are tagged with the caller name, which defaults to "other" when absent.
		if (TextUtils.isEmpty(mCallerName)) mCallerName = "other";
		mPostBody = PostData.fromJson2(postObjectString);
		if (mPostBody == null) {
			activity.finish();
			return;
		}

		mConfigInfo = PostConfigInfo.parse(configInfoString);
		mPostImageBody = PostImageBody.parse(imageBodyString);

		mIsFrom1stSight = intent.getBooleanExtra("extra-is_1st_sight", false);
		// getSubmitBodyJsonString writes into mSubmitBody, so it relies on the config not being
		// label-only.
		if (!mConfigInfo.labelOnly) {
			mSubmitBody = new SubmitBody(null);
		}

		((TextView) activity.findViewById(ResourceIds17.Id.txtv_next)).setText(mConfigInfo.footerConfig.nextText);
		mSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
		mShowSet.addAnimation(mShowAlphaAnimation);
		// The scale part grows the label from a fixed pivot of (8, 28) px, and fillAfter keeps the
		// final frame.
		mShowSet.addAnimation(new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 8.0f, 28.0f));
		mShowSet.setDuration(300);
		mShowSet.setFillAfter(true);

		mBrandLabelController.bindSlots(
				activity.findViewById(ResourceIds17.Id.ly_prd_1),
				activity.findViewById(ResourceIds17.Id.ly_prd_2),
				activity.findViewById(ResourceIds17.Id.ly_prd_3));

		activity.findViewById(ResourceIds17.Id.txtv_back).setOnClickListener(this);
		activity.findViewById(ResourceIds17.Id.txtv_next).setOnClickListener(this);

		mVDel = activity.findViewById(ResourceIds17.Id.imv_label_del);
		mVRotate = activity.findViewById(ResourceIds17.Id.imv_label_rotate);
		mLyEditGroup = activity.findViewById(ResourceIds17.Id.ly_label_edt_group);
		mVDel.setOnClickListener(this);
		mVRotate.setOnClickListener(this);

		mVMoveItemLabel = activity.findViewById(ResourceIds17.Id.ly_prompt_move_item_label);
		// Closing the first-time product-label prompt stores false, so is1stAddItemLabel stops
		// scheduling it.
		mVMoveItemLabel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mVMoveItemLabel.setVisibility(View.GONE);
				SharedPreferences sp = activity.getSharedPreferences(BINDER_NAME, Context.MODE_PRIVATE);
				SharedPreferences.Editor edtor = sp.edit();
				edtor.putBoolean(SH_PREF_KEY_1ST_ADD_ITEM_LABEL, false);
				edtor.commit();
			}
		});

		mLyFooter = activity.findViewById(ResourceIds17.Id.ly_footer);
		mLyFooter.setVisibility(mConfigInfo.footerConfig.showFooter ? View.VISIBLE : View.INVISIBLE);
		mLyInput = (TMKeyboardEventRelativeLayout) activity.findViewById(ResourceIds17.Id.rly_input);
		mLyInput.setOnMeasureListener(mMeasureListener);
		// A tap on the input overlay outside the edit box leaves input mode the same way the back
		// key would.
		mLyInput.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mIsInputMode) {
					performBackfromInput(mEdtInput);
				}
			}
		});

		mEdtInput = (EditText) activity.findViewById(ResourceIds17.Id.edt_input);
		mEdtInput.addTextChangedListener(mInputTextWatcher);
		mEdtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				switch (actionId) {
					// Confirms the typed text. A suggestion matched by the adapter is used as it
					// is; otherwise the text can become a new label created on the server, if the
					// remote add-tag switch allows it.
					case EditorInfo.IME_ACTION_DONE: {
						Tag info = mHintAdapter.tryDone();
						mTempLabel.view.setVisibility(View.VISIBLE);

						if (info == null) {
							FunConfig.getInstance();
							// With the add-tag feature off, the toast is shown and true is
							// returned, so input mode and mTempLabel stay as they are and the user
							// can edit again.
							if (FunConfig.addTagConfig == null || !FunConfig.addTagConfig.enabled) {
								ToastMaker.makeText(activity, "找不到你输入的品牌", 1).show();
								return true;
							}

							// An empty trimmed text adds nothing; control goes to the lines below,
							// which drop mTempLabel and leave input mode.
							if (!TextUtils.isEmpty(mCurrentHint)) {
								HashMap<String, Object> map = new HashMap<String, Object>();
								map.put("callerName", mCallerName);
								TMStaUtil.commitEvent("Button-AddLabel", map);
								((TextView) mTempLabel.view).setText(mCurrentHint);
								((TextView) mTempLabel.view).setHint("");
								mTempLabel.labelText = mCurrentHint;

								// pendingAdd means the view is already in the image layout (the
								// startup hint label), so adding it again is skipped; a View can
								// have only one parent.
								if (!mTempLabel.pendingAdd) mLyPostImage.addView(mTempLabel.view, mTempLabel.view.getLayoutParams());
								mTempLabel.pendingAdd = false;
								mLabels.add(mTempLabel);
								// The label is listed and shown before the server replies; on
								// failure the callback removes it from both mLabels and the
								// layout.
								new LabelAddTask(mTempLabel, new LabelCallback() {

									@Override
									public void onLabelResolved(TMLabelInfo info, EditLabel label) {
										if (info == null) {
											mLabels.remove(label);
											mLyPostImage.removeView(label.view);
										} else {
											label.labelId = info.labelId;
											label.labelText = info.name;
											label.deletable = true;
											label.rotatable = true;
											label.view.setVisibility(View.VISIBLE);
										}
									}
								}).execute(mCurrentHint);
							}
						} else {
							((TextView) mTempLabel.view).setText(mHintAdapter.getKeyword());
							((TextView) mTempLabel.view).setHint("");
							// A matched suggestion already has an id, type and name, so no server
							// request is needed.
							mTempLabel.labelId = info.labelId;
							mTempLabel.type = info.type;
							mTempLabel.labelText = info.name;
							mTempLabel.deletable = true;
							mTempLabel.rotatable = true;
							mTempLabel.view.setVisibility(View.VISIBLE);
							if (!mTempLabel.pendingAdd) mLyPostImage.addView(mTempLabel.view, mTempLabel.view.getLayoutParams());
							mTempLabel.pendingAdd = false;
							mLabels.add(mTempLabel);
						}
						// Both successful paths clear mTempLabel before leaving input mode, so
						// backFromInput does not bring back a stale temp view.
						mTempLabel = null;
						performBackfromInput(mEdtInput);
					}

					// IME_ACTION_DONE has no break and falls into this default, so the listener
					// returns false for every action.
					default: {
						return false;
					}
				}
			}
		});

		mLyPostImage = (RelativeLayout) activity.findViewById(ResourceIds17.Id.rly_postimage);
		// The touch listener decides between tap and drag; setClickable makes the layout receive
		// the full gesture.
		mLyPostImage.setOnTouchListener(mAddLabelTouchListener);
		mLyPostImage.setClickable(true);
		mLySuggestion = (TMKeyboardEventRelativeLayout) activity.findViewById(ResourceIds17.Id.rly_suggestion);
		mLstvSuggestion = (ListView) activity.findViewById(ResourceIds17.Id.lstv_suggestion);
		mLstvSuggestion.setAdapter(mHintAdapter);
		mLstvSuggestion.setOnItemClickListener(this);

		loadPostImage();
	}

	/**
	 * Draws the image area, labels included, into a 120x120 thumbnail. The area is scaled by
	 * 120/width, so a width of 1080 gives a ratio of about 0.111, and because the area is square
	 * the height fits as well.
	 */
	public Bitmap getSnapshot() {
		int w = mLyPostImage.getWidth();
		float ratio = 120f / (float) w;
		Bitmap flyingIcon = Bitmap.createBitmap(120, 120, Bitmap.Config.RGB_565);
		Canvas cas = new Canvas(flyingIcon);
		cas.scale(ratio, ratio);
		mLyPostImage.draw(cas);
		return flyingIcon;
	}

	/**
	 * Saves the drawing cache of the image area, labels included, through DrawingCacheSaver.
	 */
	public void saveFullBitmap() {
		mLyPostImage.buildDrawingCache();
		Bitmap bitmap = mLyPostImage.getDrawingCache();
		DrawingCacheSaver helper = DrawingCacheSaver.getInstance(activity.getApplicationContext());
		helper.save(bitmap);
	}

	/**
	 * Rebuilds the label list on every call. Positions are divided by mWndSize, so on a 1080 px
	 * screen posX 540 becomes 0.5; alignRight maps to "left" and any other label to "right".
	 */
	public String getSubmitBodyJsonString() {
		mSubmitBody.imagePath = mPostImageBody.imagePath;
		mSubmitBody.imageInfo = mPostImageBody.imageInfo;
		mSubmitBody.labels = new ArrayList<ImageLabel>();
		for (EditLabel editLabel : mLabels) {
			ImageLabel lb = new ImageLabel(null);
			lb.type = editLabel.type;
			lb.labelId = editLabel.labelId;
			lb.posX = editLabel.posX / mWndSize; // normalized
			lb.posY = editLabel.posY / mWndSize; // normalized
			lb.orientation = editLabel.alignRight ? "left" : "right";
			lb.itemId = editLabel.itemId;
			lb.labelName = editLabel.labelText;
			mSubmitBody.labels.add(lb);
		}
		return mSubmitBody.toJson().toString();
	}

	/**
	 * Same label conversion as getSubmitBodyJsonString, but written into the image body that init
	 * parsed.
	 */
	public String getLabelImageBodyString() {
		mPostImageBody.labels = new ArrayList<ImageLabel>();
		for (EditLabel editLabel : mLabels) {
			ImageLabel lb = new ImageLabel(null);
			lb.type = editLabel.type;
			lb.labelId = editLabel.labelId;
			lb.posX = editLabel.posX / mWndSize; // normalized
			lb.posY = editLabel.posY / mWndSize; // normalized
			lb.orientation = editLabel.alignRight ? "left" : "right";
			lb.itemId = editLabel.itemId;
			lb.labelName = editLabel.labelText;
			mPostImageBody.labels.add(lb);
		}
		return mPostImageBody.toJsonString();
	}

	public PostConfigInfo getConfigInfo() {
		return mConfigInfo;
	}

	public boolean isFrom1stSight() {
		return mIsFrom1stSight;
	}

	public void addProduct(long itemId, String itemName, String brandId, String picUrl) {
		mBrandLabelController.addProduct2(itemId, itemName, brandId, picUrl);
	}

	/**
	 * Returns null when the labels pass every rule, otherwise the first message found. The checks
	 * run in order: a required label, the total count (only when maxLabels > 0), then a per-type
	 * cap for each allowed type.
	 */
	public String checkPostInvaid() {
		mInputManager.hideSoftInputFromWindow(mEdtInput.getWindowToken(), 0);
		int labelNum = mLabels.size();
		HashMap<String, Integer> typeCount = new HashMap<String, Integer>();
		for (EditLabel label : mLabels) {
			if (typeCount.containsKey(label.type)) {
				// Counts labels per type; a null type is counted under a null key, which HashMap
				// accepts.
				typeCount.put(label.type, typeCount.get(label.type) + 1);
			} else {
				typeCount.put(label.type, 1);
			}
		}

		String errMsg;
		if (mPostBody.postContext.requireLabel && labelNum == 0) {
			errMsg = activity.getString(ResourceIds17.ResourceIds.tm_fun_str_no_label_error);
		} else if (mPostBody.postContext.maxLabels > 0 && labelNum > mPostBody.postContext.maxLabels) {
			errMsg =  activity.getString(ResourceIds17.ResourceIds.tm_fun_str_too_max_label_error);
		} else if (mPostBody.postContext.allowedLabelTypes != null) {
			for (LabelType info : mPostBody.postContext.allowedLabelTypes) {
				// Types missing from typeCount are skipped; with maxCountPerPost 2 and three
				// labels of that type, the message for that type is returned at once.
				if (typeCount.containsKey(info.name) && typeCount.get(info.name) > info.maxCountPerPost) {
					errMsg = "您添加的" + info.text + "标太多了，最多只能添加" + info.maxCountPerPost + "个" + info.text + "标";
					return errMsg;
				}
			}
			errMsg = null;
		} else {
			errMsg = null;
		}

		return errMsg;
	}

	private void loadPostImage() {
		// The picture is required; if it is missing the activity finishes before any label is
		// placed.
		if (mPostImageBody == null || mLyPostImage == null || mPostImageBody.imagePath == null) {
			activity.finish();
			return;
		}
		mPostImage = BitmapFactory.decodeFile(mPostImageBody.imagePath);
		mLyPostImage.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), mPostImage));
		// Making the area as tall as the screen is wide keeps it square, which the normalization
		// and bounds checks rely on.
		mLyPostImage.getLayoutParams().height = mWndSize;

		mPostImageSize = mPostImage.getWidth();

		// Without preset labels one hint label is placed at a fifth of the width and half the
		// height (216, 540 on a 1080 px screen), added to the layout at once and animated.
		if (mPostBody != null && mPostBody.postContext != null && mPostBody.postContext.withLabels != null) {
			if (mPostBody.postContext.withLabels.size() == 0) {
				addNewTextLabel(mWndSize / 5, mWndSize / 2, false, true);
			} else {
				addDefLabels();
			}
		} else {
			addNewTextLabel(mWndSize / 5, mWndSize / 2, false, true);
		}

		// The menu animations take their pivots from the edit group's size at this moment.
		int w = mLyEditGroup.getWidth();
		int h = mLyEditGroup.getHeight();
		// Top menus grow from their bottom center, right menus from their left middle and bottom
		// menus from their top center, so each appears to come out of the label it belongs to.
		mMenuShowAnis[MENU_POP_TOP] = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, w / 2, h);
		mMenuShowAnis[MENU_POP_TOP].setDuration(200);
		mMenuShowAnis[MENU_POP_RIGHT] = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 0, h / 2);
		mMenuShowAnis[MENU_POP_RIGHT].setDuration(200);
		mMenuShowAnis[MENU_POP_BOTTOM] = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, w / 2, 0.0f);
		mMenuShowAnis[MENU_POP_BOTTOM].setDuration(200);
		mMenuHideAnis[MENU_POP_TOP] = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, w / 2, h);
		mMenuHideAnis[MENU_POP_TOP].setDuration(200);
		mMenuHideAnis[MENU_POP_RIGHT] = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 0, h / 2);
		mMenuHideAnis[MENU_POP_RIGHT].setDuration(200);
		mMenuHideAnis[MENU_POP_BOTTOM] = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, w / 2, 0.0f);
		mMenuHideAnis[MENU_POP_BOTTOM].setDuration(200);

		// Only the hide animations have a listener; it sets the group to GONE when they end.
		mMenuHideAnis[MENU_POP_TOP].setAnimationListener(mHideAniListener);
		mMenuHideAnis[MENU_POP_RIGHT].setAnimationListener(mHideAniListener);
		mMenuHideAnis[MENU_POP_BOTTOM].setAnimationListener(mHideAniListener);
	}

	private Animation.AnimationListener mHideAniListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			mLyEditGroup.setVisibility(View.GONE);
		}
	};

	/**
	 * Taps too close to the top or bottom edge are ignored because a label centered there would be
	 * clipped; with height 72, margin 60 and width 1080, only y from 36 to 984 is accepted.
	 */
	private void onImageTouch(int x, int y) {
		if (y < mLabelH / 2 || y > mWndSize - mLabelH / 2 - mLabelTopMargin) {
			return;
		}

		if (mTempLabel != null) {
			// Only one unconfirmed label exists at a time, so the previous one's view is removed
			// first.
			mLyPostImage.removeView(mTempLabel.view);
		}

		addNewTextLabel(x, y, true, false);
	}

	/**
	 * Creates mTempLabel at (x, y). With switchToInput the view is not yet added and input mode
	 * opens; otherwise the view is added at once as a pending hint label that cannot be deleted or
	 * flipped.
	 */
	private void addNewTextLabel(int x, int y, boolean switchToInput, boolean animation) {
		mTempLabel = new EditLabel();
		mTempLabel.type = "brand";
		mTempLabel.itemId = -1;
		mTempLabel.posX = x;
		mTempLabel.posY = y;
		// Labels in the right third extend leftward from their anchor; with width 1080 the split
		// is 720, using integer math.
		mTempLabel.alignRight = (x > mWndSize * 2 / 3);

		TextView label = new TextView(activity);
		mTempLabel.view = label;
		label.setTextSize(12);
		label.setHintTextColor(Color.GRAY);
		label.setTextColor(Color.WHITE);
		label.setGravity(Gravity.CENTER);
		label.setBackgroundResource(mTempLabel.alignRight ? ResourceIds17.Drawable2.tm_fun_bg_post_detail_label_negative
				: ResourceIds17.Drawable2.tm_fun_bg_post_detail_label);
		label.setSingleLine();
		label.setLongClickable(false);
		label.setClickable(true);
		label.setOnTouchListener(mInputDragListener);
		label.setHint(mLabels.size() == 0 ? "点击或拖动这里 添加品牌标签" : "新标签");
		label.setTag(mTempLabel);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		if (mTempLabel.alignRight) {
			// Right-aligned labels keep their right edge at x through rightMargin, and topMargin
			// centers the label vertically on y.
			params.rightMargin = mWndSize - x;
			params.topMargin = y - mLabelH / 2;
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		} else {
			params.leftMargin = x;
			params.topMargin = y - mLabelH / 2;
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		}

		// The view only gets its params here; onEditorAction or onItemClick adds it to the layout
		// once the text is confirmed.
		if (switchToInput) {
			mTempLabel.deletable = true;
			mTempLabel.rotatable = true;
			mTempLabel.pendingAdd = false;
			label.setLayoutParams(params);
			switchToInput();
		} else {
			mTempLabel.deletable = false;
			mTempLabel.rotatable = false;
			mTempLabel.pendingAdd = true;
			mLyPostImage.addView(label, params);

			if (animation) {
				label.startAnimation(mShowSet);
			}
		}
	}

	/**
	 * Moves the label to the other side of its anchor. posX, the anchor, stays the same, so only
	 * the margins, alignment rules and background change.
	 */
	private void rotateLabel() {
		hideEditMenu(false);

		// Both branches of each choice name the same drawable.
		int labelRes = (mMenuLabel.itemId > 0)
				? ResourceIds17.Drawable2.tm_fun_bg_post_detail_label : ResourceIds17.Drawable2.tm_fun_bg_post_detail_label;
		int labelResNeg = (mMenuLabel.itemId > 0)
				? ResourceIds17.Drawable2.tm_fun_bg_post_detail_label_negative : ResourceIds17.Drawable2.tm_fun_bg_post_detail_label_negative;

		int w = mMenuLabel.view.getWidth();
		int left = mMenuLabel.view.getLeft();
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mMenuLabel.view.getLayoutParams();
		if (mMenuLabel.alignRight) {
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			// A right-aligned label with left 600 and width 200 has its anchor at 800, which
			// becomes the new left margin so the label now extends rightward from 800.
			params.leftMargin = left + w;
			params.rightMargin = 0;
			mMenuLabel.view.setBackgroundResource(labelRes);
			mMenuLabel.view.setLayoutParams(params);
		} else {
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// A left-aligned label's left edge becomes its right edge: rightMargin = width - left.
			params.rightMargin = mWndSize - left;
			params.leftMargin = 0;
			mMenuLabel.view.setBackgroundResource(labelResNeg);
			mMenuLabel.view.setLayoutParams(params);
		}
		mMenuLabel.alignRight = !mMenuLabel.alignRight;
	}

	/**
	 * Creates and adds the view for a preset label. Text labels are centered vertically on posY
	 * and pick their side from posX; image labels are placed with their top-left corner at (posX,
	 * posY) and are always left-aligned.
	 */
	private void showLabel(EditLabel label) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		int labelRes = (label.itemId > 0)
				? ResourceIds17.Drawable2.tm_fun_bg_post_detail_label : ResourceIds17.Drawable2.tm_fun_bg_post_detail_label;
		int labelResNeg = (label.itemId > 0)
				? ResourceIds17.Drawable2.tm_fun_bg_post_detail_label_negative : ResourceIds17.Drawable2.tm_fun_bg_post_detail_label_negative;

		if (TextUtils.isEmpty(label.imageUrl)) {
			TextView textLabel = new TextView(activity);
			label.view = textLabel;
			// Alignment is worked out again from posX here, overriding the false that addDefLabels
			// sets.
			label.alignRight = (label.posX > mWndSize * 2 / 3);
			textLabel.setTextSize(12);
			textLabel.setTextColor(Color.WHITE);
			textLabel.setGravity(Gravity.CENTER);
			textLabel.setBackgroundResource(label.alignRight ? labelResNeg : labelRes);
			textLabel.setSingleLine();
			textLabel.setLongClickable(false);
			textLabel.setClickable(true);
			textLabel.setOnTouchListener(mInputDragListener);
			textLabel.setText(label.labelText);
			textLabel.setTag(label);

			if (label.alignRight) {
				params.rightMargin = mWndSize - (int) label.posX;
				params.topMargin = (int) label.posY - mLabelH / 2;
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			} else {
				params.leftMargin = (int) label.posX;
				params.topMargin = (int) label.posY - mLabelH / 2;
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			}
		} else {
			// Image labels use LabelImageView sized from the screen width; labelView stays null
			// here, so its drawable swap never runs for them.
			LabelImageView iconV = new LabelImageView(activity, mWndSize);
			label.view = iconV;
			iconV.setClickable(true);
			iconV.setOnTouchListener(mInputDragListener);
			iconV.setTag(label);

			params.leftMargin = (int) label.posX;
			params.topMargin = (int) label.posY;
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			label.view.setLayoutParams(params);

			iconV.setRawImageUrl(label.imageUrl);
		}

		mLyPostImage.addView(label.view, params);
	}

	/**
	 * Writes a dragged view's actual position back into the label and its margins. posX becomes
	 * the right edge for right-aligned labels and the left edge otherwise, and posY becomes the
	 * view's vertical center.
	 */
	private void resetLayoutParams(EditLabel label) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) label.view.getLayoutParams();
		if (label.alignRight) {
			label.posX = label.view.getLeft() + label.view.getWidth();
			params.rightMargin = mWndSize - (int) label.posX;
		} else {
			label.posX = label.view.getLeft();
			params.leftMargin = label.view.getLeft();
		}
		label.posY = label.view.getTop() + mLabelH / 2;
		params.topMargin = label.view.getTop();
		label.view.setLayoutParams(params);
	}

	/**
	 * Enters input mode for mTempLabel: hides every label and the image area, places the edit box
	 * at the label's anchor, builds the blurred background and shows the keyboard. mTempLabel must
	 * be non-null.
	 */
	private void switchToInput() {
		int labelMargin;

		// labelMargin is the lowest center y at which the edit box is pinned to the top margin
		// instead of following the label.
		labelMargin = mLabelTopMargin + mLabelH / 2;
		mIsInputMode = true;

		mCurrentHint = null;
		mHintAdapter.reset();
		mEdtInput.setText("");
		mTempLabel.view.setVisibility(View.GONE);

		for (EditLabel labels : mLabels) {
			labels.view.setVisibility(View.GONE);
		}

		// The edit box's original layout params are captured once and reused as the left-aligned
		// params afterwards.
		if (mLyParamsLeft == null) {
			mLyParamsLeft = (RelativeLayout.LayoutParams) mEdtInput.getLayoutParams();
		}
		if (mTempLabel.alignRight) {
			mLyParamsRight.rightMargin = mWndSize - (int) mTempLabel.posX;
			// Labels whose center is above labelMargin keep the edit box centered on themselves;
			// all others use the fixed top margin, so the box stays above the keyboard.
			mLyParamsRight.topMargin = mTempLabel.posY < labelMargin ? (int) mTempLabel.posY - mLabelH / 2 : mLabelTopMargin;
			mEdtInput.setBackgroundResource(ResourceIds17.Drawable2.tm_fun_bg_post_detail_label_negative);
			mEdtInput.setLayoutParams(mLyParamsRight);
		} else {
			mEdtInput.setBackgroundResource(ResourceIds17.Drawable2.tm_fun_bg_post_detail_label);
			mLyParamsLeft.leftMargin = (int) mTempLabel.posX;
			mLyParamsLeft.topMargin = mTempLabel.posY < labelMargin ? (int) mTempLabel.posY - mLabelH / 2 : mLabelTopMargin;
			mEdtInput.setLayoutParams(mLyParamsLeft);
		}

		// The crop starts labelMargin above the label's center, clamped to 0, then converted to
		// bitmap rows; with margin 96, posY 500, bitmap width 2160 and screen width 1080, screen
		// row 404 becomes bitmap row 808.
		int startY = (int) (mTempLabel.posY - labelMargin);
		if (startY < 0) startY = 0;
		startY = startY * mPostImageSize / mWndSize;
		mCroppedImage = Bitmap.createBitmap(mPostImage, 0, startY, mPostImage.getWidth(), mPostImage.getHeight() - startY);
		// The crop keeps the full bitmap width, so this always works out to BLUR_IMG_W, and the
		// crop is drawn into the top 160x160 of the blur source.
		int height = mPostImage.getWidth() * BLUR_IMG_W / mCroppedImage.getWidth();
		mBlurCanvas.drawBitmap(mCroppedImage, null, new Rect(0, 0, BLUR_IMG_W, height), null);

		// The blur runs off the UI thread; until it finishes, the input overlay keeps its previous
		// background.
		new BlurTask().execute(mBlurSrcImage);

		mLyInput.setVisibility(View.VISIBLE);
		mEdtInput.requestFocus();
		mLyPostImage.setVisibility(View.GONE);
		mLyFooter.setVisibility(View.GONE);
		mInputManager.showSoftInput(mEdtInput, 0);
	}

	/**
	 * Blurs the shared source bitmap in the background and installs the sharp crop and the blurred
	 * result as the input and suggestion backgrounds.
	 */
	final class BlurTask extends AsyncTask<Bitmap, Object, Bitmap> {

		@Override
		protected Bitmap doInBackground(Bitmap... blurSource) {
			Bitmap blurRet = null;
			try {
				// Any failure gives null, which is then passed on to the suggestion background as
				// is.
				blurRet = ImageHelper.blur(blurSource[0], 16);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return blurRet;
		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(Bitmap result) {
			// The previous blurred bitmap is recycled only after the new one replaces it as a
			// background.
			mLyInput.setBackground(mCroppedImage);
			mLySuggestion.setBackground(result);
			if (mBlurRetImage != null) {
				mBlurRetImage.recycle();
			}
			mBlurRetImage = result;
		}
	}

	private void performBackfromInput(View view) {

		mInputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		backFromInput();
	}

	/**
	 * Leaves input mode without touching the keyboard; the measure check calls it directly when
	 * the layout has already grown.
	 */
	private void backFromInput() {
		mIsInputMode = false;

		for (EditLabel labels : mLabels) {
			labels.view.setVisibility(View.VISIBLE);
		}
		if (mTempLabel != null) {
			mTempLabel.view.setVisibility(View.VISIBLE);
		}

		mLyInput.setVisibility(View.GONE);
		mLyPostImage.setVisibility(View.VISIBLE);
		// The footer comes back only if the config shows it, matching what init set.
		if (mConfigInfo.footerConfig.showFooter) {
			mLyFooter.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Turns the preset labels from the post context into placed labels; entries that are null,
	 * have no name or have a non-positive id are skipped.
	 */
	private void addDefLabels() {
		ArrayList<LabelInfo> labels = mPostBody.postContext.withLabels;
		for (LabelInfo info : labels) {
			if (info == null
					|| TextUtils.isEmpty(info.name)
					|| info.labelId <= 0) {
				continue;
			}

			EditLabel label = new EditLabel();

			// An attached item makes this a product label; -1 marks labels without an item.
			label.itemId = (info.item != null)
					? info.item.itemId : -1;
			label.type = info.type;
			label.labelId = info.labelId;
			label.labelText = info.name;
			label.imageUrl = info.icon;
			label.alignRight = false;
			label.deletable = info.canDelete;
			// Only text labels can be flipped; image labels are anchored by their top-left corner.
			label.rotatable = (TextUtils.isEmpty(label.imageUrl));
			label.pendingAdd = false;

			// Same values as LABEL_TYPE_ITEM (1), LABEL_TYPE_IMAGE (2) and LABEL_TYPE_NEW (0).
			int labelType = (label.itemId > 0)
					? 1 : (!TextUtils.isEmpty(label.imageUrl) ? 2 : 0);

			PointF pt = getRandomLabelPos(labelType);
			label.posX = pt.x;
			label.posY = pt.y;
			mLabels.add(label);
			showLabel(label);

			// The first-time prompt is posted 300 ms later and reposting cancels the earlier
			// message, so several product labels show it once.
			if (label.itemId > 0 && is1stAddItemLabel()) {
				mMainHandler.removeMessages(HD_MSG_SHOW_1ST_ADD_ITEM_LABEL);
				mMainHandler.sendEmptyMessageDelayed(HD_MSG_SHOW_1ST_ADD_ITEM_LABEL, 300);
			}
		}
	}

	/**
	 * True until the prompt has been closed once; the value is kept in private preferences named
	 * after the class.
	 */
	private boolean is1stAddItemLabel() {
		SharedPreferences sp = activity.getSharedPreferences(BINDER_NAME, Context.MODE_PRIVATE);
		return sp.getBoolean(SH_PREF_KEY_1ST_ADD_ITEM_LABEL, true);
	}

	private static final int LABEL_TYPE_NEW = 0;
	private static final int LABEL_TYPE_ITEM = 1;
	private static final int LABEL_TYPE_IMAGE = 2;

	/**
	 * Product labels go to a fixed spot at 37% of the width on both axes. Other labels get random
	 * positions: text labels x in [0.2, 0.6) and y in [0.1, 0.5) of the width, image labels both
	 * in [0.1, 0.4); on a 1080 px screen a text label's x falls between 216 and 648.
	 */
	private PointF getRandomLabelPos(int labelType) {
		PointF point = new PointF();
		switch (labelType) {
			case LABEL_TYPE_NEW: {
				point.x = (float) (0.2 + Math.random() * 0.4) * mWndSize;
				point.y = (float) (0.1 + Math.random() * 0.4) * mWndSize;
				break;
			}

			case LABEL_TYPE_ITEM: {
				point.x = (float) (mWndSize * 0.37);
				point.y = (float) (mWndSize * 0.37);
				break;
			}

			case LABEL_TYPE_IMAGE: {
				point.x = (float) (0.1 + Math.random() * 0.3) * mWndSize;
				point.y = (float) (0.1 + Math.random() * 0.3) * mWndSize;
				break;
			}
		}
		return point;
	}

	/**
	 * Shows the rotate/delete group next to the label, preferring its right side, then below when
	 * there is no room above, otherwise above. Buttons appear only if the label allows them.
	 */
	private void popupEditMenu(EditLabel label) {
		mMenuLabel = label;
		int left, right;
		int top, bottom;
		left = label.view.getLeft();
		top = label.view.getTop();
		right = label.view.getRight();
		bottom = label.view.getBottom();

		int h, w;
		h = label.view.getHeight();
		w = label.view.getWidth();

		boolean canRotate = true;
		// Flipping puts the label on the other side of its anchor, so a right-aligned label needs
		// right + width within the screen and a left-aligned one needs left - width at or above 0.
		if (mMenuLabel.alignRight) {
			if (right + w > mWndSize) {
				canRotate = false;
			}
		} else {
			if (left - w < 0) {
				canRotate = false;
			}
		}

		mVRotate.setVisibility((canRotate && label.rotatable) ? View.VISIBLE : View.GONE);
		mVDel.setVisibility(label.deletable ? View.VISIBLE : View.GONE);

		int gW, gH;
		gW = mLyEditGroup.getWidth();
		gH = mLyEditGroup.getHeight();

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLyEditGroup.getLayoutParams();
		// The right side is used only if the gap to the screen edge is larger than the group plus
		// the dp margin; at density 3, a right edge of 900, group width 200 and screen 1080 give
		// 180 < 230, so another side is chosen.
		if (mWndSize - right > gW + MENU_MARGIN * mDensity) {
			params.leftMargin = (int) (MENU_MARGIN * mDensity) + right;
			params.topMargin = h / 2 + top - gH / 2;
			mMenuPopupType = MENU_POP_RIGHT;
		} else if (top - gH - MENU_MARGIN * mDensity < 0) {
			params.leftMargin = w / 2 + left - gW / 2;

			// Centered menus are clamped into [0, width - group width] so they stay on screen.
			params.leftMargin = (params.leftMargin < 0) ? 0 : params.leftMargin;
			params.leftMargin = (params.leftMargin + gW > mWndSize) ? mWndSize - gW : params.leftMargin;
			params.topMargin = (int) (MENU_MARGIN * mDensity) + bottom;
			mMenuPopupType = MENU_POP_BOTTOM;
		} else {
			params.leftMargin = w / 2 + left - gW / 2;

			params.leftMargin = (params.leftMargin < 0) ? 0 : params.leftMargin;
			params.leftMargin = (params.leftMargin + gW > mWndSize) ? mWndSize - gW : params.leftMargin;
			params.topMargin = top - (int) (MENU_MARGIN * mDensity) - gH;
			mMenuPopupType = MENU_POP_TOP;
		}
		mLyEditGroup.setLayoutParams(params);

		mLyEditGroup.setVisibility(View.VISIBLE);
		mLyEditGroup.startAnimation(mMenuShowAnis[mMenuPopupType]);
		mMenuIsShown = true;
	}

	/**
	 * Does nothing when the menu is closed. The animated path leaves the group visible until
	 * mHideAniListener sets it to GONE at the end.
	 */
	private void hideEditMenu(boolean animate) {
		if (!mMenuIsShown) {
			return;
		}

		mMenuIsShown = false;
		if (animate) {
			mLyEditGroup.startAnimation(mMenuHideAnis[mMenuPopupType]);
		} else {
			mLyEditGroup.setVisibility(View.GONE);
		}
	}

	/**
	 * Cancelling the previous task keeps its reply from reaching the adapter, since a cancelled
	 * AsyncTask does not run onPostExecute.
	 */
	private void updateHintWithKeyWord(String keyword) {
		if (mCurrentUpdateHintTask != null) {
			mCurrentUpdateHintTask.cancel(true);
		}

		mCurrentUpdateHintTask = new HintUpdateTask();
		mCurrentUpdateHintTask.execute(keyword);
	}

	// =======================================================
	// override methods
	// =======================================================

	@Override
	public boolean handleMessage(Message msg) {
		// Every path returns false.
		switch (msg.what) {
			case HD_MSG_LY_MEASURE: {
				// The list is filled by mMeasureListener before this message is posted, so it is
				// never empty here.
				int size = mLyHeights.size();
				// Heights are collected between debounced measure passes. If the last height is
				// larger than the first, the layout grew, which is taken as the keyboard going
				// away, so input mode ends. Example: 1000 then 1800 exits; 1800 then 1000 stays.
				if (mLyHeights.get(0) - mLyHeights.get(size - 1) < 0) {
					backFromInput();
				}
				mLyHeights.clear();
				break;
			}

			case HD_MSG_UPDATE_HINT: {
				// Reads mCurrentHint when the message fires, which is the text after the user
				// stopped typing.
				updateHintWithKeyWord(mCurrentHint);
				break;
			}

			case HD_MSG_SHOW_1ST_ADD_ITEM_LABEL: {
				mVMoveItemLabel.setVisibility(View.VISIBLE);
				break;
			}

			// No break: control continues into default and returns false after the toast.
			case HD_MSG_SHOW_LABEL_TXTLEN_LIMIT_NOTIFY: {
				ToastMaker.makeText(activity, -1, "超出输入限制哦!", 1).show();
			}

			default: {
				return false;
			}
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds17.Id.imv_label_rotate) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("callerName", mCallerName);
			TMStaUtil.commitEvent("post_edit_rotate_label", map);
			rotateLabel();
		} else if (id == ResourceIds17.Id.imv_label_del) {
			hideEditMenu(true);

			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("callerName", mCallerName);
			TMStaUtil.commitEvent("post_edit_delete_label", map);
			// A label that fills a product slot is removed through the slot, which also drops it
			// from mLabels and the layout; any other label is removed here.
			if (!mBrandLabelController.removeLabelIfPlaced(mMenuLabel)) {
				mLabels.remove(mMenuLabel);
				mLyPostImage.removeView(mMenuLabel.view);
			}

			mMenuLabel = null;
		} else if (id == ResourceIds17.Id.txtv_back) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("callerName", mCallerName);
			TMStaUtil.commitEvent("post_edit_prev_step", map);
			// Going back deletes the image file the editor was given before finishing.
			if (!TextUtils.isEmpty(mPostImageBody.imagePath)) {
				StorageUtils.deleteFile(mPostImageBody.imagePath);
			}
			activity.finish();
		} else if (id == ResourceIds17.Id.txtv_next) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("callerName", mCallerName);
			TMStaUtil.commitEvent("post_edit_next_step", map);
			// Only signals the step; checkPostInvaid and the JSON builders are left to whoever
			// handles MESSAGE_NEXT.
			sendMessage(MESSAGE_NEXT, null);
		}
	}

	/**
	 * Releases the bitmaps this model allocated and drops pending handler messages, so no delayed
	 * hint or measure message runs after destruction.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		mLabels.clear();
		if (mPostImage != null) {
			mPostImage.recycle();
			mPostImage = null;
		}
		if (mBlurRetImage != null) {
			mBlurRetImage.recycle();
			mBlurRetImage = null;
		}
		mBlurSrcImage.recycle();
		mBlurSrcImage = null;
		mMainHandler.removeCallbacksAndMessages(null);
		mMainHandler = null;
	}

	/**
	 * Creates a label on the server from a name and reports the result through LabelCallback on
	 * the UI thread: null on failure, the server's label info on success.
	 */
	final class LabelAddTask extends AsyncTask<String, Object, LabelResult> {
		private EditLabel label;
		private LabelCallback callback;

		public LabelAddTask(EditLabel label, LabelCallback cb) {
			this.label = label;
			this.callback = cb;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Paired with MESSAGE_ADD_LABEL_DONE in onLabelResult, except when the activity is
			// gone by then.
			sendMessage(MESSAGE_ADD_LABEL, null);
		}

		@Override
		protected LabelResult doInBackground(String... labels) {
			return requestLabel(labels);
		}

		/**
		 * Sends the typed name with the label's type; the brand id is added only for product
		 * labels that have one.
		 */
		protected LabelResult requestLabel(String... labels) {
			LabelRequest request = new LabelRequest();
			request.labelName = labels[0];
			request.labelType = label.type;
			if (!TextUtils.isEmpty(label.brandId)) {
				request.brandId = label.brandId;
			}
			return request.sendRequest();
		}

		@Override
		protected void onPostExecute(LabelResult result) {
			onLabelResult(result);
		}

		protected void onLabelResult(LabelResult result) {
			super.onPostExecute(result);

			// When the activity is gone the callback is skipped, so the label keeps whatever state
			// it had before the request.
			if (activity == null || activity.isDestroy()) { return;}
				
			sendMessage(MESSAGE_ADD_LABEL_DONE, null);
			// Failure calls back with null before the toast; the server's message is shown if
			// present, else a fixed resource string.
			if (result == null || !result.isSuccess()) {
				callback.onLabelResolved(null, label);
				String msg = result == null ? null : result.getErrorMsg();
				if (TextUtils.isEmpty(msg)) {
					msg = activity.getString(ResourceIds17.ResourceIds.tm_post_lable_add_request_failed);
				}
				ToastMaker.makeText(activity, 1, msg, 1).show();
			} else {
				callback.onLabelResolved(result.getLabelInfo(), label);
			}
		}
	}

	/**
	 * Looks up up to 50 suggestions, first page, with an empty type, and passes them to the
	 * adapter with the keyword they belong to.
	 */
	final class HintUpdateTask extends AsyncTask<String, Object, HintResponse> {
		private String keyword;

		@Override
		protected HintResponse doInBackground(String... keywords) {
			return requestHints(keywords);
		}

		protected HintResponse requestHints(String... keywords) {
			keyword = keywords[0];
			HintRequest request = new HintRequest();
			request.keyword = keywords[0];
			request.type = "";
			PageInfo pageParams = new PageInfo();
			pageParams.pageSize = 50;
			pageParams.firstPage = true;
			request.pageParam = pageParams;
			return request.sendRequest();
		}

		@Override
		protected void onPostExecute(HintResponse result) {
			onHintsResult(result);
		}

		protected void onHintsResult(HintResponse result) {
			// mCurrentUpdateHintTask is cleared only while the activity is alive, and before the
			// success check, so a failed reply also ends the pending task.
			if (activity == null || activity.isDestroy()) {return;}
			
			mCurrentUpdateHintTask = null;
			if (result == null || !result.isSuccess()) { return;}
				
			mHintAdapter.updateHint(keyword, result.records);
		}
	}

	/**
	 * Called once per LabelAddTask; a null label info means the request failed.
	 */
	interface LabelCallback {

		void onLabelResolved(TMLabelInfo labelInfo, EditLabel label);
	}

	/**
	 * Editor-side state of one label. posX is its anchor in screen pixels inside the square area:
	 * the right edge for right-aligned labels, the left edge otherwise. For text labels posY is
	 * the vertical center.
	 */
	static class EditLabel {

		public float posX;
		public float posY;
		public View view;
		public String labelText;
		public String brandId;
		public long labelId;
		public long itemId;
		public boolean alignRight;
		public String type;
		public String imageUrl;
		public boolean deletable;
		public boolean rotatable;
		/**
		 * True while the view is already in the image layout even though the label is not yet in
		 * mLabels; callers check it to avoid adding the view twice.
		 */
		public boolean pendingAdd;
		/**
		 * Product picture shown in the slot strip, kept apart from imageUrl, which marks an image
		 * label.
		 */
		public String image;
	}

	/**
	 * Keeps three product slots under the image packed from index 0: filled slots first, then one
	 * empty slot offering an add button, then hidden ones.
	 */
	class BrandLabelController implements View.OnClickListener {

		private View[] slotViews = new View[3];
		private TMImageView[] slotImages = new TMImageView[3];
		private View[] slotDeleteButtons = new View[3];
		/**
		 * One extra entry beyond the three slots is never assigned, so the shift in removeSlot can
		 * read index i + 1 at i = 2 and stops on its null.
		 */
		private ProductSlot[] slotProducts = new ProductSlot[(3 + 1)];

		/**
		 * Wires each slot's image, delete button and add button; initially only the first slot
		 * shows, empty.
		 */
		public void bindSlots(View ly1, View ly2, View ly3) {
			slotViews[0] = ly1;
			slotViews[1] = ly2;
			slotViews[2] = ly3;

			slotImages[0] = (TMImageView) ly1.findViewById(ResourceIds17.Id.imv_prd_1);
			slotImages[1] = (TMImageView) ly2.findViewById(ResourceIds17.Id.imv_prd_2);
			slotImages[2] = (TMImageView) ly3.findViewById(ResourceIds17.Id.imv_prd_3);

			slotDeleteButtons[0] = ly1.findViewById(ResourceIds17.Id.imv_prd_del_1);
			slotDeleteButtons[1] = ly2.findViewById(ResourceIds17.Id.imv_prd_del_2);
			slotDeleteButtons[2] = ly3.findViewById(ResourceIds17.Id.imv_prd_del_3);
			for (int i = 0; i < 3; i++) {
				slotDeleteButtons[i].setOnClickListener(this);
			}

			ly1.findViewById(ResourceIds17.Id.v_add_prd_1).setOnClickListener(this);
			ly2.findViewById(ResourceIds17.Id.v_add_prd_2).setOnClickListener(this);
			ly3.findViewById(ResourceIds17.Id.v_add_prd_3).setOnClickListener(this);
			slotImages[0].setVisibility(View.GONE);
			slotDeleteButtons[0].setVisibility(View.GONE);
			slotViews[0].setVisibility(View.VISIBLE);
		}

		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Adding a product needs a logged-in user id; without one the click does nothing
			// beyond the analytics event.
			if (id == ResourceIds17.Id.v_add_prd_1 || id == ResourceIds17.Id.v_add_prd_2 || id == ResourceIds17.Id.v_add_prd_3) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("callerName", mCallerName);
				TMStaUtil.commitEvent("Button_ItemLabel_Selected", map);
				AccountInfo account = activity.getAccountManager().getAccountInfo();
				if (account != null && !TextUtils.isEmpty(account.getUserId())) {
					sendMessage(MESSAGE_ADD_PRODUCT_LABEL, account.getUserId());
				}
			} else if (id == ResourceIds17.Id.imv_prd_del_1) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("callerName", mCallerName);
				TMStaUtil.commitEvent("Button_ItemLabel_Remove", map);
				removeSlot(0);
			} else if (id == ResourceIds17.Id.imv_prd_del_2) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("callerName", mCallerName);
				TMStaUtil.commitEvent("Button_ItemLabel_Remove", map);
				removeSlot(1);
			} else if (id == ResourceIds17.Id.imv_prd_del_3) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("callerName", mCallerName);
				TMStaUtil.commitEvent("Button_ItemLabel_Remove", map);
				removeSlot(2);
			}
		}

		/**
		 * Scans filled slots in order and stops at the first empty one, since slots are packed; a
		 * match by item id removes the slot and its label.
		 */
		public boolean removeLabelIfPlaced(EditLabel label) {
			for (int i = 0; i < 3 && slotProducts[i] != null; i++) {
				if (slotProducts[i].itemId == label.itemId) {
					removeSlot(i);
					return true;
				}
			}

			return false;
		}

		/**
		 * Places a product label at a random point in [0.2, 0.8) of the width on both axes, shown
		 * and animated at once. It joins mLabels and a slot only after the server resolves it.
		 */
		public void addProduct2(long itemId, String brand, String brandId, String image) {
			int x = (int) ((0.2 + 0.6 * Math.random()) * mWndSize);
			int y = (int) ((0.2 + 0.6 * Math.random()) * mWndSize);
			EditLabel label = createProductLabel(x, y, itemId, brand, brandId, image);
			new LabelAddTask(label, new LabelCallback() {

				@Override
				public void onLabelResolved(TMLabelInfo labelInfo, EditLabel label) {
					// On failure only the view is removed; the label was never added to mLabels.
					if (labelInfo == null) {
						mLyPostImage.removeView(label.view);
					} else {
						label.labelId = labelInfo.labelId;
						label.labelText = labelInfo.name;
						((TextView) label.view).setText(label.labelText);
						((TextView) label.view).setHint("");
						mLabels.add(label);

						showProductSlot(label);
					}
				}
			}).execute(brand);
		}

		/**
		 * Fills the first empty slot and reveals the next one as the empty add slot. When all
		 * three are full nothing changes here, though the label is already in mLabels.
		 */
		private void showProductSlot(EditLabel label) {
			ProductSlot prod = new ProductSlot();
			prod.itemId = label.itemId;
			prod.imageUrl = label.image;
			prod.label = label;

			for (int i = 0; i < 3; i++) {
				if (slotProducts[i] != null) { continue;}
					
				slotProducts[i] = prod;
				slotImages[i].setVisibility(View.VISIBLE);
				slotDeleteButtons[i].setVisibility(View.VISIBLE);
				slotImages[i].setImageUrl(prod.imageUrl);

				if (i < 2) {
					slotImages[i + 1].setVisibility(View.GONE);
					slotDeleteButtons[i + 1].setVisibility(View.GONE);
					slotViews[i + 1].setVisibility(View.VISIBLE);
				}

				break;
			}
		}

		/**
		 * Builds and adds a product label's text view anchored like addNewTextLabel does, with
		 * delete and flip allowed from the start.
		 */
		private EditLabel createProductLabel(int x, int y, long itemId, String brand, String brandId, String image) {
			EditLabel label = new EditLabel();
			label.type = "brand";
			label.posX = x;
			label.posY = y;
			label.alignRight = (x > mWndSize * 2 / 3);

			TextView textLabel = new TextView(activity);
			textLabel.setTextSize(12);
			textLabel.setTextColor(Color.WHITE);
			textLabel.setGravity(Gravity.CENTER);
			textLabel.setBackgroundResource(label.alignRight ? ResourceIds17.Drawable2.tm_fun_bg_post_detail_label_negative
					: ResourceIds17.Drawable2.tm_fun_bg_post_detail_label);
			textLabel.setSingleLine();
			textLabel.setLongClickable(false);
			textLabel.setClickable(true);
			textLabel.setOnTouchListener(mInputDragListener);
			textLabel.setTag(label);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			if (label.alignRight) {
				params.rightMargin = mWndSize - x;
				params.topMargin = y - mLabelH / 2;
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			} else {
				params.leftMargin = x;
				params.topMargin = y - mLabelH / 2;
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			}

			label.view = textLabel;
			label.deletable = true;
			label.rotatable = true;
			label.pendingAdd = false;
			label.itemId = itemId;
			label.brandId = brandId;
			label.image = image;
			mLyPostImage.addView(textLabel, params);
			textLabel.startAnimation(mShowSet);
			return label;
		}

		/**
		 * Removes the slot's label and shifts later products down one place. With slots [A, B, C],
		 * removing index 0 leaves [B, C, empty]: i stops at 2, slot 2 is hidden as the empty add
		 * slot and nothing further is touched.
		 */
		private void removeSlot(int index) {
			detachSlot(index);
			int i = index;
			while (i < 3) {
				slotProducts[i] = slotProducts[i + 1];
				if (slotProducts[i] == null) { break;}
				refreshSlot(i);
				i++;
			}
			// i is the first empty index after the shift; it shows as the add slot and the slot
			// after it, if any, becomes INVISIBLE.
			hideSlot(i);
			if (i < 2) {
				slotViews[i + 1].setVisibility(View.INVISIBLE);
			}
		}

		/**
		 * Only the filled branch runs from removeSlot, which stops before reaching an empty entry.
		 */
		private void refreshSlot(int index) {
			if (slotProducts[index] == null) {
				slotViews[index].setVisibility(View.INVISIBLE);
			} else {
				slotImages[index].setVisibility(View.VISIBLE);
				slotDeleteButtons[index].setVisibility(View.VISIBLE);
				slotImages[index].setImageUrl(slotProducts[index].imageUrl);
			}
		}

		private void hideSlot(int index) {
			slotImages[index].setVisibility(View.GONE);
			slotDeleteButtons[index].setVisibility(View.GONE);
		}

		/**
		 * Closes the edit menu first, since the label it may point at is about to be removed.
		 */
		private void detachSlot(int index) {
			hideEditMenu(true);
			if (slotProducts[index] != null) {
				if (mLabels != null) {
					mLabels.remove(slotProducts[index].label);
				}
				mLyPostImage.removeView(slotProducts[index].label.view);
			}
		}
	}

	/**
	 * Links a filled slot to its label, so deleting the slot removes the label and deleting the
	 * label can find the slot by item id.
	 */
	static class ProductSlot {

		public long itemId;
		public String imageUrl;
		public EditLabel label;
	}

	/**
	 * Image label view that, when labelView is set, replaces that placeholder text view once its
	 * image loads.
	 */
	class LabelImageView extends ScalableImageView {

		private View labelView;

		public LabelImageView(Context context, int scrWidth) {
			super(context, scrWidth);
		}

		@SuppressWarnings("deprecation")
		@Override
		public void setImageDrawable(Drawable drawable) {
			// The swap happens on the first non-null drawable only, because labelView is cleared;
			// the label then becomes the image and can no longer be flipped.
			if (drawable != null && labelView != null) {
				EditLabel label = (EditLabel) getTag();
				label.rotatable = false;
				mLyPostImage.removeView(labelView);
				label.view = this;
				labelView = null;
			}
			super.setImageDrawable(drawable);
		}
	}

	/**
	 * Handles a picked suggestion by adapter view type: 0 and 1 create a label on the server from
	 * the keyword, and 2 uses an existing label directly.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final Tag info = mHintAdapter.getItem(position);
		int holderType = mHintAdapter.getItemViewType(position);
		switch (holderType) {
			// Type 1 sets the label type to "activity" and falls through into type 0, which logs a
			// topic event for it instead of a label event.
			case 1:
				mTempLabel.type = "activity";
			case 0: {
				if ("activity".equals(mTempLabel.type)) {
					TMStaUtil.commitEvent("Button-AddTopic", null);
				} else {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("callerName", mCallerName);
					TMStaUtil.commitEvent("Button-AddLabel", map);
				}
				new LabelAddTask(mTempLabel, new LabelCallback() {

					@Override
					public void onLabelResolved(TMLabelInfo info, EditLabel label) {
						// On failure only the view is removed and input mode stays open, so
						// mTempLabel can still be confirmed another way.
						if (info == null) {
							mLyPostImage.removeView(label.view);
						} else {
							label.labelId = info.labelId;
							label.labelText = info.name;
							label.deletable = true;
							label.rotatable = true;
							label.view.setVisibility(View.VISIBLE);
							((TextView) label.view).setText(label.labelText);
							((TextView) label.view).setHint("");
							// Success commits the label and leaves input mode, the same way the
							// editor's done path does.
							if (!label.pendingAdd) mLyPostImage.addView(label.view, label.view.getLayoutParams());
							label.pendingAdd = false;
							mLabels.add(label);
							mTempLabel = null;
							performBackfromInput(mEdtInput);
						}
					}
				}).execute(mHintAdapter.getKeyword());
				break;
			}
			// An existing label is used without a request and committed at once.
			case 2: {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("callerName", mCallerName);
				TMStaUtil.commitEvent("Button-SelecteLabel", map);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTempLabel.view.getLayoutParams();
				if (!mTempLabel.pendingAdd) mLyPostImage.addView(mTempLabel.view, params);
				mEdtInput.setText(info.name);
				mTempLabel.labelId = info.labelId;
				mTempLabel.labelText = info.name;
				mTempLabel.imageUrl = info.icon;
				mTempLabel.type = info.type;
				((TextView) mTempLabel.view).setText(mTempLabel.labelText);
				((TextView) mTempLabel.view).setHint("");
				mTempLabel.deletable = true;
				mTempLabel.rotatable = true;
				mTempLabel.pendingAdd = false;
				mTempLabel.view.setVisibility(View.VISIBLE);
				// A label with an icon gets a LabelImageView on top of the text view; the text
				// stays as a placeholder until the image loads and LabelImageView swaps it out.
				if (!TextUtils.isEmpty(info.icon)) {	
					LabelImageView iconV = new LabelImageView(activity, mWndSize);
					iconV.setLayoutParams(params);
					iconV.setClickable(true);
					iconV.setOnTouchListener(mInputDragListener);
					iconV.setTag(mTempLabel);
					iconV.labelView = mTempLabel.view;
					iconV.setRawImageUrl(mTempLabel.imageUrl);
					mLyPostImage.addView(iconV, params);
				}
				mLabels.add(mTempLabel);
				mTempLabel = null;
				performBackfromInput(mEdtInput);
				break;
			}

		}
	}

}

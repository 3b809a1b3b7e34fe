/*
 * Drives an order-review screen where the user rates an item, the shop's service scores and
 * optional per-store grades, writes up to 140 characters, attaches up to five photos and submits.
 * init reads the order ids from the launching intent and starts RenderDataTask, whose result fills
 * renderData and shapes the page through initViewData. Rating listeners keep a set of completeness
 * flags that colour the submit button and gate onClick's submit branch. Photo slots in fivePicList
 * are index-aligned with funPostImageBodiesList and with the bits of uploadFlag, and upload
 * callbacks update all three. Submitting may first start SendPostTask to share the photos as a
 * post, then 500 ms later runs SubmitCommentTask, whose result either finishes the activity or
 * hands postId on through MESSAGE_COMMENT_COMPLETE.
 */
package com.tmall.wireless.fun.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.fragment.ShopEvaluateFragment;
import com.tmall.wireless.fun.sdk.postcreate.PostCreateAgent;
import com.tmall.wireless.goc.TMGocMonitor;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AccountManager2;
import unnamed.AttrValue;
import unnamed.AuctionOrder;
import unnamed.BaseResponse2;
import unnamed.DsrScore;
import unnamed.Grade;
import unnamed.ImageUrlInfo;
import unnamed.NavigatorHelper;
import unnamed.OrderReview;
import unnamed.PostData;
import unnamed.PostDraft;
import unnamed.PostImage;
import unnamed.RateConstants;
import unnamed.RateRenderRequest;
import unnamed.RateRenderResponse;
import unnamed.ResourceIds17;
import unnamed.SubmitRateRequest;
import unnamed.SubmitRateResponse;
import unnamed.TmDialog;
import unnamed.R;

public class TMPostOrderCommentModel extends TMModel implements  View.OnClickListener,View.OnFocusChangeListener,View.OnTouchListener,CompoundButton.OnCheckedChangeListener,RatingBar.OnRatingBarChangeListener{

	private static final long serialVersionUID = 2778688715239893405L;

	private static final int BINDER_ID = TMPostOrderCommentModel.class.getSimpleName().hashCode();
    private static final String BINDER_NAME = TMPostOrderCommentModel.class.getSimpleName();
    /**
     * Static, so it outlives this model; onResume skips the first-launch toast check once while it
     * is true and then clears it.
     */
    public static boolean webviewStarted=false;
    /**
     * A rating above this threshold counts as rated, so a bar at 0 stars keeps its dimension
     * incomplete.
     */
    float RATINGBAR_JUDGE_BASE=0.1f;
	private EditText orderCommentEdittext;
	public TextView orderCommentWordCount;
	private TextView anonyText;
	private CheckBox anonyCheckBox;
	public CheckBox shareToFunCheckBox;
	private TextView shareToFunText;
	public TextView shareToFunToast;
    public TextView commitCommentBtn;

	private RatingBar describeRatingBar;
	private TMImageView orderCommentDescribeImage;
	private View orderCommentServiceAttitude;
	private View orderCommentSendSpeed;
	private View orderCommentLogisticsSpeed;
	private RatingBar serviceAttitudeRatingBar;
	private RatingBar sendSpeedRatingBar;
	private RatingBar logisticsSpeedRatingBar;
	/**
	 * Read from SharedPreferences in onResume; true only on the first visit, when the share tip is
	 * shown.
	 */
	private boolean firstTimeShowShareToFunToast=false;
    private LinearLayout orderCommentGrid;
    /**
     * The five photo slots, filled left to right; index i matches funPostImageBodiesList index i
     * and bit i of uploadFlag.
     */
    public List<PicViewHolder> fivePicList;
	public boolean postHasSend = false;
	public boolean firstCommentFailed = false;
	/**
	 * These three service-score flags start true and initViewData sets one false only when
	 * renderData lists that score, so dimensions the server does not ask for never block
	 * completion.
	 */
	private boolean serviceAttitudeFlag = true;
	private boolean sendSpeedFlag = true;
	private boolean logisticsSpeedFlag = true;
	/**
	 * Set by the describe rating bar; together with the shop flags it decides whether submit
	 * proceeds.
	 */
	private boolean commmentCommodityComplete = false;
	private boolean commmentShopComplete=false;
    /**
     * Both ids stay -1 unless init parses them from the intent, and -1 in either makes init close
     * the page.
     */
    private long mainOrderId = -1L;
    public long subOrderId = -1L;
    /**
     * Index of the slot showing the add-photo tile, which equals the number of photos added; it
     * reaches 5 when every slot holds a photo.
     */
    private int cameraLocation = 0;
    /**
     * Holds the slot chosen for removal until the confirm dialog's callback runs.
     */
    public int delPos=-1;
    /**
     * Counts slots whose upload succeeded; the share checkbox is enabled only while it is above
     * zero and anonymity is off.
     */
    private int currentUploadedPicCount = 0;

    public OrderReview renderData;
    public PostData funPostBody = null;
    /**
     * Bit i is set while slot i is uploading; onClick's submit branch waits while any of the low
     * five bits (mask 0x1f) is set.
     */
    public int uploadFlag = 0;
    public PostCreateAgent.UploadCallback2 commentPostImageUploadListener = null;
	/**
	 * Filled by SendPostTask; a positive value means the share post was created and is passed on
	 * after a successful submission.
	 */
	public long postId = -1l;

	public LinearLayout mStoreCommentContainer;
	public TextView storeName,storeAddress;
	public ShopEvaluateFragment fragment;
	public ViewGroup storeView;
	public ProgressDialog loadDialog;
	private Handler mHandler = new Handler();
	/**
	 * One holder per store grade; its Grade objects are the same ones in renderData.grades, so
	 * ratings written here are what SubmitCommentTask sends.
	 */
	public ArrayList<ShopRateViewHolder> shopRateViewHolders=new ArrayList<>();
	/**
	 * Called by the store-picker fragment when the user selects a store.
	 */
	public ShopEvaluateFragment.ShopCallback callBack=new ShopEvaluateFragment.ShopCallback(){
		@Override
		public void onShopSelected(String shopName, String shopAddr,String shopId) {
			// Writes the choice into renderData so SubmitCommentTask sends the new storeId.
			if(renderData!=null){
				renderData.storeName=shopName;
				renderData.address=shopAddr;
				renderData.storeId=shopId;
			}
			storeName.setText(shopName);
			storeAddress.setText(shopAddr);
			if(storeAddress.getVisibility()!=View.VISIBLE){
				storeAddress.setVisibility(View.VISIBLE);
			}
			// A new store needs fresh grades, so the button goes back to the disabled colour until
			// they are rated again.
			commitCommentBtn.setBackgroundResource(ResourceIds17.Color2.tm_fun_order_comment_btn_disable);
			// The first selection builds the grade rows; later selections reuse them and zero each
			// rating, which makes isLocalStoreCommentComplete false again.
			if(shopRateViewHolders.size()==0){
				showShopOrderRate(renderData);
			}else{
				for (ShopRateViewHolder spHolder : shopRateViewHolders) {
					spHolder.resetRating();
				}
			}
		}
	};

	/**
	 * Registers the upload listener on the shared PostCreateAgent instance; onDestroy clears it,
	 * so upload callbacks reach this model only while it is alive.
	 */
	public TMPostOrderCommentModel(TMActivity act) {
		super(act);
		commentPostImageUploadListener = new ImageUploadListener();
		PostCreateAgent.getInstance().setListener(commentPostImageUploadListener);
	}

	public static final int MESSAGE_PICTURE_RELOAD = 0;
	public static final int MESSAGE_PICTURE_ADD = 1;
	public static final int MESSAGE_COMMENT_COMPLETE = 2;
	/**
	 * Entry point: reads order ids, builds views and the photo row, and loads review data only
	 * when an account is logged in.
	 */
	public void init(){
        String mainOrderIdStr = null;
        String subOrderIdStr = null;
		Intent intent = activity.getIntent();
		if (null != intent && NavigatorHelper.matchesPage(intent, "funOrderComment")) {
            mainOrderIdStr = NavigatorHelper.getRawQueryParam(intent, "id");
            subOrderIdStr = NavigatorHelper.getRawQueryParam(intent, "subId");
          
		}
		// A missing "id" makes Long.parseLong(null) throw NumberFormatException, which is
		// swallowed, so mainOrderId stays -1 and the check below closes the page.
		try {
			mainOrderId = Long.parseLong(mainOrderIdStr);
			if (null != subOrderIdStr) {
				// Only the first comma-separated sub-order is used, e.g. "123,456" gives
				// subOrderId 123.
				String[] subOrderIdList = subOrderIdStr.split(",");
				if (subOrderIdList == null || subOrderIdList.length <= 0) {
                } else {
					subOrderId = Long.parseLong(subOrderIdList[0]);
				}

			}

		} catch (NumberFormatException e) {
		}

        // Shows an order-detail error toast and finishes when either id could not be parsed.
        if (mainOrderId == -1L || subOrderId == -1L) {
            TMToast.makeText(activity.getApplicationContext(),
					"订单详情出错，请稍后重试", 0)
                    .show4();
            
            activity.finish();
            return;
        }

        initView();
        initPicArea();
		if (AccountManager2.getInstance().isLoggedIn()) {
            loadData();
		}
	}
    /**
     * Mode 0 with queryAllAppendable true; the response arrives in
     * RenderDataTask.onRenderDataResult.
     */
    private void loadData() {
        new RenderDataTask(mainOrderId, subOrderId, 0, true).execute();
    }

    /**
     * Finds every view, wires this model as their listener, and sets the starting state before
     * renderData exists.
     */
    private void initView() {
		orderCommentEdittext = (EditText) activity.findViewById(ResourceIds17.Id.order_comment_edittext);
		orderCommentEdittext.setOnClickListener(this);
		orderCommentEdittext.addTextChangedListener(mTextWatcher);
		orderCommentEdittext.setOnFocusChangeListener(this);
		orderCommentEdittext.setOnTouchListener(this);
		orderCommentWordCount = (TextView) activity.findViewById(ResourceIds17.Id.order_comment_edittext_word_count);
		anonyCheckBox = (CheckBox) activity.findViewById(ResourceIds17.Id.order_comment_anony_checkbox);
		anonyCheckBox.setOnCheckedChangeListener(this);

		shareToFunCheckBox=(CheckBox) activity.findViewById(ResourceIds17.Id.order_comment_share_to_fun_checkbox);
		shareToFunText=(TextView) activity.findViewById(ResourceIds17.Id.order_comment_share_to_fun);
		shareToFunText.setOnClickListener(this);
		shareToFunToast=(TextView)activity.findViewById(ResourceIds17.Id.order_comment_share_to_fun_toast);
		
		// Sharing starts unchecked, disabled and grey; updateUICallback enables it after the first
		// successful upload.
		shareToFunCheckBox.setChecked(false);
		shareToFunCheckBox.setEnabled(false);
		shareToFunText.setTextColor(Color.LTGRAY);

		anonyText = (TextView) activity.findViewById(ResourceIds17.Id.order_comment_anony);
		anonyText.setOnClickListener(this);
		commitCommentBtn = (TextView)activity.findViewById(ResourceIds17.Id.commit_comment);
		commitCommentBtn.setOnClickListener(this);
		describeRatingBar = (RatingBar) activity.findViewById(ResourceIds17.Id.order_comment_describe_star);
		describeRatingBar.setOnRatingBarChangeListener(this);
		serviceAttitudeRatingBar = (RatingBar) activity.findViewById(ResourceIds17.Id.service_attitude_star);
		serviceAttitudeRatingBar.setOnRatingBarChangeListener(this);
		sendSpeedRatingBar = (RatingBar) activity.findViewById(ResourceIds17.Id.send_speed_star);
		sendSpeedRatingBar.setOnRatingBarChangeListener(this);
		logisticsSpeedRatingBar = (RatingBar) activity.findViewById(ResourceIds17.Id.logistics_speed_star);
		logisticsSpeedRatingBar.setOnRatingBarChangeListener(this);
		orderCommentDescribeImage = (TMImageView) activity.findViewById(ResourceIds17.Id.order_comment_describe_image);

		orderCommentServiceAttitude = (View) activity.findViewById(ResourceIds17.Id.order_comment_service_attitude);
		orderCommentSendSpeed = (View) activity.findViewById(ResourceIds17.Id.order_comment_send_speed);
		orderCommentLogisticsSpeed = (View) activity.findViewById(ResourceIds17.Id.order_comment_logistics_speed);
		orderCommentGrid = (LinearLayout)activity.findViewById(ResourceIds17.Id.order_comment_five_pic);

		// Opens the store picker, creating the fragment once and reusing it on later taps.
		activity.findViewById(ResourceIds17.Id.order_comment_shop_rt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (fragment == null) {
					fragment = new ShopEvaluateFragment();
					fragment.setCallBack(callBack);
				}
				// Pre-selects the current item and store only when both ids are known.
				if(renderData!=null && !TextUtils.isEmpty(renderData.storeId) && !TextUtils.isEmpty(renderData.itemId)) {
					fragment.initParam(renderData.itemId,renderData.storeId);
				}
				fragment.show(getTMActivity().getSupportFragmentManager());
			}
		});

		mStoreCommentContainer = (LinearLayout) activity.findViewById(ResourceIds17.Id.lt_shop_order_comment_container);
		storeView = (ViewGroup) activity.findViewById(ResourceIds17.Id.order_comment_shop);
		storeName = (TextView) activity.findViewById(ResourceIds17.Id.tv_order_comment_store_title);
		storeName.setText("请选择消费门店");
		// The per-store grade container stays hidden until initViewData finds a store-based order.
		mStoreCommentContainer.setVisibility(View.GONE);
		storeAddress = (TextView) activity.findViewById(ResourceIds17.Id.tv_order_comment_store_address);
		storeAddress.setVisibility(View.GONE);

	}
	
	/**
	 * Appends one rating row per Grade; does nothing for a null renderInfo or an empty grades
	 * list.
	 */
	public void showShopOrderRate(OrderReview renderInfo){
		if(renderInfo != null && !renderInfo.grades.isEmpty()){
			for (Grade item : renderInfo.grades) {
				ShopRateViewHolder viewHolder=new ShopRateViewHolder(item, activity);
				shopRateViewHolders.add(viewHolder);
				mStoreCommentContainer.addView(viewHolder.createItemView());
			}
		}
	}
    /**
     * Binds one store Grade to an inflated row; rating changes are written straight into that
     * Grade.
     */
    class ShopRateViewHolder{
    	public Grade grade;
    	private TextView attributeText;
    	private RatingBar ratingBar;
    	private Context context;
    	public ShopRateViewHolder(Grade _gradeItem,Context _context){
			this.grade = _gradeItem;
			this.context = _context;
    	}
    	
    	/**
    	 * Inflates the row, wires its rating bar and returns the root view for the caller to add.
    	 */
    	public View  createItemView(){
    		View rootView= LayoutInflater.from(context).inflate(ResourceIds17.Layout2.tm_fun_activity_order_rate_item, null);
    		attributeText = (TextView)rootView. findViewById(ResourceIds17.Id.tm_comment_shop_attrabute_tv);
    		ratingBar = (RatingBar)rootView. findViewById(ResourceIds17.Id.tm_comment_shop_rb);
    		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
				
				@Override
				public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
					// Updates the spoken label and truncates the float rating into
					// grade.attrValue, e.g. 3.0 stars becomes 3.
					ratingBar.setContentDescription(grade.attrName + rating + "星");
		    		grade.attrValue = (int) rating;
		    		
					// A click-type accessibility event is sent so screen readers announce the new
					// label.
					AccessibilityEvent event = AccessibilityEvent.obtain();
					event.setEventType(AccessibilityEvent.TYPE_VIEW_CLICKED);
					ratingBar.onInitializeAccessibilityEvent(event);
					ratingBar.dispatchPopulateAccessibilityEvent(event);
					
					// Re-evaluates every flag, since this row may have been the last one missing.
					if (isCommentComplete()) {
						commitCommentBtn.setBackgroundResource(ResourceIds17.Color2.tm_fun_order_comment_btn_enable);
					} else {
						commitCommentBtn.setBackgroundResource(ResourceIds17.Color2.tm_fun_order_comment_btn_disable);
					}
				
				}
			});
    		attributeText.setText(grade.attrName);
    		return rootView;
    	}
    	
    	/**
    	 * Clears both the displayed stars and the stored value, so the grade reads as unrated
    	 * again.
    	 */
    	public void resetRating(){
    		ratingBar.setRating(0f);
			grade.attrValue=0;
    	}
        
    }

	/**
	 * Shows the share tip only the first time ever, stores false so it never shows again, and
	 * hides it after 5000 ms.
	 */
	@Override
	public void onResume(){
		if(webviewStarted){
			webviewStarted=false;
		}
		else{
			SharedPreferences sp=activity.getSharedPreferences("NewOrderCommentPage", 0);
			firstTimeShowShareToFunToast=sp.getBoolean("firstTimeShowShareToFunToast", true);
			if(firstTimeShowShareToFunToast){
				shareToFunToast.setVisibility(View.VISIBLE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("firstTimeShowShareToFunToast", false);
				editor.commit();
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						shareToFunToast.setVisibility(View.GONE);
					}

				}, 5000);
			}
		}
		
	}


    /**
     * Builds the five photo slots: slot 0 starts as the add-photo tile and slots 1 to 4 are
     * hidden.
     */
    private void initPicArea() {
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        float density = metric.density;  // 屏幕密度
        fivePicList = new ArrayList<PicViewHolder>();

        for(int i=0;i<5;i++){
        	View view = LayoutInflater.from(activity).inflate(ResourceIds17.Layout2.tm_fun_order_comment_show_pic, null);
			PicViewHolder holder = new PicViewHolder();
			holder.root = view;
			holder.image=(ImageView) view.findViewById(ResourceIds17.Id.iv_single_img);
			holder.image.setOnClickListener(this);
			// The slot index is kept in the tag so onClick can find the holder for a tap.
			holder.image.setTag(i);
			holder.removeButton=(ImageView) view.findViewById(ResourceIds17.Id.iv_single_img_remove);
			holder.removeButton.setOnClickListener(this);
			holder.removeButton.setTag(i);
			holder.status = PicUploadStatus.ITEM_CAMERA;
			fivePicList.add(holder);
			if(i!=0) {
				// INVISIBLE rather than GONE keeps each hidden slot's width in the row.
				holder.root.setVisibility(View.INVISIBLE);
				holder.status = PicUploadStatus.ITEM_HIDE;
			}

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, // 宽度
					LinearLayout.LayoutParams.WRAP_CONTENT // 高度
					);
			// Splits the screen width, less 24 dp, into five equal slots; e.g. 1080 px at density
			// 3 gives (1080 - 72) / 5 = 201 px.
			params.width=(int) ((width - 24 * density) / 5);
			view.setLayoutParams(params);
			orderCommentGrid .addView(view);
		}
    }

	/**
	 * Fills the page from renderData; only the first order item is shown, which RenderDataTask
	 * guarantees exists.
	 */
	public void initViewData(){
        AuctionOrder subInfo = renderData.orderItems.get(0);

        orderCommentDescribeImage.setImageUrl(subInfo.auctionPicUrl);
        orderCommentDescribeImage.setPlaceHoldImageResId(R.Drawable2.tm_fun_point_item_group);
        orderCommentDescribeImage.setErrorImageResId(R.Drawable2.tm_fun_point_item_group);

        // Photos and sharing appear only when the item allows pictures, and only then is the share
        // post body fetched.
        if (canAttachPic(subInfo)) {
        	orderCommentGrid.setVisibility(View.VISIBLE);
        	shareToFunText.setVisibility(View.VISIBLE);
        	shareToFunCheckBox.setVisibility(View.VISIBLE);
            new PostBodyTask().execute(subInfo.auctionId);
        } else {
        	orderCommentGrid.setVisibility(View.GONE);
        	shareToFunText.setVisibility(View.GONE);
        	shareToFunCheckBox.setVisibility(View.GONE);
        }

        // All three service rows start hidden and are revealed only for the dsr keys the server
        // lists.
        orderCommentServiceAttitude.setVisibility(View.INVISIBLE);
        orderCommentSendSpeed.setVisibility(View.INVISIBLE);
        orderCommentLogisticsSpeed.setVisibility(View.INVISIBLE);

        // Keys 0, 1 and 2 map to service attitude, send speed and logistics speed; each listed key
        // also makes that dimension required.
        for (DsrScore dsr : renderData.dsrScores) {
            if (dsr.key == 0) {
            	orderCommentServiceAttitude.setVisibility(View.VISIBLE);
                serviceAttitudeFlag = false;
            } else if (dsr.key == 1) {
            	orderCommentSendSpeed.setVisibility(View.VISIBLE);
                sendSpeedFlag = false;
            } else if (dsr.key == 2) {
            	orderCommentLogisticsSpeed.setVisibility(View.VISIBLE);
                logisticsSpeedFlag = false;
            }
        }
        // Value 2 forces an anonymous review that cannot be changed and removes sharing; 1
        // pre-checks anonymity; 0 leaves it unchecked.
        if(renderData.anonymous==2) {
        	anonyCheckBox.setEnabled(false);
        	anonyCheckBox.setChecked(true);
        	shareToFunText.setVisibility(View.GONE);
        	shareToFunCheckBox.setVisibility(View.GONE);
        }else if(renderData.anonymous==1){
        	anonyCheckBox.setChecked(true);
        }else if(renderData.anonymous==0){
        	anonyCheckBox.setChecked(false);
        }

	// The store section is shown only for store-based orders with an item id; grade rows are built
	// now only when a store is already known, otherwise callBack builds them after a selection.
	if (renderData.hasPoi && !TextUtils.isEmpty(renderData.itemId)) {
		storeView.setVisibility(View.VISIBLE);
		mStoreCommentContainer.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(renderData.storeId)) {
			storeName.setText(renderData.storeName);
			if (!TextUtils.isEmpty(renderData.address)) {
				storeAddress.setText(renderData.address);
				storeAddress.setVisibility(View.VISIBLE);
			}
			showShopOrderRate(renderData);
		}
	}
	}
	/**
	 * An item allows pictures when its picNum is positive.
	 */
	private boolean canAttachPic(AuctionOrder subInfo){
		return (subInfo.picNum > 0);
	}


    /**
     * Sets bit i, e.g. uploadFlag 0b0001 with i = 2 becomes 0b0101.
     */
    private void setUploadFlag(int i) {
        uploadFlag = uploadFlag | (1 << i);
    }

    /**
     * Clears bit i, e.g. 0b0101 with i = 0 becomes 0b0100.
     */
    private void cancelUploadFlag(int i) {
        uploadFlag = uploadFlag & (~(1 << i));
    }

	/**
	 * Routes clicks by view id: submit, photo tile, photo remove, anonymity label and share label.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId() == (ResourceIds17.Id.commit_comment)){
            // Shop completeness is recomputed here from the three service flags and the store
            // grades.
            commmentShopComplete = serviceAttitudeFlag  && sendSpeedFlag
                    && logisticsSpeedFlag && isLocalStoreCommentComplete();

			// Checks run in order so the toast names whichever part is missing: both, shop only or
			// item only, then pending uploads.
			if ((!commmentCommodityComplete && !commmentShopComplete)) {
				TMToast.makeText(activity,"请对商品和店铺星评", 0)
                        .show4();
			} else if ((commmentCommodityComplete && !commmentShopComplete)) {
				TMToast.makeText(activity,"请对店铺星评", 0)
						.show4();
			} else if ((!commmentCommodityComplete && commmentShopComplete)) {
				TMToast.makeText(activity,"请对商品星评", 0)
						.show4();
			} else if (commmentCommodityComplete && commmentShopComplete && (uploadFlag & 0x1f) != 0) {
                TMToast.makeText(activity,
						"请等待，图片正在上传", 0)
						.show4();
			} else if(renderData != null) {
				// Reached only when everything is rated, no upload is pending and render data
				// exists.
				TMStaUtil.sendControlEvent("Button_Submit",null);
                gotoSendPostAndCommitComment();
			}
		}
		else if( v.getId() == ResourceIds17.Id.iv_single_img){
			// The tag holds the slot index set in initPicArea.
			int pos = (int) v.getTag();
			// A camera tile asks for a new photo for the current camera slot; a failed tile shows
			// loading again and re-sends the same ImageUrlInfo.
			if (fivePicList.get(pos).status == PicUploadStatus.ITEM_CAMERA) {
                sendMessage(MESSAGE_PICTURE_ADD,cameraLocation);
            } else if (fivePicList.get(pos).status == PicUploadStatus.ITEM_FAIL) {
                updateUIReupload(pos);
                PostCreateAgent.getInstance().upload(funPostImageBodiesList.get(pos));
            }
        }
        else if(v.getId() == ResourceIds17.Id.iv_single_img_remove) {
			// Remembers the slot; the dialog's second button (index 1) confirms and calls
			// updateUIDel with it.
			delPos = (int) v.getTag();
			new TmDialog.Builder(activity)
					.setCancelable(false)
					.setMessage("确认删除图片?")
					.setButtonsRes(
							new int[]{
									ResourceIds17.ResourceIds.tm_fun_str_common_cancel,
									ResourceIds17.ResourceIds.tm_fun_str_common_confirm,
							},
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									switch (which) {
										case 0:
											dialog.dismiss();
											break;
										case 1:
											updateUIDel(delPos);
											dialog.dismiss();
											break;
										default:
											break;
									}
								}
							}
					).show5();
		}
        else if(v.getId()==(ResourceIds17.Id.order_comment_anony)){
        	// Tapping the label toggles the checkbox; the share-box update below matches
        	// onCheckedChanged's.
        	anonyCheckBox.setChecked(!anonyCheckBox.isChecked());
        	TMStaUtil.sendControlEvent("Switch_Anonym",null);
        	if(shareToFunCheckBox.getVisibility() == View.VISIBLE){
        		if(anonyCheckBox.isChecked()){
        			shareToFunCheckBox.setEnabled(false);
        			shareToFunCheckBox.setChecked(false);
        			shareToFunText.setTextColor(Color.LTGRAY);
        		}else if (currentUploadedPicCount > 0) {
        			shareToFunCheckBox.setEnabled(true);
        			shareToFunCheckBox.setChecked(true);
        			shareToFunText.setTextColor(0xFF0B0B0B);
				}
			}
        	// Updates the label's spoken state and sends a click-type accessibility event so it is
        	// announced.
        	if(anonyCheckBox.isChecked()){
				v.setContentDescription("匿名评论已选中");
			}else{
				v.setContentDescription("匿名评论未选中");
			}
			AccessibilityEvent event = AccessibilityEvent.obtain();
			event.setEventType(AccessibilityEvent.TYPE_VIEW_CLICKED);
			v.onInitializeAccessibilityEvent(event);
			v.dispatchPopulateAccessibilityEvent(event);
        } else if (v.getId() == (ResourceIds17.Id.order_comment_share_to_fun)){
        	// The share label toggles the checkbox only while sharing is enabled.
        	if(shareToFunCheckBox.isEnabled()){
        		shareToFunCheckBox.setChecked(shareToFunCheckBox.isChecked()?false:true);
        		TMStaUtil.sendControlEvent("Switch_ShareToFun",null);
        	}
        }
	}

	/**
	 * Shows the progress dialog, may start the share post, and schedules the review submission 500
	 * ms later on mHandler.
	 */
	private void gotoSendPostAndCommitComment() {
		showProgressDialog();
        List<AuctionOrder> subOrderList = renderData.orderItems;
        if(subOrderList != null && subOrderList.size() > 0){
             AuctionOrder subInfo = subOrderList.get(0);
            if(subInfo != null && canAttachPic(subInfo)){
                gotoSendPost();//如果先订阅评论结果，再发帖，晒图
            }
        }
        // gotoCommitComment runs after gotoSendPost has had the chance to start SendPostTask;
        // onSubmitResult then reads the postId that task sets.
        mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				gotoCommitComment();
			}
		}, 500);


	}

	/**
	 * Sends the share post with the successfully uploaded photos when sharing is enabled and
	 * checked, otherwise only logs why sharing was off.
	 */
	private void gotoSendPost() {
        // Skipped only when a post was already sent and a submission has failed, so a retry after
        // failure does not send the post a second time.
        if (!postHasSend || !firstCommentFailed) {
            if (shareToFunCheckBox.isEnabled() && shareToFunCheckBox.isChecked()) {
                ArrayList<PostImage> tempList = new ArrayList<PostImage>();
                int totalCount = fivePicList.size();
                int successCount = 0;
                // Collects the ImageUrlInfo of each ITEM_SUCCESS slot by index; e.g. slots 0 and 2
                // succeeded gives successCount 2 of totalCount 5.
                for (int i = 0; i < totalCount; i++) {
                    if (fivePicList.get(i).status == PicUploadStatus.ITEM_SUCCESS) {
                        tempList.add(funPostImageBodiesList.get(i));
                        successCount++;
                    }
                }
                HashMap<String, Object> args = new HashMap<String, Object>();
                args.put("upload_pic_success_count", String.valueOf(successCount));
                args.put("upload_pic_total_count", String.valueOf(totalCount));
                TMStaUtil.sendControlEvent("upload_pic_failed_event", args);
                // With no successful photo no post is sent, and postId keeps its earlier value.
                if (successCount == 0) {
                    // 取消晒图
                } else {
                    // funPostBody is the body PostBodyTask fetched in initViewData; it is filled
                    // with the photos, review text and source tags.
                    funPostBody.images = tempList;
                    funPostBody.source = "comment";
                    funPostBody.channelForTrack = "rate";
                    funPostBody.text = orderCommentEdittext.getText().toString();
                    new SendPostTask().execute();
                }
            } else if (shareToFunCheckBox.isEnabled()) {
                HashMap<String, Object> args = new HashMap<String, Object>();
                args.put("reason", 2);
                TMStaUtil.sendControlEvent("Close_ShareToFun", args);
            } else {
                HashMap<String, Object> args = new HashMap<String, Object>();
                args.put("reason", 1);
                TMStaUtil.sendControlEvent("Close_ShareToFun", args);
            }

        }
    }
	/**
	 * Collects the current ratings and text and starts SubmitCommentTask for the main order.
	 */
	public void gotoCommitComment() {
        List<AttrValue> dsrList = new ArrayList<AttrValue>();
        if (renderData != null) {
            // Only the service scores listed by renderData are sent, each truncated to whole
            // stars.
            for (DsrScore dsr : renderData.dsrScores) {
                if (dsr.key == 0) {
                    AttrValue dsrItem = new AttrValue(0, (int) serviceAttitudeRatingBar.getRating());
                    dsrList.add(dsrItem);
				} else if (dsr.key == 1) {
                    AttrValue dsrItem = new AttrValue(1, (int) sendSpeedRatingBar.getRating());
                    dsrList.add(dsrItem);
				} else if (dsr.key == 2) {
                    AttrValue dsrItem = new AttrValue(2, (int) logisticsSpeedRatingBar.getRating());
                    dsrList.add(dsrItem);
				}
			}
		}
        // Anonymity is sent as 1 or 0; the task's bizType is always 0 from here.
        int anony = anonyCheckBox.isChecked() ? 1 : 0;
        CommentItemData itemData = new CommentItemData();
        itemData.describeRating = (int) describeRatingBar.getRating();
        itemData.content = orderCommentEdittext.getText().toString();
        new SubmitCommentTask(itemData, dsrList, anony, 0, mainOrderId).execute();
	}

	/**
	 * Sends the review through SubmitRateRequest in doInBackground and handles its response in
	 * onPostExecute.
	 */
	class SubmitCommentTask extends TMAsyncTask<Void, Void, SubmitRateResponse> {

		private CommentItemData itemData;
		private List<AttrValue> dsrList;
		private int anony;
		private int bizType;
		private long mainOrderId;

		public SubmitCommentTask(CommentItemData itemData, List<AttrValue> mainOrderDataList, int anony, int bizType, long mainOrderId) {
			this.itemData = itemData;
			this.dsrList = mainOrderDataList;
			this.anony = anony;
			this.bizType = bizType;
			this.mainOrderId = mainOrderId;
		}

		@Override
		protected SubmitRateResponse doInBackground(Void... params) {
			return submitComment(params);
		}

		protected SubmitRateResponse submitComment(Void... params) {
			SubmitRateResponse response = null;
			// Returns null without a request when renderData or its order items are absent, which
			// onSubmitResult treats as a failure.
			if (renderData != null) {
				List<AuctionOrder> subListInfo = renderData.orderItems;
				if (subListInfo == null || subListInfo.size() == 0) {
					return null;
				}
				ArrayList<PostDraft> subList2Submit = new ArrayList<PostDraft>();
				// The first order item's ids, the describe rating and the text go into the
				// PostDraft fields as named here.
				PostDraft item2Submit = new PostDraft();
				item2Submit.maxId = subListInfo.get(0).bizOrderId;
				item2Submit.minId = subListInfo.get(0).auctionId;
				item2Submit.count = itemData.describeRating;
				item2Submit.cursor = itemData.content;

				ArrayList<String> imageArray = new ArrayList<String>();
				// Image URLs come from the slots marked ITEM_SUCCESS, read through the same index
				// in funPostImageBodiesList.
				for (int i = 0; i < fivePicList.size(); i++) {
					if (fivePicList.get(i).status == PicUploadStatus.ITEM_SUCCESS) {
						imageArray.add(funPostImageBodiesList.get(i).imageUrl);
					}
				}
				item2Submit.tags = imageArray;
				subList2Submit.add(item2Submit);
				SubmitRateRequest reqSubmit = new SubmitRateRequest();
				reqSubmit.ratedUid = renderData.orderItems.get(0).sellerId;
				reqSubmit.mainOrderId = mainOrderId;
				reqSubmit.anony = anony;
				reqSubmit.bizType = bizType;
				reqSubmit.items = subList2Submit;
				reqSubmit.dsrItems = dsrList;
				reqSubmit.storeId = renderData.storeId;
				// Sends the Grade objects the store rows wrote into, so per-store ratings reach
				// the request.
				reqSubmit.gradeItems = renderData.grades;
				response = (SubmitRateResponse) reqSubmit.execute();
			}
			return response;
		}

		@Override
		protected void onPostExecute(SubmitRateResponse resp) {
			onSubmitResult(resp);
		}

		/**
		 * Ignores the result once the activity is gone; otherwise closes the progress dialog
		 * first.
		 */
		protected void onSubmitResult(SubmitRateResponse resp) {
			if (activity == null || activity.isDestroy())
				return;
			if(loadDialog!=null && loadDialog.isShowing()){
				loadDialog.dismiss();
			}
			if (resp != null && ((BaseResponse2) resp).success) {
				// When sharing is on and the post exists, postId is passed on with
				// MESSAGE_COMMENT_COMPLETE and the page stays open; any other success shows a
				// success toast and finishes with RESULT_OK plus a refresh flag.
				if (shareToFunCheckBox.isEnabled() && shareToFunCheckBox.isChecked()) {
					if (postId > 0l) {
                        sendMessage(MESSAGE_COMMENT_COMPLETE, postId);
					} else {
						TMToast.makeText(activity.getApplicationContext(),
								1, "评价成功", 1)
								.show4();
						Intent intentForH5 = new Intent();
						intentForH5.putExtra("result_code_need_refresh_h5", true);
						activity.setResult(Activity.RESULT_OK, intentForH5);
						activity.finish();
                    }    
                } else {
                    TMToast.makeText(activity.getApplicationContext(),
							1, "评价成功", 1)
                            .show4();
					Intent intentForH5 = new Intent();
					intentForH5.putExtra("result_code_need_refresh_h5", true);
					activity.setResult(Activity.RESULT_OK, intentForH5);
                    activity.finish();
                }

            } else {
                // On failure, reports an alarm with both order ids and logs the submitted scores
                // for diagnosis.
                TMGocMonitor.getInstance(RateConstants.rateModuleKey).commitAlarm(
						RateConstants.singleSubmitErrorKey,
                        "mainOrderId" + mainOrderId + "&subOrderId" + subOrderId);
                // The diagnostic event is best-effort; any exception while building it is dropped
                // so the failure toast still shows.
                try {
					HashMap<String, Object> map = new HashMap<String, Object>();
					for (AttrValue item : dsrList) {
						map.put("dsr" + item.key, String.valueOf(item.attrValue));
                    }
					map.put("match", String.valueOf(itemData.describeRating));
					if(renderData != null){
						map.put("renderData is", renderData.toString());
					}
					TMStaUtil.sendControlEvent("order_comment_error", map);
                } catch (Exception e) {
                }
                // Marks the failure so a later retry skips resending an already-sent post in
                // gotoSendPost.
                firstCommentFailed = true;
				TMToast.makeText(activity,
						1, "评价失败", 1)
						.show4();
            }
		}
	}

	/**
	 * Keeps the remaining-character counter in step with the 140-character limit.
	 */
	TextWatcher mTextWatcher = new TextWatcher() {
		private CharSequence b;

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			b = s;
			// The toast appears when an edit ends exactly at position 140, e.g. typing the 140th
			// character.
			if (start + count == 140) {
				TMToast.makeText(activity, 0,
						"你输入的字数已经超过了限制！", 0).show4();
			}
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void afterTextChanged(Editable s) {
			// Shows characters left, e.g. 25 typed gives "115".
			int num = 140 - s.length();
			orderCommentWordCount.setText(Integer.toString(num));
		}
	};

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	}
	
	/**
	 * While the finger is on the text box, the parent is told not to intercept touches so the box
	 * can scroll its own text; ACTION_UP hands touches back.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(ResourceIds17.Id.order_comment_edittext == v.getId()) {
			v.getParent().requestDisallowInterceptTouchEvent(true);
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				v.getParent().requestDisallowInterceptTouchEvent(false);
				break;
			}
		}
		// Returning false leaves the event to the text box's own handling.
		return false;
	}
	
	/**
	 * Each of the four fixed rating bars sets its completeness flag, recolours the submit button
	 * and announces the new star count.
	 */
	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		if (ratingBar.getId() == ResourceIds17.Id.order_comment_describe_star) {
			// Enabling waits for every other part through isCommentComplete, while dropping to
			// zero disables the button at once.
			if (ratingBar.getRating() > RATINGBAR_JUDGE_BASE) {
				commmentCommodityComplete = true;
				if (isCommentComplete()) {
					commitCommentBtn.setBackgroundResource(ResourceIds17.Color2.tm_fun_order_comment_btn_enable);
				}
			} else {
				commmentCommodityComplete = false;
				commitCommentBtn.setBackgroundResource(ResourceIds17.Color2.tm_fun_order_comment_btn_disable);
			}
			ratingBar.setContentDescription("描述相符"+rating+"星");
			AccessibilityEvent event = AccessibilityEvent.obtain();
			event.setEventType(AccessibilityEvent.TYPE_VIEW_CLICKED);
			ratingBar.onInitializeAccessibilityEvent(event);
			ratingBar.dispatchPopulateAccessibilityEvent(event);
		} else if (ratingBar.getId() == ResourceIds17.Id.service_attitude_star) {
			if (ratingBar.getRating() > RATINGBAR_JUDGE_BASE) {
				serviceAttitudeFlag = true;
				if (isCommentComplete()) {
					commitCommentBtn.setBackgroundResource(ResourceIds17.Color2.tm_fun_order_comment_btn_enable);
				}
			} else {
				serviceAttitudeFlag = false;
				commitCommentBtn.setBackgroundResource(ResourceIds17.Color2.tm_fun_order_comment_btn_disable);
			}
			ratingBar.setContentDescription("服务态度"+rating+"星");
			AccessibilityEvent event = AccessibilityEvent.obtain();
			event.setEventType(AccessibilityEvent.TYPE_VIEW_CLICKED);
			ratingBar.onInitializeAccessibilityEvent(event);
			ratingBar.dispatchPopulateAccessibilityEvent(event);
		} else if (ratingBar.getId() == ResourceIds17.Id.send_speed_star) {
			if (ratingBar.getRating() > RATINGBAR_JUDGE_BASE) {
				sendSpeedFlag = true;
				if (isCommentComplete()) {
					commitCommentBtn.setBackgroundResource(ResourceIds17.Color2.tm_fun_order_comment_btn_enable);
				}
			} else {
				sendSpeedFlag = false;
				commitCommentBtn.setBackgroundResource(ResourceIds17.Color2.tm_fun_order_comment_btn_disable);
			}
			ratingBar.setContentDescription("发货速度"+rating+"星");
			AccessibilityEvent event = AccessibilityEvent.obtain();
			event.setEventType(AccessibilityEvent.TYPE_VIEW_CLICKED);
			ratingBar.onInitializeAccessibilityEvent(event);
			ratingBar.dispatchPopulateAccessibilityEvent(event);
		} else if (ratingBar.getId() == ResourceIds17.Id.logistics_speed_star) {
			if (ratingBar.getRating() > RATINGBAR_JUDGE_BASE) {
				logisticsSpeedFlag = true;
				if (isCommentComplete()) {
					commitCommentBtn.setBackgroundResource(ResourceIds17.Color2.tm_fun_order_comment_btn_enable);
				}
			} else {
				logisticsSpeedFlag = false;
				commitCommentBtn.setBackgroundResource(ResourceIds17.Color2.tm_fun_order_comment_btn_disable);
			}
			ratingBar.setContentDescription("物流速度"+rating+"星");
			AccessibilityEvent event = AccessibilityEvent.obtain();
			event.setEventType(AccessibilityEvent.TYPE_VIEW_CLICKED);
			ratingBar.onInitializeAccessibilityEvent(event);
			ratingBar.dispatchPopulateAccessibilityEvent(event);
		}
	}

	/**
	 * Checking anonymity disables, unchecks and greys sharing; unchecking restores it only if some
	 * photo has uploaded.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(buttonView.getId()==(ResourceIds17.Id.order_comment_anony_checkbox)){
    		TMStaUtil.sendControlEvent("Switch_Anonym",null);
    		// Sharing state is touched only while the share box is visible, so items without
    		// pictures are left alone.
    		if(shareToFunCheckBox.getVisibility() == View.VISIBLE){
    			if(isChecked){
    				shareToFunCheckBox.setEnabled(false);
    				shareToFunCheckBox.setChecked(false);
    				shareToFunText.setTextColor(Color.LTGRAY);
    			}else if (currentUploadedPicCount > 0) {
    				shareToFunCheckBox.setEnabled(true);
    				shareToFunCheckBox.setChecked(true);
    				shareToFunText.setTextColor(0xFF0B0B0B);
				}
			}
    	}
    	else if(buttonView.getId()==(ResourceIds17.Id.order_comment_share_to_fun_checkbox)){
    		TMStaUtil.sendControlEvent("Switch_ShareToFun",null);
    	}
	}

	/**
	 * True only when the item, every required service score and every store grade are rated.
	 */
	public boolean isCommentComplete() {
        return (serviceAttitudeFlag  && sendSpeedFlag
                && logisticsSpeedFlag && commmentCommodityComplete && isLocalStoreCommentComplete());    
    }

	/**
	 * A store grade still at 0 means unrated; with no grade rows this returns true.
	 */
	private boolean isLocalStoreCommentComplete() {
		boolean isLocalStoreCommentComplete = true;
		for (ShopRateViewHolder viewHolder : shopRateViewHolders) {
			if (viewHolder.grade.attrValue == 0) {
				isLocalStoreCommentComplete = false;
				break;
			}
		}
		return isLocalStoreCommentComplete;
	}

	/**
	 * Creates the dialog once, on the parent activity when there is one, and shows it only if not
	 * already showing; onSubmitResult dismisses it.
	 */
	private void showProgressDialog(){
		if(loadDialog==null){
			if(activity.getParent() != null){
				loadDialog=new ProgressDialog(activity.getParent());
			}else{
				loadDialog=new ProgressDialog(activity);
			}
		}
		loadDialog.setCanceledOnTouchOutside(false);
		loadDialog.setMessage(activity.getString(ResourceIds17.ResourceIds.tm_str_pls_wait));
		if(!loadDialog.isShowing()){
			loadDialog.show();
		}
	}

    /**
     * Loads review render data in doInBackground and passes the response to onRenderDataResult in
     * onPostExecute.
     */
    class RenderDataTask extends TMAsyncTask<Void, Void, RateRenderResponse> {

        private long mainOrderId;
        private long subOrderId;
        private int mode;
        private boolean queryAllAppendable;

        public RenderDataTask(long mainOrderId, long subOrderId, int mode, boolean queryAllAppendable) {
            this.mainOrderId = mainOrderId;
            this.subOrderId = subOrderId;
            this.mode = mode;
            this.queryAllAppendable = queryAllAppendable;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

		@Override
		protected RateRenderResponse doInBackground(Void... params) {
			return requestRenderData(params);
		}

        protected RateRenderResponse requestRenderData(Void... params) {
            RateRenderRequest renderRequest = new RateRenderRequest();
            renderRequest.mainOrderId = mainOrderId;
            renderRequest.subOrderId = subOrderId;
            renderRequest.mode = mode;
            renderRequest.queryAllAppendable = queryAllAppendable;
            RateRenderResponse renderResp = (RateRenderResponse) renderRequest.execute();
            return renderResp;
        }

		@Override
		protected void onPostExecute(RateRenderResponse resp) {
			onRenderDataResult(resp);
		}
        
        /**
         * Any failed or empty response raises an alarm and closes the page, so initViewData only
         * runs with at least one order item.
         */
        protected void onRenderDataResult(RateRenderResponse resp) {
            if (activity == null || activity.isDestroy())
                return;

            if (resp == null || !((BaseResponse2) resp).success) {
                TMGocMonitor.getInstance(RateConstants.rateModuleKey).commitAlarm(
						RateConstants.singleRenderErrorKey,
                        "mainOrderId" + mainOrderId + "&subOrderId" + subOrderId);
                activity.finish();
                return;
            }

            renderData = resp.rateDetail;
            if (renderData == null || renderData.orderItems == null || renderData.orderItems.size() <= 0) {
                TMGocMonitor.getInstance(RateConstants.rateModuleKey).commitAlarm(
						RateConstants.singleRenderErrorKey,
                        "mainOrderId" + mainOrderId + "&subOrderId" + subOrderId);
                activity.finish();
                return;
            }
            initViewData();
        }
    }
    /**
     * Creates the share post from funPostBody and stores its id for onSubmitResult.
     */
    class SendPostTask extends TMAsyncTask<Void, Void, Long> {

        private SendPostTask() {
        }

		@Override
		protected Long doInBackground(Void... params) {
			return sendPost(params);
		}
        protected Long sendPost(Void... params) {
            return PostCreateAgent.getInstance().submitPost(funPostBody);
        }

		@Override
		protected void onPostExecute(Long result) {
			onPostSent(result);
		}

		/**
		 * A non-positive id counts as failure and shows a toast; a positive one sets postHasSend.
		 */
		protected void onPostSent(Long ret) {
            postId = ret;
            if (postId <= 0l) {
				TMToast.makeText(activity,
						"发帖失败", 1)
						.show4();
            } else {
                postHasSend = true;
            }
        }

    }
    /**
     * Fetches the share post body for the auction id given to execute and stores it in
     * funPostBody.
     */
    class PostBodyTask extends TMAsyncTask<Long, Void, PostData> {

        private PostBodyTask() {
        }

		@Override
		protected PostData doInBackground(Long... params) {
			return requestPostBody(params);
		}
        protected PostData requestPostBody(Long... params) {
            long productId = params[0];
            return PostCreateAgent.getInstance().createPostBody(productId);
        }

		@Override
		protected void onPostExecute(PostData result) {
			onPostBodyResult(result);
		}

		protected void onPostBodyResult(PostData ret) {
            funPostBody = ret;
        }
    }
    /**
     * Upload bodies in slot order; appended by uploadPostImage and removed by updateUIDel at the
     * same index.
     */
    public ArrayList<ImageUrlInfo> funPostImageBodiesList = new ArrayList<ImageUrlInfo>();

    /**
     * Finds which slot an upload belongs to by reference identity in funPostImageBodiesList and
     * replays the result on the UI thread.
     */
    public class ImageUploadListener implements PostCreateAgent.UploadCallback2 {

        @Override
        public void onSuccess(ImageUrlInfo body) {
            int location = -1;
            for (int i = 0; i < funPostImageBodiesList.size(); i++) {
                if (funPostImageBodiesList.get(i) == body) {
                    location = i;
                    break;
                }
            }

            // A body no longer in the list, such as one removed from its slot, is ignored.
            if (location >= 0) {
                activity.runOnUiThread(new UiUploadCallback(true, location));
            }
        }

        @Override
        public void onFailure(ImageUrlInfo body) {
            int location = -1;
            for (int i = 0; i < funPostImageBodiesList.size(); i++) {
                if (funPostImageBodiesList.get(i) == body) {
                    location = i;
                    break;
                }
            }

            if (location >= 0) {
                activity.runOnUiThread(new UiUploadCallback(false, location));
            }
        }
    }

    /**
     * Appends the body, starts its upload and fills the current camera slot; a null body or empty
     * imageUrl is ignored.
     */
    public void uploadPostImage(@NonNull ImageUrlInfo imageBody) {
        if (imageBody != null && !TextUtils.isEmpty(imageBody.imageUrl)) {
            funPostImageBodiesList.add(imageBody);
            PostCreateAgent.getInstance().upload(imageBody);
            updateUIAdd(imageBody.imageUrl);
        }
    }

    /**
     * Carries an upload result and slot index onto the UI thread for updateUICallback.
     */
    public class UiUploadCallback implements Runnable {
        private int position = 0;
        private boolean success;

        public UiUploadCallback(boolean success, int position) {
            this.position = position;
            this.success = success;
        }

        @Override
        public void run() {
            updateUICallback(success, position);
        }
    }

    /**
     * Clears the slot's pending bit first, even for an index past the slot list, then marks it
     * succeeded or failed.
     */
    public void updateUICallback(boolean success, int location) {
        cancelUploadFlag(location);
        if (fivePicList == null || location > fivePicList.size() - 1) {
            return;
        }
        if (success) {
            currentUploadedPicCount ++;
        	// The first success turns sharing on unless the review is anonymous.
        	if(!anonyCheckBox.isChecked()){
        		shareToFunCheckBox.setEnabled(true);
        		shareToFunCheckBox.setChecked(true);
        		shareToFunText.setTextColor(0xFF0B0B0B);
        	}
            // 上传成功时的更新显示逻辑
            fivePicList.get(location).status = PicUploadStatus.ITEM_SUCCESS;
            fivePicList.get(location).image.setImageDrawable(null);
            fivePicList.get(location).removeButton.setVisibility(View.VISIBLE);
        } else {
            // 上传失败时的更新显示逻辑
            fivePicList.get(location).status = PicUploadStatus.ITEM_FAIL;
            // A failed slot shows the re-upload image; tapping it retries through onClick.
            fivePicList.get(location).image.setImageResource(R.Drawable2.tm_fun_order_comment_reupload);
            fivePicList.get(location).removeButton.setVisibility(View.VISIBLE);
            TMToast.makeText(activity,"图片上传失败",0).show4();
        }
    }
    /**
     * Deletes the photo in a slot and shifts later photos left; e.g. uploadFlag 0b10110 with
     * location 2 keeps 0b10 below and moves 0b10 from above down two places, giving 0b1010.
     */
    public void updateUIDel(int location) {
        if(funPostImageBodiesList != null && location >= 0 && location < funPostImageBodiesList.size()) {
            funPostImageBodiesList.remove(location);
        }
        // Drops the slot's upload bit and moves the bits of later slots one place down.
        uploadFlag = (uploadFlag & ((1 << location) - 1)) | ((uploadFlag >> (location + 1)) << location);
        // Only a succeeded slot had been counted, so only it decrements the count.
        if (fivePicList.get(location).status == PicUploadStatus.ITEM_SUCCESS) {
            currentUploadedPicCount --;
        }
        // With no uploaded photo left, sharing is disabled, unchecked and greyed.
        if(currentUploadedPicCount <= 0){
        	shareToFunCheckBox.setEnabled(false);
			shareToFunCheckBox.setChecked(false);
			shareToFunText.setTextColor(Color.LTGRAY);
		}

        // 目前的逻辑，是把点击位置之后的所有图片的显示顺序往前移动一位，最后一位对应的显示删掉，
        // 最后更新cameraLocation的值。

        for(int i = location; i < cameraLocation-1; i++) {
            if (location >= 4) {
                return;
            }
            fivePicList.get(i).image.setBackgroundDrawable(fivePicList.get(i + 1).image.getBackground());
            fivePicList.get(i).image.setImageDrawable(fivePicList.get(i+1).image.getDrawable());
            fivePicList.get(i).status = fivePicList.get(i+1).status;
            fivePicList.get(i).removeButton.setVisibility(fivePicList.get(i+1).removeButton.getVisibility());
        }

        // The last filled slot, at cameraLocation - 1, becomes the add-photo tile after the shift.
        fivePicList.get(cameraLocation-1).removeButton.setVisibility(View.INVISIBLE);
        fivePicList.get(cameraLocation-1).status = PicUploadStatus.ITEM_CAMERA;
        fivePicList.get(cameraLocation-1).image.setImageDrawable(null);
        fivePicList.get(cameraLocation-1).image.setBackgroundResource(R.Drawable2.tm_fun_order_comment_camera);
        fivePicList.get(cameraLocation-1).image.setContentDescription("添加图片");

        // When a camera tile existed after the last photo, that slot is hidden again.
        if (cameraLocation <= 4) {
            //单独处理虚线框（必须要在可见的情况下设定虚线框，不然虚线框可能占用那个tag掉的视觉位置）
            fivePicList.get(cameraLocation).root.setVisibility(View.INVISIBLE);
        }
        cameraLocation--;
    }


    /**
     * Marks a failed slot as uploading again and shows the loading image.
     */
    private void updateUIReupload(int location) {
        // 重新上传时，需更新的界面逻辑（loading）
        setUploadFlag(location);
        fivePicList.get(location).status = PicUploadStatus.ITEM_INPROGRESS;
        fivePicList.get(location).image.setImageResource(R.Drawable2.tm_fun_order_comment_loading);
    }

    /**
     * Fills the current camera slot with a thumbnail and marks it uploading, then turns the next
     * slot into the camera tile if one remains.
     */
    private void updateUIAdd(String picUri) {
        // 增加下一张照片，或者说日常的照片添加，正常的上传状态
        setUploadFlag(cameraLocation);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at 1/8 of each dimension, e.g. a 4000 by 3000 photo becomes 500 by 375.
        options.inSampleSize = 8;
        Bitmap bitmap = BitmapFactory.decodeFile(picUri, options);
        fivePicList.get(cameraLocation).status = PicUploadStatus.ITEM_INPROGRESS;
        fivePicList.get(cameraLocation).image.setBackgroundDrawable(new BitmapDrawable(bitmap));
        fivePicList.get(cameraLocation).image.setImageResource(R.Drawable2.tm_fun_order_comment_loading);
        fivePicList.get(cameraLocation).removeButton.setVisibility(View.VISIBLE);
        fivePicList.get(cameraLocation).image.setContentDescription("");
        cameraLocation++;
        // After the fifth photo cameraLocation is 5 and no camera tile is shown.
        if (cameraLocation <= 4) {
            fivePicList.get(cameraLocation).status = PicUploadStatus.ITEM_CAMERA;
            fivePicList.get(cameraLocation).root.setVisibility(View.VISIBLE);
            fivePicList.get(cameraLocation).image.setImageResource(R.Drawable2.tm_fun_order_comment_camera);
            fivePicList.get(cameraLocation).image.setContentDescription("添加图片");
        }
    }

    /**
     * Slot states: HIDE for unused slots, CAMERA for the add tile, INPROGRESS while uploading,
     * then SUCCESS or FAIL from the upload callback.
     */
    public enum PicUploadStatus {
        ITEM_HIDE,
        ITEM_CAMERA,
        ITEM_SUCCESS,
        ITEM_INPROGRESS,
        ITEM_FAIL
    }


    /**
     * Views and upload state for one photo slot.
     */
    class PicViewHolder {
        public View root;
        public ImageView image;
        public ImageView removeButton;
        public PicUploadStatus status;

        private PicViewHolder() {
        }
    }

    /**
     * Drops the upload listener registered in the constructor before the base cleanup runs.
     */
    @Override
    public void onDestroy() {
        PostCreateAgent.getInstance().clearListener();
        super.onDestroy();
    }

   /**
    * The item rating and review text passed from gotoCommitComment to SubmitCommentTask.
    */
   public class CommentItemData {
        public int describeRating;
        public String content;

        protected CommentItemData() {
        }

    }

}

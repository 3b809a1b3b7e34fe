/*
 * A staggered-feed card showing a post's image, title, author, up to two products and a like
 * count, filled by the Tangram renderer through @CellRender methods keyed by data field.
 * cellInited stores the Cell, which postBindView, the tap handlers and startActivity all
 * dereference, so it must run before any of them. A GestureDetector fed from the view's touch
 * listener turns a confirmed single tap into navigation to the cell's action, and a double tap
 * into a like request when the cell is not already liked. On a successful response the like count
 * and isLike are written back into the Cell and the views. The heart overlay, inflated lazily from
 * a ViewStub, animates as soon as the request is sent, without waiting for the response.
 */
package com.tmall.wireless.fun.tangram.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.fun.tangram.network.mtop.TMFunPostLikeRequest;
import com.tmall.wireless.fun.tangram.widget.TMFunStaggeredProductView;
import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.tangram.view.RatioImageView;
import com.tmall.wireless.ui.widget.TMImageView;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Cell;
import unnamed.FunHomeTracker;
import unnamed.FunTextUtils;
import unnamed.NavigationRouter;
import unnamed.ResourceIds17;
import unnamed.R;

/**
 * Implements both gesture listener interfaces so one object receives every detector callback; only
 * onSingleTapConfirmed and onDoubleTap do anything, and the rest return false or are empty.
 */
public class TMFunStaggeredPostView extends RelativeLayout implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
    private static final String TAG = "TMFunStaggeredPostView";

    /**
     * Null until cellInited runs; the tap handlers and startActivity read it without a null check.
     */
    public Cell         cell;
    private Context     context;
    private RatioImageView      imageView;
    public TextView             likeTextView;
    private TextView            titleTextView;
    private TMImageView         userAvatarImageView;
    private TextView            userNameTextView;
    private TMFunStaggeredProductView     productView1;
    private TMFunStaggeredProductView     productView2;
    private RelativeLayout      userView;
    /**
     * Text of the "likeNum" biz param captured at bind time; the like success callback increments
     * from this value, not from the label.
     */
    public  String likeNum;
    /**
     * Navigation target for taps on the user row, separate from the cell's own action used by
     * single taps on the card.
     */
    public  String userAction;
    /**
     * The three heart views stay null until initHeartLayout inflates the ViewStub, which is why
     * postUnBindView and showHeartAnimation check them for null.
     */
    public  View heart;
    public  View heartOuter;
    public  View heartShader;
    private ViewStub stub;
    public TMImageView likeImage;
    /**
     * Recomputed from the Cell in postBindView and onDoubleTap rather than trusted between calls,
     * because the like callback updates the Cell.
     */
    private boolean isLike;
    public GestureDetector gestureDetector;

    public TMFunStaggeredPostView(Context context) {
        this(context, null);
    }

    public TMFunStaggeredPostView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMFunStaggeredPostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // 初始化view
    private void initView(Context context) {
        this.context = context;
        // Passing this as the root attaches the layout to this RelativeLayout, so rootView is this
        // view and all lookups search its new children.
        View rootView = inflate(context, ResourceIds17.Layout2.tm_fun_staggered_post_view, this);
        imageView = (RatioImageView) rootView.findViewById(ResourceIds17.Id.image);
        likeTextView = (TextView) rootView.findViewById(ResourceIds17.Id.like_num);
        titleTextView = (TextView) rootView.findViewById(ResourceIds17.Id.post_title);
        userAvatarImageView = (TMImageView) rootView.findViewById(ResourceIds17.Id.user_avatar);
        userNameTextView = (TextView) rootView.findViewById(ResourceIds17.Id.user_name);
        productView1 = (TMFunStaggeredProductView) rootView.findViewById(ResourceIds17.Id.product_item1);
        productView2 = (TMFunStaggeredProductView) rootView.findViewById(ResourceIds17.Id.product_item2);
        userView = (RelativeLayout) rootView.findViewById(ResourceIds17.Id.user_view);
        stub = (ViewStub) rootView.findViewById(ResourceIds17.Id.heart_viewstub);
        likeImage = (TMImageView) rootView.findViewById(ResourceIds17.Id.like_image);
        imageView.setRatio(1f);
        userView.setOnClickListener(new UserActionClickListener());
        gestureDetector = new GestureDetector(context, this);
        gestureDetector.setOnDoubleTapListener(this);
        // Every touch event goes to the detector; when it returns false, Android still runs the
        // view's own touch handling, including the click listener set in postBindView.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    @CellRender
    public void cellInited(Cell cell) {
        this.cell = cell;
    }

    @CellRender(a = "imgUrl")
    public void setImageView(String imgUrl) {
        imageView.setImageUrl(imgUrl);
    }

    @CellRender(a = "title")
    public void setTitle(String title) {
        // The literal text "null" in any letter case is treated like an empty title, so the title
        // row is hidden for null, "" and "NULL" alike.
        if(TextUtils.isEmpty(title) || title.equalsIgnoreCase("null")) {
            titleTextView.setVisibility(GONE);
        } else {
            titleTextView.setVisibility(VISIBLE);
            titleTextView.setText(title);
        }
    }

    @CellRender(a = "userHead")
    public void setUserAvatar(String userHead) {
        userAvatarImageView.setImageUrl(userHead);
    }

    @CellRender(a = "userNick")
    public void setUserName(String userNick) {
        userNameTextView.setText(userNick);
    }

    @CellRender(a = "products")
    public void setProducts(JSONArray products) {
        // Null or empty hides both product rows; exactly one fills row 1 and hides row 2; two or
        // more fill both rows from indexes 0 and 1, and further entries are ignored.
        if (products == null || products.length() == 0) {
            productView1.setVisibility(GONE);
            productView2.setVisibility(GONE);
        } else {
            if (products.length() == 1) {
                JSONObject jsonObject = products.optJSONObject(0);
                productView1.setVisibility(VISIBLE);
                productView1.titleTextView.setText(jsonObject.optString("title"));
                // The raw price string is passed through formatYuanPrice before display; the
                // action string is kept on the row for its own navigation.
                productView1.priceView.setText(FunTextUtils.formatYuanPrice(jsonObject.optString("price")));
                productView1.saleNumTextView.setText(jsonObject.optString("soldText"));
                productView1.action = jsonObject.optString("action");

                productView2.setVisibility(GONE);
            }

            if (products.length() > 1) {
                JSONObject product1 = products.optJSONObject(0);
                productView1.setVisibility(VISIBLE);
                productView1.titleTextView.setText(product1.optString("title"));
                productView1.priceView.setText(FunTextUtils.formatYuanPrice(product1.optString("price")));
                productView1.saleNumTextView.setText(product1.optString("soldText"));
                productView1.action = product1.optString("action");

                JSONObject product2 = products.optJSONObject(1);
                productView2.setVisibility(VISIBLE);
                productView2.titleTextView.setText(product2.optString("title"));
                productView2.priceView.setText(FunTextUtils.formatYuanPrice(product2.optString("price")));
                productView2.saleNumTextView.setText(product2.optString("soldText"));
                productView2.action = product2.optString("action");
            }
        }
    }

    @CellRender(a = "userAction")
    public void setUserAction(String action) {
        this.userAction = action;
    }

    @CellRender
    public void postBindView(Cell cell) {
        // The Cell itself serves as this view's click listener.
        setOnClickListener(cell);
        // "likeNum" must be present in the biz params, because toString is called on the looked-up
        // value directly.
        likeNum = cell.getAllBizParams().get("likeNum").toString();
        likeTextView.setText(likeNum);
        Object isLikeObj = cell.getAllBizParams().get("isLike");
        // Boolean.parseBoolean ignores case and accepts only "true": "TRUE" gives true, while "1",
        // "yes" or a missing key give false.
        isLike = isLikeObj != null && Boolean.parseBoolean(isLikeObj.toString());
        if (isLike) {
            likeImage.setImageResource(R.Drawable2.tm_fun_post_like_red);
        } else {
            likeImage.setImageResource(R.Drawable2.tm_fun_post_like);
        }
    }

    @CellRender
    public void postUnBindView(Cell cell) {
        // Clearing the image and hiding the heart views keeps a recycled card from briefly showing
        // the previous post's picture or a leftover heart.
        imageView.setImageUrl(null);
        if (heart != null) {
            heart.setVisibility(GONE);
        }
        if (heartOuter != null) {
            heartOuter.setVisibility(GONE);
        }
        if (heartShader != null) {
            heartShader.setVisibility(GONE);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The detector delivers this only after the double-tap timeout has passed without a second
        // tap, so a double tap never also navigates.
        startActivity(context, cell.action);
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Reads isLike from the Cell because the success callback stores true there, so once a
        // like succeeds, later double taps send no request.
        Object isLikeObj = cell.getAllBizParams().get("isLike");
        isLike = isLikeObj != null && Boolean.parseBoolean(isLikeObj.toString());
        if (!isLike) {
            setPostLike(cell.optLongParam("postId"));
        }
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    // 数据跳转
    class UserActionClickListener implements View.OnClickListener {
        private UserActionClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Uses the clicked view's context for the launch and does nothing if it is null.
            Context context = v.getContext();
            if (context != null) {
                startActivity(context, userAction);
            }
        }
    }

    /**
     * Builds a tracking URL from the action plus the cell's parentId and position, and asks the
     * router for an Intent; when the router returns null, nothing is started.
     */
    public void startActivity(Context context, String action) {

        String spm = FunHomeTracker.buildSpmUrl(action, cell.parentId, String.valueOf(cell.pos));
        Intent intent = NavigationRouter.getInstance().route(context, spm);
        if(intent!=null) {
            context.startActivity(intent);
        }
    }

    /**
     * Inflates the heart overlay if needed, sends the like request asynchronously with taskId -1,
     * then starts the heart animation right away, so the animation plays even if the request later
     * fails.
     */
    private void setPostLike(final long postId) {
        if (heart == null) {
            initHeartLayout();
        }
        TMFunPostLikeRequest request = new TMFunPostLikeRequest();
        request.postId = postId;
        request.taskId = -1L;
        RemoteBusiness.build(request).registeListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                if (mtopResponse != null && mtopResponse.isApiSuccess()) {
                    //更新本地状态
                    long num = FunTextUtils.parseLongOrZero(likeNum) + 1;
                    // Written back to the Cell as a string so the next postBindView, which calls
                    // toString on it, shows the new count.
                    cell.addBizParam("likeNum", String.valueOf(num));
                    likeTextView.setText(String.valueOf(num));
                    likeImage.setImageResource(R.Drawable2.tm_fun_post_like_red);
                    // Stored as a Boolean; postBindView and onDoubleTap turn it into "true" via
                    // toString, which parses back to true.
                    cell.addBizParam("isLike", true);
                }
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {

            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {

            }
        }).asyncRequest();

        showHeartAnimation();
    }

    /**
     * A ViewStub can be inflated only once, so callers reach this only while heart is still null.
     */
    private void initHeartLayout() {
        View view = stub.inflate();
        heart = view.findViewById(ResourceIds17.Id.heart);
        heartOuter = view.findViewById(ResourceIds17.Id.heart_outer);
        heartShader = view.findViewById(ResourceIds17.Id.heart_shader);
    }

    /**
     * Each heart view is made visible, set to alpha 1 when its animation starts and alpha 0 when
     * it ends, so it stays in the layout but transparent until postUnBindView hides it.
     */
    private void showHeartAnimation() {
        if(heart == null){
            initHeartLayout();
        }
        if (heart != null) {
            heart.setVisibility(VISIBLE);
        }
        if (heartOuter != null) {
            heartOuter.setVisibility(VISIBLE);
        }
        if (heartShader != null) {
            heartShader.setVisibility(VISIBLE);
        }
        // 爱心动画
        Animation animHeart = AnimationUtils.loadAnimation(context, ResourceIds17.Anim.tm_fun_heart_animation);
        animHeart.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                heart.setAlpha(1f);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                heart.setAlpha(0f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        heart.startAnimation(animHeart);

        // 外圆环
        Animation animHeartOuter = AnimationUtils.loadAnimation(context, ResourceIds17.Anim.tm_fun_heart_outer_animation);
        animHeartOuter.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                heartOuter.setAlpha(1f);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                heartOuter.setAlpha(0f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        heartOuter.startAnimation(animHeartOuter);

        // 阴影
        Animation animHeartShader = AnimationUtils.loadAnimation(context, ResourceIds17.Anim.tm_fun_heart_shader_animation);
        animHeartShader.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                heartShader.setAlpha(1f);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                heartShader.setAlpha(0f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        heartShader.startAnimation(animHeartShader);
    }
}

/*
 * Renders one live-stream card: annotated setter methods each receive a single data field, while
 * postBindView reads the cell's timing, status and URL params to choose between a ticking
 * countdown and static start-time text, pick the status icons and decide whether this card plays
 * video. Playback is coordinated through the shared VideoPlayerManager: only the card at position
 * 0 can create the global player, and its playbackActive flag, set by a 10-second delayed task and
 * by onTick, keeps later rebinds from restarting it. The reminder button toggles a subscription
 * through an optionally loaded message controller, using the liveId, title, logo, action and times
 * stored by earlier binding calls.
 */
package com.tmall.wireless.fun.tangram.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tmall.wireless.bridge.tminterface.messagebox.ITMMageCallback;
import com.tmall.wireless.bridge.tminterface.messagebox.ITMMsgSubscribeController;
import com.tmall.wireless.common.util.TMAppStatusUtil;
import com.tmall.wireless.common.util.TMNetworkUtil;
import com.tmall.wireless.fun.tangram.widget.TMFunImageGroup;
import com.tmall.wireless.fun.tangram.widget.TMIconTextView;
import com.tmall.wireless.fun.tangram.widget.TMLiveCountDownTextView;
import com.tmall.wireless.fun.tangram.widget.TMLiveCoverImageView;
import com.tmall.wireless.fun.tangram.widget.TMLiveDetailHeadView;
import com.tmall.wireless.fun.tangram.widget.TMLivePriceImageView;
import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.ui.widget.TMImageView;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.widget.media.IjkVideoView;

import unnamed.ImplementerLoader;
import unnamed.TimeUtil;
import unnamed.StringUtils;
import unnamed.R;
import unnamed.VideoPlayerManager;
import unnamed.FunTextUtils;
import unnamed.DimenUtils;
import unnamed.Cell;
import unnamed.TimerService;
import unnamed.ResourceIds17;

/**
 * 直播详情组件
 */
public class TMLiveDetailView extends RelativeLayout implements TMLiveCountDownTextView.OnFinishedListener
        , TimerService.TimerListener
        , IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener {
    private static final String TAG = "TMLiveDetailView";

    /**
     * These values are compared with the cell's integer liveStatus param; any other value hides
     * both status icons and the play icon.
     */
    private static final int TYPE_PREPARATION = 0;  //准备中
    private static final int TYPE_LIVING = 1;  //正在直播
    private static final int TYPE_REPLY = 2;  //直播回放

    /**
     * SOURCE_TYPE and RESOURCE are passed with these same values to the subscribe, unsubscribe and
     * status-query calls.
     */
    private static final int SOURCE_TYPE = 1;
    private static final int RESOURCE = 149;
    /**
     * 60 * 1000 = 60,000 ms; it is passed only as the alert-time argument of asyncSubscribeReport.
     */
    private static final int ALERT_TIME = 60 * 1000;

    /**
     * Created anew by cellInited and cleared by destroy, which removes the pending 10-second pause
     * task.
     */
    private Handler handler;

    private IjkVideoView videoView;

    private View rootView;
    public TMLiveDetailHeadView headView;
    private TMImageView imageView;
    private TextView liveTitleTextView;
    private TextView liveSubtitleTextView;
    private TMImageView statusImageView;
    private TextView titleTextView;
    private TextView subTitleTextView;
    private TMFunImageGroup imageGroup;
    private TMIconTextView viewNumTextView;
    private TMIconTextView likeNumTextView;
    private TMImageView livePlayImageView;
    private TMImageView liveBorderImageView;

    private View viewInfoView;
    private TMLiveCountDownTextView countDownTextView;
    private TMLivePriceImageView productImageView1;
    private TMLivePriceImageView productImageView2;
    private TMLiveCoverImageView productImageView3;
    //属性
    private String liveId;
    /**
     * Both are copied from the cell params by postBindView and startTimer, in the same millisecond
     * unit as TimeUtil.currentTimeMillis, and sent with every subscribe and unsubscribe request.
     */
    private long startTime;
    private long endTime;
    private String action;
    private String logoImage;
    /**
     * Stored by setLiveTitle and substituted into the reminder text built by subscribeLive and
     * unSubscribeLive.
     */
    private String liveTitle;
    /**
     * May be null when no implementation is loaded; every method that uses it checks first and
     * then does nothing, and isSubscribeLive reports false.
     */
    private ITMMsgSubscribeController msgSubscribeController;

    public TMLiveDetailView(final Context context) {
        this(context, null);
    }

    public TMLiveDetailView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMLiveDetailView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The controller is resolved once per view, before initView, so the subscribe listener
        // installed there can already reach it.
        msgSubscribeController = (ITMMsgSubscribeController) ImplementerLoader.loadImplementation
                (ITMMsgSubscribeController.class);
        initView(context);
    }

    /**
     * 加载该组件布局
     */
    private void initView(final Context context) {
        // With this view passed as the root, the layout is attached to it and the returned
        // rootView is this view, so all lookups below search its own children.
        rootView = inflate(context, ResourceIds17.Layout2.tm_live_detail_view, this);

        headView = (TMLiveDetailHeadView) rootView.findViewById(ResourceIds17.Id.live_detail_head);
        imageView = (TMImageView) rootView.findViewById(ResourceIds17.Id.image_view);
        videoView = (IjkVideoView) rootView.findViewById(ResourceIds17.Id.video_view);
        liveTitleTextView = (TextView) rootView.findViewById(ResourceIds17.Id.live_title);
        liveSubtitleTextView = (TextView) rootView.findViewById(ResourceIds17.Id.live_subtitle);
        liveSubtitleTextView.setBackgroundResource(R.Drawable2.tm_live_detail_live_subtitle_background);
        statusImageView = (TMImageView) rootView.findViewById(ResourceIds17.Id.live_status_image);
        titleTextView = (TextView) rootView.findViewById(ResourceIds17.Id.title);
        subTitleTextView = (TextView) rootView.findViewById(ResourceIds17.Id.subtitle);
        imageGroup = (TMFunImageGroup) rootView.findViewById(ResourceIds17.Id.product_group);
        viewNumTextView = (TMIconTextView) rootView.findViewById(ResourceIds17.Id.view_number);
        likeNumTextView = (TMIconTextView) rootView.findViewById(ResourceIds17.Id.like_num);
        livePlayImageView = (TMImageView) rootView.findViewById(ResourceIds17.Id.live_play_image);
        livePlayImageView.setImageResource(R.Drawable2.tm_live_play_image);

        liveBorderImageView = (TMImageView) rootView.findViewById(ResourceIds17.Id.live_border_image);
        liveBorderImageView.setImageResource(R.Drawable2.tm_live_detail_background_image);

        viewInfoView = rootView.findViewById(ResourceIds17.Id.view_info);

        TMImageView maskImage = (TMImageView) rootView.findViewById(ResourceIds17.Id.tm_live_main_image_mask_view);
        maskImage.setImageResource(R.Drawable2.tm_live_main_image_mask_view);

        // Aliases the head view's countdown widget; the countdown methods change this same object
        // through either reference.
        countDownTextView = headView.countDownTextView;

        // The three children are added in this order, and setProductsGroup fills them by array
        // index 0, 1 and 2, so the order must match.
        productImageView1 = new TMLivePriceImageView(context);
        productImageView2 = new TMLivePriceImageView(context);
        productImageView3 = new TMLiveCoverImageView(context);

        imageGroup.addView(productImageView1);
        imageGroup.addView(productImageView2);
        imageGroup.addView(productImageView3);

        viewNumTextView.setIcon(R.Drawable2.tm_live_view_number_icon);
        viewNumTextView.setTextSize(10);
        viewNumTextView.setTextColor(Color.parseColor("#666666"));

        likeNumTextView.setIcon(R.Drawable2.tm_live_like_icon);
        likeNumTextView.setTextSize(10);
        likeNumTextView.setTextColor(Color.parseColor("#666666"));

        // The listener installed here is replaced by a fresh one on each postBindView; onFinish is
        // called when the countdown reaches zero.
        headView.liveStatusImageView.setOnClickListener(new SubscribeClickListener());
        headView.countDownTextView.setOnFinishedListener(this);

    }

    /**
     * Set by cellInited; startTimer and therefore resume read its params, so they need cellInited
     * to have run first.
     */
    private Cell cell;

    /**
     * 从JsonObject获取对应键的数据。
     * @param logoUrl 字段数据
     */
    @CellRender(a = "logoUrl")
    public void setLogo(String logoUrl) {
        headView.logoImageView.setImageUrl(logoUrl);
    }

    /**
     * 从JsonObject获取对应键的数据。
     * @param userName 字段数据
     */
    @CellRender(a = "userName")
    public void setUserName(String userName) {
        headView.userNameTextView.setText(userName);
    }

    /**
     * 从JsonObject获取对应键的数据。
     * @param location 字段数据
     */
    @CellRender(a = "location")
    public void setLocation(String location) {
        // Empty or null location hides the label instead of showing blank space.
        if (TextUtils.isEmpty(location)) {
            headView.locationTextView.setVisibility(GONE);
        } else {
            headView.locationTextView.setVisibility(VISIBLE);
            headView.locationTextView.setText(location);
        }
    }

    /**
     * 从JsonObject获取对应键的数据。
     * @param imgUrl 字段数据
     */
    @CellRender(a = "imgUrl")
    public void setImageView(String imgUrl) {
        imageView.setImageUrl(imgUrl);
    }

    /**
     * 从JsonObject获取对应键的数据。
     * @param liveTitle 字段数据
     */
    @CellRender(a = "liveTitle")
    public void setLiveTitle(String liveTitle) {
        // Kept for the reminder message as well as displayed.
        this.liveTitle = liveTitle;
        liveTitleTextView.setText(liveTitle);
    }

    /**
     * 从JsonObject获取对应键的数据。
     * @param liveSubTitle 字段数据
     */
    @CellRender(a = "liveSubTitle")
    public void setLiveSubTitle(String liveSubTitle) {
        // Empty or null subtitles collapse the badge; postBindView does not read this one's
        // visibility.
        if (TextUtils.isEmpty(liveSubTitle)) {
            liveSubtitleTextView.setVisibility(GONE);
        } else {
            liveSubtitleTextView.setVisibility(VISIBLE);
            liveSubtitleTextView.setText(liveSubTitle);
        }
    }

    /**
     * 从JsonObject获取对应键的数据。
     * @param title 字段数据
     */
    @CellRender(a = "title")
    public void setTitle(String title) {
        // The visibility set here is read at the end of postBindView to choose the border and info
        // margins.
        if (TextUtils.isEmpty(title)) {
            titleTextView.setVisibility(GONE);
        } else {
            titleTextView.setVisibility(VISIBLE);
            titleTextView.setText(title);
        }
    }

    /**
     * 从JsonObject获取对应键的数据。
     * @param subTitle 字段数据
     */
    @CellRender(a = "subTitle")
    public void setSubTitle(String subTitle) {
        if (TextUtils.isEmpty(subTitle)) {
            subTitleTextView.setVisibility(GONE);
        } else {
            subTitleTextView.setVisibility(VISIBLE);
            subTitleTextView.setText(subTitle);
        }
    }

    /**
     * 从JsonObject获取对应键的数据。
     * @param viewNum 字段数据
     */
    @CellRender(a = "viewNum")
    public void setViewNum(String viewNum) {
        // Only a positive integer string is shown; "0", empty or non-numeric text hides the
        // counter, so a zero count never appears.
        if (FunTextUtils.isPositiveInteger(viewNum)) {
            viewNumTextView.setVisibility(VISIBLE);
            viewNumTextView.setText(FunTextUtils.formatTenThousand(viewNum));
        } else {
            viewNumTextView.setVisibility(GONE);
        }
    }

    /**
     * 从JsonObject获取对应键的数据。
     * @param likeNum 字段数据
     */
    @CellRender(a = "likeNum")
    public void setLikeNum(String likeNum) {
        // Same rule as the view counter: anything but a positive integer hides the like count.
        if (FunTextUtils.isPositiveInteger(likeNum)) {
            likeNumTextView.setVisibility(VISIBLE);
            likeNumTextView.setText(FunTextUtils.formatTenThousand(likeNum));
        } else {
            likeNumTextView.setVisibility(GONE);
        }
    }

    /**
     * 从JsonArray获取对应键的数据。
     * @param products 字段数据
     */
    @CellRender(a = "products")
    public void setProductsGroup(JSONArray products) {
        // The group is shown only for exactly three entries; two or four products, or null, hide
        // it entirely. Each of the three entries must be a JSON object, since optJSONObject gives
        // null otherwise and the next line dereferences it.
        if (products != null && products.length() == 3) {
            imageGroup.setVisibility(VISIBLE);

            JSONObject product1 = products.optJSONObject(0);
            String title1 = product1.optString("title");
            productImageView1.imageView.setImageUrl(product1.optString("imgUrl"));
            // An empty title hides the price badge; a decimal string such as "19.9" goes through
            // formatYuanPrice, and any other text is shown as it is.
            if (TextUtils.isEmpty(title1)) {
                productImageView1.priceView.setVisibility(GONE);
            } else {
                productImageView1.priceView.setVisibility(VISIBLE);
                if (FunTextUtils.isDecimalNumber(title1)) {
                    productImageView1.priceTextView.setText(FunTextUtils
                            .formatYuanPrice(title1));
                } else {
                    productImageView1.priceTextView.setText(title1);
                }
            }

            JSONObject product2 = products.optJSONObject(1);
            String title2 = product2.optString("title");
            productImageView2.imageView.setImageUrl(product2.optString("imgUrl"));
            if (TextUtils.isEmpty(title2)) {
                productImageView2.priceView.setVisibility(GONE);
            } else {
                productImageView2.priceView.setVisibility(VISIBLE);
                if (FunTextUtils.isDecimalNumber(title2)) {
                    productImageView2.priceTextView.setText(FunTextUtils
                            .formatYuanPrice(title2));
                } else {
                    productImageView2.priceTextView.setText(title2);
                }
            }

            // The third slot is a cover view: its title is always set as plain text, with no price
            // formatting and no hiding when empty.
            JSONObject product3 = products.optJSONObject(2);
            productImageView3.imageView.setImageUrl(product3.optString("imgUrl"));
            productImageView3.titleTextView.setText(product3.optString("title"));
        } else {
            imageGroup.setVisibility(GONE);
        }
    }

    /**
     * 从JsonObject获取对应键的数据。
     * @param titleColor 字段数据
     */
    @CellRender(a = "titleColor")
    public void setTitleColor(String titleColor) {
        // Empty input keeps the current color; otherwise "#FF5E40" is passed to
        // parseColorOrDefault as the fallback.
        if (!TextUtils.isEmpty(titleColor)) {
            titleTextView.setTextColor(FunTextUtils.parseColorOrDefault(titleColor, "#FF5E40"));
        }
    }

    /**
     * 从JsonObject获取对应键的数据。
     * @param subTitleColor 字段数据
     */
    @CellRender(a = "subTitleColor")
    public void setSubTitleColor(String subTitleColor) {
        // Empty input keeps the current color; "#666666" is the fallback passed for the subtitle.
        if (!TextUtils.isEmpty(subTitleColor)) {
            subTitleTextView.setTextColor(FunTextUtils.parseColorOrDefault
                    (subTitleColor, "#666666"));
        }
    }

    /**
     * 从JsonObject获取对应键的数据。
     * @param liveId 字段数据
     */
    @CellRender(a = "liveId")
    public void setLiveId(String liveId) {
        // liveId keys the subscription calls and the status query, so it must be bound before the
        // reminder button is used.
        this.liveId = liveId;
    }

    /**
     * 从JsonObject获取对应键的数据。
     * @param action 字段数据
     */
    @CellRender(a = "action")
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * 从JsonObject获取对应键的数据。
     * @param logoImage 字段数据
     */
    @CellRender(a = "logoImage")
    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    /**
     * Stores the cell for startTimer and schedules, 10 seconds later, a pause of any playing video
     * plus playbackActive = true, which then stops postBindView's rebind branch from restarting
     * playback.
     */
    @CellRender
    public void cellInited(Cell cell) {
        this.cell = cell;
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pauseVideo();
                VideoPlayerManager.getInstance().playbackActive = true;
            }
        }, 10 * 1000);
    }

    @CellRender
    public void postBindView(Cell cell) {
        // The same countdown logic is repeated in startTimer; a change to one should be mirrored
        // in the other.
        long startTime = cell.optLongParam("startTime");
        long endTime = cell.optLongParam("endTime");
        String text = cell.optStringParam("countDownTime");
        // Positive while the stream has not started yet. Example: start at 12:30:00 and now
        // 12:00:00 gives 1,800,000 ms.
        long diffTime= startTime -  TimeUtil.currentTimeMillis();
        int liveStatus = cell.optIntParam("liveStatus");
        this.startTime = startTime;
        this.endTime = endTime;
        if (startTime > 0) {
            countDownTextView.setVisibility(VISIBLE);
            // A ticking countdown runs only when the live is in preparation, still ahead, and
            // within the countDownTime window in milliseconds. With countDownTime "3600000" and
            // diffTime 1,800,000 it counts down; with 7,200,000 the window is exceeded, so static
            // relative text is shown instead.
            if (TextUtils.isEmpty(text) || diffTime < 0 || diffTime >
                    FunTextUtils.parseLongOrZero(text) ||
                    liveStatus != TYPE_PREPARATION) {
                countDownTextView.setTextColor(Color.parseColor("#666666"));
                countDownTextView.setText(FunTextUtils.formatRelativeTime(startTime,liveStatus ==
                        TYPE_LIVING));
                // Any timer left from an earlier binding of this recycled view is stopped so it
                // cannot overwrite the static text.
                countDownTextView.cancelTimer();
                String content = countDownTextView.getText().toString();
                float textViewWidth = countDownTextView.getPaint().measureText(content);
                // The width is set to the measured text so the label fits its content; the cast
                // assumes the countdown view sits in a RelativeLayout.
                LayoutParams mLayoutParams = (LayoutParams) headView.countDownTextView
                        .getLayoutParams();
                mLayoutParams.width = (int) textViewWidth;
                countDownTextView.setLayoutParams(mLayoutParams);
            } else {
                // Cancelling before restarting keeps a single timer running when the view is
                // rebound.
                countDownTextView.cancelTimer();
                countDownTextView.setTextColor(Color.parseColor("#FF5E40"));
                countDownTextView.setCountDownTime(diffTime);
                countDownTextView.prefixText="倒计时";
                countDownTextView.finishText="已开播";
                countDownTextView.startTimer();
                ViewGroup.LayoutParams layoutParams= headView.countDownTextView.getLayoutParams();
                // Width steps by remaining time: above 3,600,000 ms gets 130 dp, strictly between
                // 60,000 and 3,600,000 gets 100 dp, and anything else, including exactly 60,000 or
                // 3,600,000, gets 70 dp. Example: 1,800,000 ms gives 100 dp.
                if (diffTime>60*60*1000){
                    layoutParams.width= DimenUtils.dip2px(130.0);
                }else if (diffTime<60*60*1000&&diffTime>60*1000){
                    layoutParams.width=DimenUtils.dip2px(100.0);
                }else {
                    layoutParams.width=DimenUtils.dip2px(70.0);
                }
                countDownTextView.setLayoutParams(layoutParams);
            }
        } else {
            countDownTextView.setVisibility(GONE);
        }

        // Living shows the playing icon and hides the reminder button, since there is nothing left
        // to remind about.
        if (liveStatus == TYPE_LIVING) {
            statusImageView.setVisibility(VISIBLE);
            statusImageView.setImageResource(R.Drawable2.tm_live_playing_icon);
            headView.liveStatusImageView.setVisibility(GONE);
        } else if (liveStatus == TYPE_PREPARATION&&diffTime>0) {
            statusImageView.setVisibility(VISIBLE);
            statusImageView.setImageResource(R.Drawable2.tm_live_preparation_icon);
            headView.liveStatusImageView.setVisibility(VISIBLE);
            if (isSubscribeLive(getContext())) {
                headView.liveStatusImageView.setImageResource(R.Drawable2.tm_live_has_alarm_image);
            } else {
                headView.liveStatusImageView.setImageResource(R.Drawable2.tm_live_not_alarm_image);
            }
        } else if (liveStatus == TYPE_REPLY) {
            statusImageView.setVisibility(GONE);
            headView.liveStatusImageView.setVisibility(GONE);
        } else {
            statusImageView.setVisibility(GONE);
            headView.liveStatusImageView.setVisibility(GONE);
        }

        // The play icon needs both a living or replay status and a non-empty URL.
        String liveUrl = cell.optStringParam("liveUrl");
        if ((liveStatus == TYPE_LIVING || liveStatus == TYPE_REPLY) && !TextUtils.isEmpty
                (liveUrl)) {
            livePlayImageView.setVisibility(VISIBLE);
        } else {
            livePlayImageView.setVisibility(GONE);
        }
        //直播地址(视频或者直播)
        if (!StringUtils.isEmpty(liveUrl) &&
                cell.pos==0) {
            //原来全局都没有播放器。这儿给它设置好播放器
            if (VideoPlayerManager.getInstance().getPlayer() == null) {
                // The flag is stored on the cell, not on this view, so whichever view later binds
                // the same cell knows this card owns playback.
                cell.addBizParam("isPlay",true);
                videoView.setVisibility(View.VISIBLE);
                videoView.setOnCompletionListener(this);
                videoView.setOnPreparedListener(this);
                videoView.setVideoPath(liveUrl);
                VideoPlayerManager.getInstance().setPlayer(videoView);
            } else { //之前已经有播放器的实例。设置到当前的播放器里面。
                // Only a cell that was marked when it first created the global player can resume
                // here.
                Object object= cell.getAllBizParams().get("isPlay");//检查数据走的时候是否需要播放。
                if (object!=null&& Boolean.parseBoolean(object.toString())) {
                    // playbackActive set to true by the delayed task or onTick blocks this
                    // restart, so a paused video stays paused across rebinds.
                    if (videoView != null && !VideoPlayerManager.getInstance()
                            .getPlaybackActive()) {
                        videoView.setVisibility(View.VISIBLE);
                        videoView.setOnCompletionListener(this);
                        videoView.setOnPreparedListener(this);
                        // The same path is set again because pauseVideo released the player, so it
                        // needs to be prepared anew; onPrepared then starts it.
                        videoView.setRender(videoView.getCurrentRender());
                        videoView.setVideoPath(liveUrl);
                    }
                }
            }
        } else { //直播地址不存在或不是第一个的时候。暂停播放器。显示图片。
            // Cards other than position 0, or without a URL, stop their player and show the still
            // image.
            if(videoView != null){
                videoView.pause();
            }
            imageView.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on every bind, replacing the one from initView.
        headView.liveStatusImageView.setOnClickListener(new SubscribeClickListener());
        // The cell itself is used as this card's click listener.
        setOnClickListener(cell);

        // This reads visibilities set by setTitle, setSubTitle and setProductsGroup, so those must
        // run before this method for the current data. With all three hidden, the border drops its
        // negative margins and the info row sits 2 dp below.
        if (titleTextView.getVisibility() == GONE &&
                subTitleTextView.getVisibility() == GONE &&
                imageGroup.getVisibility() == GONE) {
            LayoutParams liveBorderParams= (LayoutParams) liveBorderImageView.getLayoutParams();
            liveBorderParams.topMargin=0;
            liveBorderParams.bottomMargin=0;
            liveBorderImageView.setLayoutParams(liveBorderParams);

            LayoutParams viewInfoParams= (LayoutParams) viewInfoView.getLayoutParams();
            viewInfoParams.topMargin= DimenUtils.dip2px(2d);
            viewInfoView.setLayoutParams(viewInfoParams);
        }else {
            // When any lower content is visible, the border extends 4 dp above and 16 dp below its
            // slot, and the info row moves down 16 dp.
            LayoutParams liveBorderParams= (LayoutParams) liveBorderImageView.getLayoutParams();
            liveBorderParams.topMargin=-DimenUtils.dip2px(4d);
            liveBorderParams.bottomMargin=-DimenUtils.dip2px(16d);
            liveBorderImageView.setLayoutParams(liveBorderParams);

            LayoutParams viewInfoParams= (LayoutParams) viewInfoView.getLayoutParams();
            viewInfoParams.topMargin= DimenUtils.dip2px(16d);
            viewInfoView.setLayoutParams(viewInfoParams);
        }
    }


    @CellRender
    public void postUnBindView(Cell cell) {
        // Unbinding pauses and releases a playing video; a stopped player is left as it is.
        if (videoView != null && videoView.isPlaying()) {
            pauseVideo();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
        // Releasing frees the player once playback ends, and the still image takes its place.
        videoView.release(true);
        videoView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {

        if (videoView != null) {
            // Playback starts only when a resumed activity exists and Wi-Fi is connected;
            // otherwise the video stays prepared but stopped and the still image stays visible.
            Activity activity = TMAppStatusUtil.currentResumeActivity;
            //只在wifi情况下播放
            if (activity != null && TMNetworkUtil.isWifiConnected(activity)) {
                imageView.setVisibility(GONE);
                // Audio is muted so autoplay stays silent.
                videoView.setStreamMute(true);
                videoView.start();
            }
        }
    }

    /**
     * Acts only while playing. The player is released, so any later playback needs setVideoPath
     * again; a paused but not playing player is left untouched.
     */
    public void pauseVideo() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            videoView.release(true);
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTick() {
        // Each tick that finds the video playing pauses it and sets playbackActive, so playback
        // ends at the first tick that fires during it.
        if (videoView != null && videoView.isPlaying()) {
            // 暂停。
            pauseVideo();
            VideoPlayerManager.getInstance().playbackActive = true;
        }
    }

    @Override
    public void onFinish() {
        // When the countdown finishes the start time has been reached, so the reminder button is
        // hidden.
        headView.liveStatusImageView.setVisibility(GONE);
    }

    public void destroy() {
        if (handler != null) {
            // Passing null removes all pending callbacks, including the 10-second pause task from
            // cellInited.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (headView != null) {
            headView.destroy();
        }
    }

    public void resume() {
        // Recomputes the countdown from the current time, since the remaining time has changed
        // while the view was paused.
        startTimer();
    }

    public void subscribeLive(final Context context) {
        if (msgSubscribeController != null) {
            // liveTitle must be non-null here, since String.replace rejects a null replacement.
            String content = "你关注的直播【%t】即将开始，立即观看"
                    .replace("%t", liveTitle);
            msgSubscribeController.asyncSubscribeReport(context, liveId, SOURCE_TYPE,
                    RESOURCE, content, logoImage, startTime, endTime, ALERT_TIME, action,
                    new ITMMageCallback() {
                        @Override
                        public void onSuccess(Context context) {
                            // On success a toast confirms the reminder and the button switches to
                            // the subscribed icon; onFail does nothing, so the icon keeps its
                            // previous state.
                            Toast.makeText(context, ResourceIds17.ResourceIds.tm_live_alarm_success, Toast
                                    .LENGTH_SHORT)
                                    .show();
                            headView.liveStatusImageView.setImageResource(R.Drawable2.tm_live_has_alarm_image);
                        }

                        @Override
                        public void onFail(Context context, int i, String s) {

                        }
                    });
        }
    }

    private void unSubscribeLive(Context context) {
        if (msgSubscribeController != null) {
            String content = "你关注的直播【%t】即将开始，立即观看"
                    .replace("%t", liveTitle);
            // No alert time is passed here, unlike the subscribe call; on success the button
            // returns to the unsubscribed icon.
            msgSubscribeController.asyncUnSubscribeReport(context, liveId, SOURCE_TYPE,
                    RESOURCE, content, logoImage, startTime, endTime, action, new
                            ITMMageCallback() {
                        @Override
                        public void onSuccess(Context context) {
                            headView.liveStatusImageView.setImageResource(R.Drawable2.tm_live_not_alarm_image);

                        }

                        @Override
                        public void onFail(Context context, int i, String s) {

                        }
                    });
        }
    }

    public boolean isSubscribeLive(Context context) {
        boolean hasSubscriber = false;
        if (msgSubscribeController != null) {
            // Only a status of exactly 1 counts as subscribed; any other value, or a missing
            // controller, gives false.
            int result = msgSubscribeController.getSubscribeStatus(context, liveId,
                    SOURCE_TYPE, RESOURCE);
            hasSubscriber = (result == 1);
        }
        return hasSubscriber;
    }


    public void startTimer(){
        // Duplicates postBindView's countdown block but takes its values from the stored cell, so
        // calling it before cellInited has no cell to read.
        long startTime = cell.optLongParam("startTime");
        long endTime = cell.optLongParam("endTime");
        String text = this.cell.optStringParam("countDownTime");
        long diffTime= startTime -  TimeUtil.currentTimeMillis();
        int liveStatus = cell.optIntParam("liveStatus");
        this.startTime = startTime;
        this.endTime = endTime;
        if (startTime > 0) {
            countDownTextView.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(text) || diffTime < 0 || diffTime >
                    FunTextUtils.parseLongOrZero(text) ||
                    liveStatus != TYPE_PREPARATION) {
                countDownTextView.setTextColor(Color.parseColor("#666666"));
                countDownTextView.setText(FunTextUtils.formatRelativeTime(startTime,liveStatus ==
                        TYPE_LIVING));
                countDownTextView.cancelTimer();
                String content = countDownTextView.getText().toString();
                float textViewWidth = countDownTextView.getPaint().measureText(content);
                LayoutParams mLayoutParams = (LayoutParams) headView.countDownTextView
                        .getLayoutParams();
                mLayoutParams.width = (int) textViewWidth;
                countDownTextView.setLayoutParams(mLayoutParams);
            } else {
                countDownTextView.cancelTimer();
                countDownTextView.setTextColor(Color.parseColor("#FF5E40"));
                countDownTextView.setCountDownTime(diffTime);
                countDownTextView.prefixText="倒计时";
                countDownTextView.finishText="已开播";
                countDownTextView.startTimer();
                ViewGroup.LayoutParams layoutParams= headView.countDownTextView.getLayoutParams();
                if (diffTime>60*60*1000){
                    layoutParams.width= DimenUtils.dip2px(130.0);
                }else if (diffTime<60*60*1000&&diffTime>60*1000){
                    layoutParams.width=DimenUtils.dip2px(100.0);
                }else {
                    layoutParams.width=DimenUtils.dip2px(70.0);
                }
                countDownTextView.setLayoutParams(layoutParams);
            }
        } else {
            countDownTextView.setVisibility(GONE);
        }
    }
    /**
     * Each click asks the controller for the current status instead of caching it, so the toggle
     * always follows the controller's state.
     */
    class SubscribeClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            // A click subscribes; a click when already subscribed unsubscribes.
            if (!isSubscribeLive(context)) {
                subscribeLive(context);
            } else {
                unSubscribeLive(context);
            }
        }
    }
}

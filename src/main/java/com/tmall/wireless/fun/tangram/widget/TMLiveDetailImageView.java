/*
 * Inflates the media area of a live detail screen and exposes all of its views as public fields.
 * It holds both a RatioImageView and an IjkVideoView, plus title, subtitle and status views. The
 * class only wires them up and sets the image ratio; choosing between image and video and loading
 * content are left to callers.
 */
package com.tmall.wireless.fun.tangram.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.view.RatioImageView;
import com.tmall.wireless.ui.widget.TMImageView;

import tv.danmaku.ijk.media.widget.media.IjkVideoView;

import unnamed.ResourceIds17;

public class TMLiveDetailImageView extends RelativeLayout {
    public RatioImageView imageView;
    public IjkVideoView videoView;
    public TextView liveTitleTextView;
    public TextView liveSubtitleTextView;
    public TMImageView statusImageView;

    public TMLiveDetailImageView(Context context) {
        this(context, null);
    }

    public TMLiveDetailImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMLiveDetailImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, ResourceIds17.Layout2.tm_live_detail_image_view, this);
        imageView = view.findViewById(ResourceIds17.Id.image_view);
        // The video view is only looked up here; starting, stopping and releasing playback is up
        // to whoever holds this field.
        videoView = view.findViewById(ResourceIds17.Id.video_view);
        liveTitleTextView = view.findViewById(ResourceIds17.Id.live_title);
        liveSubtitleTextView = view.findViewById(ResourceIds17.Id.live_subtitle);
        statusImageView = view.findViewById(ResourceIds17.Id.live_status_image);
        // The ratio is set in code after inflation, so it replaces any ratio given for this view
        // in the layout.
        imageView.setRatio(1.994f);
    }
}

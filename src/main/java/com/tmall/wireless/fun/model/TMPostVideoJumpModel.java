/*
 * Shows a prompt screen for shooting a video, made of an image, a back control and a button. init
 * binds the three image views to this listener and replaces the prompt image with a loaded
 * drawable when it loads. A tap on the back view sends MESSAGE_EXIT_SHOOT_VIDEO to the owning
 * activity. A tap on either other view logs an analytics event and sends MESSAGE_SHOOT_VIDEO.
 */
package com.tmall.wireless.fun.model;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.util.TMStaUtil;

import unnamed.BitmapLoader;
import unnamed.ToastMaker;
import unnamed.ResourceIds17;

public class TMPostVideoJumpModel extends TMModel implements View.OnClickListener {
	private static final long serialVersionUID = 493975100868905364L;
	private static final int BINDER_ID = TMPostVideoJumpModel.class
			.getSimpleName().hashCode();
	private static final String BINDER_NAME = TMPostVideoJumpModel.class
			.getSimpleName();
	public static final int MESSAGE_SHOOT_VIDEO = 0;
	public static final int MESSAGE_EXIT_SHOOT_VIDEO = 1;
	ImageView h5JumpVideo, h5JumpVideoBack, h5JumpVideoBtn;
	Handler handler = new Handler();
	/**
	 * Shows a long upload-success toast through the application context; no shown method posts it
	 * to the handler.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			ToastMaker.makeText(activity.getApplicationContext(), -1,
					activity.getString(ResourceIds17.ResourceIds.tm_fun_string_video_upload_success),
					Toast.LENGTH_LONG).show();
		}
	};

	public TMPostVideoJumpModel(TMActivity activity) {
		super(activity, new TMModel.BinderInfo[] { new TMModel.BinderInfo(BINDER_ID, BINDER_NAME, 1, 2) });
	}

	public void init() {
		h5JumpVideo = (ImageView) activity
				.findViewById(ResourceIds17.Id.h5_jump_video);
		h5JumpVideoBack = (ImageView) activity
				.findViewById(ResourceIds17.Id.h5_jump_video_back);
		h5JumpVideoBtn = (ImageView) activity
				.findViewById(ResourceIds17.Id.h5_jump_video_btn);
		h5JumpVideo.setOnClickListener(this);
		h5JumpVideoBack.setOnClickListener(this);
		h5JumpVideoBtn.setOnClickListener(this);
		Bitmap jump_video_bitmap = BitmapLoader.load(activity,
				ResourceIds17.Drawable2.tm_post_icon_h5_jump_video);
		// If loading fails, the view keeps the image set by its layout.
		if (jump_video_bitmap != null) {
			h5JumpVideo.setImageBitmap(jump_video_bitmap);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds17.Id.h5_jump_video_back) {
			sendMessage(MESSAGE_EXIT_SHOOT_VIDEO, null);
		} else {
            TMStaUtil.commitEvent("videoguide11", null);
			sendMessage(MESSAGE_SHOOT_VIDEO, null);
		}
	}
}

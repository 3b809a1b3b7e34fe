/*
 * Plays the video at the model's "url" value in a VideoView, with the action bar hidden. init
 * binds the views, sets the video URI and registers listeners for prepared, completion and error
 * events. Playback starts on its own once prepared, which also hides the progress bar and play
 * button. Touching the video toggles pause and play, touching the anchor closes the screen, and
 * any playback error shows a toast and closes it. onResume shows the progress bar again, and
 * onPause pauses playback.
 */
package com.tmall.wireless.fun.model;

import android.app.ActionBar;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;

import unnamed.ToastMaker;
import unnamed.ResourceIds17;

public class TMPostVideoPlayModel extends TMModel implements View.OnTouchListener {

	private static final long serialVersionUID = 9052235656286400744L;
	private VideoView videoView;
	private ProgressBar progressBar;
	private String videoPath;
	private View videoAnchor;
	private ImageView videoPlayButton;

	public TMPostVideoPlayModel(TMActivity activity) {
		super(activity, new TMModel.BinderInfo[] {});
	}

	public void init() {
		hideActionBar();
		videoView = (VideoView) activity.findViewById(ResourceIds17.Id.tm_videoView);
		// The path comes from values stored on the model under "url"; an empty path makes onResume
		// skip the progress bar.
		String path = (String) get("url");
		videoPath = path;
		videoView.setOnTouchListener(this);
		
		progressBar = (ProgressBar) activity.findViewById(ResourceIds17.Id.tm_video_progressBar);
		videoView.setVisibility(View.VISIBLE);
		videoAnchor = (View) activity.findViewById(ResourceIds17.Id.tm_video_anchor);
		videoAnchor.setOnTouchListener(this);
		
		videoPlayButton = (ImageView) activity.findViewById(ResourceIds17.Id.tm_video_play_btn);
		videoPlayButton.setOnTouchListener(this);
		
		// 设置视频文件的路径
		videoPath = path;
		videoView.setVideoURI(Uri.parse(path));
		videoView.requestFocus();
		
		// 注册完成事件
		videoView.setOnCompletionListener(new CompletionListener());
		videoView.setOnPreparedListener(new PreparedListener());

		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			// The codes match the MediaPlayer constants: what 1 is MEDIA_ERROR_UNKNOWN, extra
			// -1010 is MEDIA_ERROR_UNSUPPORTED, -110 is MEDIA_ERROR_TIMED_OUT, and what 100 is
			// MEDIA_ERROR_SERVER_DIED.
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// 格式不支持
				if(what == 1 && extra == -1010) {
					ToastMaker.makeText(activity, "格式不支持", Toast.LENGTH_SHORT).show();
				// 连接超时
				} else if(what == 1 && extra == -110) {
					ToastMaker.makeText(activity, "连接超时", Toast.LENGTH_SHORT).show();
				// 服务器出错
				} else if(what == 100) {
					ToastMaker.makeText(activity, "服务器出错", Toast.LENGTH_SHORT).show();
				} else {
					// 未知错误
					ToastMaker.makeText(activity, "服务出错，请稍候再试", Toast.LENGTH_SHORT).show();
				}
				activity.finish();
				// Every error closes the screen. Returning false also lets VideoView call the
				// completion listener.
				return false;
			}
		});

	}
	
	private void hideActionBar() {
		ActionBar actionbar = activity.getActionBar();
		actionbar.hide();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean touched = false;
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			if(v.getId() == ResourceIds17.Id.tm_videoView) {
				// Toggling works only once playback has moved past position 0; an earlier touch is
				// not consumed.
				if(videoView.getCurrentPosition() > 0) {
					if (videoView.isPlaying()) {
						videoView.pause();
						videoPlayButton.setVisibility(View.VISIBLE);
					} else {
						videoView.start();
						videoPlayButton.setVisibility(View.GONE);
					}
					// Returning true consumes the touch on the video. Anchor and play-button
					// touches return false.
					touched = true;
				}
			} else if(v.getId() == ResourceIds17.Id.tm_video_anchor) {
				// Touching the anchor closes the screen without consuming the touch.
				this.activity.finish();
			}
		}
		return touched;
	}

	class PreparedListener implements MediaPlayer.OnPreparedListener {
		private PreparedListener() {
		}

		@Override
		public void onPrepared(MediaPlayer mp) {
			// Playback starts as soon as the media is ready, so the user never has to press play
			// first.
			videoView.start();
			progressBar.setVisibility(View.GONE);
			videoPlayButton.setVisibility(View.GONE);

		}
	}

	class CompletionListener implements MediaPlayer.OnCompletionListener {
		private CompletionListener() {
		}

		@Override
		public void onCompletion(MediaPlayer mp) {
			// At the end, only the play button is shown again. The position is then past 0 and the
			// video is not playing, so a touch on the video restarts playback.
			videoPlayButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResume() {
		if (!TextUtils.isEmpty(this.videoPath)) {
			// The bar is shown only if a path exists and it is hidden now. onPrepared is the only
			// place that hides it again.
			if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
				progressBar.setVisibility(View.VISIBLE);
				videoPlayButton.setVisibility(View.GONE);
			}
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		// Pauses when the screen leaves the foreground; onResume does not restart playback itself.
		if (videoView.isPlaying()) {
			videoView.pause();
		}
		super.onPause();
	}
}

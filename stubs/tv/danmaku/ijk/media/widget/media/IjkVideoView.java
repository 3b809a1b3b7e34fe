package tv.danmaku.ijk.media.widget.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Stand-in for the video player's view, standing on android.widget.VideoView (the device's
 * player): its prepared and completion events reach the player listeners.
 */
public class IjkVideoView extends VideoView implements IMediaPlayer {
    private int render;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hands the view itself to the listener, whereas ijkplayer's IjkVideoView hands over its
     * underlying IMediaPlayer player.
     */
    public void setOnPreparedListener(final IMediaPlayer.OnPreparedListener listener) {
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared(IjkVideoView.this);
            }
        });
    }

    public void setOnCompletionListener(final IMediaPlayer.OnCompletionListener listener) {
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(IjkVideoView.this);
            }
        });
    }

    public int getCurrentRender() {
        return render;
    }

    /**
     * Only stores the value; ijkplayer's setRender also swaps in the matching surface or texture
     * render view.
     */
    public void setRender(int render) {
        this.render = render;
    }

    public void setStreamMute(boolean mute) {
    }

    public void release(boolean clearTargetState) {
        stopPlayback();
    }

    public void stopBackgroundPlay() {
    }
}

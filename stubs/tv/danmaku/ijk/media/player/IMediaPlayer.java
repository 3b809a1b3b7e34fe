package tv.danmaku.ijk.media.player;

/**
 * Stand-in for the video player's interface (the device's player is android.widget.VideoView).
 */
public interface IMediaPlayer {
    interface OnCompletionListener {
        void onCompletion(IMediaPlayer player);
    }

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer player);
    }
}

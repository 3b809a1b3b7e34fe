/*
 * Holds one app-wide video player that callers pause, resume or release; the instance is created
 * lazily through a holder class. The first player set is kept until release clears it.
 */
package unnamed;

import tv.danmaku.ijk.media.widget.media.IjkVideoView;

public class VideoPlayerManager {

    private IjkVideoView player;
    public boolean playbackActive = false;

    public static VideoPlayerManager getInstance() {
        return SingletonHolder.instance;
    }

    static class SingletonHolder {
        public static VideoPlayerManager instance = new VideoPlayerManager();

        private SingletonHolder() {
        }
    }

    public void setPlayer(IjkVideoView player) {
        // Later calls are ignored while a player is held, so a new player only takes effect after
        // release().
        if (this.player == null) {
            this.player = player;
        }
    }

    public void release() {
        if (player != null) {
            player.stopPlayback();
            player.release(true);
            player.stopBackgroundPlay();
            player = null;
        }
        // playbackActive is reset even when no player was set.
        playbackActive = false;
    }

    /**
     * 暂停
     */
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * 重新开始播放
     */
    public void resume() {
        if (player != null) {
            player.start();
        }
    }

    public IjkVideoView getPlayer() {
        return this.player;
    }

    public boolean getPlaybackActive() {
        return this.playbackActive;
    }

}

/*
 * Reports the free space on external storage and builds a video address from an id, a type and a
 * domain. The URL builder returns null for a missing id or domain. Otherwise it joins its parts
 * with a slash and a dot.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

/**
 * Video addresses and the room left for recording videos.
 */
public class VideoUtil {
    /** Bytes free for the app on the external storage, where videos are kept. */
    public static long getAvailableStorageSize() {
        // getAvailableBytes counts only blocks available to ordinary apps, not the reserved ones.
        return new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes();
    }

    /**
     * The address of a post's video: its domain (http when it names no scheme), then the video id
     * with the video type as file extension ("mp4" when none). Null without an id or a domain.
     */
    public static String buildVideoUrl(String videoId, String videoType, String videoDomain) {
        if (TextUtils.isEmpty(videoId) || TextUtils.isEmpty(videoDomain)) {
            return null;
        }
        // A domain that already has a scheme is kept as it is; a slash is appended only when the
        // base lacks one, so the result never has a double slash.
        String base = videoDomain.contains("://") ? videoDomain : "http://" + videoDomain;
        return (base.endsWith("/") ? base : base + "/") + videoId + "." + (TextUtils.isEmpty(videoType) ? "mp4" : videoType);
    }
}

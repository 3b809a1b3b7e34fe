package unnamed;

/**
 * Stand-in for the host's video service: the play address of a video on its video server.
 */
public class VideoUtil {
    public static String buildVideoUrl(String videoId, String videoType, String videoKey) {
        return "http://video.fun.test/" + videoType + "/" + videoId + ".mp4?key=" + videoKey;
    }
}

package unnamed;

/**
 * Stand-in for the host's build settings: the channel tag sent with requests, and whether the
 * touch statistics SDK is on (off).
 */
public class GlobalConfig {
    public static String channelTag = "fun";
    public static boolean touchsdkOpen = false;
}

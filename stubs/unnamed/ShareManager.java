package unnamed;

import android.content.Context;

/**
 * Stand-in for the host's share manager: no share is in progress, so it holds no share item.
 */
public class ShareManager {
    private static final ShareManager instance = new ShareManager();
    private final ShareInfo shareInfo = new ShareInfo();

    public static ShareManager getInstance(Context context) {
        return instance;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public static class ShareInfo {
        public ShareItem shareItem;
    }

    public static class ShareItem {
        public String title;
    }
}

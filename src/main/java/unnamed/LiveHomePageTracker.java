/*
 * Reports page enter and leave events for the live homepage activity through TMStaUtil, attaching
 * spm and trackInfo properties just before the leave event. After release the activity reference
 * is gone, and both track methods do nothing.
 */
package unnamed;

import android.support.v4.util.Preconditions;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tmall.wireless.fun.tangram.activity.TMLiveHomepageActivity;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;

public class LiveHomePageTracker {
    private TMLiveHomepageActivity activity;

    public LiveHomePageTracker(@NonNull TMActivity tmActivity) {
        // Throws if the argument is null, and a TMActivity that is not a TMLiveHomepageActivity
        // fails the cast.
        this.activity = (TMLiveHomepageActivity) Preconditions.checkNotNull(tmActivity);
    }

    public void trackPageAppear() {
        if (activity != null) {
            TMStaUtil.enterPage((Object)activity.getPageName(), activity.getPageName());
        }
    }

    public void trackPageDisappearWithParams() {
        if (activity != null) {
            sendPageProperties(activity);
            TMStaUtil.leavePage(activity.getPageName(), activity.getPageName());
        }
    }

    private void sendPageProperties(TMLiveHomepageActivity activity) {
        String pageName = activity.getPageName();
        String spmCnt = "";
        String spmB = activity.createPageSpmB();
        if (!TextUtils.isEmpty(spmB)) {
            spmCnt = TMStaUtil.buildSpmCnt(spmB);
        }
        HashMap<String, String> data = new HashMap<>();
        // spm-cnt and spm-url get the same value, and only when the activity supplies a non-empty
        // spm B part.
        if (!TextUtils.isEmpty(spmCnt)) {
            data.put("spm-cnt", spmCnt);
            data.put("spm-url", spmCnt);
        }
        Intent intent = activity.getIntent();
        // trackInfo is read only when the launching intent carries a data URI, and an empty value
        // is left out.
        if (null != intent && null != intent.getDataString()) {
            String trackInfo = NavigatorHelper.getRawQueryParam(intent, "trackInfo");
            if (!TextUtils.isEmpty(trackInfo)) data.put("trackInfo", trackInfo);
        }
        TMStaUtil.updatePageProperties((Object) pageName, data);
    }

    public void release() {
        activity = null;
    }
}

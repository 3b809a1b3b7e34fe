/*
 * Builds a topic-list page inside the activity's topic container and routes the label and search
 * events it reports back. init must run once the activity's views exist: it finds the container,
 * builds a TMPostTopicListPageController sized to the screen width, and adds its view. The
 * controller gets a main-thread Handler and this object as its event listener. Label clicks
 * reported through onTrigger are logged as control events and then passed on through the inherited
 * sendMessage, using the public message codes.
 */
package com.tmall.wireless.fun.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Display;
import android.widget.FrameLayout;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.fun.content.TMPostDetailCardListAdapter;
import com.tmall.wireless.fun.content.TMPostTopicListPageController;
import com.tmall.wireless.fun.content.datatype.TMLabelInfo;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;

import unnamed.Result2;
import unnamed.BannerGroup;
import unnamed.ResourceIds17;

public class TMPostTopicListModel extends TMModel implements Handler.Callback, ITMUIEventListener {
    /**
     * Codes passed to sendMessage for the host to act on; the object given to onTrigger is
     * attached unchanged as the message data.
     */
    public static final int MESSAGE_ENTER_LABEL_DETAIL = 103;
    public static final int MESSAGE_ENTER_SEARCH_TOPIC = 106;

    private Handler mMainHandler;

    private FrameLayout mParentViewGroup;
    private int mScrWidth;

    public TMPostTopicListModel(TMActivity activity) {
        super(activity);
    }

    public void init() {
        mParentViewGroup = (FrameLayout) activity.findViewById(ResourceIds17.Id.topic_view_group);

        // Bound to the main looper so posted work runs on the UI thread; handleMessage below
        // returns false, so nothing is handled in this class.
        mMainHandler = new Handler(Looper.getMainLooper(), this);

        Display display = activity.getWindowManager().getDefaultDisplay();

        // Display.getWidth reports pixels; this width is handed to the controller's init to size
        // the page.
        mScrWidth = display.getWidth();

        // Describes the single tab the controller renders; the controller receives it as its page
        // configuration.
        BannerGroup tab = new BannerGroup();
        tab.name = "标签";
        tab.aggreType = "activity";
        tab.page = "label";
        tab.subtitle = "搜索标签";

        TMPostTopicListPageController tc = (TMPostTopicListPageController) new TMPostTopicListPageController(activity,
                mMainHandler, this, tab).init(mScrWidth);

        mParentViewGroup.addView(tc.getView());
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public Result2 onTrigger(int triggerID, Object data) {
        // Trigger 1208 accepts two payload types; a payload of any other type is dropped without
        // logging or sending a message.
        switch (triggerID) {
            case 1208: {
                if (data instanceof TMPostDetailCardListAdapter.MixedPostBody) {
                    TMPostDetailCardListAdapter.MixedPostBody body = (TMPostDetailCardListAdapter.MixedPostBody) data;

                    HashMap<String, Object> param = new HashMap<String, Object>();
                    // acm and scm come from the post's recommendation metadata, so clicks on mixed
                    // posts log tracking fields that TMLabelInfo clicks below do not.
                    param.put("labelId", body.plugin.labelId);
                    param.put("acm", body.plugin.recMeta.acm);
                    param.put("scm", body.plugin.recMeta.scm);

                    //标签点击
                    TMStaUtil.sendControlEvent("Cell-BrandShowTopic", param);

                    sendMessage(MESSAGE_ENTER_LABEL_DETAIL, data);
                } else if (data instanceof TMLabelInfo) {
                    TMLabelInfo label = (TMLabelInfo) data;
                    HashMap<String, Object> param = new HashMap<String, Object>();
                    param.put("labelId", label.labelId);

                    //标签点击
                    TMStaUtil.sendControlEvent("Cell-BrandShowTopic", param);
                    sendMessage(MESSAGE_ENTER_LABEL_DETAIL, data);
                }
                break;
            }
            case 1210:
            {
                // Forwards the payload as is, whatever its type.
                sendMessage(MESSAGE_ENTER_SEARCH_TOPIC, data);
                break;
            }
            default: {
                break;
            }
        }

        // Every trigger path returns null, so callers never get a result object back.
        return null;
    }
}

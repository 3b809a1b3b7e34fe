package com.tmall.wireless.fun.model;

import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;

/**
 * Placeholder for the message box's model, which area 8's issue writes in full; it is here, bare,
 * only so that TMPostMsgActivity, which the follow feed opens, compiles.
 */
public class TMPostMsgModel extends TMModel {
    public TMPostMsgModel(TMActivity activity) {
        super(activity);
    }

    public void init() {
    }
}

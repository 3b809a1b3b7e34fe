/*
 * Shows the result screen after an order comment is posted. createModelDelegate builds a
 * TMPostOrderCommentResultModel, and onCreate sets the layout and action-bar title, then casts the
 * inherited model field and calls init, so the model must already be set when that line runs.
 */
package com.tmall.wireless.fun.activity;

import android.content.Intent;
import android.os.Bundle;

import com.tmall.wireless.fun.model.TMPostOrderCommentResultModel;
import com.tmall.wireless.module.TMActivity;
import unnamed.ResourceIds17;


public class TMPostOrderCommentResultActivity extends TMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceIds17.Layout2.tm_fun_activity_order_comment_result);
        getActionBar().setTitle("评价成功");
        ((TMPostOrderCommentResultModel) model).init();
    }

    public void createModelDelegate() {
        model = new TMPostOrderCommentResultModel(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns false for every event and handles none.
     */
    protected boolean handleMessageDelegate(int event, Object eventData) {
        return false;
    }

}

/*
 * Hosts the label search model and acts on its messages: back closes the page, and a chosen label
 * opens TMPostLabelDetailActivity with that label's id. Search start and search done are claimed
 * as handled but need no action here. Any other message returns false, so it is left to the base
 * class.
 */
package com.tmall.wireless.fun.activity;

import android.os.Bundle;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.model.TMSearchLabelModel;
import com.tmall.wireless.module.TMActivity;

import unnamed.ResourceIds17;
import unnamed.Tag;

/**
 * 标签搜索页: the model looks labels up while the user types; back closes the page and a tapped
 * label opens its detail page.
 */
public class TMSearchLabelActivity extends TMActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds17.Layout2.tm_fun_activity_post_search_label);
        ((TMSearchLabelModel) model).init();
    }

    @Override
    public void createModelDelegate() {
        model = new TMSearchLabelModel(this);
    }

    @Override
    protected boolean handleMessageDelegate(int messageId, Object args) {
        switch (messageId) {
        case TMSearchLabelModel.MESSAGE_BACK:
            finish();
            return true;
        case TMSearchLabelModel.MESSAGE_SEARCH_START:
        case TMSearchLabelModel.MESSAGE_SEARCH_DONE:
            // the list itself shows the results when they come
            return true;
        case TMSearchLabelModel.MESSAGE_OPEN_LABEL: {
            TMIntent intent = model.createIntent();
            intent.setClass(this, TMPostLabelDetailActivity.class);
            // A fresh intent is made each time, so only this label's id travels in its model data.
            intent.putModelData("key_intent_post_label_id", ((Tag) args).labelId);
            startActivity(intent);
            return true;
        }
        default:
            return false;
        }
    }
}

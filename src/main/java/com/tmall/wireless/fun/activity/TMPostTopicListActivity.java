/*
 * Hosts the topic list model and opens the label detail or label search page when the model asks.
 * Both intents are built once in createModelDelegate from the model and then reused. Each message
 * writes its own value into the intent's model data just before starting it, so the previous tap's
 * value is overwritten each time.
 */
package com.tmall.wireless.fun.activity;

import android.os.Bundle;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.content.datatype.TMLabelInfo;
import com.tmall.wireless.fun.model.TMPostTopicListModel;
import com.tmall.wireless.module.TMActivity;

import unnamed.ResourceIds17;

/**
 * The topic list (page funTopicList): the server's labels page by page; a label opens its label
 * page and the search row the label search.
 */
public class TMPostTopicListActivity extends TMActivity {

    private TMIntent mLabelDetailIntent;
    private TMIntent mSearchLabelIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds17.Layout2.tm_fun_activity_topic_list);
        ((TMPostTopicListModel) model).init();
    }

    @Override
    public void createModelDelegate() {
        model = new TMPostTopicListModel(this);

        mLabelDetailIntent = model.createIntent();
        mLabelDetailIntent.setClass(this, TMPostLabelDetailActivity.class);

        mSearchLabelIntent = model.createIntent();
        mSearchLabelIntent.setClass(this, TMSearchLabelActivity.class);
    }

    @Override
    protected boolean handleMessageDelegate(int what, Object data) {
        if (what == TMPostTopicListModel.MESSAGE_ENTER_LABEL_DETAIL) {
            // The tapped label's id is the only data the detail page receives here.
            mLabelDetailIntent.putModelData("key_intent_post_label_id", ((TMLabelInfo) data).labelId);
            startActivity(mLabelDetailIntent);
            return true;
        } else if (what == TMPostTopicListModel.MESSAGE_ENTER_SEARCH_TOPIC) {
            // Whatever the model sent is passed through unchanged as the search suggestion.
            mSearchLabelIntent.putModelData("intent_post_search_suggest_msg", data);
            startActivity(mSearchLabelIntent);
            return true;
        }
        return false;
    }
}

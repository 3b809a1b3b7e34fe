/*
 * Topic-picker screen opened by the submit screen. `TopicPresenter` loads topics and pushes them
 * into `updateTopicList`, which creates the list adapter on the first call and updates it
 * afterwards. Leaving by the done button or by back both return `RESULT_OK` with an intent the
 * presenter builds from the adapter's selected topics, so the caller always receives the current
 * selection.
 */
package com.tmall.wireless.fun.sendpost_v2.submit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tmall.wireless.module.TMActivity;

import java.util.List;

import unnamed.TopicPresenter;

public class TMFunSubmitTopicListActivity extends TMActivity implements View.OnClickListener, TopicPresenter.TopicListView {

    private ListView mListView;
    private View mActionDone;
    /**
     * Despite its name, this field holds the back button (`action_back`), while `mActionDone`
     * holds `action_next`.
     */
    private View mNextView;

    private TMFunSubmitTopicListAdapter mAdapter;
    private TopicPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(unnamed.ResourceIds17.Layout2.tm_fun_activity_submit_hot_topic);
        setupViews();
        init();
    }

    @Override
    protected void setMeizuTheme(boolean isUseMeizuStyle) {
        // Always requests the non-Meizu style, whatever argument is passed in.
        super.setMeizuTheme(false);
    }

    @Override
    public String createPageSpmB() {
        return "7868447";
    }

    private void setupViews() {
        mListView = (ListView) findViewById(unnamed.ResourceIds17.Id.hot_topic_list);
        mActionDone = findViewById(unnamed.ResourceIds17.Id.action_next);
        mActionDone.setOnClickListener(this);
        mNextView = findViewById(unnamed.ResourceIds17.Id.action_back);
        mNextView.setOnClickListener(this);
        checkAndSetSkin();
    }

    private void checkAndSetSkin() {
        unnamed.SkinTheme helper = unnamed.SkinTheme.getInstance();
        if (helper.isSkinEnabled()) {
            helper.applyBarBackground(findViewById(unnamed.ResourceIds17.Id.action_bar_container));
            helper.applyTextColor((TextView) findViewById(unnamed.ResourceIds17.Id.title));
            helper.applyActionBarIconFilter(findViewById(unnamed.ResourceIds17.Id.action_back_icon));
        }
    }

    private void init() {
        // The presenter is created after the views exist, so it can call `updateTopicList`
        // straight away.
        mPresenter = new TopicPresenter(this, this);
    }

    protected boolean handleMessageDelegate(int event, Object data) {
        return false;
    }

    @Override
    public void updateTopicList(List<unnamed.Tag> tags) {
        // The first call binds a new adapter to the list. Later calls pass the tags to the
        // existing adapter, which keeps the list view's adapter unchanged.
        if (mAdapter == null) {
            mAdapter = new TMFunSubmitTopicListAdapter(this, unnamed.ResourceIds17.Layout2.tm_fun_commit_topic_item, tags);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.updateTopics(tags);
        }
    }

    @Override
    public void requestLogin() {
    }

    @Override
    public void showToast(String msg) {
    }

    public void showErrorDialog(String title, String msg, String positiveTxt) {

    }

    @Override
    public void setActionTitle(String title) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == unnamed.ResourceIds17.Id.action_next) {
            // The chosen topics go back to the submit screen, which passes the intent to its
            // presenter's `loadIntent`.
            Intent intent = mPresenter.buildResultIntent(mAdapter.getSelectedTopics());
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == unnamed.ResourceIds17.Id.action_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = mPresenter.buildResultIntent(mAdapter.getSelectedTopics());
        setResult(RESULT_OK, intent);
        finish();
    }
}

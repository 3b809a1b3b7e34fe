/*
 * Lets the user report a post by tapping one of a list of reasons. onCreate reads the post id from
 * the model under "intent_post_post_id" and closes the page at once unless that value is a Long of
 * at least 1. It then lists the reason options from ReportReasonConfig and sends each tap to
 * onItemClick, which starts a ReportTask with the tapped option's code. The task shows a progress
 * dialog and sends a PostActionRequest of kind 4 in the background. On the UI thread it either
 * shows a success toast and closes the page, or shows the failure text and leaves the page open.
 * mProgressDialog is set in onPreExecute and dismissed in onPostExecute.
 */
package com.tmall.wireless.fun.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.ui.widget.TMToast;

import unnamed.Option;
import unnamed.PostActionRequest;
import unnamed.PostActionResponse;
import unnamed.ReportReasonConfig;
import unnamed.ResourceIds17;

/**
 * 举报帖子：列出举报原因，点选一个即提交（model data intent_post_post_id）
 */
public class TMPostReportActivity extends TMActivity implements AdapterView.OnItemClickListener {

  /**
   * Stays 0 unless the model holds a Long, so a missing id or one of another type, such as an
   * Integer, makes onCreate finish.
   */
  private long mPostId;

  private ProgressDialog mProgressDialog;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Object postId = model.get("intent_post_post_id");
    if (postId instanceof Long) {
      mPostId = (Long) postId;
    }
    // Returning right after finish() keeps a closing page from inflating its layout or wiring the
    // list.
    if (mPostId < 1) {
      finish();
      return;
    }
    setContentView(ResourceIds17.Layout2.tm_fun_activity_post_report);
    getActionBar().setTitle(ResourceIds17.ResourceIds.tm_str_post_report_title);
    ListView list = (ListView) findViewById(ResourceIds17.Id.post_report_list);
    // ArrayAdapter shows each Option through its toString() in the item layout's text view.
    list.setAdapter(new ArrayAdapter<Option>(this, ResourceIds17.Layout2.tm_post_report_item,
        ReportReasonConfig.getInstance().getPostReasons()));
    list.setOnItemClickListener(this);
  }

  @Override
  public void createModelDelegate() {
    model = new TMModel(this) {
    };
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The request carries the option's code, not its shown text. Each tap starts its own task.
    new ReportTask(((Option) parent.getItemAtPosition(position)).code).execute();
  }

  final class ReportTask extends TMAsyncTask<Void, String, PostActionResponse> {
    private final String reason;

    ReportTask(String reason) {
      this.reason = reason;
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      // Indeterminate and not cancelable, so the user cannot dismiss it while the request runs.
      mProgressDialog = ProgressDialog.show(TMPostReportActivity.this, null,
          getString(ResourceIds17.ResourceIds.tm_str_post_report_progress), true, false);
    }

    @Override
    protected PostActionResponse doInBackground(Void... params) {
      // 4：举报帖子
      PostActionRequest request = new PostActionRequest(4);
      request.postId = mPostId;
      request.reasonCode = reason;
      // Runs off the UI thread. A null response falls into the failure branch of onPostExecute.
      return request.sendRequest();
    }

    @Override
    protected void onPostExecute(PostActionResponse result) {
      super.onPostExecute(result);
      // Once the activity is destroyed, the dialog and toasts are skipped.
      if (isDestroy()) {
        return;
      }
      mProgressDialog.dismiss();
      if (result != null && result.success) {
        TMToast.makeText(TMPostReportActivity.this, ResourceIds17.ResourceIds.tm_str_post_report_success, 0).show();
        finish();
      } else {
        String msg = getString(ResourceIds17.ResourceIds.tm_str_post_report_failed);
        // A non-empty server message replaces the generic failure text. For example, a response
        // with an error message "x" shows "x". A null response shows the failed string.
        if (result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
          msg = result.getErrorMsg();
        }
        TMToast.makeText(TMPostReportActivity.this, 1, msg, 1).show();
      }
    }
  }
}

/*
 * Lets the user type an album name, then either returns the name to the caller or sends it to the
 * server as a new album. onCreate picks the mode from intent_post_album_name and fills in the
 * field. onClick checks the trimmed text, and in create mode it starts AddAlbumTask. That task's
 * onPostExecute either finishes with RESULT_CREATED or shows the failure and leaves the page open
 * for another try.
 */
package com.tmall.wireless.fun.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.ui.widget.TMToast;

import unnamed.AddAlbumApi;
import unnamed.AddAlbumResponse;
import unnamed.ResourceIds17;

/**
 * Names an album. Given intent_post_album_name it renames: the new name goes back with result
 * code 1 and the caller saves it. Without it, it creates the album (addAlbum) and answers result
 * code 2 so the caller reloads its album list.
 */
public class TMPostNewSelectListActivity extends TMActivity implements View.OnClickListener {

  /**
   * These result codes are for the caller. Both are positive, so neither equals Activity.RESULT_OK
   * (-1), and callers must compare against these constants.
   */
  public static final int RESULT_RENAMED = 1;
  public static final int RESULT_CREATED = 2;

  private String mOldName;
  private TextView mNameEdit;
  private TextView mHint;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(ResourceIds17.Layout2.tm_fun_activity_post_select_list_create);
    // Null means create mode. Any non-null value, even an empty string, means rename mode and
    // prefills the field.
    mOldName = getIntent().getStringExtra("intent_post_album_name");
    if (getActionBar() != null) {
      getActionBar().setTitle(mOldName == null ? ResourceIds17.ResourceIds.tm_fun_str_album_create
          : ResourceIds17.ResourceIds.tm_fun_str_album_edt_name);
    }
    mNameEdit = (TextView) findViewById(ResourceIds17.Id.create_select_list_edit_text);
    mHint = (TextView) findViewById(ResourceIds17.Id.create_select_list_text_hint);
    if (mOldName != null) {
      mNameEdit.setText(mOldName);
    }
    findViewById(ResourceIds17.Id.create_select_list_ok).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // The text is trimmed, so a name made only of spaces counts as empty and only sets the hint.
    String name = mNameEdit.getText().toString().trim();
    if (TextUtils.isEmpty(name)) {
      mHint.setText(ResourceIds17.ResourceIds.tm_fun_str_album_name_empty);
    } else if (mOldName != null) {
      setResult(RESULT_RENAMED, new Intent().putExtra("intent_post_album_name", name));
      finish();
    } else {
      // The hint line doubles as a progress note, and onPostExecute clears it on failure.
      mHint.setText(ResourceIds17.ResourceIds.tm_fun_adding_album_now);
      new AddAlbumTask().execute(name);
    }
  }

  final class AddAlbumTask extends AsyncTask<String, Void, AddAlbumResponse> {
    @Override
    protected AddAlbumResponse doInBackground(String... params) {
      return new AddAlbumApi(params[0]).getResult();
    }

    @Override
    protected void onPostExecute(AddAlbumResponse result) {
      // The response can arrive after the page is gone, and then nothing is touched.
      if (isDestroy()) {
        return;
      }
      if (result != null && result.success) {
        setResult(RESULT_CREATED);
        finish();
        return;
      }
      // The server's own error text replaces the generic message when it is non-empty. A null
      // response keeps the generic one.
      String msg = getString(ResourceIds17.ResourceIds.tm_fun_add_album_fail);
      if (result != null && !TextUtils.isEmpty(result.getErrorMsg())) {
        msg = result.getErrorMsg();
      }
      mHint.setText("");
      TMToast.makeText(TMPostNewSelectListActivity.this, 1, msg, Toast.LENGTH_SHORT).show();
    }
  }
}

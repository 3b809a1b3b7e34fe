/*
 * Edits a post after its image step. It lets the user attach products, validates the draft and
 * then either returns the edited label image body or moves on to the submit screen. Request 1 goes
 * to the product list and feeds the chosen product into TMPostEditModel. Request 2 goes to submit,
 * and when that returns OK this screen also finishes with OK so the result climbs back up the
 * chain. Codes 104 and 105 show and hide one shared progress dialog.
 */
package com.tmall.wireless.fun.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.fun.model.TMPostEditModel;
import com.tmall.wireless.module.TMActivity;

import unnamed.PostConfigInfo;
import unnamed.ToastMaker;
import unnamed.ResourceIds17;

public class TMPostEditActivity extends TMActivity
{
  private TMPostEditModel editModel;
  private ProgressDialog progressDialog;
  private TMIntent productListIntent;
  private TMIntent submitIntent;

  protected void onCreate(Bundle savedInstanceState)
  {
    setTheme(ResourceIds17.Style2.CreatePostPageTheme);
    super.onCreate(savedInstanceState);
    setContentView(ResourceIds17.Layout2.tm_fun_activity_post_edit);
    ((TMPostEditModel)this.model).init(getIntent());
  }

  protected void setMeizuTheme(boolean isWrap)
  {
  }

  public void createModelDelegate()
  {
    this.model = (this.editModel = new TMPostEditModel(this));
  }

  /**
   * Always returns false, even for codes it acted on.
   */
  protected boolean handleMessageDelegate(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    case 101:
      submitPost();
      break;
    // The product list intent is created once and reused, and the caller name is copied across so
    // the whole chain keeps the same value.
    case 106:
      if (this.productListIntent == null)
      {
        this.productListIntent = this.model.createIntent();
        this.productListIntent.setClass(this, 
          TMPostProductListActivity.class);
      }
      this.productListIntent.putModelData("key_intent_post_user_id", paramObject);
      this.productListIntent.putExtra("callerName", getIntent().getStringExtra("callerName"));
      startActivityForResult(this.productListIntent, 1);
      break;
    case 104:
      showProgressDialog(ResourceIds17.ResourceIds.tm_post_lable_add_request);
      break;
    case 105:
      dismissProgressDialog();
      break;
    default:
      break;
    }
    return false;
  }

  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    switch (paramInt1)
    {
    case 1:
      if (paramInt2 == RESULT_OK)
      {
        // A missing product id is read as -1 rather than failing.
        long itemId = paramIntent.getLongExtra("extra-product_id", -1L);
        String image = paramIntent.getStringExtra("extra-product_image");
        String brand = paramIntent.getStringExtra("extra-product_brand");
        String branchId = paramIntent.getStringExtra("extra-product_brand_id");
        this.editModel.addProduct(itemId, brand, branchId, image);
      }
      break;
    // The literal -1 is the value of RESULT_OK.
    case 2:
      if (paramInt2 == -1)
      {
        setResult(RESULT_OK);
        finish();
      }
      break;
    }
  }

  /**
   * One dialog is created on first use and then reused. Later calls only swap its message and show
   * it again if it was hidden, so repeated 104 messages never stack dialogs.
   */
  private void showProgressDialog(int msgrsid)
  {
    String msg = getString(msgrsid);

    if (this.progressDialog == null)
    {
      this.progressDialog = ProgressDialog.show(this, null, msg, true, true);
      this.progressDialog.setCanceledOnTouchOutside(false);
    }
    else
    {
      this.progressDialog.setMessage(msg);

      if (!this.progressDialog.isShowing())
        this.progressDialog.show();
    }
  }

  private void dismissProgressDialog()
  {
    if (this.progressDialog.isShowing())
      this.progressDialog.dismiss();
  }

  private void submitPost()
  {
    // A non-null return is the validation message to show, and null means the draft may go ahead.
    String postInvalid = this.editModel.checkPostInvaid();
    if (postInvalid != null)
    {
      ToastMaker.makeToast(this, 1, postInvalid, 1).show();
    }
    else {
      PostConfigInfo configInfo = this.editModel.getConfigInfo();
      // In edit-only mode the launching intent itself goes back to the caller with the new label
      // image body, and no upload screen is opened.
      if (configInfo.editOnly) {
        Intent intent = getIntent();
        intent.putExtra("extra-post_image_body", this.editModel.getLabelImageBodyString());
        setResult(RESULT_OK, intent);
        finish();
      }
      else {
        if (this.submitIntent == null) {
          this.submitIntent = this.model.createIntent();
          this.submitIntent.setClass(this, 
            TMPostSubmitActivity.class);
        }
        // The full bitmap is saved before the extras are read, so that the snapshot and the submit
        // body that follow are produced after the save.
        this.editModel.saveFullBitmap();
        this.submitIntent.putExtra("extra-submit_body", this.editModel.getSubmitBodyJsonString());
        this.submitIntent.putExtra("extra-from_1st_sight", this.editModel.isFrom1stSight());
        this.submitIntent.putExtra("extra-postimage", this.editModel.getSnapshot());
        this.submitIntent.putExtra("callerName", getIntent().getStringExtra("callerName"));
        startActivityForResult(this.submitIntent, 2);
      }
    }
  }
}

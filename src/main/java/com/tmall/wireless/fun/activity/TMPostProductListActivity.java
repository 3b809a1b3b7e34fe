/*
 * Lets the user pick a product for a post and hands the pick back to the caller.
 */
package com.tmall.wireless.fun.activity;

import android.content.Intent;
import android.os.Bundle;

import com.tmall.wireless.fun.model.TMPostProductListModel;
import com.tmall.wireless.module.TMActivity;
import unnamed.ResourceIds17;


public final class TMPostProductListActivity extends TMActivity
{
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(ResourceIds17.Layout2.tm_fun_activity_product_list);
    ((TMPostProductListModel)this.model).init(getIntent());
  }

  protected void setMeizuTheme(boolean isWrap)
  {
  }

  public void createModelDelegate()
  {
    this.model = new TMPostProductListModel(this);
  }

  protected boolean handleMessageDelegate(int what, Object data)
  {
    switch (what)
    {
    // The model builds the whole result Intent, and it is returned as is with RESULT_OK.
    // TMPostEditActivity reads the product id, image, brand and brand id from it.
    case 101:
      setResult(RESULT_OK, (Intent)data);
      finish();
      break;
    default:
      break;
    }
    return false;
  }
}

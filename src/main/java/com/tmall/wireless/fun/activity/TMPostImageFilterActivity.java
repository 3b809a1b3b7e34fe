/*
 * Shows the image filter screen: createModelDelegate builds a TMPostImageFilterModel, onCreate
 * sets the filter layout and initializes that model, and handleMessageDelegate handles no
 * messages.
 */
package com.tmall.wireless.fun.activity;

import android.os.Bundle;

import com.tmall.wireless.fun.model.TMPostImageFilterModel;
import com.tmall.wireless.module.TMActivity;
import unnamed.ResourceIds17;


public class TMPostImageFilterActivity extends TMActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceIds17.Layout2.tm_fun_activity_image_filter);
        ((TMPostImageFilterModel) model).init();
    }

    @Override
    public void createModelDelegate() {
        model = new TMPostImageFilterModel(this);
    }

    @Override
    protected boolean handleMessageDelegate(int what, Object data) {
        return false;
    }

}

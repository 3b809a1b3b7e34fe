/*
 * Demo hub whose buttons open the Fun test screen, the tools test screen or the other test screen.
 */
package com.tmall.wireless.fun.sendpost_v2.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import unnamed.ResourceIds17.Id;
import unnamed.ResourceIds17.Layout2;

/**
 * SDK主界面Demo。
 */
public class TMFunSDKDemo extends Activity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.tm_fun_sdk_demo);
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view id, and a view other than the three buttons does nothing.
        int id = v.getId();
        if(id== Id.test_fun){
            Intent it = new Intent(this,TMFunSDKTestFun.class);
            startActivity(it);
        } else if (id == Id.test_tools) {
            Intent it = new Intent(this, TMFunSDKDemoTestTools.class);
            startActivity(it);
        } else if (id == Id.test_other) {
            Intent it = new Intent(this, TMFunSDKDemoOther.class);
            startActivity(it);
        }
    }
}

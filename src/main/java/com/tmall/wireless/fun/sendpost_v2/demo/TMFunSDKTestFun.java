/*
 * Test screen that opens the funPost route as a plain Fun post or as an order comment picture
 * pick, or opens a system image picker. Only the order comment launch is handled when it returns:
 * the image body it sends back is decoded from its file path and shown in the image view.
 */
package com.tmall.wireless.fun.sendpost_v2.demo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tmall.wireless.module.TMActivity;

import java.util.HashMap;

import unnamed.ImageUrlInfo;
import unnamed.NavigatorHelper;
import unnamed.ResourceIds17.Id;
import unnamed.ResourceIds17.Layout2;

public class TMFunSDKTestFun extends TMActivity implements View.OnClickListener{


    private ImageView mImageView;
    private int REQ_CREATE_POST = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.tm_fun_sdk_demo_fun);
        mImageView = (ImageView) findViewById(Id.image_view);
    }

    protected boolean handleMessageDelegate(int message, Object event) {
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id== Id.fun){
            HashMap<String,String> m = new HashMap<String,String>();
            m.put("callerName", "tmall_fun_rate");
            m.put("bizName", "FunSendPost");
            Intent it = NavigatorHelper.buildPageIntent(this, "funPost", m);
            // Started without a request code, so no result from this plain post flow comes back
            // here.
            startActivity(it);
        }else if (id == Id.order) {
            HashMap<String,String> m = new HashMap<String,String>();
            m.put("callerName", "tmall_fun_rate");
            m.put("bizName", "OrderCommentSelectPic");
            Intent it = NavigatorHelper.buildPageIntent(this, "funPost", m);
            // REQ_CREATE_POST (3) routes the returned image body to onActivityResult.
            startActivityForResult(it, REQ_CREATE_POST);
        }else if (id == Id.system_gallery) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // Request code 1 has no branch in onActivityResult, so the picked image is not used
            // here.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_CREATE_POST) {
            if (resultCode == RESULT_OK && data != null) {
                String result = data.getStringExtra("extra-post_image_body");
                ImageUrlInfo funPostImageBody = ImageUrlInfo.fromJson(result);
                if(funPostImageBody != null && !TextUtils.isEmpty(funPostImageBody.imageUrl)){
                    // The image URL is read as a local file path; decodeFile returns null for an
                    // unreadable file, and that clears the image view.
                    Bitmap bitmap = BitmapFactory.decodeFile(funPostImageBody.imageUrl);
                    mImageView.setImageBitmap(bitmap);
                }
            }
        }
    }
}

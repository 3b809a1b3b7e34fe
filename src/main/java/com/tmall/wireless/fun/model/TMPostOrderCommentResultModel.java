/*
 * Drives the screen shown after an order comment is posted. init reads the post id passed in,
 * wires the two buttons and starts a background fetch of a JSON config whose tipimg field names
 * the footer image. getImage runs off the main thread, and showFooterImage then shows either the
 * remote image or a bundled drawable. A click either opens that post's detail page or just closes
 * the screen.
 */
package com.tmall.wireless.fun.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.activity.TMPostDetailActivity;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.util.TMStaUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import unnamed.ResourceIds17;


public class TMPostOrderCommentResultModel extends TMModel implements View.OnClickListener {
    private static final long serialVersionUID = 1179681458517579082L;
    private static final int BINDER_ID = TMPostOrderCommentResultModel.class.getSimpleName().hashCode();
    private static final String BINDER_NAME = TMPostOrderCommentResultModel.class.getSimpleName();

    private TextView goToFunBtn;
    private TextView backToOrderListBtn;
    private TMImageView imageFooter;// 页脚图片

    private final String imageUrl = "http://www.shop.example/go/rgn/baobao/fan-configs.php"; // 获取小秒贴图的地址

    /**
     * Stays -1 unless an id was passed in; only a positive id lets the go-to button navigate.
     */
    private long postId = -1;

    public TMPostOrderCommentResultModel(TMActivity act) {
        super(act);
    }

    public void init() {
        Object objPostId = get("key_intent_post_id");
        if (null != objPostId) {
            // The stored value must be a Long; any other boxed type makes this cast throw.
            postId = (Long) objPostId;
        }
        goToFunBtn = (TextView) activity.findViewById(ResourceIds17.Id.comment_result_goto_fun);
        goToFunBtn.setOnClickListener(this);

        backToOrderListBtn = (TextView) activity.findViewById(ResourceIds17.Id.comment_result_go_backto_order_list);
        backToOrderListBtn.setOnClickListener(this);

        // Looked up before the fetch starts, so the view is ready when the result arrives.
        imageFooter = (TMImageView) activity.findViewById(ResourceIds17.Id.comment_result_image_footer);

        // 获取小秒图片
        new ImageFooterTask().execute(imageUrl);
    }

    /**
     * 获取小秒贴图的txt
     */
    private String getImage(String imageUrl) {
        URL url = null;
        ByteArrayOutputStream outstream = new ByteArrayOutputStream();
        try {
            url = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream inStream = conn.getInputStream();
            // Copies the response in 1 KB chunks until read returns -1, so a 2500-byte body takes
            // three reads of 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inStream.read(buffer)) != -1) {
                outstream.write(buffer, 0, len);
            }
            inStream.close();
        } catch (MalformedURLException e1) {
        } catch (IOException e1) {
            // Drops any bytes already copied so a partial body is never parsed; a malformed URL
            // fails before anything is written, so the buffer is already empty in that case.
            outstream.reset();
        }

        // Decoded with the platform default charset. After a malformed URL or read failure this
        // is an empty string.
        return new String(outstream.toByteArray());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        // Ids are compared in an if chain; clicks on any other view are ignored.
        if (v.getId() == ResourceIds17.Id.comment_result_goto_fun) {
            TMStaUtil.commitButtonEvent("Button_GoToFun", null);
            // 跳转至晒单
            if (postId > 0) {
                // Passes the post id to the detail screen and finishes this one, so going back
                // does not return here.
                TMIntent intent = createIntent();
                intent.putModelData("intent_post_post_id", postId);
                intent.setClass(activity, TMPostDetailActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        } else if (v.getId() == ResourceIds17.Id.comment_result_go_backto_order_list) {
            TMStaUtil.commitButtonEvent("Button_GoToPreOrder", null);
            // Only closes this screen; no other screen is started.
            activity.finish();
        }

    }

    /**
     * 获取小秒贴图的Task
     *
     */
    class ImageFooterTask extends TMAsyncTask<String, Void, String> {

        /**
         * {@inheritDoc}
         */
        @Override
        protected String doInBackground(String... args) {
            return fetchConfig(args);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void onPostExecute(String result) {
            showFooterImage(result);
        }

        protected String fetchConfig(String... args) {
            return getImage(args[0]);
        }

        protected void showFooterImage(String result) {
            // A failed fetch yields an empty string, and parsing it may give null, which is why
            // config is checked before tipimg is read.
            JSONObject config = JSONObject.parseObject(result);
            // 请求失败时返回空内容，此时使用默认图片
            String tipimg = config != null ? (String) config.get("tipimg") : null;
            if (imageFooter != null) {
                if (!TextUtils.isEmpty(tipimg)) {
                    imageFooter.setImageUrl(tipimg);
                } else {
                    // Remote mode is switched off first so the view shows the local drawable
                    // rather than loading a URL.
                    imageFooter.setRemoteUrlMode(false);
                    imageFooter.setImageResource(ResourceIds17.Drawable2.tm_fun_order_comment_result_footer);
                }
            }
            super.onPostExecute(result);
        }
    }
}

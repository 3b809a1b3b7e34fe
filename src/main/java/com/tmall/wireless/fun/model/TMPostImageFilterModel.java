/*
 * Lets the user pick a colour filter and rotate a photo, then saves the result as a PNG and hands
 * its path back as the activity result. init reads the source path from the model data, decodes a
 * bitmap, builds the filter list and wires the buttons and the horizontal filter list. The preview
 * runs on a GLSurfaceView whose BitmapFilterRenderer draws with the selected filterIndex. confim
 * applies the same filter on the CPU with SelrovelImageFilterHelper into mRstImage, and
 * SaveFilteredImageTask writes it out in the background. mSaving and locks on this model split the
 * recycling of mImageBitmap and mRstImage between onDestroy and that task.
 */
package com.tmall.wireless.fun.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.common.TMHorizontalListView;
import com.tmall.wireless.fun.content.TMImageFilterAdapter;
import com.tmall.wireless.fun.imagefilter.SelrovelImageFilterHelper;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.ui.widget.TMToast;
import com.tmall.wireless.util.TMStaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BitmapFilterRenderer;
import unnamed.BitmapLoader;
import unnamed.FilterItem;
import unnamed.ImageHelper;
import unnamed.ResourceIds17;

public class TMPostImageFilterModel extends TMModel {

    private static final long serialVersionUID = 9030153540596715843L;

    /**
     * Filled by initVars; a list position and its filterIndex differ, as traced there.
     */
    public List<FilterItem> mImageFilterList;
    public GLSurfaceView mGLSurfaceView;
    public TMImageFilterAdapter mImageFilterAdapter;
    /**
     * Result of confim; for position 0 it is the same object as mImageBitmap.
     */
    public Bitmap mRstImage;
    /**
     * A position in mImageFilterList, not a filter index; it must lie within the list (0 to 4)
     * because it is passed to get.
     */
    public int selectedPosition = 0;
    public BitmapFilterRenderer mImageRender;
    private Bitmap mImageBitmap;
    private String mImagePath;

    private ImageButton btnCancel;
    private ImageButton btnConfirm;
    private ImageView leftImageView;
    private SelrovelImageFilterHelper imageFilterHelper;
    private ProgressDialog loadingDialog;
    private TMHorizontalListView mListView;
    /**
     * True from the moment confim starts a save until the task has recycled mRstImage; read and
     * cleared under the model's lock.
     */
    private boolean mSaving;

    public TMPostImageFilterModel(TMActivity act) {
        super(act);
    }

    public void init() {
        this.mImagePath = (String) this.get("key_intent_image_filter_path", null);
        // With no path, a failure toast is shown and the activity is cancelled and finished. init
        // returns without creating the renderer or the view, which onPause and onResume guard
        // against with null checks.
        if (TextUtils.isEmpty(this.mImagePath)) {
            TMToast.makeText(this.activity, this.getString(ResourceIds17.ResourceIds.tm_str_shine_pic_get_image_failed), 4000).show4();
            this.activity.setResult(Activity.RESULT_CANCELED);
            this.activity.finish();
        } else {
            // Decoded with 640 and ARGB_8888; a null result takes the same cancel path as a
            // missing path.
            this.mImageBitmap = BitmapLoader.decodeScaled(this.mImagePath, 640, Bitmap.Config.ARGB_8888);
            if (this.mImageBitmap == null) {
                TMToast.makeText(this.activity, this.getString(ResourceIds17.ResourceIds.tm_str_shine_pic_get_image_failed), 4000).show4();
                this.activity.setResult(Activity.RESULT_CANCELED);
                this.activity.finish();
            } else {
                this.initVars();
                // Restores a list position passed in; with no value it starts at position 0, whose
                // filterIndex is 0.
                selectedPosition = (int) get("intent_post_image_filter_index", 0);
                leftImageView = (ImageView) findViewById(ResourceIds17.Id.left);
                btnCancel = (ImageButton) findViewById(ResourceIds17.Id.btnCancel);
                this.mGLSurfaceView = (GLSurfaceView) this.findViewById(ResourceIds17.Id.glsurfaceview);
                // The OpenGL ES 2 context must be requested before setRenderer, which is called
                // further down.
                this.mGLSurfaceView.setEGLContextClientVersion(2);
                SurfaceHolder holder = this.mGLSurfaceView.getHolder();
                if (null != holder) {
                    holder.setType(SurfaceHolder.SURFACE_TYPE_HARDWARE);
                }
                this.mGLSurfaceView.setWillNotCacheDrawing(false);
                this.mGLSurfaceView.setWillNotDraw(false);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backPre();
                    }
                });
                btnConfirm = (ImageButton) findViewById(ResourceIds17.Id.btnConfirm);
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confim();
                    }
                });
                leftImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rotate(90, true);
                    }
                });
                this.mImageFilterAdapter = new TMImageFilterAdapter(this.activity, this.mImageFilterList);
                this.mImageFilterAdapter.selectedPosition = selectedPosition;
                mListView = (TMHorizontalListView) findViewById(ResourceIds17.Id.listview);
                mListView.setAdapter(this.mImageFilterAdapter);
                mListView.setSelection(selectedPosition);
                mListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        ((TMImageFilterAdapter.FilterViewHolder) view.getTag()).cornerView.setVisibility(View.VISIBLE);
                        // Moves the corner indicator to the chosen item and stores its holder in
                        // the adapter, so the next selection can hide it. The renderer then
                        // switches to that item's filterIndex and one frame is redrawn, e.g.
                        // position 3 draws filterIndex 7.
                        selectedPosition = i;
                        TMImageFilterAdapter.FilterViewHolder lastViewHolder = mImageFilterAdapter.lastViewHolder;
                        // Clear the previous indicator.
                        if (lastViewHolder != null && lastViewHolder != view.getTag()) {
                            lastViewHolder.cornerView.setVisibility(View.INVISIBLE);
                        }
                        lastViewHolder = (TMImageFilterAdapter.FilterViewHolder) view.getTag();
                        mImageFilterAdapter.selectedPosition = selectedPosition;
                        mImageFilterAdapter.lastViewHolder = lastViewHolder;

                        mImageRender.filterType = mImageFilterList.get(selectedPosition).filterIndex;
                        mGLSurfaceView.requestRender();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // 使用GLSurfaceView显示,框架调整图片显示
                this.mImageRender = new BitmapFilterRenderer(this.mImageBitmap);
                // The first frame uses the filterIndex of the restored position.
                this.mImageRender.filterType = mImageFilterList.get(selectedPosition).filterIndex;
                this.mGLSurfaceView.setRenderer(this.mImageRender);
                try {
                    // Valid only after setRenderer. Any failure is swallowed, and the view then
                    // stays in the default continuous mode.
                    this.mGLSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
                } catch (Throwable ignored) {
                    ;
                }
            }
        }
    }


    private void initVars() {
        // Five entries: positions 0 to 4 map to filterIndex 0, 6, 1, 7 and 2, so position 2
        // selects filterIndex 1.
        this.mImageFilterList = new ArrayList<FilterItem>(9);
        this.mImageFilterList.add(new FilterItem(ResourceIds17.Drawable2.tm_fun_filter_normal, this.getString(ResourceIds17.ResourceIds.image_filter_ori), 0));
        this.mImageFilterList.add(new FilterItem(ResourceIds17.Drawable2.tm_fun_filter_5, this.getString(ResourceIds17.ResourceIds.image_filter_colorful), 6));
        this.mImageFilterList.add(new FilterItem(ResourceIds17.Drawable2.tm_fun_filter_0, this.getString(ResourceIds17.ResourceIds.image_filter_beauty), 1));
        this.mImageFilterList.add(new FilterItem(ResourceIds17.Drawable2.tm_fun_filter_6, this.getString(ResourceIds17.ResourceIds.image_filter_lomo), 7));
        this.mImageFilterList.add(new FilterItem(ResourceIds17.Drawable2.tm_fun_filter_1, this.getString(ResourceIds17.ResourceIds.image_filter_oldtime), 2));

    }

    public void rotate(int rotate, boolean isRefrash) {
        // A rotation of 0 leaves the bitmap untouched. Otherwise a rotated copy replaces it and
        // the old one is recycled, e.g. a 640x480 bitmap turned by 90 becomes 480x640. With
        // isRefrash false only the bitmap changes, and the preview is not updated.
        if (rotate != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate((float) rotate);
            int width = this.mImageBitmap.getWidth();
            int height = this.mImageBitmap.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(this.mImageBitmap, 0, 0, width, height, matrix, true);
            this.mImageBitmap.recycle();
            this.mImageBitmap = bitmap;
            if (isRefrash) {
                this.mImageRender.setBitmap(this.mImageBitmap);
                this.mGLSurfaceView.requestRender();
            }
        }

    }

    public void backPre() {
        this.activity.setResult(Activity.RESULT_CANCELED);
        this.activity.finish();
    }

    public void confim() {
        this.mGLSurfaceView.requestRender();
        // Position 0 is the original image, so mRstImage aliases mImageBitmap rather than copying
        // it.
        if (selectedPosition == 0) {
            mRstImage = mImageBitmap;
        } else {
            this.imageFilterHelper = new SelrovelImageFilterHelper();
            this.imageFilterHelper.resume();
            this.imageFilterHelper.setImage(this.mImageBitmap);
            // Any Throwable from filtering cancels and finishes the activity, and no save is
            // started.
            try {
                this.mRstImage = this.imageFilterHelper.getImage(this.mImageFilterList.get(selectedPosition).filterIndex);
                this.imageFilterHelper.release();
            } catch (Throwable throwable) {
                this.activity.setResult(Activity.RESULT_CANCELED);
                this.activity.finish();
                return;
            }
        }

        // A failure while logging statistics is ignored, so the save still starts.
        try {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("imageFilter", mImageFilterList.get(selectedPosition).filterName);
            TMStaUtil.b("FeedStreamLabel", map);
        } catch (Exception e) {
            ;
        }
        // Set before the task starts, so an onDestroy in between leaves mRstImage for the task to
        // recycle.
        this.mSaving = true;
        new SaveFilteredImageTask().execute(new String[0]);
    }


    private String getString(int resId) {
        return this.activity.getString(resId);
    }

    private View findViewById(int id) {
        return this.activity.findViewById(id);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // GLSurfaceView must be paused and resumed along with the activity; the field is null when
        // init ended early.
        if (this.mGLSurfaceView != null) {
            this.mGLSurfaceView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.mImageRender != null && this.mGLSurfaceView != null) {
            this.mImageRender.invalidateViewport();
            this.mGLSurfaceView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        this.hideProgressDialog();
        synchronized (this) {
            // While a save is running, the save task recycles mRstImage when it is done.
            if (this.mRstImage != null && !this.mSaving) {
                this.mRstImage.recycle();
            }
            // The identity check stops the same bitmap from being recycled twice when position 0
            // made both fields one object. When init failed both fields are null and nothing is
            // recycled.
            if (this.mImageBitmap != this.mRstImage) {
                this.mImageBitmap.recycle();
            }
            mImageBitmap = null;
            // While a save runs, mRstImage stays set for the task, which nulls it itself.
            if (!this.mSaving) {
                mRstImage = null;
            }
        }
        super.onDestroy();
    }

    public void showProgressDialog(int messageId) {
        String msg = this.activity.getString(messageId);
        // The dialog is created once: indeterminate, cancelable by back but not by a touch
        // outside, and cancelling it finishes the activity. Later calls reuse it, update the
        // message and show it again if hidden.
        if (this.loadingDialog == null) {
            this.loadingDialog = ProgressDialog.show(this.activity, null, msg, true, true);
            this.loadingDialog.setCanceledOnTouchOutside(false);
            this.loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    activity.finish();
                }
            });
        } else {
            this.loadingDialog.setMessage(msg);
            if (!this.loadingDialog.isShowing()) {
                this.loadingDialog.show();
            }
        }
    }

    public void hideProgressDialog() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Shows the dialog in onPreExecute, writes the file in doInBackground and returns the path to
     * the activity in onPostExecute.
     */
    class SaveFilteredImageTask extends TMAsyncTask<String, String, String> {
        private SaveFilteredImageTask() {
        }

        @Override
        protected String doInBackground(String... strings) {
            return this.saveFilteredImage(strings);
        }

        @Override
        protected void onPostExecute(String object) {
            this.onSaveResult(object);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            TMPostImageFilterModel.this.showProgressDialog(ResourceIds17.ResourceIds.image_filter_save_image_2_file);
        }

        protected String saveFilteredImage(String... params) {
            // Runs on the background thread. The PNG is written before the lock is taken; the
            // bitmap is then recycled and mSaving cleared under the same lock that onDestroy uses.
            String path = ImageHelper.saveBitmapAsPng(TMPostImageFilterModel.this.mRstImage, TMPostImageFilterModel.this.activity);
            synchronized (TMPostImageFilterModel.this) {
                if (TMPostImageFilterModel.this.mRstImage != null) {
                    TMPostImageFilterModel.this.mRstImage.recycle();
                    TMPostImageFilterModel.this.mRstImage = null;
                }
                TMPostImageFilterModel.this.mSaving = false;
            }
            return path;
        }

        protected void onSaveResult(String path) {
            // Calls the base onPostExecute, which this class overrides in order to reach this
            // method.
            super.onPostExecute(path);
            // If the activity was destroyed meanwhile, nothing is touched. An empty path finishes
            // without setting a result here, so only a non-empty path returns RESULT_OK with the
            // path under key_intent_image_filter_path.
            if (!TMPostImageFilterModel.this.activity.isDestroy()) {
                TMPostImageFilterModel.this.hideProgressDialog();
                if (!TextUtils.isEmpty(path)) {
                    Intent i = new Intent();
                    i.putExtra("key_intent_image_filter_path", path);
                    TMPostImageFilterModel.this.activity.setResult(Activity.RESULT_OK, i);
                }
                TMPostImageFilterModel.this.activity.finish();
            }
        }
    }
}

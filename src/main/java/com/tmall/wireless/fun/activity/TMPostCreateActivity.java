package com.tmall.wireless.fun.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tmall.wireless.core.TMIntent;
import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.model.TMPostCreateModel;
import com.tmall.wireless.module.TMActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ImageLauncher;
import unnamed.NavigatorHelper;
import unnamed.PageLauncher;
import unnamed.PostConfigInfo;
import unnamed.StorageUtils;

/**
 * Post creation (TMPostCreateModel's page): sign-in, then the picture from a shared image, the
 * gallery or the camera page, then the crop page, then the image editor; each page's answer is
 * an event of the model's state machine, which decides the next page or steps back.
 */
public class TMPostCreateActivity extends TMActivity {
    private static final int REQ_LOGIN = 1;
    private static final int REQ_PICK = 2;
    private static final int REQ_CAMERA = 3;
    private static final int REQ_CROP = 4;
    private static final int REQ_CREATE = 5;

    private TMPostCreateModel createModel;
    private String cropPath;

    @Override
    public void createModelDelegate() {
        model = createModel = new TMPostCreateModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            createModel.init();
        } catch (Exception e) {
            finish();
            return;
        }
        start();
    }

    /** From the origin state: sign in first, then a given image, else the choice of source. */
    private void start() {
        if (!getAccountManager().isLogin()) {
            createModel.evLogin();
        } else if (getIntent().getParcelableExtra(Intent.EXTRA_STREAM) != null) {
            createModel.evHandleExtImage();
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("extra-input"))) {
            createModel.evHandleTMExtImage();
        } else {
            new AlertDialog.Builder(this).setItems(new String[] {"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        createModel.evHandleCameraImage();
                    } else {
                        createModel.evChoosePhoto();
                    }
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }).show();
        }
    }

    /**
     * The messages come from inside a transition, before the machine has entered its new state,
     * so the next event is sent once the transition is over.
     */
    @Override
    protected boolean handleMessageDelegate(int what, Object data) {
        switch (what) {
            case TMPostCreateModel.MESSAGE_LOGIN:
                PageLauncher.openLoginForResult(this, REQ_LOGIN);
                return true;
            case TMPostCreateModel.MESSAGE_RELOAD:
                createModel.getSafeHandler().post(new Runnable() {
                    public void run() {
                        start();
                    }
                });
                return true;
            case TMPostCreateModel.MESSAGE_EXT_IMAGE:
                new TMAsyncTask<Uri, Void, String>() {
                    protected String doInBackground(Uri... uri) {
                        return copyToFile(uri[0]);
                    }

                    protected void onPostExecute(String path) {
                        createModel.evLoadExtImageDone(path);
                    }
                }.execute((Uri) getIntent().getParcelableExtra(Intent.EXTRA_STREAM));
                return true;
            case TMPostCreateModel.MESSAGE_TMEXT_IMAGE:
                createModel.getSafeHandler().post(new Runnable() {
                    public void run() {
                        createModel.evLoadExtImageDone(getIntent().getStringExtra("extra-input"));
                    }
                });
                return true;
            default:
                return false;
        }
    }

    public void choosePhoto() {
        ImageLauncher.openPicker(this, REQ_PICK);
    }

    /** The camera page, asked for the plain picture: cropping follows here. */
    public void imageCapture() {
        startActivityForResult(NavigatorHelper.buildPageIntent(this, "cameraPick", null), REQ_CAMERA);
    }

    public void cropImage(String path) {
        cropPath = StorageUtils.newImagePath(this);
        ImageLauncher.openCrop(this, REQ_CROP, Uri.fromFile(new File(path)), cropPath);
    }

    /** The image editor, with the post body, a full post's config and the caller. */
    public void createPost(String path) {
        createModel.getPostContext();
        TMIntent intent = createModel.createIntent();
        intent.setClass(this, TMPostImageEditActivity.class);
        intent.putExtra("extra-input", path);
        intent.putExtra("extra-post_body", createModel.getPostBodyJsonString());
        intent.putExtra("extra-config_info", new PostConfigInfo(null).toJsonString());
        intent.putExtra("callerName", getIntent().getStringExtra("callerName"));
        startActivityForResult(intent, REQ_CREATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean ok = resultCode == RESULT_OK;
        switch (requestCode) {
            case REQ_LOGIN:
                createModel.evLoginDone(ok);
                break;
            case REQ_PICK:
                String picked = ok && data != null ? pathOf(data.getData()) : null;
                createModel.evChoosePhotoDone(picked != null, picked);
                break;
            case REQ_CAMERA:
                byte[] png = ok && data != null ? data.getByteArrayExtra("key_intent_image_result") : null;
                String shot = png == null ? null : write(png);
                createModel.evImageCaptureDone(shot != null, shot);
                break;
            case REQ_CROP:
                createModel.evCropImageDone(ok, cropPath);
                break;
            case REQ_CREATE:
                createModel.evCreatePostDone(ok, data == null ? null : data.getStringExtra("extra-post_image_body"));
                break;
            default:
                break;
        }
    }

    /** The file of a gallery Uri (a file Uri, or a media one read through the media store). */
    private String pathOf(Uri uri) {
        if (uri == null || "file".equals(uri.getScheme())) {
            return uri == null ? null : uri.getPath();
        }
        Cursor cursor = getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        String path = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return path;
    }

    private String copyToFile(Uri uri) {
        String path = StorageUtils.newImagePath(this);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(path)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return path;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private String write(byte[] data) {
        String path = StorageUtils.newImagePath(this);
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(data);
            return path;
        } catch (IOException e) {
            return null;
        }
    }
}

package host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import unnamed.NavigatorHelper;
import unnamed.PageRouter;

/**
 * Stand-in for the host's photo picker (pages "photoPicker", "funSPAlbum", "photoPicker_v2"): it
 * offers three sample photos (made in the cache folder), "选择" (the first of them) and the camera
 * page. A picked photo goes back as the result's data (its file Uri); in a posting chain (opened with bizName or config) it goes on to
 * the chain's step after FunSPAlbum with "imagePath" instead, and the picker answers what that
 * step answers. The camera is opened with the picker's parameters and answered the same way.
 */
public class PhotoPickerActivity extends Activity {
    static final int[] COLORS = {0xFF4A90D9, 0xFFE9A23B, 0xFF5BB974};
    private static final int REQUEST_NEXT = 1;

    private HashMap<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params = new HashMap<>(NavigatorHelper.getQueryParamsDecoded(getIntent()));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        for (int i = 0; i < COLORS.length; i++) {
            final int index = i;
            Button photo = new Button(this);
            photo.setText("照片" + (i + 1));
            photo.setBackgroundColor(COLORS[i]);
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(sample(index));
                }
            });
            root.addView(photo);
        }
        Button choose = new Button(this);
        choose.setText("选择");
        choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(sample(0));
            }
        });
        root.addView(choose);
        Button camera = new Button(this);
        camera.setText("拍照");
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(NavigatorHelper.buildPageIntent(PhotoPickerActivity.this, "funCamera", params), REQUEST_NEXT);
            }
        });
        root.addView(camera);
        setContentView(root);
    }

    /** A sample photo, 1200 x 900, in its colour with a white disc. */
    private File sample(int index) {
        File file = new File(getCacheDir(), "picker/sample" + index + ".jpg");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(COLORS[index]);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(600, 450, 250, paint);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                return null;
            }
        }
        return file;
    }

    private void pick(File photo) {
        if (photo == null) {
            return;
        }
        params.put("imagePath", photo.getAbsolutePath());
        Intent next = params.containsKey("bizName") || params.containsKey("config")
                ? PageRouter.getInstance().resolveIntent(this, params.get("bizName"), "FunSPAlbum", params.get("config"), params) : null;
        if (next != null) {
            startActivityForResult(next, REQUEST_NEXT);
        } else {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}

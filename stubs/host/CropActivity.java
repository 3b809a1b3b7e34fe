package host;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the device's crop page ("com.android.camera.action.CROP"): it shows the picture;
 * "确定" writes its centred square to the output Uri (MediaStore.EXTRA_OUTPUT) and answers
 * RESULT_OK with that Uri, "取消" answers RESULT_CANCELED.
 */
public class CropActivity extends Activity {
    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri in = getIntent().getData();
        String path = in.getPath();
        if ("content".equals(in.getScheme())) {
            Cursor c = getContentResolver().query(in, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
            path = c != null && c.moveToFirst() ? c.getString(0) : null;
        }
        picture = path == null ? null : BitmapFactory.decodeFile(path);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        image.setImageBitmap(picture);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                crop();
            }
        });
        root.addView(ok);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        root.addView(cancel);
        setContentView(root);
    }

    private void crop() {
        Uri out = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (picture == null || out == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int side = Math.min(picture.getWidth(), picture.getHeight());
        Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side);
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, file);
            setResult(RESULT_OK, new Intent().setData(out));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}

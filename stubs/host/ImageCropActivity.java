package host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import unnamed.NavigatorHelper;
import unnamed.PageRouter;

/**
 * Stand-in for the host's crop page (page "funSPCrop"): it shows the image at "imagePath";
 * "确定" cuts its centre square, scales it to outputX x outputY (960 when not given) and saves
 * it. The result goes back as the result's data (a file Uri); in a posting chain (opened with
 * bizName or config) it goes on to the step after FunSPCrop with "imagePath" instead, and the
 * page answers what that step answers. "取消" answers RESULT_CANCELED.
 */
public class ImageCropActivity extends Activity {
    private static final int REQUEST_NEXT = 1;

    private HashMap<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params = new HashMap<>(NavigatorHelper.getQueryParamsDecoded(getIntent()));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        image.setAdjustViewBounds(true);
        image.setImageBitmap(BitmapFactory.decodeFile(params.get("imagePath")));
        root.addView(image);
        Button crop = new Button(this);
        crop.setText("确定");
        crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
        root.addView(crop);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        root.addView(cancel);
        setContentView(root);
    }

    private static int size(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 960;
        }
    }

    private void crop() {
        Bitmap source = BitmapFactory.decodeFile(params.get("imagePath"));
        if (source == null) {
            return;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        Bitmap out = Bitmap.createScaledBitmap(square, size(params.get("outputX")), size(params.get("outputY")), true);
        File file = new File(getCacheDir(), "crop/crop" + System.nanoTime() + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 95, stream);
        } catch (IOException e) {
            return;
        }
        params.put("imagePath", file.getAbsolutePath());
        Intent next = params.containsKey("bizName") || params.containsKey("config")
                ? PageRouter.getInstance().resolveIntent(this, params.get("bizName"), "FunSPCrop", params.get("config"), params) : null;
        if (next != null) {
            startActivityForResult(next, REQUEST_NEXT);
        } else {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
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

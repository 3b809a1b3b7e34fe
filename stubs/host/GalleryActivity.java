package host;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tmall.wireless.ui.widget.TMImageView;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.NavigatorHelper;

/**
 * Stand-in for the device's gallery (ACTION_PICK or ACTION_GET_CONTENT, image/*): it lists the
 * pictures in the device's Pictures folder (one sample picture when there is none); a tap answers
 * RESULT_OK with the picture's Uri in the device's media store (Robolectric's), whose _data column
 * is its file.
 * Opened as the host's image gallery (page "interFunGallery") it shows the image of "imgUrls" (a
 * JSON array) at "position" and "n/total"; a tap shows the next one.
 */
public class GalleryActivity extends Activity {
    private JSONArray urls;
    private int position;
    private TMImageView image;
    private TextView count;

    static File folder() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Intent.ACTION_PICK.equals(getIntent().getAction()) && !Intent.ACTION_GET_CONTENT.equals(getIntent().getAction())) {
            showUrls();
            return;
        }
        File[] photos = folder().listFiles();
        if (photos == null || photos.length == 0) {
            photos = new File[] {sample()};
        }
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (final File photo : photos) {
            LinearLayout row = new LinearLayout(this);
            ImageView thumb = new ImageView(this);
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inSampleSize = 8;
            thumb.setImageBitmap(BitmapFactory.decodeFile(photo.getPath(), o));
            row.addView(thumb, new LinearLayout.LayoutParams(160, 160));
            TextView name = new TextView(this);
            name.setText(photo.getName());
            row.addView(name);
            row.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    setResult(RESULT_OK, new Intent().setData(mediaUri(photo)));
                    finish();
                }
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    /**
     * The picture's entry in the device's media store: added as a new image, whose file (the
     * store's _data) gets the picture's bytes.
     */
    private Uri mediaUri(File photo) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, photo.getName());
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor c = getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            File file = new File(c.getString(0));
            file.getParentFile().mkdirs();
            try (InputStream in = new FileInputStream(photo); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return uri;
    }

    private File sample() {
        File photo = new File(folder(), "sample.jpg");
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x3C, 0x8C, 0xE7));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0xF5, 0xC2, 0x42));
        new Canvas(bitmap).drawCircle(400, 300, 180, paint);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return photo;
    }

    private void showUrls() {
        try {
            urls = new JSONArray(NavigatorHelper.getQueryParamOrDefault(getIntent(), "imgUrls", "[]"));
        } catch (JSONException e) {
            urls = new JSONArray();
        }
        position = Integer.parseInt(NavigatorHelper.getQueryParamOrDefault(getIntent(), "position", "0"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        count = new TextView(this);
        root.addView(count);
        image = new TMImageView(this);
        image.setAdjustViewBounds(true);
        root.addView(image);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (urls.length() > 0) {
                    position = (position + 1) % urls.length();
                    show();
                }
            }
        });
        setContentView(root);
        show();
    }

    private void show() {
        count.setText((position + 1) + "/" + urls.length());
        image.setImageUrl(urls.optString(position));
    }
}

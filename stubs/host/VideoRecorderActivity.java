package host;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the device's video recorder (MediaStore.ACTION_VIDEO_CAPTURE): "录制" records a clip
 * (an MP4 file, at the output Uri MediaStore.EXTRA_OUTPUT or else in the device's DCIM/Camera
 * folder) and answers RESULT_OK with the file's Uri, "取消" answers RESULT_CANCELED.
 */
public class VideoRecorderActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button record = new Button(this);
        record.setText("录制");
        record.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                record();
            }
        });
        root.addView(record);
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

    private void record() {
        // Only EXTRA_OUTPUT is read, and its path is treated as a file path. A recorder answering
        // ACTION_VIDEO_CAPTURE also honours extras such as EXTRA_DURATION_LIMIT and
        // EXTRA_VIDEO_QUALITY, and accepts content Uris.
        Uri out = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = out != null ? new File(out.getPath())
                : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/VID_" + System.currentTimeMillis() + ".mp4");
        file.getParentFile().mkdirs();
        // the clip: an MP4 file type box, no frames
        try (FileOutputStream clip = new FileOutputStream(file)) {
            clip.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'});
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}

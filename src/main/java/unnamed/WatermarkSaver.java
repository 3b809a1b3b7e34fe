/*
 * Decodes an image file and stamps a watermark in its bottom-right corner through WatermarkTask.
 * It saves the result as JPEG and asks the media scanner to index the saved file. saveWatermarked
 * copies the decoded bitmap into a mutable ARGB_8888 bitmap, because a Canvas needs a mutable
 * target, then deletes the source file. The singleton keeps the context from the first getInstance
 * call, and later contexts are ignored.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.util.TypedValue;

import com.tmall.wireless.executor.task.TMAsyncTask;

public class WatermarkSaver {
    private static WatermarkSaver instance;
    public Context context;

    private WatermarkSaver(Context context) {
        this.context = context;
    }

    public static WatermarkSaver getInstance(Context context) {
        if (instance == null) {
            instance = new WatermarkSaver(context);
        }
        return instance;
    }

    public void saveWatermarked(String imageLocalPath) {
        // If decoding fails, watermarking is skipped, but the source file is still deleted.
        Bitmap originBitmap = BitmapFactory.decodeFile(imageLocalPath);
        if (originBitmap != null) {
            Bitmap watermarkedBitmap = originBitmap.copy(Bitmap.Config.ARGB_8888, true);
            // The original is recycled as soon as it is copied; only the mutable copy is used from
            // here on.
            originBitmap.recycle();
            new WatermarkTask().execute(watermarkedBitmap);
        }
        // The task works on the in-memory copy, so the file can be deleted without waiting for the
        // task.
        StorageUtils.deleteFile(imageLocalPath);
    }

    /**
     * Runs addWatermark in doInBackground and passes its saved path to scanSavedImage in
     * onPostExecute.
     */
    final class WatermarkTask extends TMAsyncTask<Bitmap, String, String> {
        private WatermarkTask() {
        }

        @Override
        protected String doInBackground(Bitmap... signs) {
            return addWatermark(signs);
        }

        @Override
        protected void onPostExecute(String result) {
            scanSavedImage(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        // Draws the watermark in the bottom-right corner and saves the image as JPEG.
        protected String addWatermark(Bitmap... bitmaps) {
            String saveBitmap = null;
            Bitmap responseBitmap = bitmaps[0];
            if (responseBitmap != null && !responseBitmap.isRecycled()) {
                Canvas canvas = new Canvas(responseBitmap);
                Resources res = WatermarkSaver.this.context.getResources();
                Bitmap watermark = BitmapFactory.decodeResource(res, R.Drawable2.tm_fun_watermark);
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 10dp in pixels. At density 2
                // the margin is 20px, and a 200x60 watermark on a 1080x1920 image is drawn at
                // (860, 1840).
                float margin = TypedValue.applyDimension(1, 10.0f, res.getDisplayMetrics());
                canvas.drawBitmap(watermark, (responseBitmap.getWidth() - watermark.getWidth()) - margin, (responseBitmap.getHeight() - watermark.getHeight()) - margin, null);
                // Saves at JPEG quality 85. Both bitmaps are recycled only after the save returns
                // its path.
                saveBitmap = ImageHelper.saveBitmap(responseBitmap, WatermarkSaver.this.context, Bitmap.CompressFormat.JPEG, 85);
                responseBitmap.recycle();
                watermark.recycle();
                return saveBitmap;
            }
            // A null path makes scanSavedImage skip the scan.
            return null;
        }

        protected void scanSavedImage(String filePath) {
            // super.onPostExecute is called here because the onPostExecute override delegates to
            // this method instead of calling super itself.
            super.onPostExecute(filePath);
            if (!TextUtils.isEmpty(filePath)) {
                MediaScannerConnection.scanFile(WatermarkSaver.this.context, new String[]{filePath}, null, null);
            }
        }
    }
}

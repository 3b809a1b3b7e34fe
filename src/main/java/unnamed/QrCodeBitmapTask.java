/*
 * Renders a QR code in the background with ImageHelper.createQRCode and hands the bitmap to the
 * listener. doInBackground calls decodeBitmap, and onPostExecute calls deliverResult.
 */
package unnamed;

import android.graphics.Bitmap;

import com.tmall.wireless.executor.task.TMAsyncTask;

/**
 * 动态异步加载Bitmap
 */
public final class QrCodeBitmapTask extends TMAsyncTask<String, Void, Bitmap>{
    /**
     * Renders params[0] as a QR code bitmap of targetSize. The listener receives null when
     * rendering throws.
     */
    private BitmapResultListener listener;
    /**
     * Passed to createQRCode as the size; it is set once in the constructor.
     */
    private int targetSize;


    protected Bitmap decodeBitmap(String... params) {
        // Only the first parameter is used, so execute must be given at least one.
        String urlStr = params[0];
        Bitmap result = null;
        try{
            // Any exception leaves result null, and that null reaches the listener.
            result = ImageHelper.createQRCode(urlStr,targetSize,1);
        }catch (Exception e){

        }

        return result;
    }

    protected void deliverResult(Bitmap result){
        super.onPostExecute(result);
        // listener must be non-null. It is called from onPostExecute.
        listener.onBitmapLoaded(result);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        deliverResult(result);
    }

    public QrCodeBitmapTask(BitmapResultListener listener,int size){
        targetSize = size;
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return decodeBitmap(params);
    }

    public interface BitmapResultListener {
        public void onBitmapLoaded(Bitmap bitmap);
    }

}

/*
 * Builds a QR code bitmap from a string in a TMAsyncTask and hands it to an EncodeTaskListener.
 * doInBackground encodes the first parameter at the size given to the constructor, and
 * onPostExecute forwards the result.
 */
package com.tmall.wireless.fun.common;

import android.graphics.Bitmap;

import com.tmall.wireless.executor.task.TMAsyncTask;

import unnamed.ImageHelper;

public final class EncodeQRCodeTask extends TMAsyncTask<String, Void, Bitmap> {
    private EncodeTaskListener listener;

    private int size;

    public EncodeQRCodeTask(EncodeTaskListener listener, int size) {
        this.size = size;
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // This read sits outside the try, so an empty parameter array throws instead of yielding
        // null.
        String src = params[0];
        Bitmap code = null;
        // Any exception during encoding is discarded, so the listener then receives null.
        try {
            code = ImageHelper.createQRCode(src, this.size, 1);
        } catch (Exception e) {
        }
        return code;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        listener.onComplete(result);
    }

    public interface EncodeTaskListener {
        void onComplete(Bitmap bitmap);
    }
}

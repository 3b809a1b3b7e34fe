package mtopsdk.mtop.upload;

import android.os.AsyncTask;

import java.io.File;

import mtopsdk.mtop.upload.domain.UploadFileInfo;
import server.FunServer;

/**
 * Stand-in for mtop's file upload: each task sends its file to the server replacement in the
 * background, which keeps it and answers its URL; the listener hears on the main thread (onStart,
 * then onFinish with the URL, or onError when the file cannot be read).
 */
public class FileUploadMgr {
    private static final FileUploadMgr instance = new FileUploadMgr();

    public static FileUploadMgr getInstance() {
        return instance;
    }

    public void addTask(final UploadFileInfo info, final FileUploadBaseListener listener) {
        listener.onStart();
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                File file = info.filePath == null ? null : new File(info.filePath);
                if (file == null || !file.isFile()) {
                    return null;
                }
                try {
                    return FunServer.get().keepUpload(file);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String url) {
                if (url == null) {
                    listener.onError("FILE_ERROR", "ANDROID_SYS_FILE_NOT_FOUND", "文件不存在");
                } else {
                    listener.onProgress(100);
                    listener.onFinish(info, url);
                }
            }
        }.execute();
    }

    public void upload(UploadFileInfo info, FileUploadBaseListener listener) {
        addTask(info, listener);
    }

    public void uploadAsync(UploadFileInfo info, FileUploadBaseListener listener) {
        addTask(info, listener);
    }

    public void release() {
    }

    public void destroy() {
    }
}

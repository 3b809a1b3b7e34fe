package mtopsdk.mtop.upload;

import mtopsdk.mtop.upload.domain.UploadFileInfo;

/**
 * Stand-in for mtop's upload listener.
 */
public interface FileUploadBaseListener {
    void onStart();

    void onProgress(int progress);

    void onFinish(UploadFileInfo fileInfo, String url);

    void onError(String errorType, String errorCode, String errorMsg);

    @Deprecated
    void onError(String errorCode, String errorMsg);

    @Deprecated
    void onFinish(String url);
}

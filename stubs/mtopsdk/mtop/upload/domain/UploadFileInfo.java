package mtopsdk.mtop.upload.domain;

/**
 * Stand-in for mtop's upload task: a local file and the business code it is filed under.
 */
public class UploadFileInfo {
    public String filePath;
    private String bizCode;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getBizCode() {
        return bizCode;
    }
}

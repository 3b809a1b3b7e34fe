package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the maker's network wrapper's response: it reads mtop's envelope ("ret" gives
 * success and the error code and message) and hands its "data" object to
 * processResponseBodyDelegate; a body that cannot be read fails the response.
 */
public abstract class MtopResponse2 extends RawData {
    public boolean success;
    private String errorCode = "";
    private String errorMsg = "";

    public MtopResponse2(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            JSONArray ret = json.optJSONArray("ret");
            String first = ret != null && ret.length() > 0 ? ret.optString(0) : "";
            int split = first.indexOf("::");
            errorCode = split < 0 ? first : first.substring(0, split);
            errorMsg = split < 0 ? "" : first.substring(split + 2);
            success = "SUCCESS".equals(errorCode);
            if (success) {
                processResponseBodyDelegate(json.optJSONObject("data"));
            }
        } catch (Exception e) {
            success = false;
            errorCode = "FAIL_PARSE";
            errorMsg = String.valueOf(e.getMessage());
        }
    }

    protected void processResponseBodyDelegate(JSONObject data) throws Exception {
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** A failure other than the server's own refusal (FAIL_BIZ) may be tried again. */
    public ResponseStatus getResponseStatus() {
        return new ResponseStatus(!success && !NetworkUtil.isBusinessError(errorCode));
    }

    public static class ResponseStatus {
        public final boolean retryable;

        ResponseStatus(boolean retryable) {
            this.retryable = retryable;
        }
    }
}

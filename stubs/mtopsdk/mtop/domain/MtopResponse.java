package mtopsdk.mtop.domain;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for mtop's response: the raw JSON body ({"api", "v", "ret": ["CODE::message"],
 * "data"}) that the server replacement answered.
 */
public class MtopResponse {
    public byte[] bytedata;
    private String api;
    private String retCode = "";
    private String retMsg = "";
    private JSONObject data;

    public MtopResponse(byte[] body) {
        bytedata = body;
        try {
            JSONObject json = new JSONObject(new String(body, StandardCharsets.UTF_8));
            api = json.optString("api");
            JSONArray ret = json.optJSONArray("ret");
            String first = ret != null && ret.length() > 0 ? ret.optString(0) : "";
            int split = first.indexOf("::");
            retCode = split < 0 ? first : first.substring(0, split);
            retMsg = split < 0 ? "" : first.substring(split + 2);
            data = json.optJSONObject("data");
        } catch (Exception e) {
            retCode = "FAIL_SYS_PARSE_ERROR";
        }
    }

    public boolean isApiSuccess() {
        return "SUCCESS".equals(retCode);
    }

    public boolean isSessionInvalid() {
        return "FAIL_SYS_SESSION_EXPIRED".equals(retCode);
    }

    public boolean isSystemError() {
        return retCode.startsWith("FAIL_SYS");
    }

    public String getApi() {
        return api;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public JSONObject getDataJsonObject() {
        return data;
    }

    public byte[] getBytedata() {
        return bytedata;
    }
}

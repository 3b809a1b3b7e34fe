package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * One call to the server replacement: the API name, its parameters as text, and the caller's
 * session (the signed-in user's id, or null).
 */
public class Request {
    public final FunServer server;
    public final String api;
    public final Map<String, String> params;
    private final String session;

    Request(FunServer server, String api, Map<String, String> params, String session) {
        this.server = server;
        this.api = api;
        this.params = params;
        this.session = session;
    }

    /** The signed-in user's id; a call that needs one fails as mtop does without a session. */
    public String user() throws ApiError {
        if (session == null) {
            throw new ApiError("FAIL_SYS_SESSION_EXPIRED", "SESSION过期");
        }
        return session;
    }

    /** The signed-in user's id, or null. */
    public String userOrNull() {
        return session;
    }

    public String str(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    public long lng(String key) {
        try {
            return Long.parseLong(str(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int num(String key, int def) {
        try {
            return Integer.parseInt(str(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean bool(String key) {
        return Boolean.parseBoolean(str(key)) || "1".equals(str(key));
    }

    public JSONObject json(String key) {
        try {
            return new JSONObject(params.get(key));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public JSONArray jsonArray(String key) {
        try {
            return new JSONArray(params.get(key));
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    /** Fails the call as a business error when the condition does not hold. */
    public void check(boolean ok, String code, String message) throws ApiError {
        if (!ok) {
            throw new ApiError(code, message);
        }
    }
}

package mtopsdk.mtop.intf;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopResponse;
import server.FunServer;
import unnamed.AccountManager2;

/**
 * Stand-in for mtop's request builder: it reads the request object's fields, public and private
 * (API_NAME, VERSION and the parameters), and has the server replacement answer them, with the
 * signed-in user's session when there is one.
 */
public class MtopBuilder {
    private static final List<String> SYSTEM_FIELDS = Arrays.asList("API_NAME", "VERSION", "NEED_ECODE", "NEED_SESSION", "ORIGINALJSON");
    protected final IMTOPDataObject request;
    /**
     * ttid is kept but never read, so no request carries it, whereas mtop sends it with each
     * request it builds.
     */
    protected final String ttid;

    public MtopBuilder(IMTOPDataObject request, String ttid) {
        this.request = request;
        this.ttid = ttid;
    }

    public MtopResponse syncRequest() {
        String api = "";
        String version = "1.0";
        Map<String, String> params = new LinkedHashMap<>();
        for (Field f : request.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            f.setAccessible(true);
            try {
                Object value = f.get(request);
                if ("API_NAME".equals(f.getName())) {
                    api = String.valueOf(value);
                } else if ("VERSION".equals(f.getName())) {
                    version = String.valueOf(value);
                } else if (value != null && !SYSTEM_FIELDS.contains(f.getName())) {
                    params.put(f.getName(), text(value));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return send(api, version, params);
    }

    public static MtopResponse send(String api, String version, Map<String, String> params) {
        String session = AccountManager2.getInstance().isLoggedIn() ? FunServer.get().loginUser().optString("userId") : null;
        return new MtopResponse(FunServer.get().call(api, version, params, session));
    }

    private static String text(Object value) {
        if (value instanceof Map || value instanceof Collection || value.getClass().isArray()) {
            return JSONObject.wrap(value).toString();
        }
        return String.valueOf(value);
    }
}

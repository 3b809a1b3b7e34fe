package server;

import com.tmall.wireless.common.application.TMGlobals;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Working replacement of the module's server, in process. It keeps users, posts, replies, likes,
 * follows, labels, albums, stickers, messages, orders and home cards in memory, seeded from
 * stubs/server/seed.json, and answers each API (name + parameters) from that state: the mtop
 * stand-ins hand it every request. Each area's APIs live in their own class (HomeApis, ...),
 * registered here.
 */
public class FunServer {
    private static FunServer instance;

    /** The whole state: the seed's tables, changed by the calls. */
    public final JSONObject db;
    private final Map<String, Api> apis = new HashMap<>();

    public interface Api {
        Object call(Request request) throws Exception;
    }

    public static synchronized FunServer get() {
        if (instance == null) {
            instance = new FunServer();
        }
        return instance;
    }

    /** Drops the state; the next call starts again from the seed. */
    public static synchronized void reset() {
        instance = null;
    }

    private FunServer() {
        try (InputStream in = FunServer.class.getResourceAsStream("seed.json")) {
            db = new JSONObject(new String(read(in), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("stubs/server/seed.json", e);
        }
        try {
            registerAreas();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Each area's APIs. */
    private void registerAreas() throws Exception {
        HomeApis.register(this);
        LiveApis.register(this);
        FeedApis.register(this);
        PostApis.register(this);
        LabelApis.register(this);
        AlbumApis.register(this);
        UserApis.register(this);
        MessageApis.register(this);
        PublishApis.register(this);
        PostFlowApis.register(this);
        UploadApis.register(this);
        SdkApis.register(this);
        RateApis.register(this);
    }

    public void register(String api, Api handler) {
        apis.put(api, handler);
    }

    /** Answers one request with mtop's JSON envelope: {"api", "v", "ret": ["CODE::message"], "data"}. */
    public synchronized byte[] call(String api, String version, Map<String, String> params, String session) {
        JSONObject out = new JSONObject();
        try {
            out.put("api", api);
            out.put("v", version);
            Api handler = apis.get(api);
            if (handler == null) {
                throw new ApiError("FAIL_SYS_API_NOT_FOUNDED", "API不存在");
            }
            Object data = handler.call(new Request(this, api, params, session));
            out.put("ret", new JSONArray().put("SUCCESS::调用成功"));
            out.put("data", data == null ? new JSONObject() : data);
        } catch (ApiError e) {
            put(out, "ret", new JSONArray().put(e.code + "::" + e.getMessage()));
            put(out, "data", new JSONObject());
        } catch (Exception e) {
            put(out, "ret", new JSONArray().put("FAIL_BIZ_ERROR::" + e));
            put(out, "data", new JSONObject());
        }
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void put(JSONObject o, String k, Object v) {
        try {
            o.put(k, v);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The one user that the sign-in stand-in signs in. */
    public synchronized JSONObject loginUser() {
        return user(db.optString("loginUser"));
    }

    public JSONArray table(String name) {
        JSONArray t = db.optJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            put(db, name, t);
        }
        return t;
    }

    /** The row of table whose field key equals value (compared as text), or null. */
    public JSONObject find(String table, String key, Object value) {
        JSONArray t = table(table);
        for (int i = 0; i < t.length(); i++) {
            JSONObject row = t.optJSONObject(i);
            if (row != null && String.valueOf(value).equals(row.optString(key))) {
                return row;
            }
        }
        return null;
    }

    public JSONObject user(String userId) {
        return find("users", "userId", userId);
    }

    public JSONObject post(long postId) {
        return find("posts", "postId", postId);
    }

    public JSONObject label(long labelId) {
        return find("labels", "labelId", labelId);
    }

    /** How many rows of table have key equal to value. */
    public int count(String table, String key, Object value) {
        int n = 0;
        JSONArray t = table(table);
        for (int i = 0; i < t.length(); i++) {
            if (String.valueOf(value).equals(t.optJSONObject(i).optString(key))) {
                n++;
            }
        }
        return n;
    }

    /** The index of the row with both key1 = value1 and key2 = value2, or -1. */
    public int indexOf(String table, String key1, Object value1, String key2, Object value2) {
        JSONArray t = table(table);
        for (int i = 0; i < t.length(); i++) {
            JSONObject row = t.optJSONObject(i);
            if (String.valueOf(value1).equals(row.optString(key1)) && String.valueOf(value2).equals(row.optString(key2))) {
                return i;
            }
        }
        return -1;
    }

    /** Adds the relation row {key1: value1, key2: value2} unless it is there; true if added. */
    public boolean link(String table, String key1, Object value1, String key2, Object value2) {
        if (indexOf(table, key1, value1, key2, value2) >= 0) {
            return false;
        }
        JSONObject row = new JSONObject();
        put(row, key1, value1);
        put(row, key2, value2);
        table(table).put(row);
        return true;
    }

    /** Removes the relation row; true if it was there. */
    public boolean unlink(String table, String key1, Object value1, String key2, Object value2) {
        int i = indexOf(table, key1, value1, key2, value2);
        if (i >= 0) {
            table(table).remove(i);
        }
        return i >= 0;
    }

    /** The next free id of a table's id field. */
    public long nextId(String table, String key) {
        long max = 0;
        JSONArray t = table(table);
        for (int i = 0; i < t.length(); i++) {
            max = Math.max(max, t.optJSONObject(i).optLong(key));
        }
        return max + 1;
    }

    /** Keeps an uploaded file in the server's folder and answers its file: URL. */
    public synchronized String keepUpload(File file) throws IOException {
        File dir = new File(TMGlobals.getApplication().getCacheDir(), "server-uploads");
        dir.mkdirs();
        File kept = new File(dir, System.nanoTime() + "-" + file.getName());
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(kept)) {
            out.write(read(in));
        }
        return "file://" + kept.getAbsolutePath();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}

package unnamed;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The host stand-ins' settings (A/B buckets, configuration centre), read from stubs/host.json.
 */
public class HostSettings {
    private static JSONObject settings;

    public static synchronized JSONObject get() {
        if (settings == null) {
            try (InputStream in = HostSettings.class.getResourceAsStream("/host.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                settings = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalStateException("stubs/host.json", e);
            }
        }
        return settings;
    }

    public static JSONObject section(String name) {
        JSONObject s = get().optJSONObject(name);
        return s == null ? new JSONObject() : s;
    }
}

package android.taobao.windvane.jsbridge;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's web bridge registry: plug-in classes by name; a web view makes its own
 * instance of one when a page first calls that name.
 */
public class WVPluginManager {
    private static final Map<String, Class<? extends WVApiPlugin>> plugins = new HashMap<>();

    public static synchronized void registerPlugin(String name, Class<? extends WVApiPlugin> type, boolean isSingleton) {
        plugins.put(name, type);
    }

    /** A new instance of the plug-in registered under this name, or null. */
    public static synchronized WVApiPlugin createPlugin(String name) {
        Class<? extends WVApiPlugin> type = plugins.get(name);
        try {
            return type == null ? null : type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }
}

package unnamed;

import java.util.LinkedHashMap;

/**
 * Parameters kept in the order they are put.
 */
public class ParamMap<K, V> extends LinkedHashMap<K, V> {
}

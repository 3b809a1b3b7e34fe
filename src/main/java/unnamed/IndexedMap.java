package unnamed;

import java.util.LinkedHashMap;

/**
 * A map that keeps its keys in the order they are put.
 */
public class IndexedMap<K, V> extends LinkedHashMap<K, V> {
}

/*
 * Keeps PagedPostSource objects under int keys, so that a source can be handed around by its key
 * and fetched later. Keys come from a counter that starts at 0 and goes up by one on each add, so
 * a key is not handed out twice unless the counter wraps. getInstance creates the single registry
 * lazily on its first call.
 */
package unnamed;

import android.util.SparseArray;

/**
 * Process-wide registry that maps integer keys from add to PagedPostSource objects.
 */
public class BusinessRegistry {
    private SparseArray<PagedPostSource> businesses = new SparseArray<PagedPostSource>();

    public static BusinessRegistry instance;

    private BusinessRegistry() {}

    public static BusinessRegistry getInstance() {
        if (instance == null) {
            instance = new BusinessRegistry();
        }
        return instance;
    }

    public int add(PagedPostSource business) {
        int key = generateKey();
        businesses.put(key, business);
        String log = "key is : " + businesses;
        return key;
    }

    public PagedPostSource get(int key) {
        return businesses.get(key);
    }

    /**
     * Clears the source's post list before dropping the entry. A key that is not present is
     * ignored.
     */
    public void remove(int key) {
        PagedPostSource business = businesses.get(key);
        if (business != null) {
            if (business.getPosts() != null) {
                business.getPosts().clear();
            }
            businesses.remove(key);
        }
        String log = "key is : " + businesses;
    }

    private int nextKey;

    /**
     * Post-increment: the first add gets key 0, the next gets 1, and so on.
     */
    private int generateKey() {
        return nextKey++;
    }

}

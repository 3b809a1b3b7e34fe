/*
 * A single no-argument callback that implementers run when more items should be loaded.
 */
package unnamed;

public interface LoadMoreListener {
    void onLoadMoreListener();
}

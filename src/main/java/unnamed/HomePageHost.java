/*
 * Both callbacks default to doing nothing, so a page overrides only those it needs.
 */
package unnamed;

/**
 * One page of the legacy fun main's pager: told when it is shown and hidden.
 */
public interface HomePageHost {
    default void onShow() {
    }

    default void onHide() {
    }
}

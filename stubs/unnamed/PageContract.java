package unnamed;

/**
 * Stand-in for the host's page contract: every page has a name for statistics.
 */
public interface PageContract {
    String getPageName();
}

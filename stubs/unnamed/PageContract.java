package unnamed;

/**
 * Stand-in for the host's page contract: a page that names itself for statistics.
 */
public interface PageContract {
    String getPageName();
}

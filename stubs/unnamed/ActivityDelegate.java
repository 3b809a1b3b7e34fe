package unnamed;

/**
 * Stand-in for the host's page-load monitor: a page reports when cached data, network data and the
 * first render are done.
 */
public interface ActivityDelegate {
    void onCacheDataLoaded();

    void onNetworkDataLoaded();

    void onPageRenderFinished();
}

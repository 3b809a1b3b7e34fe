package unnamed;

/**
 * Stand-in for the host's bundled fallback data: the host ships no first page of posts, so there
 * is none to show before the network answers.
 */
public class FallbackCache {
    public String postsResponseJson;
}

package unnamed;

/**
 * Stand-in for the maker's network wrapper: what a request's parse step makes of the response
 * bytes.
 */
public abstract class RawData {
}

package unnamed;

/**
 * Stand-in for the item that the host's feed banner (a host component, not registered here) tags
 * on its view.
 */
public class FeedsHeaderData {
    public int position;
    public String pageParam;
    public String action;
}

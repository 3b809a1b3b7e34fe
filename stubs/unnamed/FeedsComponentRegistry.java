package unnamed;

/**
 * Stand-in for the host's shared feed components (banners and the like, which belong to the host
 * and not to this module): it registers none.
 */
public class FeedsComponentRegistry {
    public static void registerComponents(CardEngineBuilder.Builder builder) {
    }
}

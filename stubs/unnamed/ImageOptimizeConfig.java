package unnamed;

/**
 * Stand-in for the host's image-optimization switch (the image editor's one-key filter): on when
 * stubs/host.json's "imageOptimize" section has "enabled": true.
 */
public class ImageOptimizeConfig {
    private static final ImageOptimizeConfig instance = new ImageOptimizeConfig();

    public static ImageOptimizeConfig getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return HostSettings.section("imageOptimize").optBoolean("enabled");
    }
}

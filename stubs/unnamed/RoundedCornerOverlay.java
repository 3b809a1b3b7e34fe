package unnamed;

/**
 * Stand-in for the host image library's rounded-corner feature (images are placeholders here, so
 * there are no corners to round).
 */
public class RoundedCornerOverlay {
}

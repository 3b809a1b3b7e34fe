package unnamed;

/**
 * The original image, unfiltered.
 */
public class ImageEffect extends Effect {
}

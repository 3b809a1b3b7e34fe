package unnamed;

/**
 * The one-key optimization entry: the image lab's own enhancement, no filter of this list.
 */
public class NoneEffect extends Effect {
}

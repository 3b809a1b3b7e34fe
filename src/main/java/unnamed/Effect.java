package unnamed;

/**
 * One entry of the image editor's filter list, as handed to the image lab's effect view.
 */
public class Effect {
    public int index;
    public String name;
}

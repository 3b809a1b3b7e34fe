package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the card engine's card: a group of cells; a card with "load" set gets its cells
 * page by page from the registered loader.
 */
public class Card2 {
    public String id;
    public int type;
    public int column = 1;
    public final List<Cell> cells = new ArrayList<>();
    public int page;
    public boolean hasMore;
    boolean loading;
}

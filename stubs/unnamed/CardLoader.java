package unnamed;

/**
 * Stand-in for the card engine's card loader: asked for a card's content, it answers through the
 * callback.
 */
public interface CardLoader {
    void loadCard(ost card, DataCallback callback);

    class DataCallback {
    }
}

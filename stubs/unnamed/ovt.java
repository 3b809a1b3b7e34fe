package unnamed;

/**
 * Stand-in for the card engine's (obfuscated) page loader.
 */
public interface ovt {
    void a(int page, ost card, a callback);

    class a extends PageLoader.LoaderCallback {
        a(osa engine, ost card) {
            super(engine, card);
        }
    }
}

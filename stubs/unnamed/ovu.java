package unnamed;

/**
 * Stand-in for the card engine's (obfuscated) card load support: it holds the loader that a
 * card's pages come from.
 */
public class ovu {
    final ovt loader;
    final PageLoader pageLoader;

    public ovu(ovt loader) {
        this.loader = loader;
        this.pageLoader = null;
    }

    public ovu(CardLoader cardLoader, PageLoader pageLoader) {
        this.loader = null;
        this.pageLoader = pageLoader;
    }

    void load(osa engine, ost card) {
        if (loader != null) {
            loader.a(card.page + 1, card, new ovt.a(engine, card));
        } else if (pageLoader != null) {
            pageLoader.loadPage(card.page + 1, card, new PageLoader.LoaderCallback(engine, card));
        }
    }
}

package unnamed;

import java.util.List;

/**
 * Stand-in for the card engine's page loader: asked for page N of a card, it answers through the
 * callback.
 */
public interface PageLoader {
    void loadPage(int page, ost card, LoaderCallback callback);

    class LoaderCallback {
        private final osa engine;
        private final ost card;

        LoaderCallback(osa engine, ost card) {
            this.engine = engine;
            this.card = card;
        }

        /** Adds the page's cells to the card; hasMore says whether another page follows. */
        public void onSuccess(List<Cell> cells, boolean hasMore) {
            engine.appendPage(card, cells, hasMore);
        }

        public void a(List<Cell> cells, boolean hasMore) {
            onSuccess(cells, hasMore);
        }

        /** The page failed; retry says whether the card may ask again. */
        public void finish(boolean retry) {
            engine.pageFailed(card, retry);
        }
    }
}

/*
 * Pairs the live list view, which shows cards or an error, with its presenter.
 */
package unnamed;

import org.json.JSONArray;

public class ListContract {
    public interface ListView2 extends LifecycleView<ListPresenter> {
        void showList(JSONArray cards);

        void showError();
    }

    public interface ListPresenter extends Completable {
    }
}

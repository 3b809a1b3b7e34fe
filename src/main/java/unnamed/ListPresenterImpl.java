/*
 * Drives the live home list. start() reads the live cache, which chains to a network load, and
 * both results reach one listener that shows the cards or the error and calls closeUp on the
 * navigation layout. A successful login or any logout reloads from the network only.
 */
package unnamed;

import android.support.v4.util.Preconditions;
import android.content.Context;
import android.support.annotation.NonNull;

import com.tmall.wireless.navigation.views.NavigationLayout;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListPresenterImpl implements LoginListener, ListContract.ListPresenter {
    public ListContract.ListView2 view;
    private HomeDataLoader dataLoader;
    private Context context;
    public NavigationLayout navigationLayout;

    /**
     * navigationLayout is used on both success and failure, so it has to be assigned before the
     * first result arrives; a cached success followed by a network failure ends in showError.
     */
    private HomeDataLoader.DataLoaderListener listener = new HomeDataLoader.DataLoaderListener() {
        @Override
        public void onLoadSuccess(JSONObject data) {
            if (data != null) {
                JSONArray cards = data.optJSONArray("cards");
                view.showList(cards);
                navigationLayout.closeUp(true);
            }
        }


        @Override
        public void onLoadFailed() {
            view.showError();
            navigationLayout.closeUp(true);
        }
    };

    /**
     * The view gets its presenter and is started before the login listener is added; a null
     * argument throws from checkNotNull.
     */
    public ListPresenterImpl(@NonNull HomeDataLoader dataLoader, @NonNull ListContract.ListView2 view, @NonNull Context context) {
        this.view = (ListContract.ListView2) Preconditions.checkNotNull(view);
        this.dataLoader = (HomeDataLoader) Preconditions.checkNotNull(dataLoader);
        this.context = (Context) Preconditions.checkNotNull(context);
        this.view.setPresenter(this);
        this.view.onStart();
        AccountManager2.getInstance().addLoginListener(this);
    }

    @Override
    public void start() {
        loadCache();
    }

    public void loadCache() {
        if (dataLoader != null) {
            dataLoader.loadLiveHomeCache(context, listener);
        }
    }
    public void refresh() {
        if (dataLoader != null) {
            dataLoader.loadLiveHome(listener, context);
        }
    }

    @Override
    public void onLogin(AccountManager.LoginResult loginResult) {
        // Only code 0 reloads the list.
        if(loginResult.getCode() == 0) {
            refresh();
        }
    }

    @Override
    public void onLogout() {
        refresh();
    }

    @Override
    public void onUserInfoUpdate(int i, Object o) {

    }
}

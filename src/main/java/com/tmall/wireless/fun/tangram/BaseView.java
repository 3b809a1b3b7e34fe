package com.tmall.wireless.fun.tangram;

import android.content.Context;

/**
 * A view bound to presenter type T gets UI setup, presenter injection and lifecycle hooks.
 */
public interface BaseView<T> {
    void initUI(Context appContext);
    void setPresenter(T presenter);

    void onResume();
    void onPause();
    void onStart();
    void onDestroy();
}

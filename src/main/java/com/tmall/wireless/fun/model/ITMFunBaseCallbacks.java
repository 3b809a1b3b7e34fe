/*
 * Callbacks through which a model asks for login or reports network and message errors.
 */
package com.tmall.wireless.fun.model;

public interface ITMFunBaseCallbacks {
    public void requestLogin();
    public void showNetworkError();
    public void showError(String message);
}

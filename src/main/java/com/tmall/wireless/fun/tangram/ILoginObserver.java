/*
 * Callback that receives the new login state each time a subject reports a change.
 */
package com.tmall.wireless.fun.tangram;

public interface ILoginObserver {
    void onLoginChanged(boolean isLogin);

}

/*
 * The subject side of login observation, which registers, removes and notifies login observers.
 */
package com.tmall.wireless.fun.tangram;

public interface ILoginSubject {
    void registerLoginListener(ILoginObserver observer);
    void removeLoginListener(ILoginObserver observer);
    void notifyLoginChanged();
}

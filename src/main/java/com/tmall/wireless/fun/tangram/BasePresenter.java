/*
 * Declares start(), the one entry point each presenter must implement.
 */
package com.tmall.wireless.fun.tangram;

public interface BasePresenter {
    void start();
}

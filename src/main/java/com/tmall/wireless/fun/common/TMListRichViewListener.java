/*
 * A single callback interface, invoked to load more list items.
 */
package com.tmall.wireless.fun.common;

public interface TMListRichViewListener {
    void onLoadMoreListener();
}

/*
 * Paged post loading: request the first, previous or next page, check progress, and read the
 * loaded posts.
 */
package com.tmall.wireless.fun.business;

import java.util.List;

import unnamed.FunPost;

public interface ITMFunPageDataImpl {
    void requestFirstPageData();

    void requestPreviousPageData();

    void requestNextPageData();

    boolean isRunning();

    List<FunPost> getPosts();
}

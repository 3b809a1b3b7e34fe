/*
 * Lets a task report whether its result may be cached.
 */
package com.tmall.wireless.fun.business.cache;

public interface ITMFunCacheable {
    public boolean isCacheable();
}

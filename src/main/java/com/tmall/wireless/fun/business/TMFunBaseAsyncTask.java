/*
 * Abstract base for cacheable async tasks that produce a FunResponse. It keeps the callback given
 * at construction for cache loading, cache saving and finished-loading notices.
 */
package com.tmall.wireless.fun.business;

import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.business.cache.ITMFunCacheable;

import org.json.JSONObject;

import unnamed.FunResponse;

public abstract class TMFunBaseAsyncTask extends TMAsyncTask<Object, Integer, FunResponse> implements
        ITMFunCacheable {
    public interface IFunBaseAsyncTaskCallback {

        /**
         * Notifies the listener that the cache should be loaded.
         */
        void onLoadCache();

        /**
         * Receives a JSONObject to be saved to the cache.
         */
        void onSaveCache(JSONObject model);

        /**
         * Receives the FunResponse of the finished load.
         */
        void onLoadedFinished(FunResponse response);
    }
    private boolean running = false;
    private IFunBaseAsyncTaskCallback callback;

    public TMFunBaseAsyncTask(IFunBaseAsyncTaskCallback callback) {
        this.callback = callback;
    }



}

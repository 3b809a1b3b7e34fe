/*
 * Receives a request outcome as a FunResponse for success, error or session error, or cached JSON.
 */
package com.tmall.wireless.fun.business;

import org.json.JSONObject;

import unnamed.FunResponse;

public interface ITMFunBaseMtopListener {
    void onSuccess(FunResponse response);

    void onError(FunResponse response);

    void onSessionError(FunResponse response);

    void onLoadCacheSuccess(JSONObject cache);
}

/*
 * Runs one MTOP request at a time for a request object of type L and fans the parsed result out to
 * the registered callbacks. execute() builds a RemoteBusiness request with a RequestListener;
 * calls made while isRequesting is true are queued as Runnables in pendingTasks. Each result
 * callback clears isRequesting, has the subclass parse the raw bytes through parseResponse, and
 * hands the result to dispatchResult. dispatchResult picks success, business failure or system
 * error, then starts the next queued request. The cache callback only clears the flag and
 * dispatches nothing, so the queue does not advance there.
 */
package com.tmall.wireless.fun.business;

import android.content.Context;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.IRemoteCacheListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.fun.network.TMFunBaseRemoteBusinessResponse;

import java.util.ArrayList;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.BusinessCallback;
import unnamed.MtopResponse2;
import unnamed.ModelResponse;
import unnamed.NetworkUtil;

public abstract class TMFunBaseBusiness<L extends IMTOPDataObject> {

    /**
     * Callbacks are notified in the order they were added; a callback added twice is notified
     * twice.
     */
    private ArrayList<BusinessCallback> listeners;

    public Context context;

    public boolean cacheEnabled = true;

    public boolean networkEnabled = true;

    public ArrayList<Runnable> pendingTasks = new ArrayList<Runnable>();

    /**
     * Shared between execute() and the RequestListener callbacks; it is true from the start of a
     * request until one of its callbacks runs.
     */
    public boolean isRequesting = false;

    public TMFunBaseBusiness(Context context) {
        this(context, null);
    }

    public TMFunBaseBusiness(Context context, BusinessCallback cb) {
        listeners = new ArrayList<BusinessCallback>();
        this.context = context;
        if (cb != null)
            listeners.add(cb);
    }

    public void addListener(BusinessCallback cb) {
        listeners.add(cb);
    }

    public void removeListener(BusinessCallback cb) {
        if (listeners != null && listeners.size() > 0) {
            listeners.remove(cb);
        }
    }
    /**
     * Holds the request object of the request currently in flight.
     */
    protected L requestData;
    public void execute(final L iMTOPDataObject) {
        // A queued call re-enters execute() later from runNextPending, after the flag has been
        // cleared, so it then starts immediately.
        if (isRequesting) {
            pendingTasks.add(new Runnable() {
                public void run() {
                    execute(iMTOPDataObject);
                }
            });
        } else {
            isRequesting = true;
            requestData = iMTOPDataObject;
            RemoteBusiness.build(requestData).registeListener(new RequestListener()).startRequest(TMFunBaseRemoteBusinessResponse.class);
        }
    }

    class RequestListener implements IRemoteBaseListener, IRemoteCacheListener {

        // 系统异常
        @Override
        public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
            // The flag is cleared before dispatching so that a queued request started by
            // dispatchResult is not queued again.
            isRequesting = false;
            ModelResponse modelResponse = null;
            if (mtopResponse != null) {
                // A null response or a null parse result both end up as a system error with null
                // data.
                modelResponse = parseResponse(mtopResponse.bytedata);
            }
            dispatchResult(modelResponse);
        }

        @Override
        public void onCached(MtopCacheEvent mtopCacheEvent, BaseOutDo baseOutDo, Object o) {
            // Only the flag is cleared here: no callback is notified and no pending request is
            // started.
            isRequesting = false;
        }

        // 业务成功
        @Override
        public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            isRequesting = false;
            ModelResponse modelResponse = null;
            if (mtopResponse != null) {
                modelResponse = parseResponse(mtopResponse.bytedata);
            }
            dispatchResult(modelResponse);
        }

        // 业务错误
        @Override
        public void onError(int i, MtopResponse mtopResponse, Object o) {
            isRequesting = false;
            ModelResponse modelResponse = null;
            if (mtopResponse != null) {
                modelResponse = parseResponse(mtopResponse.bytedata);
            }
            dispatchResult(modelResponse);
        }
    }

    public abstract ModelResponse parseResponse(byte[] bytes);


    public void dispatchResult(ModelResponse data) {
        if (data == null)
            dispatchSystemError(null);
        else if (((MtopResponse2)data).success) {
            dispatchSuccess(data);
        } else if (NetworkUtil.isBusinessError(data.getErrorCode())) {
            dispatchBusinessError(data);
        } else {
            dispatchSystemError(data);
        }
        // One queued request is started per result. The chain continues because that request ends
        // in another dispatchResult.
        runNextPending();
    }

    private void dispatchSystemError(ModelResponse data) {
        if (listeners != null && listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onFinish(data);
            }
        }
    }

    private void dispatchSuccess(ModelResponse data) {
        if (listeners != null && listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {

                listeners.get(i).onSuccess(data);
            }
        }
    }

    private void dispatchBusinessError(ModelResponse data) {
        if (listeners != null && listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onFailure(data);
            }
        }
    }

    private void runNextPending(){
        if(pendingTasks != null && pendingTasks.size() > 0){
            // remove(0) takes the oldest queued call first, so queued requests run in the order
            // execute() was called.
            pendingTasks.remove(0).run();
        }
    }
}

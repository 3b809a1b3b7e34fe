/*
 * Runs each home page load as an async task. Local tasks read a named cache entry or fall back to
 * a bundled JSON asset, report any result, then always start the matching network task. Network
 * tasks send their request from the background step. On the fun and live home pages, a successful
 * result is written back under the same cache key the local task reads. Each load method cancels
 * its previous task of that kind before starting a new one. Results reach callers through
 * DataLoaderListener, which can therefore be called twice for one local load.
 */
package com.tmall.wireless.fun.tangram.data;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.airtrack.TMAirTrackTester;
import com.tmall.wireless.common.application.TMGlobals;
import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.tangram.network.mtop.TMFunFetchHomeChannelRequest;
import com.tmall.wireless.fun.tangram.network.mtop.TMFunFetchNotificationRequest;
import com.tmall.wireless.fun.tangram.network.mtop.TMFunFetchPostRequest;
import com.tmall.wireless.fun.tangram.network.mtop.TMLiveFetchHomeDataRequest;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.BucketManager;
import unnamed.BucketManagerFactory;
import unnamed.CacheStore;
import unnamed.ContextUtils;
import unnamed.LocalDataUtils;

/**
 * Loads home page data from the cache or bundled local data, then from the network,
 * saving network results to the cache.
 */

public class TMDataLoader {
    /**
     * Latest task of each kind, kept so the next call of the matching load method can cancel it;
     * null until that method first runs.
     */
    private LocalDataTask funLocalTask;
    private LocalDataTask liveLocalTask;
    private FunHomeTask funHomeTask;
    private FetchNotificationTask notificationTask;

    /**
     * Shared store whose funHomeCache and liveHomeCache entries are read by the local tasks and
     * written by the home tasks.
     */
    private CacheStore cacheStore;

    /**
     * Bucket manager for the FunHomepage scope; its bucket id is what the fun home request's
     * testers copy into the request.
     */
    private BucketManager bucketManager;

    /**
     * The context passes through ContextUtils.ensure before it is used to obtain the bucket
     * manager and cache store; the constructor does not keep it in a field.
     */
    public TMDataLoader(@NonNull Context context) {
        context = ContextUtils.ensure(context);
        bucketManager = BucketManagerFactory.create(context, "FunHomepage");
        cacheStore = CacheStore.getInstance(context);
    }

    /**
     * Shows cached or bundled fun home data, then chains into loadFunHome; the given context is
     * handed to the task for reading the asset.
     */
    public void loadFunLocal(Context context, DataLoaderListener listener) {
        // Cancels any earlier local load before the field is overwritten, so only the newest task
        // stays reachable for cancelling.
        if (funLocalTask!= null) {
            funLocalTask.cancel(true);
        }

        funLocalTask = new FunLocalTask("funHomeCache", context, listener);
        funLocalTask.execute();
    }

    /**
     * Same flow as loadFunLocal for the live page, using the liveHomeCache entry and chaining into
     * loadLiveHome.
     */
    public void loadLiveLocal(Context context, DataLoaderListener listener) {
        if (liveLocalTask != null) {
            liveLocalTask.cancel(true);
        }

        liveLocalTask = new LiveLocalTask("liveHomeCache", context, listener);
        liveLocalTask.execute();
    }

    /**
     * Fetches fun home data from the network; FunLocalTask also calls this after its local step,
     * cancelling and replacing any fetch already held here.
     */
    public void loadFunHome(DataLoaderListener listener) {
        if (funHomeTask != null) {
            funHomeTask.cancel(true);
        }

        funHomeTask = new FunHomeTask(listener);
        funHomeTask.execute();
    }

    /**
     * Sends lastTimeStamp with the notification request; the result goes straight to the listener
     * and is not cached.
     */
    public void loadNotification(long lastTimeStamp, DataLoaderListener listener) {
        if (notificationTask != null) {
            notificationTask.cancel(true);
        }

        notificationTask = new FetchNotificationTask(lastTimeStamp, listener);
        notificationTask.execute();
    }

    private LiveHomeTask liveHomeTask;
    /**
     * Fetches live home data; LiveLocalTask calls it after its local step.
     */
    public void loadLiveHome(DataLoaderListener listener) {
        if (liveHomeTask != null) {
            liveHomeTask.cancel(true);
        }

        liveHomeTask = new LiveHomeTask(listener);
        liveHomeTask.execute();
    }

    /**
     * Loads one page of posts; the listener gets the response's data object or onFailed, and
     * nothing is cached.
     */
    public void loadPosts(int pageNo, long specialPostId, String compareValue, DataLoaderListener loaderListener) {
        if (postTask != null) {
            postTask.cancel(true);
        }

        postTask = new FetchPostTask(pageNo, specialPostId, compareValue, loaderListener);
        postTask.execute();
    }

    /**
     * Latest post fetch, cancelled by the next loadPosts call.
     */
    private FetchPostTask postTask;

    /**
     * local data task, subclasses implement how to handle result
     */
    abstract class LocalDataTask extends TMAsyncTask<Void, Void, JSONObject> {
        /**
         * Cache key looked up first, such as funHomeCache.
         */
        private String cacheName;

        private Context context;

        /**
         * Protected so the subclasses can report their result through it.
         */
        protected DataLoaderListener loaderListener;

        /**
         * Asset file read when the cache has no entry; each subclass supplies its own file name.
         */
        private String localDataName;

        public LocalDataTask(@NonNull String cacheName, @NonNull Context context, @NonNull DataLoaderListener loaderListener, @Nullable String localDataName) {
            this.cacheName = cacheName;
            this.context = context;
            this.loaderListener = loaderListener;
            this.localDataName = localDataName;
        }

        @Override
        protected JSONObject doInBackground(Void... voids) {
            return loadCache(voids);
        }

        /**
         * Returns the cache entry as stored, or else the bundled asset's parsed content unwrapped
         * from its data key. For example, with no funHomeCache entry, FunHomePageLocalData.json is
         * read and its data object returned. The result is null when the cache misses and the
         * asset yields no parsed object or no data object.
         */
        protected JSONObject loadCache(Void... voids) {
            JSONObject data = cacheStore.get(cacheName);
            if (data == null) {
                String content = LocalDataUtils.readAsset(context, localDataName);
                data = LocalDataUtils.parse(content);

                // A null parse result is returned as is rather than unwrapped.
                if (data != null) {
                    data = data.optJSONObject("data");
                }
            }
            return data;
        }
    }

    /**
     * Fun home variant: reads funHomeCache or FunHomePageLocalData.json, then hands over to the
     * network fetch.
     */
    class FunLocalTask extends LocalDataTask {

        public FunLocalTask(String cacheName, Context context, DataLoaderListener loaderListener) {
            super(cacheName, context, loaderListener, "FunHomePageLocalData.json");
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            handleResult(jsonObject);
        }

        /**
         * Reports only a non-null local result but always calls loadFunHome. With cached data, the
         * listener therefore gets onSuccess twice, or onSuccess then onFailed if the fetch fails.
         * With nothing local, only the network outcome arrives.
         */
        protected void handleResult(JSONObject result) {
            if (result != null) {
                loaderListener.onSuccess(result);
            }

            loadFunHome(loaderListener);
        }
    }

    /**
     * Live home variant: reads liveHomeCache or LiveHomePageLocalData.json, then hands over to
     * loadLiveHome.
     */
    class LiveLocalTask extends LocalDataTask {
        public LiveLocalTask(String cacheName, Context context, DataLoaderListener loaderListener) {
            super(cacheName, context, loaderListener, "LiveHomePageLocalData.json");
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            handleResult(jsonObject);
        }

        /**
         * Mirrors FunLocalTask.handleResult, chaining into the network fetch even when nothing
         * local was found.
         */
        protected void handleResult(JSONObject result) {
            if (result != null) {
                loaderListener.onSuccess(result);
            }

            loadLiveHome(loaderListener);
        }
    }

    /**
     * async task for loading fun home page data
     */
    class FunHomeTask extends TMAsyncTask<Void, Void, JSONObject> {
        private DataLoaderListener loaderListener;
        public FunHomeTask(DataLoaderListener listener) {
            loaderListener = listener;
        }

        @Override
        protected JSONObject doInBackground(Void... voids) {
            return fetchFunHome(voids);
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            handleResult(jsonObject);
        }

        /**
         * Registers testers that copy the bucket manager's bucket id into request.bucketId, then
         * sends the FUN_HOME request with an empty JSON parameter map. Returns the response's data
         * object; null stands for a missing response, a failed API call or absent data.
         */
        protected JSONObject fetchFunHome(Void...voids) {
            // Final so the anonymous testers below can assign its bucketId.
            final TMFunFetchHomeChannelRequest request = new TMFunFetchHomeChannelRequest();

            List<TMAirTrackTester> testers = new ArrayList<>();
            // Each tester added here sets request.bucketId from bucketManager at the time it runs.
            testers.add(new TMAirTrackTester() {
                @Override
                public void onExecute(List<String> list) {
                    request.bucketId = bucketManager.getBucketId();
                }
            });

            testers.add(new TMAirTrackTester() {
                @Override
                public void onExecute(List<String> list) {
                    request.bucketId = bucketManager.getBucketId();
                }
            });

            testers.add(new TMAirTrackTester() {
                @Override
                public void onExecute(List<String> list) {
                    request.bucketId = bucketManager.getBucketId();
                }
            });
            testers.add(new TMAirTrackTester() {
                @Override
                public void onExecute(List<String> list) {
                    request.bucketId = bucketManager.getBucketId();
                }
            });
            testers.add(new TMAirTrackTester() {
                @Override
                public void onExecute(List<String> list) {
                    request.bucketId = bucketManager.getBucketId();
                }
            });
            testers.add(new TMAirTrackTester() {
                @Override
                public void onExecute(List<String> list) {
                    request.bucketId = bucketManager.getBucketId();
                }
            });
            testers.add(new TMAirTrackTester() {
                @Override
                public void onExecute(List<String> list) {
                    request.bucketId = bucketManager.getBucketId();
                }
            });
            testers.add(new TMAirTrackTester() {
                @Override
                public void onExecute(List<String> list) {
                    request.bucketId = bucketManager.getBucketId();
                }
            });
            testers.add(new TMAirTrackTester() {
                @Override
                public void onExecute(List<String> list) {
                    request.bucketId = bucketManager.getBucketId();
                }
            });
            testers.add(new TMAirTrackTester() {
                @Override
                public void onExecute(List<String> list) {
                    request.bucketId = bucketManager.getBucketId();
                }
            });

            // Fallback handed to setTesters along with the list; it makes the same bucketId
            // assignment.
            TMAirTrackTester defaultTester = new TMAirTrackTester() {
                @Override
                public void onExecute(List<String> list) {
                    request.bucketId = bucketManager.getBucketId();
                }
            };

            // Testers are handed over before the request is sent, so a bucketId they have set by
            // then goes into the request.
            bucketManager.setTesters(testers, defaultTester);

            request.parmaMap = "{}";
            request.pageCode = "FUN_HOME";

            // Waits for the response within the background step, then reads it directly.
            MtopResponse response = RemoteBusiness.build(request, AppConstants.TTID).syncRequest();

            JSONObject jsonObject = null;
            // jsonObject is assigned inside the condition only when the response exists and
            // reports API success; otherwise it stays null.
            if (response != null && response.isApiSuccess() && (jsonObject = response.getDataJsonObject()) != null) {
            }

            return jsonObject;
        }

        /**
         * Notifies the listener before caching, and caches only non-null data, so a failed fetch
         * leaves the previous funHomeCache entry in place.
         */
        protected void handleResult(JSONObject result) {
            if (result == null) {
                loaderListener.onFailed();
            } else {
                loaderListener.onSuccess(result);
                cacheStore.put("funHomeCache", result);
            }
        }
    }

    /**
     * Same fetch and caching flow as FunHomeTask, but with the LIVE_HOME page code, no bucket
     * testers and the liveHomeCache key.
     */
    class LiveHomeTask extends TMAsyncTask<Void, Void, JSONObject> {

        private DataLoaderListener loaderListener;

        public LiveHomeTask(DataLoaderListener listener) {
            this.loaderListener = listener;
        }

        @Override
        protected JSONObject doInBackground(Void... voids) {
            return fetchLiveHome(voids);
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            handleResult(result);
        }

        protected JSONObject fetchLiveHome(Void... voids) {
            final TMLiveFetchHomeDataRequest request = new TMLiveFetchHomeDataRequest();

            request.parmaMap = "{}";
            request.pageCode = "LIVE_HOME";

            MtopResponse response = RemoteBusiness.build(request, AppConstants.TTID).syncRequest();

            JSONObject jsonObject = null;
            if (response != null && response.isApiSuccess() && (jsonObject = response.getDataJsonObject()) != null) {
            }

            return jsonObject;
        }

        protected void handleResult(JSONObject result) {
            if (result == null) {
                loaderListener.onFailed();
            } else {
                loaderListener.onSuccess(result);
                cacheStore.put("liveHomeCache", result);
            }
        }
    }

    /**
     * Fetches notifications for lastTimeStamp through the Mtop instance of the global application.
     */
    class FetchNotificationTask extends TMAsyncTask<Void, Void, JSONObject> {
        private long lastTimeStamp;
        private DataLoaderListener loaderListener;

        @Override
        protected JSONObject doInBackground(Void... voids) {
            return fetchNotification(voids);
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            handleResult(jsonObject);
        }

        public FetchNotificationTask(long lastTimeStamp, DataLoaderListener loaderListener) {
            this.lastTimeStamp = lastTimeStamp;
            this.loaderListener = loaderListener;
        }


        /**
         * Returns the response's data object when the API call succeeds, and null for a missing or
         * failed response.
         */
        protected JSONObject fetchNotification(Void... voids) {
            TMFunFetchNotificationRequest request = new TMFunFetchNotificationRequest();
            request.lastTimeStamp = lastTimeStamp;
            MtopResponse response = Mtop.instance(TMGlobals.getApplication())
                    .build(request, AppConstants.TTID)
                    .syncRequest();

            JSONObject data = null;
            if (response != null && response.isApiSuccess()) {
                data = response.getDataJsonObject();
            }

            return data;
        }

        /**
         * Both outcomes go straight to the listener; nothing is cached, so each call fetches
         * again.
         */
        protected void handleResult(JSONObject result) {
            if (result == null) {
                loaderListener.onFailed();
            } else {
                loaderListener.onSuccess(result);
            }
        }
    }

    /**
     * Fetches one page of posts with a fixed page size of ten.
     */
    class FetchPostTask extends TMAsyncTask<Void, Void, JSONObject> {
        private int pageNo;
        private long specialId;
        private DataLoaderListener loaderListener;

        /**
         * Passed through unchanged as the request's compareValue.
         */
        private String compareValue;

        @Override
        protected JSONObject doInBackground(Void... voids) {
            return fetchPosts(voids);
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            handleResult(jsonObject);
        }

        public FetchPostTask(int pageNo, long specialId, String lastCompareValue, @NonNull DataLoaderListener loaderListener) {
            this.pageNo = pageNo;
            this.specialId = specialId;
            this.loaderListener = loaderListener;
            this.compareValue = lastCompareValue;
        }

        /**
         * Builds the request from the constructor values. For pageNo 3 and specialId 42, it sends
         * pageNo 3, pageSize 10, specialPostId 42, isNext true and the stored compareValue.
         * Returns the data object only on API success, otherwise null.
         */
        protected JSONObject fetchPosts(Void... voids) {
            TMFunFetchPostRequest request = new TMFunFetchPostRequest();
            request.pageSize = 10L;
            request.pageNo = pageNo;
            request.specialPostId = specialId;
            request.isNext = true;
            request.compareValue = compareValue;

            MtopResponse response = Mtop.instance(TMGlobals.getApplication())
                    .build(request, AppConstants.TTID)
                    .syncRequest();

            JSONObject data = null;
            if (response != null && response.isApiSuccess()) {
                data = response.getDataJsonObject();
            }

            return data;
        }

        /**
         * Reports null as onFailed and any data as onSuccess, with no caching.
         */
        protected void handleResult(JSONObject result) {
            if (result == null) {
                loaderListener.onFailed();
            } else {
                loaderListener.onSuccess(result);
            }
        }
    }

    /**
     * Receives each task's outcome: onSuccess with a JSON object from cache, asset or network, or
     * onFailed when a network task returns null. The local tasks never call onFailed.
     */
    public interface DataLoaderListener {
        void onSuccess(JSONObject data);
        void onFailed();
    }
}

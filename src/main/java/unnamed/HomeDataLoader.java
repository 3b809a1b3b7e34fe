/*
 * Loads home-page JSON for the fun and live screens on background tasks and reports each result to
 * a DataLoaderListener from onPostExecute. Each kind of load has one task field: a new load asks
 * the previous task of that kind to cancel, then replaces it. Cache loads read the file cache, or
 * a bundled JSON file when the cache misses. They report any data found and then always start the
 * matching network load, which writes a successful response back under the same cache key. The
 * file cache is created lazily and shared by all tasks.
 */
package unnamed;

import android.support.v4.util.Preconditions;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.common.application.TMGlobals;
import com.tmall.wireless.executor.task.TMAsyncTask;
import com.tmall.wireless.fun.tangram.network.mtop.TMFunFetchHomeChannelRequest;
import com.tmall.wireless.fun.tangram.network.mtop.TMFunFetchNotificationRequest;
import com.tmall.wireless.fun.tangram.network.mtop.TMFunFetchPostRequest;
import com.tmall.wireless.fun.tangram.network.mtop.TMLiveFetchHomeDataRequest;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

import org.json.JSONObject;

public class HomeDataLoader {
    /**
     * Created on first use by initCache from whichever background task runs first; LiveHomeTask
     * and FunHomeTask skip the cache write while it is still null.
     */
    public FileCacheManager cache;
    private FunHomeTask funHomeTask;
    private PostTask postTask;
    private NotificationTask notificationTask;
    private LiveHomeTask liveHomeTask;
    private LocalCacheTask liveLocalTask;
    private LocalCacheTask funLocalTask;
    /**
     * Guards the lazy creation of cache, because every task calls initCache from its own
     * background work and two of them may do so at once.
     */
    private final Object lock = new Object();

    /**
     * The context is only checked for null and is not kept; each load receives its own context.
     */
    public HomeDataLoader(@NonNull Context context) {
        Preconditions.checkNotNull(context);
    }

    public void loadFunHomeCache(Context context, DataLoaderListener listener) {
        if (funLocalTask != null) {
            funLocalTask.cancel(true);
        }
        // "funHomeCache" is the key FunHomeTask writes to, so this read returns the last
        // successful network result.
        funLocalTask = new FunLocalTask("funHomeCache", context, listener);
        funLocalTask.execute();
    }

    public void loadLiveHomeCache(Context context, DataLoaderListener listener) {
        if (liveLocalTask != null) {
            liveLocalTask.cancel(true);
        }
        // Reads the key that LiveHomeTask writes after each successful network load.
        liveLocalTask = new LiveLocalTask("liveHomeCache", context, listener);
        liveLocalTask.execute();
    }

    public void loadFunHome(DataLoaderListener listener, Context context) {
        if (funHomeTask != null) {
            funHomeTask.cancel(true);
        }
        funHomeTask = new FunHomeTask(listener, context);
        funHomeTask.execute();
    }

    public void loadNotifications(long timeStamp, DataLoaderListener listener) {
        if (notificationTask != null) {
            notificationTask.cancel(true);
        }
        notificationTask = new NotificationTask(timeStamp, listener);
        notificationTask.execute();
    }

    public void loadLiveHome(DataLoaderListener listener, Context context) {
        if (liveHomeTask != null) {
            liveHomeTask.cancel(true);
        }
        liveHomeTask = new LiveHomeTask(listener, context);
        liveHomeTask.execute();
    }

    public void loadPosts(int pageNo, long specialId, String lastCompareValue, DataLoaderListener loaderListener) {
        // Asks any earlier post request to cancel, so rapid page requests leave only the newest
        // one in the postTask field.
        if (postTask != null) {
            postTask.cancel(true);
        }
        postTask = new PostTask(pageNo, specialId, lastCompareValue, loaderListener);
        postTask.execute();
    }

    /**
     * Fetches notifications newer than the given timestamp; a missing response or a failed API
     * call becomes onLoadFailed.
     */
    class NotificationTask extends TMAsyncTask<Void, Void, JSONObject> {

        private long lastTimeStamp;
        private DataLoaderListener loaderListener;

        public NotificationTask(long timeStamp, DataLoaderListener listener) {
            this.lastTimeStamp = timeStamp;
            this.loaderListener = listener;
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            return fetchData(params);
        }

        protected JSONObject fetchData(Void... params) {
            TMFunFetchNotificationRequest request = new TMFunFetchNotificationRequest();
            request.lastTimeStamp = lastTimeStamp;
            Mtop mtop = Mtop.instance(TMGlobals.getApplication());
            MtopBuilder builder = mtop.build(request, GlobalConfig.channelTag);
            // Called from doInBackground, so the synchronous request runs off the caller's thread.
            MtopResponse response = builder.syncRequest();
            JSONObject data = null;
            if (response != null && response.isApiSuccess()) {
                data = response.getDataJsonObject();
            }
            return data;
        }

        @Override
        protected void onPostExecute(JSONObject data) {
            deliverResult(data);
        }

        /**
         * As in the other network tasks, null becomes onLoadFailed, so onLoadSuccess only ever
         * receives non-null data.
         */
        protected void deliverResult(JSONObject data) {
            if (data == null) {
                loaderListener.onLoadFailed();
            } else {
                loaderListener.onLoadSuccess(data);
            }
        }

    }

    class PostTask extends TMAsyncTask<Void, Void, JSONObject> {
        private int pageNo;
        private long specialId;
        private DataLoaderListener loaderListener;
        private String compareValue;

        public PostTask(int pageNo, long specialId, String lastCompareValue, @NonNull DataLoaderListener loaderListener) {
            this.pageNo = pageNo;
            this.specialId = specialId;
            this.loaderListener = loaderListener;
            this.compareValue = lastCompareValue;
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            return fetchData(params);
        }

        protected JSONObject fetchData(Void... params) {
            TMFunFetchPostRequest request = new TMFunFetchPostRequest();
            // A page size of 10 is the same threshold FunHomePresenterImpl uses to decide that no
            // more posts remain.
            request.pageSize = 10;
            request.pageNo = pageNo;
            request.specialPostId = specialId;
            request.isNext = true;
            request.compareValue = compareValue;
            Mtop mtop = Mtop.instance(TMGlobals.getApplication());
            MtopBuilder builder = mtop.build(request, GlobalConfig.channelTag);
            MtopResponse response = builder.syncRequest();
            JSONObject data = null;
            if (response != null && response.isApiSuccess()) {
                data = response.getDataJsonObject();
            }
            return data;
        }

        @Override
        protected void onPostExecute(JSONObject data) {
            deliverResult(data);
        }

        protected void deliverResult(JSONObject data) {
            if (data == null) {
                loaderListener.onLoadFailed();
            } else {
                loaderListener.onLoadSuccess(data);
            }
        }
    }

    /**
     * Fetches the live home page, adding the experiment bucket for LIVE_HOME as the exptBucket
     * parameter, and caches a successful response under "liveHomeCache" before returning it.
     */
    class LiveHomeTask extends TMAsyncTask<Void, Void, JSONObject> {

        private DataLoaderListener loaderListener;
        private Context context;

        public LiveHomeTask(DataLoaderListener listener, Context context) {
            this.loaderListener = listener;
            this.context = context;
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            return fetchData(params);
        }

        protected JSONObject fetchData(Void... params) {
            // Runs initCache first, so the cache written here is the same instance that the local
            // task reads.
            initCache(context);
            TMLiveFetchHomeDataRequest request = new TMLiveFetchHomeDataRequest();
            HashMap<String, String> param = new HashMap<>();
            param.put("exptBucket", AntApiProvider.getQueryApi().getBucket("Tangram", "LIVE_HOME"));
            request.parmaMap = param;
            request.pageCode = "LIVE_HOME";
            MtopBuilder builder = RemoteBusiness.build(request, GlobalConfig.channelTag);
            JSONObject data = null;
            MtopResponse response = builder.syncRequest();
            if (response != null && response.isApiSuccess()) {
                if (cache != null) {
                    // The data object is stored as it is, so a later LiveLocalTask returns it
                    // directly without unwrapping a "data" field.
                    cache.putJson("liveHomeCache", response.getDataJsonObject());
                }
                data = response.getDataJsonObject();
            }
            return data;
        }

        @Override
        protected void onPostExecute(JSONObject data) {
            deliverResult(data);
        }

        protected void deliverResult(JSONObject data) {
            if (data == null) {
                loaderListener.onLoadFailed();
            } else {
                loaderListener.onLoadSuccess(data);
            }
        }
    }


    /**
     * Fetches the fun home page with an empty JSON parameter map and caches the result under
     * "funHomeCache".
     */
    class FunHomeTask extends TMAsyncTask<Void, Void, JSONObject> {
        private DataLoaderListener listener;
        private Context context;

        @Override
        protected JSONObject doInBackground(Void... params) {
            return fetchData(params);
        }

        protected JSONObject fetchData(Void... params) {
            initCache(context);
            TMFunFetchHomeChannelRequest request = new TMFunFetchHomeChannelRequest();
            request.parmaMap = "{}";
            request.pageCode = "FUN_HOME";
            MtopBuilder builder = RemoteBusiness.build(request, GlobalConfig.channelTag);
            MtopResponse response = builder.syncRequest();
            JSONObject data = null;
            if (response != null && response.isApiSuccess()) {
                data = response.getDataJsonObject();
                // A successful API call that has no data object is treated as a failure, and
                // nothing is cached.
                if (data == null) return null;
                if (cache != null) {
                    cache.putJson("funHomeCache", data);
                }
            }
            return data;
        }

        public FunHomeTask(DataLoaderListener listener, Context context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        protected void onPostExecute(JSONObject data) {
            deliverResult(data);
        }

        protected void deliverResult(JSONObject data) {
            if (data == null) {
                listener.onLoadFailed();
            } else {
                listener.onLoadSuccess(data);
            }
        }
    }

    class LiveLocalTask extends LocalCacheTask {

        public LiveLocalTask(String cacheName, Context context, DataLoaderListener loaderListener) {
            super(cacheName, context, loaderListener, "LiveHomePageLocalData.json");
        }

        /**
         * A null result is not reported as a failure. The network load that always follows decides
         * between success and failure, so the listener may get a cached success followed by the
         * network result.
         */
        protected void deliverResult(JSONObject json) {
            if (json != null) {
                loaderListener.onLoadSuccess(json);
            }
            loadLiveHome(loaderListener, context);
        }

        @Override
        protected void onPostExecute(JSONObject data) {
            deliverResult(data);
        }
    }

    class FunLocalTask extends LocalCacheTask {

        public FunLocalTask(String cacheName, Context context, DataLoaderListener dataLoaderListener) {
            super(cacheName, context, dataLoaderListener, "FunHomePageLocalData.json");
        }

        /**
         * Same chaining as LiveLocalTask: report cached data if there is any, then call
         * loadFunHome, which cancels any fun home request already running and starts a fresh one.
         */
        protected void deliverResult(JSONObject json) {
            if (json != null) {
                loaderListener.onLoadSuccess(json);
            }
            loadFunHome(loaderListener, context);
        }

        @Override
        protected void onPostExecute(JSONObject data) {
            deliverResult(data);
        }
    }

    /**
     * Reads a named entry from the file cache and, if it is missing, parses the bundled file given
     * as jsonName; subclasses decide what happens in onPostExecute.
     */
    abstract class LocalCacheTask extends TMAsyncTask<Void, Void, JSONObject> {

        private String cacheName;
        protected Context context;
        protected DataLoaderListener loaderListener;
        private String localDataName;

        public LocalCacheTask(@NonNull String cacheName, @NonNull Context context, @NonNull DataLoaderListener dataLoaderListener, @Nullable String jsonName) {
            this.cacheName = cacheName;
            this.context = context;
            this.loaderListener = dataLoaderListener;
            this.localDataName = jsonName;
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            return fetchData(params);
        }

        protected JSONObject fetchData(Void... params) {
            initCache(context);
            // The cache entry holds the bare data object written by a network task.
            JSONObject data = cache.getJson(cacheName);
            if (data == null) {
                String jsonText = FunTextUtils.readFileText(context, localDataName);
                data = FunTextUtils.parseJsonObject(jsonText);
                if (data != null) {
                    // The bundled file wraps the payload, so only its "data" object is returned;
                    // if parsing gives null or the file has no such object, the result is null.
                    data = data.optJSONObject("data");
                }
            }
            return data;
        }
    }


    /**
     * Synchronized on lock so two tasks running at once create the default cache only once; later
     * calls keep the existing instance even when given another context.
     */
    public void initCache(Context context) {
        synchronized (lock) {
            if (cache == null) {
                cache = FileCacheManager.getDefaultCache(context);
            }
        }
    }

    /**
     * Implemented by the presenters. Network tasks report either success with non-null data or
     * failure, while cache tasks call onLoadSuccess only when they find data.
     */
    public interface DataLoaderListener {
        void onLoadSuccess(JSONObject data);

        void onLoadFailed();
    }
}

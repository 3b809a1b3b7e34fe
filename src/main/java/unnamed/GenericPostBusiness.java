/*
 * Loads an aggregated post feed chosen by aggregateType, in pages of 10, and can show a stored
 * first page before the network answers. requestFirstPage may first dispatch a locally stored
 * response, or the built-in fallback, and then always issues the network request.
 * requestFirstPageWithPostId asks for a first page that carries one specific post id.
 * runNextPending and loadPreviousPage move the shared pageParam cursor to the boundary values of
 * the last reply. dispatchResult tells the optional delegate whether the data came from cache or
 * the network, merges successful replies into posts, and then reports that rendering finished.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tmall.wireless.fun.business.TMFunBaseBusiness;
import com.tmall.wireless.fun.content.remote.TMFunGetGenericPostsRequest;

import java.util.ArrayList;
import java.util.List;

public class GenericPostBusiness extends TMFunBaseBusiness<TMFunGetGenericPostsRequest>
        implements PagedPostSource {
    public String aggregateType;
    protected PageInfo pageParam = new PageInfo();
    public List<Post> posts = new ArrayList<>();
    /**
     * When false, requestFirstPage skips the local cache; a non-empty post id sets it false, and
     * nothing here sets it back to true.
     */
    public boolean useCache = true;
    private ActivityDelegate delegate;

    /**
     * Marks the next dispatchResult as cache data; dispatchResult clears it, so later replies
     * count as network data.
     */
    public boolean fromCache = false;
    protected FileCacheManager postCache;

    public GenericPostBusiness(Context context, BusinessCallback listener, String type) {
        super(context, listener);
        this.aggregateType = type;
    }

    public void requestFirstPage() {
        LogUtils2.info("GenericPostBusiness", "requestFirstPageData");
        cacheEnabled = true;
        pendingTasks.clear();
        resetPageParam();

        boolean useLocalCache;
        if (useCache) {
            LogUtils2.info("GenericPostBusiness", "cache is null;"  );
            FunConfig.getInstance();
            // The local cache is read only when both this instance's useCache and the global
            // frontPageCacheConfig.useCache are true.
            useLocalCache = FunConfig.frontPageCacheConfig.useCache;
            if (useLocalCache) {
                try {
                    if (postCache == null && context != null) {
                        postCache = FileCacheManager.getDefaultCache(context);
                    }
                    String localCache = null;
                    if (postCache != null) {
                        localCache = postCache.getString(aggregateType);
                    }
                    // A missing or empty stored entry falls back to the response JSON held by
                    // FallbackCache.
                    if (TextUtils.isEmpty(localCache)) {
                        FallbackCache fallbackCache = new FallbackCache();
                        localCache = fallbackCache.postsResponseJson;
                    }
                    if(!TextUtils.isEmpty(localCache)) {
                        // The stored text is parsed like a network body and dispatched with
                        // fromCache set, so the list is filled before the network request is
                        // issued.
                        GetGenericPostsResponse response = new GetGenericPostsResponse(localCache.getBytes());
                        fromCache = true;
                        this.dispatchResult(response);
                    }
                }catch (Exception e){

                }
            }
            // The network request always follows; its first-page reply clears posts and replaces
            // the stored data.
            execute(buildRequest());
        }else {
            execute(buildRequest());
        }
    }

    public void requestFirstPageWithPostId(String postId) {
        LogUtils2.info("GenericPostBusiness", "requestFirstPageDataWithPostId is : " + postId);
        // A post id turns off the local cache for this and every later first-page load.
        if(!TextUtils.isEmpty(postId)) {
            useCache = false;
        }
        cacheEnabled = true;
        pendingTasks.clear();
        resetPageParam();

        TMFunGetGenericPostsRequest request = buildRequest();
        if (!TextUtils.isEmpty(postId)) {
            // -1 marks an id that fails to parse; e.g. "abc" leaves specialPostId unset, so a
            // plain first page is requested.
            long specialPostId = -1;
            try {
                specialPostId = Long.parseLong(postId);
            } catch (NumberFormatException exp) {
            }
            if (specialPostId != -1) {
                request.specialPostId = specialPostId;
            }
        }
        execute(request);
    }

    private void resetPageParam() {
        pageParam.pageSize = 10;
        pageParam.firstPage = true;
        pageParam.value = null;
        pageParam.resultLastValue = null;
        pageParam.resultFirstValue = null;
    }

    /**
     * The paging values go into separate request fields rather than a JSON string, and next keeps
     * whatever direction was set last.
     */
    private TMFunGetGenericPostsRequest buildRequest() {
        TMFunGetGenericPostsRequest request = new TMFunGetGenericPostsRequest();
        request.pageSize = pageParam.pageSize;
        request.setIsFirstPage(pageParam.firstPage);
        request.compareValue = pageParam.value;
        request.aggreType = aggregateType;
        request.setIsNext(pageParam.next);
        return request;
    }

    @Override
    public void runNextPending() {
        LogUtils2.info("GenericPostBusiness", "requestNextPageData");
        // Returns early when paging is off, tasks are pending or a request is running; nothing in
        // this class clears cacheEnabled after a reply.
        if (!cacheEnabled || hasPosts() || isLoading()) {
            return;
        }
        setNextPageParam();
        execute(buildRequest());
    }

    private void setNextPageParam() {
        pageParam.pageSize = 10;
        pageParam.firstPage = false;
        pageParam.next = true;
        pageParam.value = pageParam.resultLastValue;
    }

    private boolean hasPosts() {
        return pendingTasks != null && pendingTasks.size() > 0;
    }

    @Override
    public void loadPreviousPage() {
        LogUtils2.info("GenericPostBusiness", "requestPreviousData");
        // The backward direction checks only pending tasks and the running request.
        if (hasPosts() || isLoading()) {
            return;
        }
        setPreviousPageParam();
        execute(buildRequest());
    }

    private void setPreviousPageParam() {
        pageParam.pageSize = 10;
        pageParam.firstPage = false;
        pageParam.next = false;
        pageParam.value = pageParam.resultFirstValue;
    }

    @Override
    public boolean isLoading() {
        return isRequesting;
    }

    @Override
    public List<Post> getPosts() {
        return posts;
    }

    @Override
    public ModelResponse parseResponse(byte[] data) {
        return new GetGenericPostsResponse(data);
    }

    @Override
    public void dispatchResult(ModelResponse data) {
        // The delegate is told the data's source before the reply is merged, even when the reply
        // is null or failed.
        if(fromCache) {
            if (delegate != null) {
                delegate.onCacheDataLoaded();
            }
            fromCache = false;
        }else{
            if (delegate != null) {
                delegate.onNetworkDataLoaded();
            }
        }
        if (data != null && ((BaseResponse2) data).success) {
            GetGenericPostsResponse response = (GetGenericPostsResponse) data;
            PageInfo pageParam = ((GetGenericPostsResponse) data).pageParam;
            if (pageParam != null) {
                updatePageParam(pageParam);
                // A first-page response replaces the list, a next page appends and a previous page
                // prepends; getList() must not be null here.
                if (response.getPageParam().firstPage) {
                    posts.clear();
                    posts.addAll(response.getList());
                } else if (this.pageParam.next) {
                    posts.addAll(response.getList());
                } else {
                    posts.addAll(0, response.getList());
                }
            }
        }
        // posts is already updated when the base dispatch runs, and onPageRenderFinished follows
        // it.
        super.dispatchResult(data);
        if (delegate != null) {
            delegate.onPageRenderFinished();
        }
    }

    private void updatePageParam(PageInfo pageParam) {
        this.pageParam.resultFirstValue = pageParam.resultFirstValue;
        this.pageParam.resultLastValue = pageParam.resultLastValue;
    }

    /**
     * Shows a cached first page as if it had come from the network.
     */
    public void setCachedResponse(GetGenericPostsResponse response) {
        // Setting fromCache sends this dispatch to onCacheDataLoaded instead of
        // onNetworkDataLoaded.
        fromCache = true;
        dispatchResult(response);
    }

    public void setDelegate(ActivityDelegate delegate) {
        this.delegate = delegate;
    }
}

/*
 * Loads the posts of one album page by page into the single list posts. requestFirstPage resets
 * the shared pageParam cursor and builds the first request. runNextPending and loadPreviousPage
 * move that cursor to the boundary values from the last reply before building theirs, so the
 * cursor must be set before buildAlbumRequest serializes it. Replies are parsed into
 * FetchPostsResponse, and dispatchResult merges them into posts before the base class handles
 * them.
 */
package unnamed;

import android.content.Context;

import com.tmall.wireless.fun.business.TMFunBaseBusiness;
import com.tmall.wireless.fun.content.remote.TMFunGetPostsByAlbumRequest;

import java.util.ArrayList;
import java.util.List;

public class AlbumPostsBusiness extends TMFunBaseBusiness<TMFunGetPostsByAlbumRequest>
        implements PagedPostSource {
    /**
     * Copied into every request, so it must be set before the first request is built.
     */
    public long albumId;
    /**
     * Paging cursor shared by all three request paths; replies update only resultFirstValue and
     * resultLastValue.
     */
    protected PageInfo pageParam = new PageInfo();
    public List<Post> posts = new ArrayList<Post>();

    public AlbumPostsBusiness(Context context, BusinessCallback listener) {
        super(context, listener);
    }

    @Override
    public ModelResponse parseResponse(byte[] data) {
        return new FetchPostsResponse(data);
    }

    public void requestFirstPage() {
        LogUtils2.info("FunAlbumPostsBusiness",  "requestFirstPageData");
        // cacheEnabled is the "more pages after" flag here: set on a fresh start, and cleared in
        // dispatchResult when a non-first reply is short.
        cacheEnabled = true;
        // Clearing pending tasks keeps hasPosts from blocking the paging calls that follow.
        pendingTasks.clear();
        resetPageParam();
        execute(buildAlbumRequest());
    }

    private void resetPageParam() {
        pageParam.firstPage = true;
        pageParam.value = null;
        pageParam.resultLastValue = null;
        pageParam.resultFirstValue = null;
    }

    private TMFunGetPostsByAlbumRequest buildAlbumRequest(){
        TMFunGetPostsByAlbumRequest request = new TMFunGetPostsByAlbumRequest();
        request.albumId = albumId;
        request.pageParam = pageParam.toJSONData().toString();
        return request;
    }

    @Override
    public void runNextPending() {
        LogUtils2.info("FunAlbumPostsBusiness",  "requestNextPageData");
        // Returns early when forward paging has ended, tasks are pending or a request is running.
        if (!cacheEnabled || hasPosts() || isLoading()) {
            return;
        }
        setNextPageParam();
        execute(buildAlbumRequest());
    }

    private boolean hasPosts() {
        return pendingTasks != null && pendingTasks.size() > 0;
    }

    private void setNextPageParam() {
        pageParam.firstPage = false;
        pageParam.next = true;
        // The next page starts after the last value of the previous reply; before any reply, that
        // value is null.
        pageParam.value = pageParam.resultLastValue;
    }

    @Override
    public void loadPreviousPage() {
        LogUtils2.info("FunAlbumPostsBusiness",  "requestPreviousPageData");
        // No end-of-list flag is checked here, so a previous page is requested whenever nothing is
        // pending or loading.
        if (hasPosts() || isLoading()) {
            return;
        }
        setPreviousPageParam();
        execute(buildAlbumRequest());
    }

    private void setPreviousPageParam() {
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
    public void dispatchResult(ModelResponse data) {
        if (data != null && ((BaseResponse2) data).success) {
            FetchPostsResponse response = (FetchPostsResponse) data;
            if (response.pageParam != null) {
                // Only the boundary values are taken from the reply; the local firstPage, next and
                // pageSize stay as they are.
                updatePageParam(response.pageParam);
                if (response.getPageParam().firstPage) {
                    posts.clear();
                    if (response.posts != null) {
                        posts.addAll(response.posts);
                    }
                } else {
                    if (response.posts != null) {
                        // Next pages are appended and previous pages inserted at the front; e.g. 5
                        // posts plus a previous reply of 3 puts the new ones at indexes 0 to 2.
                        posts.addAll(pageParam.next ? posts.size() : 0, response.posts);
                    }
                    // In either direction, a missing reply or one shorter than pageSize clears
                    // cacheEnabled, which stops runNextPending.
                    if (response.posts == null || response.posts.size() < pageParam.pageSize) {
                        cacheEnabled = false;
                    }

                }
            }
            for(int i=0;i<posts.size();i++) {
                LogUtils2.info("FunAlbumPostsBusiness", "index is: " + i + "   post id is: " + posts.get(i).postId);
            }

        }
        // Runs for every reply, including null or failed ones.
        super.dispatchResult(data);
    }

    private void updatePageParam(PageInfo pageParam) {
        this.pageParam.resultFirstValue = pageParam.resultFirstValue;
        this.pageParam.resultLastValue = pageParam.resultLastValue;
    }

}

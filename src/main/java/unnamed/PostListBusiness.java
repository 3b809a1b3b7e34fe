/*
 * Loads one of four post lists, chosen by listType, in pages of 20: by author, liked by a user, by
 * label, or hot by label. requestFirstPage resets the shared pageParam cursor and sends the first
 * request. requestNextPage and requestPreviousPage move the cursor to the last or first boundary
 * value and send again, each guarded by its own flag. dispatchRequest picks the request type:
 * author and liked requests carry the cursor as a JSON string, label requests as separate fields.
 * dispatchResult replaces, appends or prepends the reply's posts and updates the boundary values
 * and the two flags.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tmall.wireless.fun.business.TMFunBaseBusiness;
import com.tmall.wireless.fun.content.remote.TMFunGetHotPostsByLabelRequest;
import com.tmall.wireless.fun.content.remote.TMFunGetPostsByAuthorRequest;
import com.tmall.wireless.fun.content.remote.TMFunGetPostsByLabelRequest;
import com.tmall.wireless.fun.content.remote.TMFunGetPostsLikedByRequest;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class PostListBusiness
        extends TMFunBaseBusiness<IMTOPDataObject>
        implements PagedPostSource {

    /**
     * Selects the request type and is copied onto every parsed response.
     */
    public int listType;
    public long labelId;
    /**
     * A numeric id string; when it is empty or "0", author and liked requests use authorNick
     * instead.
     */
    public String authorId;
	public String authorNick;
    public PageInfo pageParam = new PageInfo();
    public List<Post> posts = new ArrayList<Post>();

    public PostListBusiness(Context context, BusinessCallback listener) {
        super(context, listener);
    }

    @Override
    public ModelResponse parseResponse(byte[] data) {
        GetPostsResponse response = new GetPostsResponse(data);
        response.postsType = listType;
        return response;
    }

    public void requestFirstPage(int type) {
        LogUtils2.info("PostListBusiness", "requestFirstPageData type is : " + type);
        cacheEnabled = true;
        // requestPreviousPage returns at once while networkEnabled is false, and here it is only
        // ever set to false.
        networkEnabled = false;
        listType = type;
        pendingTasks.clear();
        resetPageParam();
        dispatchRequest();
    }

    private void resetPageParam() {
        pageParam.pageSize = 20;
        pageParam.firstPage = true;
        pageParam.value = null;
        pageParam.resultLastValue = null;
        pageParam.resultFirstValue = null;
    }

    @Override
    public void runNextPending() {
        requestNextPage(listType);
    }

    public void requestNextPage(int type) {
        LogUtils2.info("PostListBusiness", "requestNextPageData type is : " + type);
        // The end-of-list check comes before listType is updated, so a call after the last page
        // leaves the type unchanged.
        if (!cacheEnabled) {
            return;
        }
        listType = type;
        if (hasPosts() || isLoading()) {
            return;
        }
        setNextPageParam();
        dispatchRequest();
    }

    private void setNextPageParam() {
        pageParam.pageSize = 20;
        pageParam.firstPage = false;
        pageParam.next = true;
        pageParam.value = pageParam.resultLastValue;
    }

    private boolean hasPosts() {
        return pendingTasks != null && pendingTasks.size() > 0;
    }

    @Override
    public void loadPreviousPage() {
        requestPreviousPage(listType);
    }

    @Override
    public boolean isLoading() {
        return isRequesting;
    }

    public void requestPreviousPage(int type) {
        LogUtils2.info("PostListBusiness", "requestPreviousPageData type is : " + type);
        if (!networkEnabled) {
            return;
        }
        listType = type;
        if (hasPosts() || isLoading()) {
            return;
        }
        setPreviousPageParam();
        dispatchRequest();
    }

    private void setPreviousPageParam() {
        pageParam.pageSize = 20;
        pageParam.firstPage = false;
        pageParam.next = false;
        pageParam.value = pageParam.resultFirstValue;
    }

    @Override
    public List<Post> getPosts() {
        return posts;
    }

    @Override
    public void dispatchResult(ModelResponse data) {
        if (data != null && ((BaseResponse2) data).success) {
            GetPostsResponse response = (GetPostsResponse) data;
            // The reply's own paging flags choose whether to replace, append or prepend.
            if (response.getPageParam().firstPage) {
                posts.clear();
                if (response.posts != null) {
                    posts.addAll(response.posts);
                }
                // A first page sets both boundaries, which then feed the next and previous
                // cursors.
                pageParam.resultFirstValue = response.pageParam.resultFirstValue;
                pageParam.resultLastValue = response.pageParam.resultLastValue;
            } else if (response.getPageParam().next) {
                if (response.posts != null) {
                    posts.addAll(response.posts);
                }
                // A short page means the end; e.g. 12 posts against pageSize 20 clears
                // cacheEnabled, and later next calls return at once.
                if (response.posts == null || response.posts.size() < pageParam.pageSize) {
                    cacheEnabled = false;
                }
                pageParam.resultLastValue = response.pageParam.resultLastValue;
                // The first boundary is filled only while it is empty, so an earlier head of the
                // list is kept.
                if (TextUtils.isEmpty(pageParam.resultFirstValue)) {
                    pageParam.resultFirstValue = response.pageParam.resultFirstValue;
                }
            } else {
                if (response.posts != null) {
                    posts.addAll(0, response.posts);
                }
                if (response.posts == null || response.posts.size() < pageParam.pageSize) {
                    // A short previous page stops backward loading.
                    networkEnabled = false;
                }
                // The prepended page becomes the new head, so its first value is the cursor for
                // the next backward request.
                pageParam.resultFirstValue = response.pageParam.resultFirstValue;
            }
        }
        super.dispatchResult(data);
    }

    // 1: by author, 2: liked, 0: by label, 4: hot by label
    private void dispatchRequest() {
        // Any other value, e.g. 3, sends no request.
        if (listType == 1) {
            buildAuthorRequest();
        } else if (listType == 2) {
            buildLikedRequest();
        } else if (listType == 0) {
            buildLabelRequest();
        } else if (listType == 4) {
            buildHotLabelRequest();
        }
    }

    private void buildAuthorRequest() {
        TMFunGetPostsByAuthorRequest request = new TMFunGetPostsByAuthorRequest();
        request.pageParam = pageParam.toJSONData().toString();
        // An empty or "0" id selects the nickname instead of a numeric author id.
        if (TextUtils.isEmpty(authorId) || authorId.equals("0")) {
            request.authorNick = authorNick;
        } else {
            // -1 is left when parsing fails, and no id is set then; e.g. "12ab" sends neither id
            // nor nickname.
            long userId = -1;
            try {
                userId = Long.parseLong(authorId);
            } catch (NumberFormatException exp) {
            }
            if (userId > -1) {
                request.authorId = userId;
            }
        }
        execute(request);
    }

    private void buildLikedRequest() {
        TMFunGetPostsLikedByRequest request = new TMFunGetPostsLikedByRequest();
        request.pageParam = pageParam.toJSONData().toString();
        // The same rule as the author request, filling the liker fields instead.
        if (TextUtils.isEmpty(authorId) || authorId.equals("0")) {
            request.likerNick = authorNick;
        } else {
            long userId = -1;
            try {
                userId = Long.parseLong(authorId);
            } catch (NumberFormatException exp) {
            }
            if (userId > -1) {
                request.likerId = userId;
            }
        }
        execute(request);
    }


    private void buildLabelRequest() {
        TMFunGetPostsByLabelRequest request = new TMFunGetPostsByLabelRequest();
        // A zero or negative labelId leaves the request's labelId at its default value.
        if (labelId > 0) {
            request.labelId = labelId;
        }
        request.setIsNext(pageParam.next);
        request.compareValue = pageParam.value;
        request.setIsFirstPage(pageParam.firstPage);
        request.setIsNext(pageParam.next);
        request.pageSize = pageParam.pageSize;
        execute(request);
    }

    private void buildHotLabelRequest() {
        TMFunGetHotPostsByLabelRequest request = new TMFunGetHotPostsByLabelRequest();
        // The same label rule as buildLabelRequest, applied to the hot-posts request.
        if (labelId > 0) {
            request.labelId = labelId;
        }
        request.setIsNext(pageParam.next);
        request.compareValue = pageParam.value;
        request.setIsFirstPage(pageParam.firstPage);
        request.setIsNext(pageParam.next);
        request.pageSize = pageParam.pageSize;
        execute(request);
    }
}

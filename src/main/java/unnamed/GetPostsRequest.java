/*
 * Fetches a page of posts chosen by the constructor's type: 0 by label, 1 by author, 2 liked by a
 * user, 4 hot by label. Optional filters and the page state are added in sendRequest, and the type
 * is copied onto the response.
 */
package unnamed;

import android.text.TextUtils;

public class GetPostsRequest extends PagedRequest {
    public long labelId;
    public String authorNick;
    public String likerNick;
    public String authorId;
    public String likerId;
    private int postsType;

    protected RawData parseResponse(byte[] data) {
        return this.newResponse(data);
    }

    @Override
    public MtopResponse2 execute() {
        return this.sendRequest();
    }

    @Override
    public PagedResponse executeTyped() {
        return this.sendRequest();
    }

    /**
     * Any other type, 3 included, adds no api system parameter, leaving the empty api name passed
     * to super.
     */
    public GetPostsRequest(int type) {
        super("", false, "1.0");
        if(type == 1) {
            this.addSystemParam("api", "mtop.tmall.sak.funer.SorPostServiceMtopApi.getPostsByAuthor");
        } else if(type == 2) {
            this.addSystemParam("api", "mtop.tmall.sak.funer.SorPostServiceMtopApi.getPostsLikedBy");
        } else if(type == 0) {
            this.addSystemParam("api", "mtop.tmall.sak.funer.SorPostServiceMtopApi.getPostsByLabel");
        } else if(type == 4) {
            this.addSystemParam("api", "mtop.tmall.sak.funer.SorPostServiceMtopApi.getHotPostsByLabel");
        }

        this.postsType = type;
        this.addSystemParam("v", "1.0");
    }

    public GetPostsResponse sendRequest() {
        // Each filter is sent only when set: labelId must be non-zero and the strings non-empty.
        if(this.labelId != 0L) {
            this.addParam("labelId", String.valueOf(this.labelId));
        }

        if(!TextUtils.isEmpty(this.authorNick)) {
            this.addParam("authorNick", this.authorNick);
        }

        if(!TextUtils.isEmpty(this.likerNick)) {
            this.addParam("likerNick", this.likerNick);
        }

        if(!TextUtils.isEmpty(this.authorId)) {
            this.addParam("authorId", this.authorId);
        }

        if(!TextUtils.isEmpty(this.likerId)) {
            this.addParam("likerId", this.likerId);
        }

        // Types 0 and 4 send the page state as four flat parameters; every other type sends it as
        // one pageParam JSON string. Example: type 1 sends pageParam={...}, while type 0 sends
        // compareValue, isFirstPage, isNext and pageSize.
        if(this.postsType != 4 && this.postsType !=0) {
            this.addParam("pageParam", this.getPageParam().toJSONData().toString());
        } else {
            this.addParam("compareValue", this.getPageParam().value);
            this.addParam("isFirstPage", String.valueOf(this.getPageParam().firstPage));
            this.addParam("isNext", String.valueOf(this.getPageParam().next));
            this.addParam("pageSize", String.valueOf(this.getPageParam().pageSize));
        }

        GetPostsResponse returnObj = (GetPostsResponse)super.executeTyped();
        // newResponse already set postsType; it is set again on the returned object.
        returnObj.postsType = this.postsType;
        return returnObj;
    }

    protected GetPostsResponse newResponse(byte[] responseData) {
        GetPostsResponse returnObj = new GetPostsResponse(responseData);
        returnObj.postsType = this.postsType;
        return returnObj;
    }
}

/*
 * Fetches a page of posts of one aggregation type. aggreType is added once in the constructor,
 * while the page state and the optional specialPostId are added as flat parameters in sendRequest,
 * reached from execute and executeTyped alike.
 */
package unnamed;

import android.text.TextUtils;

public final class GetGenericPostsRequest extends PagedRequest {
    private String aggreType;
    public String specialPostId;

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

    public GetGenericPostsRequest(String aggreType) {
        super("mtop.tmall.sak.funer.SorPostServiceMtopApi.getGenericPosts", false);
        this.aggreType = aggreType;
        this.addParam("aggreType", this.aggreType);
    }

    public GetGenericPostsResponse sendRequest() {
        // PagedRequest's constructor already added v as 1.0 for this same key; this adds 2.0 at
        // send time.
        this.addSystemParam("v", "2.0");
        this.addParam("compareValue", this.getPageParam().value);
        this.addParam("isFirstPage", String.valueOf(this.getPageParam().firstPage));
        this.addParam("isNext", String.valueOf(this.getPageParam().next));
        this.addParam("pageSize", String.valueOf(this.getPageParam().pageSize));
        // A null or empty specialPostId sends no such parameter.
        if(!TextUtils.isEmpty(this.specialPostId)) {
            this.addParam("specialPostId", this.specialPostId);
        }

        return (GetGenericPostsResponse)super.executeTyped();
    }

    protected GetGenericPostsResponse newResponse(byte[] responseData) {
        return new GetGenericPostsResponse(responseData);
    }
}

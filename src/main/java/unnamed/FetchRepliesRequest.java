/*
 * Requests a page of replies to a post. postId is a public field to set before executing, and
 * buildRequest adds it with the page parameter as JSON text, then runs the parent's typed
 * execution.
 */
package unnamed;

public class FetchRepliesRequest extends PagedRequest {

    public long postId;

    protected RawData parse(byte[] bs) {
        return createResponse(bs);
    }

    @Override
    public MtopResponse2 execute() {
        return buildRequest();
    }

    @Override
    public PagedResponse executeTyped() {
        return buildRequest();
    }

    public FetchRepliesRequest() {
        super("mtop.tmall.sak.funer.SorPostServiceMtopApi.getReplies", false, "1.0");
    }

    public FetchRepliesResponse buildRequest() {
        // A postId that was never set goes out as "0".
        addParam("postId", String.valueOf(postId));
        addParam("pageParam", getPageParam().toJSONData().toString());
        return (FetchRepliesResponse) super.executeTyped();
    }

    protected FetchRepliesResponse createResponse(byte[] bytes) {
        FetchRepliesResponse response = new FetchRepliesResponse(bytes);
        return response;
    }
}

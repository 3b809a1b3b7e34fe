/*
 * Requests a page of a user's albums in the context of collecting one post. The constructor fixes
 * both ids, and buildRequest adds them as decimal strings along with the page parameter before the
 * parent's typed execution.
 */
package unnamed;

public class FetchAlbumsForCollectRequest extends PagedRequest {


    private long userId;
    private long postId;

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

    public FetchAlbumsForCollectRequest(long userId, long postId) {
        super("mtop.tmall.sak.funer.SorAlbumServiceMtopApi.fetchAlbumsByOwnerIdForCollect", true, "1.0");
        this.userId = userId;
        this.postId = postId;
    }

    public FetchAlbumsForCollectResponse buildRequest() {
        addParam("userId", String.valueOf(userId));
        addParam("postId", String.valueOf(postId));
        addParam("pageParam", getPageParam().toJSONData().toString());
        // Uses super.executeTyped so this class's executeTyped override does not call buildRequest
        // again.
        return (FetchAlbumsForCollectResponse) super.executeTyped();
    }

    protected FetchAlbumsForCollectResponse createResponse(byte[] bytes) {
        FetchAlbumsForCollectResponse response = new FetchAlbumsForCollectResponse(bytes);
        return response;
    }
}

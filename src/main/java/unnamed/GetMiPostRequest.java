/*
 * Requests one post's details by id: the id fixed in the constructor is sent as "postId", and the
 * reply is wrapped in a GetMiPostResponse.
 */
package unnamed;

public class GetMiPostRequest extends MtopApiRequest<GetMiPostResponse> {

    private long postId;

    protected RawData parse(byte[] bs) {
        return createResponse(bs);
    }

    @Override
    public MtopResponse2 execute() {
        return buildRequest();
    }

    public GetMiPostRequest(long postId) {
        super("mtop.tmall.sak.funer.SorPostServiceMtopApi.getMiPost", false);
        addSystemParam("v", "1.0");
        this.postId = postId;
    }

    public GetMiPostResponse buildRequest() {
        addParam("postId", String.valueOf(postId));
        // Calls the parent's execute so this class's override is not re-entered.
        return (GetMiPostResponse) super.execute();
    }

    protected GetMiPostResponse createResponse(byte[] bytes) {
        return new GetMiPostResponse(bytes);
    }
}

/*
 * Requests share text and addresses for one post: the constructor stores the post id, buildRequest
 * adds it as "postId", and parse returns a FetchPostShareResponse.
 */
package unnamed;

public class FetchPostShareRequest extends MtopApiRequest<FetchPostShareResponse> {

    private long postId;

    protected RawData parse(byte[] bs) {
        return createResponse(bs);
    }

    @Override
    public MtopResponse2 execute() {
        return buildRequest();
    }

    public FetchPostShareRequest(long postId) {
        super("mtop.tmall.sak.funer.SorPostServiceMtopApi.fetchPostShare", false);
        addSystemParam("v", "1.0");
        this.postId = postId;
    }

    public FetchPostShareResponse buildRequest() {
        addParam("postId", String.valueOf(postId));
        // super.execute() here avoids looping back into the overridden execute.
        return (FetchPostShareResponse) super.execute();
    }

    protected FetchPostShareResponse createResponse(byte[] bytes) {
        return new FetchPostShareResponse(bytes);
    }
}

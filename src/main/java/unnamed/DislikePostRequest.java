/*
 * Sends a dislike for one post to the dislike API; postId is read when sendRequest runs, so it can
 * be set after construction.
 */
package unnamed;

public class DislikePostRequest extends MtopApiRequest<DislikePostResponse> {
    public String postId;

    protected RawData parseResponse(byte[] data) {
        return this.newResponse(data);
    }

    @Override
    public MtopResponse2 execute() {
        return this.sendRequest();
    }

    public DislikePostRequest() {
        super("mtop.tmall.sak.funer.SorPostServiceMtopApi.dislike", true);
        this.addSystemParam("v", "1.0");
    }

    public DislikePostResponse sendRequest() {
        // postId passes through DataModel.getNoneNullString before it is added as the postId
        // parameter.
        this.addParam("postId", DataModel.getNoneNullString(this.postId));
        return (DislikePostResponse)super.execute();
    }

    protected DislikePostResponse newResponse(byte[] responseData) {
        return new DislikePostResponse(responseData);
    }
}

/*
 * Updates a post's labelled image. The constructor stores the post id and image string, and
 * buildRequest sends them as "postId" and "imageWithLabels", the latter passed through
 * DataModel.getNoneNullString.
 */
package unnamed;

public class UpdateImageWithLabelsRequest extends MtopApiRequest<UpdateImageWithLabelsResponse> {

    private long postId;
    private String imageUrl;

    protected RawData parse(byte[] bs) {
        return createResponse(bs);
    }

    @Override
    public MtopResponse2 execute() {
        return buildRequest();
    }

    public UpdateImageWithLabelsRequest(long postId, String imageUrl) {
        super("mtop.tmall.sak.funer.SorPostServiceMtopApi.updateImageWithLabels", true);
        addSystemParam("v", "1.0");
        this.postId = postId;
        this.imageUrl = imageUrl;
    }

    public UpdateImageWithLabelsResponse buildRequest() {
        addParam("postId", String.valueOf(postId));
        addParam("imageWithLabels", DataModel.getNoneNullString(imageUrl));
        // The parent's execute is called so this class's execute override is not re-entered.
        return (UpdateImageWithLabelsResponse) super.execute();
    }

    protected UpdateImageWithLabelsResponse createResponse(byte[] bytes) {
        return new UpdateImageWithLabelsResponse(bytes);
    }
}

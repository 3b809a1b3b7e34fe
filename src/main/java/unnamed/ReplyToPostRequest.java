/*
 * Posts a reply to a post, optionally under a parent reply. Callers set the public fields, then
 * execute sends postId, text and, when it is positive, parentId.
 */
package unnamed;

public class ReplyToPostRequest extends MtopApiRequest<ReplyToPostResponse> {

    public long postId;
    public long parentId;
    public String text;

    protected RawData parse(byte[] bs) {
        return createResponse(bs);
    }

    @Override
    public MtopResponse2 execute() {
        return buildRequest();
    }

    public ReplyToPostRequest() {
        super("mtop.tmall.sak.funer.SorPostServiceMtopApi.reply", true);
        addSystemParam("v", "1.0");
    }

    public ReplyToPostResponse buildRequest() {
        addParam("postId", String.valueOf(postId));
        // A parentId of 0 or less omits the parameter, so the default of 0 sends no parentId.
        if (parentId > 0) {
            addParam("parentId", String.valueOf(parentId));
        }
        addParam("text", text);
        // Calls the parent's execute to avoid recursing into this class's override.
        return (ReplyToPostResponse) super.execute();
    }

    protected ReplyToPostResponse createResponse(byte[] bytes) {
        return new ReplyToPostResponse(bytes);
    }
}

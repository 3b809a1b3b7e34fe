/*
 * Sends a new post. The NewPostBody given at construction is serialized with toJson into the
 * "newParams" parameter when execute runs, and then the parent's execute sends the request.
 */
package unnamed;

import org.json.JSONObject;

public class RichNewPostRequest extends MtopApiRequest<RichNewPostResponse> {

    private NewPostBody body;

    public RichNewPostRequest(NewPostBody body) {
        super("mtop.tmall.sak.funer.SorPostServiceMtopApi.richNewPost", true);
        addSystemParam("v", "1.0");
        this.body = body;
    }

    public RichNewPostResponse fetchRichNewPost() {
        // With a null body no "newParams" is added, and the request is sent without it.
        if (body != null) {
            JSONObject jData = body.toJson();
            addParam("newParams", jData.toString());
        }

        return (RichNewPostResponse) super.execute();
    }

    protected RichNewPostResponse parseRichNewPostResponse(byte[] rawData) {
        return new RichNewPostResponse(rawData);
    }

    protected RawData parse(byte[] rawData) {
        return parseRichNewPostResponse(rawData);
    }

    /**
     * Overridden so every execute() call adds the body first; super.execute() inside
     * fetchRichNewPost avoids recursing back here.
     */
    @Override
    public MtopResponse2 execute() {
        return fetchRichNewPost();
    }
}

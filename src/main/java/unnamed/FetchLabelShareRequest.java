/*
 * Requests share content for one label. buildRequest sends labelId only when it is non-zero and
 * otherwise returns null without calling the server.
 */
package unnamed;

public class FetchLabelShareRequest extends MtopApiRequest<FetchLabelShareResponse> {

    // 标签id
    public long labelId = 0;

    protected RawData parse(byte[] bs) {
        return createResponse(bs);
    }

    @Override
    public MtopResponse2 execute() {
        return buildRequest();
    }

    public FetchLabelShareRequest() {
        super("mtop.tmall.sak.funer.SorLabelMtopApi.fetchLabelShare", false);
        addSystemParam("v", "1.0");
    }

    public FetchLabelShareResponse buildRequest() {
        if (labelId != 0) {
            addParam("labelId", String.valueOf(labelId));
            // The parent's execute is called directly so this class's override does not recurse
            // into buildRequest.
            return (FetchLabelShareResponse) super.execute();
        }
        return null;
    }

    protected FetchLabelShareResponse createResponse(byte[] bytes) {
        return new FetchLabelShareResponse(bytes);
    }
}

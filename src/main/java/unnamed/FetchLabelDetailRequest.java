/*
 * Requests a label's details: callers set the public labelId, and optionally relationId and token,
 * before calling execute.
 */
package unnamed;

public class FetchLabelDetailRequest extends MtopApiRequest<FetchLabelDetailResponse> {

    //标签id
    public long labelId = 0;
    //relationId
    public long relationId = 0;
    //token
    public String token = null;

    protected RawData parse(byte[] bs) {
        return createResponse(bs);
    }

    @Override
    public MtopResponse2 execute() {
        return buildRequest();
    }

    public FetchLabelDetailRequest() {
        super("mtop.tmall.sak.funer.SorLabelMtopApi.fetchLabelDetail", false);
        addSystemParam("v", "1.0");
    }

    public FetchLabelDetailResponse buildRequest() {
        // A labelId of 0 sends nothing and returns null, so callers must handle a null response.
        if (labelId != 0) {
            // token is added only when it is non-null and non-empty, and relationId only when it
            // is non-zero; labelId is added last.
            if (token != null && !token.equals("")) {
                addParam("token", token);
            }
            if (relationId != 0) {
                addParam("relationId", String.valueOf(relationId));
            }
            addParam("labelId", String.valueOf(labelId));
            return (FetchLabelDetailResponse) super.execute();
        }
        return null;
    }

    protected FetchLabelDetailResponse createResponse(byte[] bytes) {
        return new FetchLabelDetailResponse(bytes);
    }
}

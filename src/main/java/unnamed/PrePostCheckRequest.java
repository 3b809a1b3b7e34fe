/*
 * Checks post text before posting: callers set the public text field, buildRequest sends it as the
 * "text" parameter, and the reply parses into a PrePostCheckResponse.
 */
package unnamed;

public class PrePostCheckRequest extends MtopApiRequest<PrePostCheckResponse> {

    public String text;

    protected RawData parse(byte[] bs) {
        return createResponse(bs);
    }

    @Override
    public MtopResponse2 execute() {
        return buildRequest();
    }

    public PrePostCheckRequest() {
        super("mtop.tmall.sak.funer.SorPostServiceMtopApi.prePostCheck", true);
        addSystemParam("v", "1.0");
    }

    public PrePostCheckResponse buildRequest() {
        // text is passed as is, without the getNoneNullString wrapping some other requests use.
        addParam("text", text);
        return (PrePostCheckResponse) super.execute();
    }

    protected PrePostCheckResponse createResponse(byte[] bytes) {
        return new PrePostCheckResponse(bytes);
    }
}

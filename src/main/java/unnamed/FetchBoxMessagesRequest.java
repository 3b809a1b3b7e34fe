/*
 * Requests a window of inbox messages. The constructor sets position, size and direct, and type is
 * a public field defaulting to 0. buildRequest sends all four as decimal strings.
 */
package unnamed;

public class FetchBoxMessagesRequest  extends MtopApiRequest<FetchBoxMessagesResponse> {

    public int type = 0;
    /**
     * The 20 here is replaced by the constructor argument before any request is built.
     */
    private int direct, size = 20;
    private long position;

    protected RawData parse(byte[] bs) {
        return createResponse(bs);
    }

    @Override
    public MtopResponse2 execute() {
        return buildRequest();
    }

    public FetchBoxMessagesRequest(long position, int size, int direct) {
        super("mtop.tmall.sak.funer.SorMessageMtopApi.fetchBoxMessages", true);
        addSystemParam("v", "1.0");
        this.position = position;
        this.size = size;
        this.direct = direct;
    }

    protected FetchBoxMessagesResponse createResponse(byte[] bytes) {
        return new FetchBoxMessagesResponse(bytes);
    }

    public FetchBoxMessagesResponse buildRequest() {
        addParam("type", String.valueOf(type));
        addParam("direct", String.valueOf(direct));
        addParam("position", String.valueOf(position));
        addParam("size", String.valueOf(size));
        // The parent's execute is called so this class's override does not recurse.
        return (FetchBoxMessagesResponse) super.execute();
    }
}

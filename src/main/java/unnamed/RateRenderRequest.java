/*
 * Requests rating render data for the given order ids. All four fields are added in onPrepare, so
 * the values set after construction are the ones sent.
 */
package unnamed;

public class RateRenderRequest extends MtopApiRequest<RateRenderResponse> {
    public long mainOrderId;
    public long subOrderId;
    public int mode;
    public boolean queryAllAppendable;

    protected RawData parseResponse(byte[] data) {
        return this.newResponse(data);
    }

    public RateRenderRequest() {
        super("com.tmall.ratewrite.raterender", false);
        this.addSystemParam("v", "1.0");
        // Defaults are mode 0 and queryAllAppendable false; unset order ids go out as "0", and the
        // flag as "true" or "false".
        this.mode = 0;
        this.queryAllAppendable = false;
    }

    @Override
    protected void onPrepare() {
        this.addParam("mainOrderId", String.valueOf(this.mainOrderId));
        this.addParam("subOrderId", String.valueOf(this.subOrderId));
        this.addParam("mode", String.valueOf(this.mode));
        this.addParam("queryAllAppendable", String.valueOf(this.queryAllAppendable));
    }

    protected RateRenderResponse newResponse(byte[] data) {
        return new RateRenderResponse(data);
    }
}

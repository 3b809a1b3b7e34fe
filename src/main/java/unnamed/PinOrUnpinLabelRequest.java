/*
 * Pins or unpins a label. The constructor flag picks the pinLabel method when true and unpinLabel
 * when false, and buildRequest sends the label id set through setLabelId.
 */
package unnamed;

public class PinOrUnpinLabelRequest extends MtopApiRequest<PinOrUnpinLabelResponse> {

    private long labelId = 0;

    protected RawData parse(byte[] bs) {
        return createResponse(bs);
    }

    @Override
    public MtopResponse2 execute() {
        return buildRequest();
    }

    public PinOrUnpinLabelRequest(boolean pin_unpin) {
        super(pin_unpin ? "mtop.tmall.sak.funer.SorLabelMtopApi.pinLabel" : "mtop.tmall.sak.funer.SorLabelMtopApi.unpinLabel", true);
        addSystemParam("v", "1.0");
    }

    public PinOrUnpinLabelResponse buildRequest() {
        // If setLabelId was never called, the id goes out as "0".
        addParam("labelId", String.valueOf(labelId));
        return (PinOrUnpinLabelResponse) super.execute();
    }

    protected PinOrUnpinLabelResponse createResponse(byte[] bytes) {
        return new PinOrUnpinLabelResponse(bytes);
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }
}

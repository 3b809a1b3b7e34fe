/*
 * Sends a label name and type, and for products a brand id, to be found or created, at API version
 * 1.0. The fields must be set before sendRequest.
 */
package unnamed;

/**
 * Finds or makes a label by its name and type (SorLabelMtopApi.addLabel); a product's brand label
 * also names its brand.
 */
public class LabelRequest extends MtopApiRequest<LabelResult> {
    public String labelName;
    public String labelType;
    public String brandId;

    public LabelRequest() {
        super("mtop.tmall.sak.funer.SorLabelMtopApi.addLabel", true);
        addSystemParam("v", "1.0");
    }

    public LabelResult sendRequest() {
        // Parameters are added at send time, so the fields may change up to that point.
        addParam("labelName", labelName);
        addParam("type", labelType);
        // Left out when null, so topic labels carry no brand.
        if (brandId != null) {
            addParam("brandId", brandId);
        }
        // The cast holds because parseResponse builds a LabelResult.
        return (LabelResult) execute();
    }

    @Override
    protected RawData parseResponse(byte[] data) {
        return new LabelResult(data);
    }
}

/*
 * Reads the found or created label from the reply's "model" object into a label-info object.
 */
package unnamed;

import com.tmall.wireless.fun.content.datatype.TMLabelInfo;

import org.json.JSONObject;

/**
 * The label that addLabel found or made ("model").
 */
public class LabelResult extends MtopResponse2 {
    /**
     * Stays null until a reply has been processed.
     */
    private TMLabelInfo labelInfo;

    public LabelResult(byte[] data) {
        super(data);
    }

    @Override
    protected void processResponseBodyDelegate(JSONObject data) throws Exception {
        // getJSONObject throws when "model" is missing or not an object, so a reply without a
        // label fails the parse.
        labelInfo = new TMLabelInfo(data.getJSONObject("model"));
    }

    public TMLabelInfo getLabelInfo() {
        return labelInfo;
    }
}

/*
 * Response base that keeps the raw bytes. When the parent hands over a parsed body, it stores the
 * body and passes its "model" object to the subclass's parseModel.
 */
package unnamed;

import org.json.JSONObject;

public abstract class ModelResponse extends BaseResponse2 {
    public byte[] responseData;
    public JSONObject body;
    private JSONObject model;

    public ModelResponse(byte[] data) {
        super(data);
        responseData = data;
    }

    @Override
    protected void processResponseBodyDelegate(JSONObject body) throws Exception {
        if (body != null) {
            this.body = body;
            // optJSONObject returns null when "model" is missing, so parseModel must accept null.
            model = body.optJSONObject("model");
            parseModel(model);
        }
    }

    protected abstract void parseModel(JSONObject model);
}

/*
 * Keeps the raw response bytes and the body JSON, and turns the "modules" array inside "model"
 * into view items through ViewItemFactory.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchHomeChannelResponse extends MtopResponse2 {
    public List<ViewItem> modules;
    public JSONObject body;
    public byte[] rawBytes;

    public FetchHomeChannelResponse(byte[] responseData) {
        super(responseData);
        // The same array reference is kept, not a copy.
        this.rawBytes = responseData;
    }

    @Override
    protected void processResponseBodyDelegate(JSONObject body) throws Exception {
        if(body != null) {
            this.body = body;
            JSONObject model = this.body.optJSONObject("model");
            // A missing "model" leaves modules null; a missing "modules" array passes null to
            // parseItems.
            if(model != null) {
                JSONArray modules = model.optJSONArray("modules");
                this.modules = ViewItemFactory.parseItems(modules);
            }
        }
    }
}

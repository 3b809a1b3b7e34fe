/*
 * Holds a pre-post check reply; its model is not read.
 */
package unnamed;

import org.json.JSONObject;

public class PrePostCheckResponse extends ModelResponse {
    public PrePostCheckResponse(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected void parseModel(JSONObject json) {
    }
}

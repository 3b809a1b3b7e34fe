/*
 * Keeps the response body as its JSON text in bodyText without reading any fields.
 */
package unnamed;

import org.json.JSONObject;

public class SubmitRateResponse extends BaseResponse2 {
    private String bodyText;

    public SubmitRateResponse(byte[] responseData) {
        super(responseData);
    }

    @Override
    protected void processResponseBodyDelegate(JSONObject body) throws Exception {
        // body must be non-null here, as toString is called on it directly.
        this.bodyText = body.toString();
    }
}

/*
 * Fetches paged labels by sending the page state as a JSON query parameter, plus a fixed type of
 * "activity" added at prepare time. Both execute and executeTyped route through sendRequest.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchGenericLabelsRequest extends PagedRequest {
    public FetchGenericLabelsRequest() {
        super("mtop.tmall.sak.funer.SorLabelMtopApi.fetchGenericLabels", false);
    }

    protected RawData parseResponse(byte[] data) {
        return this.newResponse(data);
    }

    @Override
    public MtopResponse2 execute() {
        return this.sendRequest();
    }

    @Override
    public PagedResponse executeTyped() {
        return this.sendRequest();
    }

    public FetchGenericLabelsResponse sendRequest() {
        JSONObject query = new JSONObject();

        try {
            // If put throws, the exception is dropped and query is sent as the empty object "{}".
            query.put("pageParam", this.getPageParam().toJSONData());
        } catch (JSONException e) {
        }

        this.addParam("query", query.toString());
        return (FetchGenericLabelsResponse)super.executeTyped();
    }

    protected FetchGenericLabelsResponse newResponse(byte[] data) {
        return new FetchGenericLabelsResponse(data);
    }

    @Override
    protected void onPrepare() {
        // Keeps the parent's preparation before adding type.
        super.onPrepare();
        this.addParam("type", "activity");
    }
}

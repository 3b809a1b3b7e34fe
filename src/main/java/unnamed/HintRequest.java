/*
 * Requests keyword hints, packing the page state, the keyword and an optional type into one JSON
 * query parameter built in sendRequest.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class HintRequest extends PagedRequest {
    public String keyword;
    public String type;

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

    public HintRequest() {
        super("mtop.tmall.sak.funer.SorLabelMtopApi.hint", false);
        this.addSystemParam("v", "1.0");
    }

    public HintResponse sendRequest() {
        JSONObject query = new JSONObject();

        // pageParam and keyword share one try, so a failure on pageParam also drops keyword; type
        // has its own try and cannot drop them.
        try {
            query.put("pageParam", this.getPageParam().toJSONData());
            query.put("keyword", DataModel.getNoneNullString(this.keyword));
        } catch (JSONException e) {
        }

        if(!TextUtils.isEmpty(this.type)) {
            try {
                query.put("type", this.type);
            } catch (JSONException e) {
            }
        }

        // Example: keyword "ab" with no type sends query {"pageParam":{...},"keyword":"ab"}.
        this.addParam("query", query.toString());
        return (HintResponse)super.executeTyped();
    }

    protected HintResponse newResponse(byte[] responseData) {
        return new HintResponse(responseData);
    }
}

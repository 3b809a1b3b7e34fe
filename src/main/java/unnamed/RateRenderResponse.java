/*
 * Hands the whole response body to OrderReview and keeps the result in rateDetail, which stays
 * null when the body is null.
 */
package unnamed;

import org.json.JSONObject;

public class RateRenderResponse extends BaseResponse2 {
    public OrderReview rateDetail;

    public RateRenderResponse(byte[] responseData) {
        super(responseData);
    }

    @Override
    protected void processResponseBodyDelegate(JSONObject body) throws Exception {
        if(null != body) {
            this.rateDetail = new OrderReview(body);
        }
    }
}

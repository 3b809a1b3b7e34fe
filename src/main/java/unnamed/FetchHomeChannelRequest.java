/*
 * Requests the home channel modules, optionally for one templateId; the parsing of the result is
 * in FetchHomeChannelResponse.
 */
package unnamed;

import android.text.TextUtils;

public class FetchHomeChannelRequest extends MtopApiRequest<FetchHomeChannelResponse> {
    public String templateId;

    protected RawData parseResponse(byte[] data) {
        return newResponse(data);
    }

    public FetchHomeChannelRequest() {
        super("mtop.tmall.sak.funer.SorHomeChannelServiceMtopApi.fetchHomeChannel", false);
        addSystemParam("v", "1.0");
    }

    /**
     * templateId is read at prepare time, so it can be set after construction.
     */
    @Override
    protected void onPrepare() {
        // A null or empty templateId omits the parameter, so no templateId is sent at all.
        if(!TextUtils.isEmpty(this.templateId)) {
            this.addParam("templateId", this.templateId);
        }
    }

    protected FetchHomeChannelResponse newResponse(byte[] data) {
        return new FetchHomeChannelResponse(data);
    }
}

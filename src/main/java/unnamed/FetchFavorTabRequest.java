/*
 * Requests the favor tab with only the v system parameter; it keeps the base execute, and
 * parseResponse hands the bytes to newResponse.
 */
package unnamed;

public class FetchFavorTabRequest extends MtopApiRequest<FetchFavorTabResponse> {
    protected RawData parseResponse(byte[] data) {
        return newResponse(data);
    }

    public FetchFavorTabRequest() {
        super("mtop.tmall.sak.funer.SorHomeChannelServiceMtopApi.fetchFavorTab", true);
        addSystemParam("v", "1.0");
    }

    protected FetchFavorTabResponse newResponse(byte[] responseData) {
        return new FetchFavorTabResponse(responseData);
    }
}

/*
 * Requests the index banners with no parameters beyond v; execute and sendRequest both reach the
 * base execute, and parseResponse builds an IndexBannerResponse.
 */
package unnamed;

public class IndexBannerRequest extends MtopApiRequest<IndexBannerResponse> {
    protected RawData parseResponse(byte[] data) {
        return this.newResponse(data);
    }

    @Override public MtopResponse2 execute() {
        return this.sendRequest();
    }

    public IndexBannerRequest() {
        super("mtop.tmall.sak.funer.PromoHolderInfoMtopApi.indexBanner", false);
        this.addSystemParam("v", "1.0");
    }

    public IndexBannerResponse sendRequest() {
        return (IndexBannerResponse)super.execute();
    }

    protected IndexBannerResponse newResponse(byte[] responseData) {
        return new IndexBannerResponse(responseData);
    }

}

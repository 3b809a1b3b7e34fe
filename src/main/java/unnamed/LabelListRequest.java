/*
 * Builds the request for all sticker albums, at API version 1.0. Its reply bytes become a
 * LabelListResponse.
 */
package unnamed;

/**
 * The sticker albums for the image editor's textures (SorStickerMtopApi.fetchAllStickersInAlbum).
 */
public class LabelListRequest extends MtopApiRequest<LabelListResponse> {
    public LabelListRequest() {
        super("mtop.tmall.sak.funer.SorStickerMtopApi.fetchAllStickersInAlbum", true);
        addSystemParam("v", "1.0");
    }

    public MtopResponse2 sendRequest() {
        // The reply is typed as the base response; callers cast to LabelListResponse to reach its
        // fields.
        return execute();
    }

    @Override
    protected RawData parseResponse(byte[] data) {
        // Turns raw reply bytes into the typed response object.
        return new LabelListResponse(data);
    }
}

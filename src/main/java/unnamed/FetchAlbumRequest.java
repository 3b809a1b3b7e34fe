/*
 * Fetches one album by id: the id given to the constructor is added as the "albumId" parameter
 * when execute runs, and parse wraps the reply bytes in a FetchAlbumResponse.
 */
package unnamed;

public class FetchAlbumRequest extends MtopApiRequest<FetchAlbumResponse> {

    private long albumId;

    protected RawData parse(byte[] bs) {
        return createResponse(bs);
    }

    @Override
    public MtopResponse2 execute() {
        return buildRequest();
    }

    public FetchAlbumRequest(long albumId) {
        super("mtop.tmall.sak.funer.SorAlbumServiceMtopApi.fetchAlbumByAlbumId", false);
        addSystemParam("v", "1.0");
        this.albumId = albumId;
    }

    public FetchAlbumResponse buildRequest() {
        addParam("albumId", String.valueOf(albumId));
        // super.execute() avoids re-entering this class's execute override.
        return (FetchAlbumResponse) super.execute();
    }

    protected FetchAlbumResponse createResponse(byte[] bytes) {
        FetchAlbumResponse response = new FetchAlbumResponse(bytes);
        return response;
    }
}

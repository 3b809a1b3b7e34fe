/*
 * Removes a post from an album: the constructor stores both ids, and buildRequest sends them as
 * the decimal strings "postId" and "albumId" before calling the parent's execute.
 */
package unnamed;

public class RemoveFromAlbumRequest extends MtopApiRequest<RemoveFromAlbumResponse> {

    public long postId;
    public long albumId;

    protected RawData parse(byte[] bs) {
        return createResponse(bs);
    }

    @Override
    public MtopResponse2 execute() {
        return buildRequest();
    }

    public RemoveFromAlbumRequest(long postId, long albumId) {
        super("mtop.tmall.sak.funer.SorAlbumServiceMtopApi.removeFromAlbum", true);
        addSystemParam("v", "1.0");
        this.postId = postId;
        this.albumId = albumId;
    }

    public RemoveFromAlbumResponse buildRequest() {
        addParam("postId", String.valueOf(postId));
        addParam("albumId", String.valueOf(albumId));
        // The ids are public fields read at call time, so changes made after construction are what
        // get sent.
        return (RemoveFromAlbumResponse) super.execute();
    }

    protected RemoveFromAlbumResponse createResponse(byte[] bytes) {
        return new RemoveFromAlbumResponse(bytes);
    }
}

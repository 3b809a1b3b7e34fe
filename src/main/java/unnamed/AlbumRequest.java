/*
 * Builds album requests: the first constructor picks the follow, unfollow or delete API from type
 * and toFollow, and the second targets the edit API. Parameters are added only in sendRequest,
 * which execute also calls, so albumId and the edit fields are read at send time.
 */
package unnamed;

public class AlbumRequest extends MtopApiRequest<LegacyPrePostCheckResponse> {
    public static int TYPE_FOLLOW = 1;
    public static int TYPE_DELETE = 2;
    public static int TYPE_EDIT = 3;
    int type;
    private long albumId;
    private String newName;
    private String newCover;

    protected RawData parseResponse(byte[] data) {
        return this.newResponse(data);
    }

    @Override
    public MtopResponse2 execute() {
        return this.sendRequest();
    }

    /**
     * toFollow is read only when type is TYPE_FOLLOW; a type other than TYPE_FOLLOW or TYPE_DELETE
     * adds no api system parameter.
     */
    public AlbumRequest(long albumID, int type, boolean toFollow) {
        super(null, true);
        this.type = type;
        if(type == TYPE_FOLLOW) {
            if(toFollow) {
                this.addSystemParam("api", "mtop.tmall.sak.funer.SorAlbumServiceMtopApi.followAlbum");
            } else {
                this.addSystemParam("api", "mtop.tmall.sak.funer.SorAlbumServiceMtopApi.unfollowAlbum");
            }
        } else if(type == TYPE_DELETE) {
            this.addSystemParam("api", "mtop.tmall.sak.funer.SorAlbumServiceMtopApi.deleteAlbum");
        }

        this.albumId = albumID;
        this.addSystemParam("v", "1.0");
    }

    public AlbumRequest(long albumID, String newName, String cover) {
        super("mtop.tmall.sak.funer.SorAlbumServiceMtopApi.editAlbum", true);
        this.type = TYPE_EDIT;
        this.albumId = albumID;
        this.newName = newName;
        this.newCover = cover;
        this.addSystemParam("v", "1.0");
    }

    public LegacyPrePostCheckResponse sendRequest() {
        // Example: TYPE_DELETE with albumId 77 sends albumId "77"; TYPE_EDIT also sends newName
        // and newCover.
        if(this.type == TYPE_FOLLOW || this.type == TYPE_DELETE) {
            this.addParam("albumId", String.valueOf(this.albumId));
        } else if(this.type == TYPE_EDIT) {
            this.addParam("albumId", String.valueOf(this.albumId));
            this.addParam("newName", this.newName);
            this.addParam("newCover", this.newCover);
        }

        // Calls the base execute directly, since this class's own execute would loop back into
        // sendRequest.
        return (LegacyPrePostCheckResponse)super.execute();
    }

    protected LegacyPrePostCheckResponse newResponse(byte[] data) {
        LegacyPrePostCheckResponse returnObj = new LegacyPrePostCheckResponse(data);
        return returnObj;
    }
}

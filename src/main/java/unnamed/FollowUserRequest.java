/*
 * Follows or unfollows the user named by userNick; the constructor's boolean picks which API, and
 * userNick is read when sendRequest runs.
 */
package unnamed;

public class FollowUserRequest extends MtopApiRequest<FollowUserResponse> {
    public String userNick;

    protected RawData parseResponse(byte[] data) {
        return this.newResponse(data);
    }

    @Override
    public MtopResponse2 execute() {
        return this.sendRequest();
    }

    protected FollowUserResponse newResponse(byte[] responseData) {
        return new FollowUserResponse(responseData);
    }

    public FollowUserRequest(boolean follow) {
        // true selects follow and false selects unfollow; the choice is fixed for the life of the
        // object.
        super(follow ? "mtop.tmall.sak.funer.SorUserServiceMtopApi.follow" : "mtop.tmall.sak.funer.SorUserServiceMtopApi.unfollow", true);
        this.addSystemParam("v", "1.0");
    }

    public FollowUserResponse sendRequest() {
        this.addParam("userNick", DataModel.getNoneNullString(this.userNick));
        return (FollowUserResponse)super.execute();
    }
}

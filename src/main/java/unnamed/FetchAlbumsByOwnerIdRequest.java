/*
 * Requests one page of an owner's albums. Both execute and executeTyped go to buildRequest. It
 * adds the page parameter as JSON text plus one owner key, then runs the parent's typed execution,
 * and parse yields a FetchAlbumsByOwnerIdResponse.
 */
package unnamed;

import android.text.TextUtils;

public class FetchAlbumsByOwnerIdRequest extends PagedRequest {

    private String userId;
    private String userNick;

    protected RawData parse(byte[] bs) {
        return createResponse(bs);
    }

    @Override
    public MtopResponse2 execute() {
        return buildRequest();
    }

    @Override
    public PagedResponse executeTyped() {
        return buildRequest();
    }

    public FetchAlbumsByOwnerIdRequest() {
        super("mtop.tmall.sak.funer.SorAlbumServiceMtopApi.fetchAlbumsByOwnerId", false, "1.0");
    }

    public FetchAlbumsByOwnerIdResponse buildRequest() {
        addParam("pageParam", getPageParam().toJSONData().toString());
        // userId wins when it is non-empty; otherwise userNick is sent even if it is null, so one
        // of the two must be set before executing.
        if (!TextUtils.isEmpty(userId)) {
            addParam("userId", userId);
        } else {
            addParam("userNick", userNick);
        }

        // Uses the parent's executeTyped so the override here is not re-entered.
        return (FetchAlbumsByOwnerIdResponse) super.executeTyped();
    }

    protected FetchAlbumsByOwnerIdResponse createResponse(byte[] bytes) {
        FetchAlbumsByOwnerIdResponse response = new FetchAlbumsByOwnerIdResponse(bytes);
        return response;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }
}

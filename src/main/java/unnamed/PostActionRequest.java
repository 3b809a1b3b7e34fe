/*
 * Sends one post or reply action chosen by the constructor's type: 0 like, 1 unlike, 2 delete, 3
 * delete reply, 4 report, 5 report reply. The ids and the reason are read in sendRequest, which
 * execute also calls.
 */
package unnamed;

import android.text.TextUtils;

public class PostActionRequest extends MtopApiRequest<PostActionResponse> {
    public long postId;
    public long replyId;
    public String reasonCode;

    protected RawData parseResponse(byte[] data) {
        return this.newResponse(data);
    }

    @Override
    public MtopResponse2 execute() {
        return this.sendRequest();
    }

    public PostActionRequest(int type) {
        // A type outside 0 to 5 adds no api system parameter, leaving the null name passed to
        // super.
        super(null, true);
        if(type == 0) {
            this.addSystemParam("api", "mtop.tmall.sak.funer.SorPostServiceMtopApi.like");
        } else if(type == 1) {
            this.addSystemParam("api", "mtop.tmall.sak.funer.SorPostServiceMtopApi.unlike");
        } else if(type == 2) {
            this.addSystemParam("api", "mtop.tmall.sak.funer.SorPostServiceMtopApi.delete");
        } else if(type == 3) {
            this.addSystemParam("api", "mtop.tmall.sak.funer.SorPostServiceMtopApi.deleteReply");
        } else if(type == 4) {
            this.addSystemParam("api", "mtop.tmall.sak.funer.SorPostServiceMtopApi.report");
        } else if(type == 5) {
            this.addSystemParam("api", "mtop.tmall.sak.funer.SorPostServiceMtopApi.reportReply");
        }

        this.addSystemParam("v", "1.0");
    }

    public PostActionResponse sendRequest() {
        // Each id is sent only when positive, and reasonCode only when non-empty. Example: type 3
        // with postId 10 and replyId 20 sends both ids.
        if(this.postId > 0L) {
            this.addParam("postId", String.valueOf(this.postId));
        }

        if(this.replyId > 0L) {
            this.addParam("replyId", String.valueOf(this.replyId));
        }

        if(!TextUtils.isEmpty(this.reasonCode)) {
            this.addParam("reasonCode", this.reasonCode);
        }

        return (PostActionResponse)super.execute();
    }

    protected PostActionResponse newResponse(byte[] responseData) {
        return new PostActionResponse(responseData);
    }

}

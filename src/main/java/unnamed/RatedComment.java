/*
 * Reads a posted review's text, time string and picture URLs from JSON; AuctionOrder builds it
 * from its "rated" object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RatedComment extends DataModel {
    private String content; //评论内容
    private String commentTime; //评论时间
    private List<String> pictures;  //评论图片地址
    public RatedComment(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null){
            this.content = jsonObject.optString("content");
            // The time is kept as the formatted string from "commentTimeStr" and is not parsed.
            this.commentTime = jsonObject.optString("commentTimeStr");
            JSONArray picturesJa = jsonObject.optJSONArray("pics");
            // Created only for a non-null object, so pictures is empty rather than null when
            // "pics" is absent.
            this.pictures = new ArrayList<String>();
            if (picturesJa != null){
                int len = picturesJa.length();
                for (int i = 0; i < len; i++) {
                    // getString can throw JSONException, which leaves this constructor and makes
                    // AuctionOrder.parseList drop the whole order.
                    String picture = picturesJa.getString(i);
                    this.pictures.add(picture);
                }
            }
        }
    }

    @Override
    public JSONObject toJSONData() {
        return null;
    }
}

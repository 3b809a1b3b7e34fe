/*
 * Reads the likers list and likeCount from the model object; both keep their defaults, null and 0,
 * when the model is null.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class PostActionResponse extends ModelResponse {
    public List<PostLiker> likers;
    public int likeCount;

    public PostActionResponse(byte[] responseData) {
        super(responseData);
    }

    @Override
    protected void parseModel(JSONObject body) {
        if(body != null) {
            this.likers = PostLiker.fromJsonArray(body.optJSONArray("likers"));
            this.likeCount = body.optInt("likeCount", 0);
        }

    }
}

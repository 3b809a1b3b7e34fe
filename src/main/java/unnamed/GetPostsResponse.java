/*
 * Holds a page of posts and the labels from "pluginLabels", plus the postsType set by
 * GetPostsRequest.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

public class GetPostsResponse extends PagedResponse {
    public ArrayList<Post> posts;
    public ArrayList<Label> labels;
    public int postsType;

    public GetPostsResponse(byte[] responseData) {
        super(responseData);
    }

    /**
     * getList and getLabels are not overridden, so they return PagedResponse's null; read posts
     * and labels directly.
     */
    @Override
    protected void parseModel(JSONObject body) {
        if(body != null) {
            this.posts = Post.parseList(body.optJSONArray("posts"));
            this.labels = Label.parseList(body.optJSONArray("pluginLabels"));
        }
    }
}

/*
 * Parses a page of posts from the model's "posts" array with Post.parseList; posts stays null if
 * the model is null.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

public class FetchPostsResponse extends PagedResponse {
    public ArrayList<Post> posts;

    public FetchPostsResponse(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected void parseModel(JSONObject json) {
        if (json != null) {
            posts = Post.parseList(json.optJSONArray("posts"));
        }
    }

}

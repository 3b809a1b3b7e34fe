/*
 * Parses one page of posts plus plugin labels, albums and mark groups, and three RecMeta objects,
 * from the model object that PagedResponse passes to parseModel.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

public class GetGenericPostsResponse extends PagedResponse {
    public ArrayList<Post> posts;
    public ArrayList<Label> pluginLabels;
    public ArrayList<Album> pluginAlbums;
    public ArrayList<MarkGroup> pluginMarks;
    public RecMeta postsRecMeta;
    public RecMeta labelsRecMeta;
    public RecMeta albumsRecMeta;

    public GetGenericPostsResponse(byte[] responseData) {
        super(responseData);
    }

    @Override
    protected void parseModel(JSONObject body) {
        // A null model leaves every list and meta field null.
        if(body != null) {
            this.posts = Post.parseList(body.optJSONArray("posts"));
            this.pluginLabels = Label.parseList(body.optJSONArray("pluginLabels"));
            this.pluginAlbums = Album.parseList(body.optJSONArray("pluginAlbums"));
            this.pluginMarks = MarkGroup.parseList(body.optJSONArray("pluginMarks"));
            // A RecMeta is built even when its key is absent, in which case it receives null.
            this.postsRecMeta = new RecMeta(body.optJSONObject("postsRecMeta"));
            this.labelsRecMeta = new RecMeta(body.optJSONObject("labelsRecMeta"));
            this.albumsRecMeta = new RecMeta(body.optJSONObject("albumsRecMeta"));
        }

    }

    /**
     * getList and getLabels replace PagedResponse's null defaults; getAlbums and getMarks exist
     * only on this type.
     */
    @Override
    public ArrayList<Post> getList() {
        return this.posts;
    }

    @Override
    public ArrayList<Label> getLabels() {
        return this.pluginLabels;
    }

    public ArrayList<Album> getAlbums() {
        return this.pluginAlbums;
    }

    public ArrayList<MarkGroup> getMarks() {
        return this.pluginMarks;
    }
}

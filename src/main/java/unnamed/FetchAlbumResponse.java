/*
 * Parses a single-album reply by building a TMAlbumBody from the whole model object; album stays
 * null when the model is null.
 */
package unnamed;

import com.tmall.wireless.fun.content.datatype.TMAlbumBody;

import org.json.JSONObject;

public class FetchAlbumResponse extends ModelResponse {

    public TMAlbumBody album;

    public FetchAlbumResponse(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected void parseModel(JSONObject json) {
        if (json != null) {
            album = new TMAlbumBody(json);
        }
    }

}

/*
 * Parses a page of albums from the model's "albums" array via TMAlbumBody.createWithJSONArray; a
 * null model leaves albums null.
 */
package unnamed;

import com.tmall.wireless.fun.content.datatype.TMAlbumBody;

import java.util.ArrayList;

import org.json.JSONObject;

public class FetchAlbumsByOwnerIdResponse extends PagedResponse {

    public ArrayList<TMAlbumBody> albums;

    public FetchAlbumsByOwnerIdResponse(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected void parseModel(JSONObject json) {
        if (json != null) {
            albums = TMAlbumBody.createWithJSONArray(json.optJSONArray("albums"));
        }
    }

}

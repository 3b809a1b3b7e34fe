/*
 * Parses a page of AlbumItem entries from the model's "albums" array; albums stays null when the
 * model itself is null.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

public class FetchAlbumsForCollectResponse extends PagedResponse {

    public ArrayList<AlbumItem> albums;

    public FetchAlbumsForCollectResponse(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected void parseModel(JSONObject json) {
        if (json != null) {
            albums = AlbumItem.parseList(json.optJSONArray("albums"));
        }
    }

}

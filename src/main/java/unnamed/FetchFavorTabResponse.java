/*
 * Reads the body's "model" entry as a string into favorTab; a null body leaves favorTab null.
 */
package unnamed;

import org.json.JSONObject;

public class FetchFavorTabResponse extends MtopResponse2 {
    public String favorTab;

    public FetchFavorTabResponse(byte[] responseData) {
        super(responseData);
    }

    @Override
    protected void processResponseBodyDelegate(JSONObject body) throws Exception {
        if (body != null) {
            // An absent "model" key gives an empty string, not null.
            this.favorTab = body.optString("model");
        }
    }
}

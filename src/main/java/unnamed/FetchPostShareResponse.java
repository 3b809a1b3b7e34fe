/*
 * Reads a post's share text and two share addresses from the model; absent keys become empty
 * strings, and a null model leaves all three null.
 */
package unnamed;

import org.json.JSONObject;

public class FetchPostShareResponse extends ModelResponse {

    public String text;
    public String shareAddress;
    public String restrictShareAddress;

    public FetchPostShareResponse(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected void parseModel(JSONObject json) {
        if (json != null) {
            text = json.optString("text");
            shareAddress = json.optString("shareAddress");
            restrictShareAddress = json.optString("restrictShareAddress");
        }
    }
}

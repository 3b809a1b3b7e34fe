/*
 * Reads four share strings from the model object; each becomes an empty string when absent, and
 * all four stay null if the model is null.
 */
package unnamed;

import org.json.JSONObject;

public class FetchLabelShareResponse extends ModelResponse {
    public String thumbnail;
    public String shareText;
    public String shareAddress;
    public String restrictShareAddress;

    public FetchLabelShareResponse(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected void parseModel(JSONObject json) {
        if (json != null) {
            thumbnail = json.optString("thumbnail");
            shareText = json.optString("shareText");
            shareAddress = json.optString("shareAddress");
            restrictShareAddress = json.optString("restrictShareAddress");
        }
    }

}

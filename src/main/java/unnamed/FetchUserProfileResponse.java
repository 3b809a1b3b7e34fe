/*
 * Builds a UserProfile from the reply's "model" object; UserProfile receives null when that object
 * is missing.
 */
package unnamed;

import org.json.JSONObject;

public class FetchUserProfileResponse extends MtopResponse2 {

    public UserProfile profile;

    public FetchUserProfileResponse(byte[] bytes) {
        super(bytes);
    }

    protected void processResponseBodyDelegate(JSONObject json) throws Exception {
        if (json != null) {
            profile = new UserProfile(json.optJSONObject("model"));
        }
    }
}

/*
 * Holds the edit-profile reply; parseModel reads no fields from the model.
 */
package unnamed;

import org.json.JSONObject;

public class EditProfileResponse extends ModelResponse {

    public EditProfileResponse(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected void parseModel(JSONObject json) {
    }

}

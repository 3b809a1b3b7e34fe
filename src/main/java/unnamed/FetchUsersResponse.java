/*
 * Parses a page of users from the model's "users" array with User.parseList; users stays null when
 * the model is null.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

public class FetchUsersResponse extends PagedResponse {

    public ArrayList<User> users;

    public FetchUsersResponse(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected void parseModel(JSONObject json) {
        if (json != null) {
            users = User.parseList(json.optJSONArray("users"));
        }
    }

}

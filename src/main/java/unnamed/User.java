/*
 * User summary read from JSON: id, userId, nickname, display name, avatar, stamp and the followed
 * flag. parseList builds one User per array element, and toJSONData always returns null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户信息封装
 */
public class User extends DataModel
{
	public String avatar;
	public boolean followed;
	public long id;

	public static ArrayList<User> parseList(JSONArray data)
	{
		ArrayList<User> users = new ArrayList();
		// Null or empty arrays give an empty list; a non-object element still adds a User with
		// default fields.
		if ((null == data) || (data.length() <= 0)) {
			return users;
		}
		int i = 0;
		while (i < data.length())
		{
			users.add(new User(data.optJSONObject(i)));
			i+=1;
		}
		return users;
	}

	public long userId;
	public String userDisplayName;
	public String userNick;
	public String stamp;

	public User(JSONObject json)
	{
		if (null != json)
		{
			id = json.optLong("id");
			userNick = json.optString("userNick", "");
			avatar = json.optString("avatar", "");
			followed = json.optBoolean("followed", false);
			userDisplayName = json.optString("userDisplayName", "");
			stamp = json.optString("stamp", "");
			userId = json.optLong("userId");
			// An empty or missing display name falls back to userNick.
			if (TextUtils.isEmpty(userDisplayName)) {
				userDisplayName = userNick;
			}
		}
	}

	public JSONObject toJSONData()
	{
		return null;
	}
}

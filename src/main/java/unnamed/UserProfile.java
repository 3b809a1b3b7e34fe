/*
 * Profile read from JSON into counters, flags and text fields. The original object is kept in
 * rawJson, and toJSONData returns that same object.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 用户信息数据
 */
public class UserProfile extends DataModel
{
	public long albums;
	public String avatarNoSize;
	public long badges;
	public boolean followed;
	public long followers;
	public long followings;
	public boolean triedEditProfile;
	public String introduction;
	public JSONObject rawJson;
	public long likes;
	public long pins;
	public long posts;
	public String qrCodeLink;
	public int sex;
	public String sexText;
	public String stamp;
	public String uniqueName;
	public String userDisplayName;
	public String userId;
	public String userNick;
	public boolean savvy;
	public boolean myself;

	public UserProfile(JSONObject json)
	{
		if (null != json)
		{
			followed = json.optBoolean("followed", false);
			myself = json.optBoolean("myself", false);
			// The JSON key is spelled "savy", unlike the field.
			savvy = json.optBoolean("savy", false);
			avatarNoSize = json.optString("avatarNoSize", "");
			userNick = json.optString("userNick", "");
			introduction = json.optString("introduction", ""); //个人简介
			userDisplayName = json.optString("userDisplayName", "");
			stamp = json.optString("stamp", "");
			followings = json.optLong("followings", 0L);
			badges = json.optLong("badges", 0L);
			followers = json.optLong("followers", 0L);
			likes = json.optLong("likes", 0L);
			posts = json.optLong("posts", 0L);
			// Reads without an explicit default still give 0, an empty string or false when the
			// key is missing.
			sex = json.optInt("sex");
			sexText = json.optString("sexText");
			pins = json.optLong("pins");
			uniqueName = json.optString("uniqueName");
			qrCodeLink = json.optString("qrCodeLink");
			triedEditProfile = json.optBoolean("triedEditProfile");
			// userId is kept as a string and defaults to "0" when missing.
			userId = json.optString("userId", "0");
			albums = json.optLong("albums", 0L);
		}
		// Assigned even for null input, so toJSONData then returns null.
		rawJson = json;
	}

	public JSONObject toJSONData()
	{
		return rawJson;
	}
}

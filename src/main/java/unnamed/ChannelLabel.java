/*
 * Builds one ChannelLabel from a JSON object, reading each field with the opt getters, and
 * parseList turns an array into a list of them.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 频道标签
 */
public final class ChannelLabel extends DataModel
{
	public long labelId;
	public String logo;
	public String name;
	public long postCount;
	public String type;

	public ChannelLabel(JSONObject json)
	{
		if (null != json) {
			// Missing keys give 0 for the numbers and an empty string for the texts; a null json
			// leaves the strings null.
			labelId = json.optLong("labelId");
			name = json.optString("name");
			logo = json.optString("logo");
			postCount = json.optLong("postCount");
			type = json.optString("type");
		}
	}

	/**
	 * Returns an empty list for null or empty input. A null element still adds a ChannelLabel whose
	 * fields keep their defaults.
	 */
	public static ArrayList<ChannelLabel> parseList(JSONArray data)
	{
		ArrayList<ChannelLabel> labelList = new ArrayList();
		if ((null == data) || (data.length() <= 0)) {
			return labelList;
		}
		int i = 0;
		while (i < data.length())
		{
			// optJSONObject also gives null for elements that are not objects, so those become
			// default labels as well.
			labelList.add(new ChannelLabel(data.optJSONObject(i)));
			i+=1;
		}
		return labelList;
	}

	public JSONObject toJSONData()
	{
		return null;
	}
}

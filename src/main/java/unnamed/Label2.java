package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 频道标签
 */
public final class Label2 extends DataModel2
{
	public long labelId;
	public String logo;
	public String name;
	public long postCount;
	public String type;

	public Label2(JSONObject json)
	{
		if (null != json) {
			labelId = json.optLong("labelId");
			name = json.optString("name");
			logo = json.optString("logo");
			postCount = json.optLong("postCount");
			type = json.optString("type");
		}
	}

	/**
	 * Returns an empty list for null or empty input. A null element still adds a Label2 whose
	 * fields keep their defaults.
	 */
	public static ArrayList<Label2> parseList(JSONArray data)
	{
		ArrayList<Label2> labelList = new ArrayList();
		if ((null == data) || (data.length() <= 0)) {
			return labelList;
		}
		int i = 0;
		while (i < data.length())
		{
			labelList.add(new Label2(data.optJSONObject(i)));
			i+=1;
		}
		return labelList;
	}

	public JSONObject toJSONData()
	{
		return null;
	}
}

/*
 * Category option read from JSON, with code and text defaulting to empty strings; toString returns
 * text, so the option displays as its label.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 分类Option实体
 */
public class Option extends DataModel
{
	public String code;
	public String text;

	public static ArrayList<Option> parseList(JSONArray data)
	{
		ArrayList<Option> models = new ArrayList();
		// Null or empty input gives an empty list. A non-object element still adds an Option,
		// whose code and text then stay null.
		if ((null == data) || (data.length() <= 0)) {
			return models;
		}
		int i = 0;
		while (i < data.length())
		{
			models.add(new Option(data.optJSONObject(i)));
			i+=1;
		}
		return models;
	}

	public Option(JSONObject json)
	{
		if (null != json)
		{
			code = json.optString("code", "");
			text = json.optString("text", "");
		}
	}

	public String toString()
	{
		return text;
	}

	public JSONObject toJSONData()
	{
		return null;
	}
}

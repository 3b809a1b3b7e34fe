/*
 * Wraps a feed JSON object: it keeps the object raw, parses its "model" array into DesignItem
 * objects and reads hasNewWatermark. toString returns the raw JSON text.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 包装Feed模块数据
 */
public class FeedWrapper
{
	public ArrayList<DesignItem> models;
	public JSONObject rawJson;
	public boolean hasNewWatermark;

	public FeedWrapper(JSONObject json)
	{
		rawJson = json;
		// With null input, models stays null, hasNewWatermark stays false and toString returns
		// null.
		if (null != json)
		{
			models = DesignItem.parseList(json.optJSONArray("model"));
			hasNewWatermark = json.optBoolean("hasNewWatermark");
		}
	}

	public String toString()
	{
		String ret;
		if (null != rawJson) {
			ret = rawJson.toString();
		}
		else {
			ret = null;
		}
		return ret;
	}
}

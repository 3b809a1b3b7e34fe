/*
 * Holds paging state: request defaults from the no-arg constructor, server values from the JSON
 * constructor, and the subset of fields that toJSONData sends back.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分页信息
 */
public class PageInfo extends DataModel
{
	public boolean firstPage;
	public boolean next;
	public int pageSize;
	public String resultFirstValue;
	public String resultLastValue;
	public String value;

	/**
	 * Defaults describe a first request: page size 15, with more pages expected.
	 */
	public PageInfo()
	{
		value = null;
		pageSize = 15;
		next = true;
		firstPage = true;
		resultFirstValue = null;
		resultLastValue = null;
	}

	/**
	 * Missing "next" and "firstPage" read as false, unlike the no-arg defaults. A null json leaves
	 * pageSize at 0.
	 */
	public PageInfo(JSONObject json)
	{
		if (null != json)
		{
			// A missing value becomes "", while a missing resultFirstValue or resultLastValue
			// stays null.
			value = json.optString("value","");
			// The 15 fallback applies only when json is present but lacks the key.
			pageSize = json.optInt("pageSize",15);
			next = json.optBoolean("next",false);
			firstPage = json.optBoolean("firstPage",false);
			resultFirstValue = json.optString("resultFirstValue",null);
			resultLastValue = json.optString("resultLastValue",null);
		}
	}

	/**
	 * resultFirstValue and resultLastValue are never sent back.
	 */
	public JSONObject toJSONData()
	{
		// A JSONException skips the remaining keys, and the partly built object is still returned.
		JSONObject object = new JSONObject();
		try
		{
			object.put("pageSize", pageSize);
			object.put("next", next);
			object.put("value", DataModel.getNoneNullString(value));
			object.put("firstPage", firstPage);
		}
		catch (JSONException localJSONException)
		{
		}
		return object;
	}
}

/*
 * Holds paging values (cursor, maxId, minId, count) and a tag list as nullable fields; toJSONData
 * always returns null.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

public class PostDraft extends DataModel
{
	public String cursor;
	public Long maxId;
	public Long minId;
	public Integer count;
	public ArrayList<String> tags;

	public JSONObject toJSONData()
	{
		return null;
	}
}

/*
 * Grid section parsed from JSON. It copies type, id, action and trace, and turns its "items" array
 * into blocks through BlockFactory. It always builds a GridStyle, and builds a GridAnim only when
 * "animation" is present. toString reports id and type.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Section
{
	public String action;
	public GridAnim anim;
	public String id;
	public List<Block> items;
	public GridStyle style;
	public String trace;
	public int type;

	public Section(JSONObject json)
	{
		if (null != json)
		{
			type = json.optInt("type");
			id = json.optString("id");
			action = json.optString("action");
			trace = json.optString("trace");
			JSONArray itemsArray = json.optJSONArray("items");
			// Without an "items" array, items stays null rather than an empty list.
			if (null != itemsArray) {
				items = BlockFactory.parseList(itemsArray);
			}
			JSONObject styleJSON = json.optJSONObject("style");
			if (null == styleJSON) {
				// An empty object makes GridStyle default to a 1×1 grid with height 0.
				styleJSON = new JSONObject();
			}

			JSONObject aniJSON = json.optJSONObject("animation");
			// Without "animation", anim stays null.
			if (null != aniJSON) {
				parseAnim(aniJSON);
			}

			parseStyle(styleJSON);
		}
	}

	private void parseStyle(JSONObject styleJSON)
	{
		style = new GridStyle(styleJSON);
	}

	private void parseAnim(JSONObject aniJSON)
	{
		anim = new GridAnim(aniJSON);
	}

	public String toString()
	{
		return "id is : " + id + " , type is : " + type;
	}
}

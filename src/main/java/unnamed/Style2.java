/*
 * Common style fields: background and frame colours kept as strings, and margins with each JSON
 * value passed through ScreenMetrics.dpToPx.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public class Style2
{
	public String bgColor;
	public String frameColor;
	public int[] margin;

	public Style2(JSONObject json)
	{
		JSONArray marginArray = json.optJSONArray("margin");
		// Without a "margin" array, margin stays null. Otherwise it keeps the JSON length, e.g.
		// [16,8,16,8] gives four entries, and non-numeric entries are read as 0 before conversion.
		if (null != marginArray)
		{
			int length = marginArray.length();
			margin = new int[marginArray.length()];
			int i = 0;
			while (i < length)
			{
				margin[i] = ScreenMetrics.dpToPx(null, marginArray.optInt(i));
				i += 1;
			}
		}
		bgColor = json.optString("bgColor");
		frameColor = json.optString("frameColor");
	}
}

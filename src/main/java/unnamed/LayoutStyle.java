/*
 * Adds block placement to the common style fields, taken from the "layoutParam" array in the order
 * x, y, spanX, spanY.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Blocklayout的style,数据结构如下：
 * <pre>
 *     "style":{
 *     "bgColor":"#f2f2f2",
 *     "frameColor": "#f2f2f2",
 *     "margin":[16,8,16,8],
 *     "layoutParam": [x,y,spanX,spanY]
 *     }
 * </pre>
 */
public class LayoutStyle extends Style2
{
	public int spanX;
	public int spanY;
	public int x;
	public int y;

	public LayoutStyle(JSONObject json)
	{
		super(json);
		JSONArray layoutJSON = json.optJSONArray("layoutParam");
		// An array of any other length, e.g. [1,2,3], is ignored and all four values stay 0; a
		// non-numeric entry in a four-element array reads as 0.
		if ((null != layoutJSON) && (layoutJSON.length() == 4))
		{
			x = layoutJSON.optInt(0);
			y = layoutJSON.optInt(1);
			spanX = layoutJSON.optInt(2);
			spanY = layoutJSON.optInt(3);
		}
	}
}

/*
 * Adds a height and a grid size to the common style fields; the "cells" array is read as [columns,
 * rows].
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 风格item
 */
public class GridStyle extends Style2
{
	public int height;
	public int columns;
	public int rows;

	public GridStyle(JSONObject json)
	{
		super(json);
		height = json.optInt("height");
		JSONArray cells = json.optJSONArray("cells");
		if (null != cells)
		{
			// A missing index defaults to 1, e.g. cells [3] gives 3 columns and 1 row; with no
			// array the grid is 1×1.
			rows = cells.optInt(1, 1);
			columns = cells.optInt(0, 1);
		}
		else
		{
			rows = 1;
			columns = 1;
		}
	}
}

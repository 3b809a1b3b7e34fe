/*
 * Adds row and column delays to the shared animation settings; each is read as a double and
 * narrowed to float.
 */
package unnamed;

import android.support.annotation.NonNull;

import org.json.JSONObject;

/**
 * 动画设置
 */
public class GridAnim extends AnimConfig
{
	public float columnDelay;
	public float rowDelay;

	public GridAnim(@NonNull JSONObject object)
	{
		super(object);
		// optDouble returns NaN for a missing key, so an absent delay becomes Float.NaN, not 0.
		rowDelay = (float) object.optDouble("rowDelay");
		columnDelay = (float) object.optDouble("columnDelay");
	}

	public String toString()
	{
		return "animType is : " + animType + " interpolatorType is : " + curveType + " duration : " + duration + " rowDelay is : " + rowDelay + " columnDelay is : " + columnDelay;
	}
}

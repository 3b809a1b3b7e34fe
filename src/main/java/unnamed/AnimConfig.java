/*
 * Reads the shared animation settings animType, curveType and duration from a JSON object; any
 * missing key leaves 0, the optInt default. GridAnim and ItemAnim extend it.
 */
package unnamed;

import android.support.annotation.NonNull;

import org.json.JSONObject;

/**
 * 动画item
 */
public class AnimConfig
{
	public int animType;
	public int curveType;
	public int duration;

	public AnimConfig(@NonNull JSONObject object)
	{
		this.animType = object.optInt("animType");
		this.curveType = object.optInt("curveType");
		this.duration = object.optInt("duration");
	}
}

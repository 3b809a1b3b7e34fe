/*
 * Adds interval and loop, both 0 when missing, to the shared animation settings for a single
 * block; toString reports interval but not loop.
 */
package unnamed;

import android.support.annotation.NonNull;

import org.json.JSONObject;

/**
 * 面板item的动画设置
 */
public class ItemAnim extends AnimConfig
{
	public int interval;
	public int loop;

	public ItemAnim(@NonNull JSONObject object)
	{
		super(object);
		this.interval = object.optInt("interval");
		this.loop = object.optInt("loop");
	}

	public String toString()
	{
		return "animType is : " + animType + " interpolatorType is : " + curveType + " duration : " + duration + " interval is  : " + interval;
	}
}

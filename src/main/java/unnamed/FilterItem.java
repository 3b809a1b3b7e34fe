/*
 * Plain holder for one filter choice: an image resource id, a display name and a filter index, all
 * set by the constructor.
 */
package unnamed;

public class FilterItem
{
	public int		imageResId;
	public String	filterName;
	public int		filterIndex;

	public FilterItem(int imageResId, String filterName, int filterIndex)
	{
		this.imageResId = imageResId;
		this.filterName = filterName;
		this.filterIndex = filterIndex;
	}
}

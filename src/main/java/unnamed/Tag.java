/*
 * Label entity built either from JSON or from a name and logo. Both paths set sortKey to the
 * upper-cased result of PinyinUtils.toPinyin on the name, and compareTo orders tags by that key.
 * parseList builds one Tag per array element.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 标签
 */
public class Tag extends DataModel implements Comparable
{
	public String alias;
	public boolean checked;
	public String icon;
	public long labelId;
	public String logo;
	public String name;
	public String outerId;
	public String sortKey;
	public String type;
	public String typeIcon;
	public String typeText;

	/**
	 * The argument is cast to Tag, so comparing with any other type throws ClassCastException.
	 */
	public int compareTo(Object another)
	{
		return compareKey((Tag) another);
	}

	public static ArrayList<Tag> parseList(JSONArray data)
	{
		ArrayList<Tag> tagList = new ArrayList();
		if ((null == data) || (data.length() <= 0)) {
			return tagList;
		}
		int i = 0;
		while (i < data.length())
		{
			tagList.add(new Tag(data.optJSONObject(i)));
			i+=1;
		}
		return tagList;
	}

	public Tag(String name, String logo)
	{
		this.name = name;
		this.logo = logo;
		// With a null or empty name, sortKey stays null here, while the JSON constructor sets a
		// single space.
		if (!TextUtils.isEmpty(name)) {
			sortKey = PinyinUtils.toPinyin(name).toUpperCase();
		}
	}

	public Tag(JSONObject json)
	{
		if (null != json)
		{
			labelId = json.optLong("labelId");
			type = json.optString("type");
			typeText = json.optString("typeText");
			outerId = json.optString("outerId");
			logo = json.optString("logo");
			name = json.optString("name");
			alias = json.optString("alias");
			icon = json.optString("icon");
			typeIcon = json.optString("typeIcon");
			if (!TextUtils.isEmpty(name)) {
				sortKey = PinyinUtils.toPinyin(name).toUpperCase();
			} else {
				// A space sorts before digits and upper-case letters in String.compareTo, so
				// unnamed tags come first.
				sortKey = " ";
			}
		}
	}

	public int compareKey(Tag tag)
	{
		// Plain String comparison, ordered by UTF-16 code units, e.g. "A..." before "B...".
		return sortKey.compareTo(tag.sortKey);
	}

	public JSONObject toJSONData()
	{
		return null;
	}
}

/*
 * A reply on a post, read from JSON; parseList builds one Reply per array element. Display names
 * fall back to nicknames, but by different rules for the replier and the parent replier.
 * toJSONData always returns null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 评论
 */
public class Reply extends DataModel
{
	public boolean canDelete;
	public boolean canReport;
	public long gmtCreate;
	public long gmtModified;
	public long parentId;
	public String parentReplierDisplayName;
	public String parentReplierNick;
	public long postId;
	public String replierAvatar;
	public String replierDisplayName;
	public long replierId;
	public String replierNick;
	public String replierStamp;
	public long replyId;
	public String text;

	public static ArrayList<Reply> parseList(JSONArray data)
	{
		ArrayList<Reply> replyList = new ArrayList();
		// Null or empty arrays give an empty list; a non-object element still produces a Reply
		// with every field at its default.
		if ((null == data) || (data.length() <= 0)) {
			return replyList;
		}
		int i = 0;
		while (i < data.length())
		{
			replyList.add(new Reply(data.optJSONObject(i)));
			i+=1;
		}
		return replyList;
	}

	public Reply(JSONObject json)
	{
		if (null != json)
		{
			replyId = json.optLong("replyId");
			postId = json.optLong("postId");
			replierId = json.optLong("replierId");
			// Every optString here returns an empty string rather than null for a missing key.
			replierAvatar = json.optString("replierAvatar");
			replierDisplayName = json.optString("replierDisplayName");
			replierNick = json.optString("replierNick");
			text = json.optString("text");
			parentId = json.optLong("parentId");
			gmtCreate = json.optLong("gmtCreate");
			gmtModified = json.optLong("gmtModified");
			canDelete = json.optBoolean("canDelete");
			canReport = json.optBoolean("canReport");
			replierStamp = json.optString("replierStamp", "");
			// An empty or missing replier display name is replaced by replierNick, e.g.
			// {"replierNick":"bob"} gives replierDisplayName "bob".
			if (TextUtils.isEmpty(replierDisplayName)) {
				replierDisplayName = replierNick;
			}
			parentReplierNick = json.optString("parentReplierNick", "");
			// The parent name falls back to parentReplierNick only when its key is missing; a
			// present empty value stays empty, unlike the replier name above.
			parentReplierDisplayName = json.optString("parentReplierDisplayName", parentReplierNick);
		}
	}

	public JSONObject toJSONData()
	{
		return null;
	}
}

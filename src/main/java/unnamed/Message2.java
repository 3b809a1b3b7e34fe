/*
 * Message-center entry that moves between server JSON, a database Cursor row and ContentValues for
 * writing. The JSON constructor reads the top-level id, userId, title, type and cate, then parses
 * the "content" string as nested JSON for the sender, receiver, text, action and timing fields.
 * toContentValues writes exactly the columns the Cursor constructor reads, so title, type, action,
 * pictureUrl and rawContent are not stored. Equality and hashing use srvId alone.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心接口封装
 */
public class Message2 extends DataModel
{
	public String action;
	public String content;
	public String msgAction;
	public int msgType;
	public String notifyMsgType;
	public String pictureUrl;
	public long produceTime;
	public String rawContent;
	public String receiverNick;
	public String senderAvatar;
	public String senderDisplayName;
	public String senderNick;
	public String senderStamp;
	public long sendTime;
	public long srvId;
	public String thumb;
	public String title;
	public String type;
	public long uid;

	/**
	 * The "action" column fills msgAction, not action, matching toContentValues. The senderAvatar
	 * column may be null; a non-null value is trimmed.
	 */
	public Message2(Cursor cursor)
	{
		// Columns are looked up by name, so their order in the query does not matter, but the
		// query must include each column read here.
		int i = cursor.getColumnIndex("uid");
		uid = cursor.getLong(i);
		i = cursor.getColumnIndex("srvId");
		srvId = cursor.getLong(i);
		i = cursor.getColumnIndex("msgType");
		msgType = cursor.getInt(i);
		i = cursor.getColumnIndex("produceTime");
		produceTime = cursor.getLong(i);
		i = cursor.getColumnIndex("senderNick");
		senderNick = cursor.getString(i);
		i = cursor.getColumnIndex("senderDisplayName");
		senderDisplayName = cursor.getString(i);
		// A null or empty display name falls back to senderNick.
		if (TextUtils.isEmpty(senderDisplayName)) {
			senderDisplayName = senderNick;
		}
		i = cursor.getColumnIndex("notifyMsgType");
		notifyMsgType = cursor.getString(i);
		i = cursor.getColumnIndex("receiverNick");
		receiverNick = cursor.getString(i);
		i = cursor.getColumnIndex("content");
		content = cursor.getString(i);
		i = cursor.getColumnIndex("action");
		msgAction = cursor.getString(i);
		i = cursor.getColumnIndex("senderAvatar");
		senderAvatar = cursor.getString(i);
		if (senderAvatar != null) {
			senderAvatar = senderAvatar.trim();
		}
		i = cursor.getColumnIndex("sendTime");
		sendTime = cursor.getLong(i);
		i = cursor.getColumnIndex("thumb");
		thumb = cursor.getString(i);
		i = cursor.getColumnIndex("senderStamp");
		senderStamp = cursor.getString(i);
	}

	public Message2(JSONObject json)
	{
		if (null != json)
		{
			// The server keys differ from the field names: "id" fills srvId, "userId" fills uid,
			// "position" fills produceTime and "cate" fills msgType.
			srvId = json.optLong("id");
			uid = json.optLong("userId");
			rawContent = json.optString("content");
			title = json.optString("title");
			action = json.optString("action");
			produceTime = json.optLong("position");
			type = json.optString("type");
			msgType = json.optInt("cate");
			pictureUrl = json.optString("pictureUrl");
			// optString returns an empty string, not null, for a missing key, so this trim is
			// never called on null.
			pictureUrl = pictureUrl.trim();
			// If the content text is not valid JSON, the exception is swallowed. Every nested
			// string field then stays null and sendTime stays 0, while the top-level fields
			// already read are kept.
			try
			{
				if (!TextUtils.isEmpty(rawContent))
				{
					// The content value is itself JSON text, e.g.
					// "{\"senderNick\":\"a\",\"content\":\"hi\"}" sets senderNick and
					// senderDisplayName to "a" and content to "hi".
					JSONObject jsonContent = new JSONObject(rawContent);
					if (jsonContent != null)
					{
						senderNick = jsonContent.optString("senderNick", "");
						// The display name falls back to senderNick only when the key is absent;
						// an explicit empty string stays empty, unlike on the Cursor path.
						senderDisplayName = jsonContent.optString("senderDisplayName", senderNick);
						receiverNick = jsonContent.optString("receiverNick", "");
						notifyMsgType = jsonContent.optString("notifyMessageType", "");
						content = jsonContent.optString("content", "");
						msgAction = jsonContent.optString("action", "");
						senderAvatar = jsonContent.optString("senderAvatar", "");
						senderAvatar = senderAvatar.trim();
						sendTime = jsonContent.optLong("sendingTime");
						thumb = jsonContent.optString("thumb", "");
						senderStamp = jsonContent.optString("senderStamp", "");
					}
				}
			}
			catch (JSONException localJSONException) {}
		}
	}

	public ContentValues toContentValues()
	{
		ContentValues values = new ContentValues();
		values.put("uid", Long.valueOf(uid));
		values.put("srvId", Long.valueOf(srvId));
		values.put("msgType", Integer.valueOf(msgType));
		values.put("produceTime", Long.valueOf(produceTime));
		values.put("senderNick", senderNick);
		values.put("senderDisplayName", senderDisplayName);
		values.put("notifyMsgType", notifyMsgType);
		values.put("receiverNick", receiverNick);
		values.put("content", content);
		values.put("action", msgAction);
		values.put("senderAvatar", senderAvatar);
		values.put("sendTime", Long.valueOf(sendTime));
		values.put("senderStamp", senderStamp);
		values.put("thumb", thumb);
		return values;
	}

	/**
	 * Returns null for null input rather than an empty message.
	 */
	public static Message2 fromJson(JSONObject jsonData)
	{
		Message2 message = null;
		if (null != jsonData) {
			message = new Message2(jsonData);
		}
		return message;
	}

	/**
	 * Two messages are equal whenever their srvId values match, whatever their other fields hold.
	 */
	public boolean equals(Object object)
	{
		if ((object instanceof Message2))
		{
			Message2 another = (Message2) object;
			if (srvId == another.srvId) {
				return true;
			}
		}
		return false;
	}

	public int hashCode()
	{
		// The cast keeps the low 32 bits, e.g. 4294967297L gives 1. It stays consistent with
		// equals, because equal srvIds always give equal hashes.
		return (int) srvId;
	}

	public JSONObject toJSONData()
	{
		// Always returns null.
		return null;
	}
}

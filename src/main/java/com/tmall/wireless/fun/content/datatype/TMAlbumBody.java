/*
 * Holds one album's fields read from a JSON object, plus a helper that turns a JSON array into a
 * list of such albums. Instances are Serializable.
 */
package com.tmall.wireless.fun.content.datatype;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DataModel;

public class TMAlbumBody extends DataModel implements Serializable {

	private static final long serialVersionUID = 894968502474847938L;

	public String mName;

	public String mCover;

	public int mFollowerCount;

	public int mPostCount;

	public String mOwnerNick;

	public String mOwnerDisplayName;

	public long mOwnerId;

	public boolean mFollowed;

	public long mAlbumId;
	
	public boolean canDelete;
	
	public boolean canEdit;

	/**
	 * A null object leaves every field at its Java default. Missing keys get the opt defaults of
	 * 0, false or the empty string.
	 */
	public TMAlbumBody(JSONObject json) {
		if (json != null) {
			mAlbumId = json.optLong("albumId");
			mName = json.optString("name");
			mFollowerCount = json.optInt("followerCount");
			mPostCount = json.optInt("postCount");
			mOwnerNick = json.optString("ownerNick");
			mOwnerDisplayName = json.optString("ownerDisplayName");
			mOwnerId = json.optLong("ownerId");
			mCover = json.optString("cover");
			mFollowed = json.optBoolean("followed");
			canDelete = json.optBoolean("canDelete");
			canEdit = json.optBoolean("canEdit");
		}
	}

	public JSONObject toJSONData() {
		return null;
	}

	public static ArrayList<TMAlbumBody> createWithJSONArray(
			JSONArray hotAlbumList) {

		ArrayList<TMAlbumBody> list = new ArrayList<TMAlbumBody>();

		// A null or empty array gives an empty list, never null. A non-object entry yields an
		// album with default fields.
		if (hotAlbumList != null && hotAlbumList.length() > 0) {
			for (int i = 0; i < hotAlbumList.length(); i++) {
				JSONObject json = hotAlbumList.optJSONObject(i);
				list.add(new TMAlbumBody(json));
			}

		}

		return list;
	}

}

/*
 * Describes one label or topic. It is built from JSON by the constructor or createWithJSONArray,
 * written back to JSON by toJSONData, and passed between components as a Parcelable. These forms
 * carry different fields: the parcel and toJSONData keep the string fields and labelId, while
 * joiners, postCount, pictures and showPictures come only from JSON. The list adapter reads name,
 * description, logo, postCount, showPictures and pictures.
 */
package com.tmall.wireless.fun.content.datatype;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DataModel;

/**
 * Label的定义.
 */
public final class TMLabelInfo extends DataModel implements Parcelable {
	
	/**
	 * These constants hold the same key strings the JSON constructor reads.
	 */
	public static final String PARAM_LABLE_ID = "labelId";
	
	public static final String PARAM_OUTER_ID = "outerId";
	
	public static final String PARAM_TYPE = "type";
	
	public String name;

	public String outerId;

	public long labelId = 0L;

	public String type;

	public String icon;

	private String introducedBy;

	public String typeText;

	public String banner;

	public String description;

	public String url;

	public String logo;

	public long joiners;
	
	public long postCount;
	
	public String defaultStyle;

	/**
	 * The array always has four slots. They are filled only when showPictures is set and at least
	 * four images are present; otherwise every slot is null.
	 */
	public String[] pictures = new String[4];

	public boolean showPictures;
	
	/**
	 * Parcel reading goes through the protected Parcel constructor, and array creation through the
	 * helper.
	 */
	public static final Creator<TMLabelInfo> CREATOR = new Creator<TMLabelInfo>() {

		@Override
		public TMLabelInfo createFromParcel(Parcel source) {
			return readParcel(source);
		}

		@Override
		public TMLabelInfo[] newArray(int size) {
			return newLabelArray(size);
		}

		public TMLabelInfo readParcel(Parcel source) {
			return new TMLabelInfo(source);
		}

		public TMLabelInfo[] newLabelArray(int size) {
			return new TMLabelInfo[size];
		}
	};

	/**
	 * Fields must be read in exactly the order writeToParcel writes them, so a new field needs the
	 * same place in both methods. Fields outside the parcel keep their defaults: zero counts,
	 * showPictures false and four null pictures.
	 */
	protected TMLabelInfo(Parcel source) {
		name = source.readString();
		outerId = source.readString();
		labelId = source.readLong();
		type = source.readString();
		icon = source.readString();
		introducedBy = source.readString();
		typeText = source.readString();
		banner = source.readString();
		description = source.readString();
		url = source.readString();
		logo = source.readString();
		defaultStyle = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public TMLabelInfo(JSONObject jObject) {
		if (jObject != null) {
			name = jObject.optString("name");// 名称
			outerId = jObject.optString("outerId");// 外部ID
			icon = jObject.optString("icon");// 图片
			introducedBy = jObject.optString("introducedBy");// 来源
			// A missing labelId gives 0, the same value as the field's initializer.
			labelId = jObject.optLong("labelId", 0);// 基础标签ID
			type = jObject.optString("type");// 基础标签类型
			typeText = jObject.optString("typeText");// 基础标签类型说明

			banner = jObject.optString("banner");// 主题得banner大图
			description = jObject.optString("description");// 基础标签主题描述
			url = jObject.optString("url");// 基础标签主题H5跳转地址
			logo = jObject.optString("logo");// 基础标签主题logo
			defaultStyle = jObject.optString("defaultStyle");
			joiners = jObject.optLong("joiners", 0);// 参与人数
			postCount = jObject.optLong("postCount");
			// Only the text "true" enables pictures, and optString also turns a JSON boolean true
			// into that text.
			showPictures = "true".equals(jObject.optString("showPictures"));
			if (showPictures) {
				JSONArray jArray = jObject.optJSONArray("images");
				// With fewer than four images every slot stays null even though showPictures stays
				// true. With more than four, only the first four are kept.
				if (jArray != null && jArray.length() >= 4) {
					for (int i = 0; i < 4; i++) {
						pictures[i] = jArray.optString(i);
					}
				}
			}
		}
	}

	public static ArrayList<TMLabelInfo> createWithJSONArray(JSONArray jArray) {
		ArrayList<TMLabelInfo> list = new ArrayList<TMLabelInfo>();
		// A null or empty array gives an empty list. A non-object entry gives a label built from
		// null, with default fields.
		if (jArray != null && jArray.length() > 0) {
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject jObject = jArray.optJSONObject(i);
				list.add(new TMLabelInfo(jObject));
			}
		}
		return list;
	}

	/**
	 * Null or empty strings are left out, while labelId is always written, including 0. A
	 * JSONException is swallowed, and whatever was already put is returned.
	 */
	public JSONObject toJSONData() {
		JSONObject jObject = new JSONObject();
		try {

			if (!TextUtils.isEmpty(name)) {
				jObject.put("name", name);
			}
			if (!TextUtils.isEmpty(outerId)) {
				jObject.put("outerId", outerId);
			}
			jObject.put("labelId", labelId);
			if (!TextUtils.isEmpty(type)) {
				jObject.put("type", type);
			}
			if (!TextUtils.isEmpty(icon)) {
				jObject.put("icon", icon);
			}
			if (!TextUtils.isEmpty(introducedBy)) {
				jObject.put("introducedBy", introducedBy);
			}
			if (!TextUtils.isEmpty(typeText)) {
				jObject.put("typeText", typeText);
			}
			if (!TextUtils.isEmpty(banner)) {
				jObject.put("banner", banner);
			}
			if (!TextUtils.isEmpty(description)) {
				jObject.put("description", description);
			}
			if (!TextUtils.isEmpty(url)) {
				jObject.put("url", url);
			}
			if (!TextUtils.isEmpty(logo)) {
				jObject.put("logo", logo);
			}
			if(!TextUtils.isEmpty(defaultStyle)){
			    jObject.put("defaultStyle",defaultStyle);
			}
		} catch (JSONException e) {
		}
		return jObject;
	}

	/** 
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(outerId);
		dest.writeLong(labelId);
		dest.writeString(type);
		dest.writeString(icon);
		dest.writeString(introducedBy);
		dest.writeString(typeText);
		dest.writeString(banner);
		dest.writeString(description);
		dest.writeString(url);
		dest.writeString(logo);
		dest.writeString(defaultStyle);
	}
}

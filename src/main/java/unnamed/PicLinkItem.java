/*
 * Holds image, url, scm and acm strings copied with optString, so missing keys become empty
 * strings and a null object leaves all four null.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 图片和link信息的聚合类
 */
public class PicLinkItem extends DataModel {
	public String image;
	public String url;
	public String scm;
	public String acm;

	public PicLinkItem(JSONObject jsonData) {
		if (jsonData != null) {
			this.image = jsonData.optString("image");
			this.url = jsonData.optString("url");
			this.scm = jsonData.optString("scm");
			this.acm = jsonData.optString("acm");
		}
	}

	@Override
	public JSONObject toJSONData() {
		return null;
	}
}

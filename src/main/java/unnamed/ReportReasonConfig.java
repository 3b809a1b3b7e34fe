/*
 * Supplies the report-reason choices for replies and for posts, taken from the "tmall_fun_config"
 * config list when the lazily created singleton is built. An entry with the key "reportReasons"
 * replaces each list only with a non-empty array. The getters fall back to the built-in JSON
 * defaults and cache the parsed result in the field.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 举报原因配置
 */
public class ReportReasonConfig {

	private String defaultReplyJson = "[\n" +
			"    {\n" +
			"      \"code\": \"reply_spam\",\n" +
			"      \"text\": \"广告\"\n" +
			"    },\n" +
			"    {\n" +
			"      \"code\": \"reply_abuse\",\n" +
			"      \"text\": \"人身攻击\"\n" +
			"    }\n" +
			"  ]";

	private String defaultPostJson = "[\n" +
			"    {\n" +
			"      \"code\": \"spam\",\n" +
			"      \"text\": \"这是个广告\"\n" +
			"    },\n" +
			"    {\n" +
			"      \"code\": \"violence_porn\",\n" +
			"      \"text\": \"很黄很暴力\"\n" +
			"    },\n" +
			"    {\n" +
			"      \"code\": \"pirate\",\n" +
			"      \"text\": \"盗用我的图\"\n" +
			"    }\n" +
			"  ]";

	private static ReportReasonConfig instance;

	public ArrayList<Option> replyReasons = new ArrayList<Option>();
	public ArrayList<Option> postReasons = new ArrayList<Option>();

	private ReportReasonConfig(){
		ArrayList<String> value = ConfigCenter.getInstance().getModuleList("tmall_fun_config");
		parseConfig(value);
	}

	private void parseConfig(ArrayList<String> configList) {
		if (configList != null && configList.size() != 0) {
			for (int i = 0; i < configList.size(); i++) {
				JSONObject jsObject = null;
				try {
					jsObject = new JSONObject(configList.get(i));
				} catch (JSONException e) {
				}
				if (jsObject != null) {
					String tempKey = jsObject.optString("key");
					// There is no break: if several entries carry this key, later non-empty arrays
					// replace earlier ones.
					if (!TextUtils.isEmpty(tempKey) && "reportReasons".equals(tempKey)) {
						JSONArray tempReplyArray = jsObject.optJSONArray("replyReasons");
						if (null != tempReplyArray && tempReplyArray.length() > 0) {
							replyReasons = Option.parseList(tempReplyArray);
						}
						JSONArray tempPostArray = jsObject.optJSONArray("postReasons");
						if (null != tempPostArray && tempPostArray.length() > 0) {
							postReasons = Option.parseList(tempPostArray);
						}
					}
				}
			}
		}
	}

	public ArrayList<Option> getReplyReasons(){
		ArrayList<Option> replyReasons = null;
		// A configured non-empty list is returned as is; otherwise the defaults are parsed once
		// and stored in the field, so later calls take this branch.
		if (this.replyReasons!=null && this.replyReasons.size() > 0) {
			replyReasons = this.replyReasons;
		} else { // 默认替补
			JSONArray tempReplyArray = null;
			try {
				tempReplyArray = new JSONArray(defaultReplyJson);
			}catch(JSONException e){}

			if (tempReplyArray != null && tempReplyArray.length() > 0) {
				this.replyReasons = Option.parseList(tempReplyArray);
				replyReasons = this.replyReasons;
			}
		}
		return replyReasons;
	}

	public ArrayList<Option> getPostReasons(){
		ArrayList<Option> postReasons = null;
		// Same fallback as getReplyReasons, using the post defaults.
		if (this.postReasons!=null && this.postReasons.size() > 0) {
			postReasons = this.postReasons;
		} else { // 默认替补
			JSONArray tempPostArray = null;
			try {
				tempPostArray = new JSONArray(defaultPostJson);
			}catch(JSONException e){}

			if (tempPostArray != null && tempPostArray.length() > 0) {
				this.postReasons = Option.parseList(tempPostArray);
				postReasons = this.postReasons;
			}
		}
		return postReasons;
	}

	public static ReportReasonConfig getInstance(){
		// Creation is not synchronized, and the config list is read only when the instance is
		// created.
		if(instance==null){
			instance = new ReportReasonConfig();
		}
		return instance;
	}
}

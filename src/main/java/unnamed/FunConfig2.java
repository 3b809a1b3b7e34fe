/*
 * Reads publish-page settings from the config module list held by the ConfigCenter singleton,
 * where each element is a JSON string with a "key" field. Every method fetches the list afresh,
 * parses the elements in order, skips any that fail to parse or lack a key, and stops at the first
 * matching key. Three methods read fields of the "FunSPDescription" entry and fall back to
 * built-in text when no entry matches; the topic lookup returns null instead.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FunConfig2 {

    /**
     * 获取热门的话题列表
     */
    public static ArrayList<Tag> getHotTopics() {
        ArrayList<Tag> topics = new ArrayList<Tag>();
        topics = null;

        ConfigCenter configCenter = ConfigCenter.getInstance();
        // A null or empty list skips the loop, so the method returns null.
        ArrayList<String> configList = configCenter.getModuleList("tmall_fun_config");
        if (configList != null && configList.size() != 0) {
            JSONObject jsonObj;
            int size = configList.size();
            for (int i = 0; i < size; i++) {
                jsonObj = null;
                try {
                    // A string that is not a JSON object leaves jsonObj null, and the next check
                    // skips it. For example, with ["bad",
                    // "{\"key\":\"hot_topics\",\"labels\":[]}"] the first element is skipped and
                    // the second matches.
                    jsonObj = new JSONObject(configList.get(i));
                } catch (JSONException e) {

                }
                if (jsonObj == null) {
                    continue;
                }
                // optString gives an empty string when "key" is absent, so keyless entries are
                // skipped by the next check.
                String tempKey = jsonObj.optString("key");
                if (TextUtils.isEmpty(tempKey)) {
                    continue;
                }
                //获取话题列表
                if ("hot_topics".equals(tempKey)) {
                    // optJSONArray yields null when "labels" is missing or not an array, and that
                    // null is passed to Tag.parseList as is.
                    JSONArray topicList = jsonObj.optJSONArray("labels");
                    topics = Tag.parseList(topicList);
                    // Only the first "hot_topics" entry is used, and later duplicates are ignored.
                    break;//跳出 for
                }

            }
        }
        // Null unless a matching entry was found.
        return topics;
    }

    /**
     * 获取发表页 “发表规范” 菜单的链接
     */
    public static String getHelpUrl() {
        String helpUrl = null;
        ConfigCenter configCenter = ConfigCenter.getInstance();
        ArrayList<String> configList = configCenter.getModuleList("tmall_fun_config");
        if (configList != null && configList.size() != 0) {
            JSONObject jsonObj;
            int size = configList.size();
            for (int i = 0; i < size; i++) {
                jsonObj = null;
                try {
                    jsonObj = new JSONObject(configList.get(i));
                } catch (JSONException e) {

                }
                if (jsonObj == null) {
                    continue;
                }
                String tempKey = jsonObj.optString("key");
                if (TextUtils.isEmpty(tempKey)) {
                    continue;
                }
                //获取发表规范链接
                if ("FunSPDescription".equals(tempKey)) {
                    // The field is returned as stored, even when empty, because optString yields
                    // an empty string for a missing "helpUrl". The default below applies only when
                    // no element matched.
                    helpUrl = jsonObj.optString("helpUrl");
                    return helpUrl;
                }

            }
        }
        // Reached only when the loop found no "FunSPDescription" entry, so helpUrl is still null
        // here.
        if (TextUtils.isEmpty(helpUrl)) {//没有找到配置，给个默认的
            helpUrl = "http://h5.m.example/app/fun/pages/evaluation/explanation.html?spm=a222o.7753038.partjoin.2";
        }
        return helpUrl;
    }

    /**
     * 获取有商品时候的发表描述信息
     */
    public static String getHintWithItem(){
        String defHintWithItem = "写下详细的购物心得，帮助大家更好的选购";
        String hintWithItem = null;
        ConfigCenter configCenter = ConfigCenter.getInstance();
        ArrayList<String> configList = configCenter.getModuleList("tmall_fun_config");
        if (configList != null && configList.size() != 0) {
            JSONObject jsonObj;
            int size = configList.size();
            for (int i = 0; i < size; i++) {
                jsonObj = null;
                try {
                    jsonObj = new JSONObject(configList.get(i));
                } catch (JSONException e) {

                }
                if (jsonObj == null) {
                    continue;
                }
                String tempKey = jsonObj.optString("key");
                if (TextUtils.isEmpty(tempKey)) {
                    continue;
                }
                //获取发表描述信息
                if ("FunSPDescription".equals(tempKey)) {
                    // A matching entry without "hintWithItem" returns an empty string rather than
                    // the default.
                    hintWithItem = jsonObj.optString("hintWithItem");
                    return hintWithItem;
                }

            }
        }
        // Reached only when no entry matched, so the default text is always used here.
        if (TextUtils.isEmpty(hintWithItem)) {//没有找到配置，给个默认的
            hintWithItem = defHintWithItem;
        }
        return hintWithItem;
    }

    /**
     * 获取无商品时候的发表描述信息
     */
    public static String getHintNormal() {
        String defHintNormal = "写下我的范儿和生活态度";
        String hintNormal = null;
        ConfigCenter configCenter = ConfigCenter.getInstance();
        ArrayList<String> configList = configCenter.getModuleList("tmall_fun_config");
        if (configList != null && configList.size() != 0) {
            JSONObject jsonObj;
            int size = configList.size();
            for (int i = 0; i < size; i++) {
                jsonObj = null;
                try {
                    jsonObj = new JSONObject(configList.get(i));
                } catch (JSONException e) {

                }
                if (jsonObj == null) {
                    continue;
                }
                String tempKey = jsonObj.optString("key");
                if (TextUtils.isEmpty(tempKey)) {
                    continue;
                }
                //获取发表描述信息
                if ("FunSPDescription".equals(tempKey)) {
                    // Uses the same entry as getHintWithItem but reads "hintNormal". An absent
                    // field returns an empty string.
                    hintNormal = jsonObj.optString("hintNormal");
                    return hintNormal;
                }

            }
        }
        // hintNormal is still null here, so the default is returned.
        if (TextUtils.isEmpty(hintNormal)) {//没有找到配置，给个默认的
            hintNormal = defHintNormal;
        }
        return hintNormal;
    }


}

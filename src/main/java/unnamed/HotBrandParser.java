/*
 * Reads the "tmall_fun_config" module list from ConfigCenter, where each entry is a JSON object
 * string. It returns the "labels" array of the first entry whose key is "hot_brands", parsed by
 * Tag.parseList. It returns null when the list is missing or empty, or when no entry has that key.
 * Entries that are not valid JSON, or that have no key, are skipped.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotBrandParser {

    public static ArrayList<Tag> getHotBrands(){
        ArrayList<Tag> result = null;
        new ArrayList<Tag>();
        ArrayList<String> config=
                ConfigCenter.getInstance().getModuleList("tmall_fun_config");
        if(config==null || config.size()==0)
            return result;
        JSONObject jsonObject;
        for(int i=0;i<config.size();i++)
        {
            jsonObject=null;
            try {
                jsonObject=new JSONObject(config.get(i));
            } catch (JSONException e) {

            }
            if(jsonObject==null)
                continue;
            String tempKey=jsonObject.optString("key");
            if(TextUtils.isEmpty(tempKey))
                continue;
            if("hot_brands".equals(tempKey))
            {
                JSONArray tempBrands=jsonObject.optJSONArray("labels");
                result= Tag.parseList(tempBrands);
                break;
            }
        }

        return result;
    }
}

/*
 * A NewPostBody that also carries a PostContext under "postContext". fromJson2 returns null for an
 * empty or unparsable string.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PostData extends NewPostBody {
    public PostContext postContext;
    
    public PostData(JSONObject json) {
        super(json);
        
        if (json != null) {
            // When the key is missing, PostContext gets null and keeps its Java defaults.
            postContext = new PostContext(json.optJSONObject("postContext"));
        }
    }


    public static PostData fromJson2(String jsonString) {
        PostData config = null;

        if (!TextUtils.isEmpty(jsonString)) {
            try {
                config = new PostData(new JSONObject(jsonString));
            } catch (JSONException e) {
            }
        }

        return config;
    }
    
    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        
        try {
            // postContext stays null when the object was built from null json. The resulting
            // exception is caught, so the key is simply left out.
            json.put("postContext", postContext.toJson());
        } catch (Exception e) {
            
        }  
        return json;
    }
}

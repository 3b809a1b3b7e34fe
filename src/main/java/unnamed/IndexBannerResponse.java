/*
 * Builds a list of picture-link items from the response's "model" array, and fillDefaultBanners
 * swaps in two fixed items instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndexBannerResponse extends ModelResponse {
    public List<PicLinkItem> banners;

    public IndexBannerResponse(byte[] responseData) {
        super(responseData);
    }

    @Override protected void parseModel(JSONObject data) {
        // banners is reset to an empty list first, so it is never null after parsing, even with no
        // body or no array.
        banners = new ArrayList<PicLinkItem>();
        // Reads the inherited body field, not the data argument, and expects "model" to be an
        // array there.
        if(body != null) {
            JSONObject model = null;
            JSONArray jsonArray = body.optJSONArray("model");
            if(jsonArray == null) {
                return;
            }

            for(int i = 0; i < jsonArray.length(); ++i) {
                // A non-object entry gives null here and still becomes a PicLinkItem, so the count
                // matches the array length; three entries give three banners.
                model = jsonArray.optJSONObject(i);
                banners.add(new PicLinkItem(model));
            }
        }
    }

    // Replaces the banner list with two fixed entries.
    public void fillDefaultBanners() {
        banners = new ArrayList<PicLinkItem>();
        PicLinkItem body01 = new PicLinkItem(null);
        body01.scm = "";
        body01.image = "http://img.example/tps/i1/banner-640-180.png";
        body01.url = "http://h5.example/app/fun/pages/talent/index.html";
        body01.acm = "";
        PicLinkItem body02 = new PicLinkItem(null);
        body02.scm = "";
        body02.image = "http://img.example/tps/i2/banner-1680-400.jpg";
        body02.url = "http://h5.example/app/fun/pages/topic/index.html?from=web&labelId=411394";
        body02.acm = "";
        banners.add(body01);
        banners.add(body02);
    }
}

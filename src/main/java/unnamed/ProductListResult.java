/*
 * MtopResponse2 passes the response's data object to processResponseBodyDelegate, which fills the
 * page of products, the hasNext flag and the title.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of products ("items"), whether more follow ("hasNext") and the list's title.
 */
public class ProductListResult extends MtopResponse2 {
    public ArrayList<ProductInfo> products;
    public boolean hasNext;
    public String title;

    public ProductListResult(byte[] data) {
        super(data);
    }

    @Override
    protected void processResponseBodyDelegate(JSONObject data) throws Exception {
        // Always a new list, which is empty when "items" is missing.
        products = new ArrayList<ProductInfo>();
        JSONArray items = data.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            // getJSONObject throws if an entry is not an object, and the exception propagates out
            // of the method.
            products.add(new ProductInfo(items.getJSONObject(i)));
        }
        hasNext = data.optBoolean("hasNext");
        title = data.optString("title");
    }
}

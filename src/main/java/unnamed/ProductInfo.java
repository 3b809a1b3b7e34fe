/*
 * Reads one product from the server's item JSON, mapping itemId, title, picture and brandName onto
 * the fields.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A product the buyer bought: its id, name, image, price in cents and brand.
 */
public class ProductInfo {
    public long id;
    public String name;
    public String imageUrl;
    public long price;
    public String brand;
    public String brandId;

    /**
     * json must be non-null. Missing keys give 0 or "".
     */
    public ProductInfo(JSONObject json) {
        id = json.optLong("itemId");
        name = json.optString("title");
        imageUrl = json.optString("picture");
        price = json.optLong("price");
        brand = json.optString("brandName");
        brandId = json.optString("brandId");
    }
}

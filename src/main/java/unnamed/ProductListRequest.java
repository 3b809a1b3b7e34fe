/*
 * Builds the product-list MTOP request. fetchProducts adds the paging and token parameters, calls
 * execute, and casts the result. parseResponse turns the raw bytes into a ProductListResult.
 */
package unnamed;

/**
 * One page of the signed-in buyer's products (SorPostServiceMtopApi.getBuyerItemsForLabel), for a
 * label's token when one is given.
 */
public class ProductListRequest extends MtopApiRequest<ProductListResult> {
    private final int pageSize;
    private final int page;
    private final String token;

    public ProductListRequest(int pageSize, int page, String token) {
        super("mtop.tmall.sak.funer.SorPostServiceMtopApi.getBuyerItemsForLabel", true);
        addSystemParam("v", "1.0");
        this.pageSize = pageSize;
        this.page = page;
        this.token = token;
    }

    public ProductListResult fetchProducts() {
        // The page size and page number are sent as decimal strings.
        addParam("pageSize", String.valueOf(pageSize));
        addParam("pageNo", String.valueOf(page));
        if (token != null) {
            addParam("token", token);
        }
        // parseResponse here builds a ProductListResult, which is the type this cast expects.
        return (ProductListResult) execute();
    }

    @Override
    protected RawData parseResponse(byte[] data) {
        return new ProductListResult(data);
    }
}

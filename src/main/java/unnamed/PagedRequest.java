/*
 * Base for paged requests: it holds the page state, lazily created by getPageParam, and routes
 * execute through executeTyped, whose default calls MtopApiRequest's execute directly so subclass
 * overrides of execute cannot loop.
 */
package unnamed;

public abstract class PagedRequest<T extends PagedResponse> extends MtopApiRequest<T> {
    public PageInfo pageParam;

    @Override
    public MtopResponse2 execute() {
        return this.executeTyped();
    }

    public PagedRequest(String apiName, boolean encode) {
        // The two-argument form defaults the API version to "1.0".
        this(apiName, encode, "1.0");
    }

    public PagedRequest(String apiName, boolean encode, String APIVersion) {
        super(apiName, encode);
        this.addSystemParam("v", APIVersion);
    }

    public T executeTyped() {
        return (T)super.execute();
    }

    public PageInfo getPageParam() {
        if(this.pageParam == null) {
            this.pageParam = new PageInfo();
        }
        return this.pageParam;
    }
}

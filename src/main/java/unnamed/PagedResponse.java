package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class PagedResponse extends ModelResponse {
    public PageInfo2 pageParam;

    public PagedResponse(byte[] responseData) {
        super(responseData);
    }

    @Override
    protected void processResponseBodyDelegate(JSONObject body) throws Exception {
        if(body != null) {
            // Both PageInfo2 and parseModel receive the "model" object, which may be null.
            JSONObject model = body.optJSONObject("model");
            this.pageParam = new PageInfo2(model);
            this.parseModel(model);
        }
    }

    /**
     * Null by default; subclasses override to expose their lists.
     */
    public ArrayList<?> getList() {
        return null;
    }

    public ArrayList<?> getLabels() {
        return null;
    }

    /**
     * Never returns null; missing page state gives a fresh PageInfo2.
     */
    public PageInfo2 getPageParam() {
        if(this.pageParam == null) {
            this.pageParam = new PageInfo2();
        }

        return this.pageParam;
    }
}

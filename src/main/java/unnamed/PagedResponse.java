package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class PagedResponse extends ModelResponse {
    public PageInfo pageParam;

    public PagedResponse(byte[] responseData) {
        super(responseData);
    }

    @Override
    protected void processResponseBodyDelegate(JSONObject body) throws Exception {
        if(body != null) {
            // Both PageInfo and parseModel receive the "model" object, which may be null.
            JSONObject model = body.optJSONObject("model");
            this.pageParam = new PageInfo(model);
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
     * Never returns null; missing page state gives a fresh PageInfo.
     */
    public PageInfo getPageParam() {
        if(this.pageParam == null) {
            this.pageParam = new PageInfo();
        }

        return this.pageParam;
    }
}

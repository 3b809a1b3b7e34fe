package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class PagedResponse extends ModelResponse {
    public PageParam pageParam;

    public PagedResponse(byte[] responseData) {
        super(responseData);
    }

    @Override
    protected void processResponseBodyDelegate(JSONObject body) throws Exception {
        if(body != null) {
            // Both PageParam and parseModel receive the "model" object, which may be null.
            JSONObject model = body.optJSONObject("model");
            this.pageParam = new PageParam(model);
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
     * Never returns null; missing page state gives a fresh PageParam.
     */
    public PageParam getPageParam() {
        if(this.pageParam == null) {
            this.pageParam = new PageParam();
        }

        return this.pageParam;
    }
}

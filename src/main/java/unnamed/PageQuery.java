/*
 * Serialises a paged request: toJSONData writes page and pageSize, then nests the QueryParam's own
 * JSON under "param". QueryParam is an inner class, so it is built from a PageQuery instance, as
 * the field initializer does.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request body for a paged query, shaped as {"page", "pageSize", "param": {...}}.
 */
public class PageQuery extends DataModel {

    public QueryParam param = new QueryParam();
    /**
     * page and pageSize default to 0. Nothing here checks them, so callers set them before
     * toJSONData.
     */
    public int page;
    public int pageSize;

    @Override
    public JSONObject toJSONData() {
        JSONObject json = new JSONObject();
        try {
            json.put("page", page);
            json.put("pageSize", pageSize);
            // param is created when the field is initialized, so it is null here only if it was
            // reassigned.
            json.put("param", param.toJSONData());
        } catch (JSONException e) {
            // ignore
        }
        return json;
    }

    /**
     * It is not static, so each instance needs an enclosing PageQuery to be built, as in outer.new
     * QueryParam().
     */
    public class QueryParam extends DataModel {
        public boolean orderOnly;
        public String source;
        public boolean history;

        @Override
        public JSONObject toJSONData() {
            JSONObject json = new JSONObject();
            try {
                // The booleans are always written, so false is sent explicitly.
                json.put("orderOnly", orderOnly);
                // org.json removes a key when it is given null, so a null source leaves "source"
                // out.
                json.put("source", source);
                json.put("history", history);
            } catch (JSONException e) {
                // ignore
            }
            return json;
        }
    }
}

/*
 * Copies six notification fields out of the body's "model" object, logging entry and the full body
 * text at verbose level.
 */
package unnamed;

import org.json.JSONObject;

public class FetchHomeNotificationResponse extends MtopResponse2 {
    public int type;
    public String icon;
    public String text;
    public String action;
    public long timeStamp;
    public boolean updated;

    public FetchHomeNotificationResponse(byte[] responseData) {
        super(responseData);
    }

    protected void processResponseBodyDelegate(JSONObject body) throws Exception {
        LogUtils2.verbose("TMFetchHomeNotificationResponse", "processResponseBodyDelegate++++");
        JSONObject model;
        if(body != null) {
            LogUtils2.verbose("TMFetchHomeNotificationResponse", "body:::" + body.toString());
            model = body.optJSONObject("model");
            // Without a model object every field keeps its Java default; with one, absent keys
            // give 0, empty strings or false.
            if(model != null) {
                this.type = model.optInt("type");
                this.icon = model.optString("icon");
                this.text = model.optString("text");
                this.action = model.optString("action");
                this.timeStamp = model.optLong("timeStamp");
                this.updated = model.optBoolean("updated");
            }
        }

    }
}

/*
 * Holds an official recommendation's text plus a linked jump's text, route and icon, each
 * defaulting to "". The JSON is passed to JsonModel, and toJson returns the inherited json field
 * unchanged.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 官方推荐
 */
public final class Recommendation extends JsonModel {
    public String recommendation;  // 官方推荐描述
    public String relevantText; // 关联跳转文案
    public String relevantAction; // 关联跳转的路由
    public String relevantIcon; // 关联icon

    public Recommendation(JSONObject json) {
        super(json);
        if (json != null) {
            recommendation = json.optString("recommendation", "");
            relevantText = json.optString("relevantText", "");
            relevantAction = json.optString("relevantAction", "");
            relevantIcon = json.optString("relevantIcon", "");
        }
    }

    @Override
    public JSONObject toJson() {
        return json;
    }
}

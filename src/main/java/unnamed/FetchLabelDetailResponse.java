/*
 * Copies a label detail model into public fields. Strings are read via optString, counts via
 * optLong and flags via optBoolean, and the nested "item" object becomes an ItemSummary.
 */
package unnamed;

import org.json.JSONObject;

public class FetchLabelDetailResponse extends ModelResponse {
    public String type;
    public String typeText;
    public String name;
    public String alias;
    public String icon;
    public String banner;
    public String description;
    public String url;
    public String logo;
    public String outerId;
    public long hadCount;
    public String introducedBy;
    public String defaultStyle;
    //被晒次数
    public long postCount;
    public String linkText;
    public String linkIcon;
    public String hover;
    public String token;
    // 是否能晒单
    public boolean canPost;
    // 是否pinned
    public boolean pinned;
    // banner link
    public String bannerLink;
    public ItemSummary item;

    public FetchLabelDetailResponse(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected void parseModel(JSONObject json) {
        if (json != null) {
            // optString returns "" for absent keys, so these string fields are empty, not null,
            // when the server omits them.
            type = json.optString("type");
            typeText = json.optString("typeText");
            name = json.optString("name");
            alias = json.optString("alias");
            icon = json.optString("icon");
            banner = json.optString("banner");
            description = json.optString("description");
            url = json.optString("url");
            logo = json.optString("logo");
            outerId = json.optString("outerId");
            // An absent or non-numeric count reads as 0.
            hadCount = json.optLong("hadCount");

            introducedBy = json.optString("introducedBy");
            defaultStyle = json.optString("defaultStyle");
            postCount = json.optLong("postCount");
            linkText = json.optString("linkText");
            linkIcon = json.optString("linkIcon");
            hover = json.optString("hover");
            token = json.optString("token");
            // Absent flags read as false.
            canPost = json.optBoolean("canPost");
            pinned = json.optBoolean("pinned");
            // The explicit null fallback makes bannerLink the only string field that can be null
            // after parsing a non-null model.
            bannerLink = json.optString("bannerLink", null);// 可空
            // Built even when "item" is missing; in that case ItemSummary receives null.
            item = new ItemSummary(json.optJSONObject("item"));
        }
    }

}

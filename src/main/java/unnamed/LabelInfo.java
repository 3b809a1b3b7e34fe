/*
 * Full label model read from a JSON object. Strings, counts, timestamps, flags and a nested
 * ItemInfo2 are copied field by field on top of LabelBase, and toJson writes them back over the
 * parent's output. Reading and writing are not symmetric. Optional strings and positive numbers
 * are written only when set, while the five booleans (canPost, pinned, onTop, onShelf, canDelete)
 * and both timestamps are always written, even as false or 0. fromJsonArray turns an array into a
 * list, keeping the order.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LabelInfo extends LabelBase {
    public String type;
    public String typeText;//类型显示文案
    public String alias;
    /**
     * Read with optLong, so a missing or non-numeric value becomes 0, which toJson then leaves
     * out.
     */
    public long redirectId;
    public String qualifiedName;
    public String icon;
    public String banner;
    public String url;
    public String outerId;
    /**
     * 0 when absent, and written back only when positive.
     */
    public int hadCount;
    public String introducedBy;

    public String defaultStyle;
    public String linkText;
    public String linkIcon;
    public String bannerLink;

    public boolean canPost;
    public boolean canDelete;

    public boolean pinned;
    public boolean onTop;
    public boolean onShelf;

    /**
     * Both timestamps default to 0 when missing. Unlike redirectId and hadCount, they are written
     * even when 0.
     */
    public long gmtCreate;
    public long gmtForOrder;

    public String shareText;
    public String hover;

    public String bindedLabelId;

    /**
     * Built even when "item" is missing, because ItemInfo2 then receives a null object. For any
     * non-null input item is therefore non-null, and toJson writes it.
     */
    public ItemInfo2 item;

    public static ArrayList<LabelInfo> fromJsonArray(JSONArray jsonArray) {
        ArrayList<LabelInfo> list = new ArrayList<LabelInfo>();
        // Null or empty input gives an empty list.
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); ++i)
                list.add(new LabelInfo(jsonArray.optJSONObject(i)));
        }
        return list;
    }

    public LabelInfo(JSONObject modelObject) {
        super(modelObject);

        // With a null object every field keeps its Java default: null strings, 0 numbers, false
        // flags and a null item.
        if (modelObject != null) {
            type = modelObject.optString("type");
            typeText = modelObject.optString("typeText");
            alias = modelObject.optString("alias");
            redirectId = modelObject.optLong("redirectId");
            qualifiedName = modelObject.optString("qualifiedName");
            icon = modelObject.optString("icon");
            banner = modelObject.optString("banner");
            url = modelObject.optString("url");
            outerId = modelObject.optString("outerId");
            hadCount = modelObject.optInt("hadCount");
            introducedBy = modelObject.optString("introducedBy");
            defaultStyle = modelObject.optString("defaultStyle");
            linkText = modelObject.optString("linkText");
            linkIcon = modelObject.optString("linkIcon");
            bannerLink = modelObject.optString("bannerLink");
            canPost = modelObject.optBoolean("canPost");
            pinned = modelObject.optBoolean("pinned");
            onTop = modelObject.optBoolean("onTop");
            onShelf = modelObject.optBoolean("onShelf");
            gmtCreate = modelObject.optLong("gmtCreate");
            gmtForOrder = modelObject.optLong("gmtForOrder");
            shareText = modelObject.optString("shareText");
            hover = modelObject.optString("hover");
            bindedLabelId = modelObject.optString("bindedLabelId");
            item = new ItemInfo2(modelObject.optJSONObject("item"));
            canDelete = modelObject.optBoolean("canDelete");
        }
    }

    /**
     * The emptiness test treats both null and "" as absent. An object read from JSON with a
     * missing key therefore leaves that key out again.
     */
    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            if (!TextUtils.isEmpty(type)) {
                json.put("type", type);
            }

            if (!TextUtils.isEmpty(typeText)) {
                json.put("typeText", typeText);
            }

            if (!TextUtils.isEmpty(alias)) {
                json.put("alias", alias);
            }

            if (redirectId > 0) {
                json.put("redirectId", redirectId);
            }

            if (!TextUtils.isEmpty(qualifiedName)) {
                json.put("qualifiedName", qualifiedName);
            }

            if (!TextUtils.isEmpty(icon)) {
                json.put("icon", icon);
            }

            if (!TextUtils.isEmpty(banner)) {
                json.put("banner", banner);
            }

            if (!TextUtils.isEmpty(url)) {
                json.put("url", url);
            }

            if (!TextUtils.isEmpty(outerId)) {
                json.put("outerId", outerId);
            }

            if (hadCount > 0) {
                json.put("hadCount", hadCount);
            }

            if (!TextUtils.isEmpty(introducedBy)) {
                json.put("introducedBy", introducedBy);
            }

            if (!TextUtils.isEmpty(defaultStyle)) {
                json.put("defaultStyle", defaultStyle);
            }

            if (!TextUtils.isEmpty(linkText)) {
                json.put("linkText", linkText);
            }

            if (!TextUtils.isEmpty(linkIcon)) {
                json.put("linkIcon", linkIcon);
            }

            if (!TextUtils.isEmpty(linkText)) {
                json.put("linkText", linkText);
            }

            if (!TextUtils.isEmpty(bannerLink)) {
                json.put("bannerLink", bannerLink);
            }

            // Flags and timestamps have no emptiness test, so false or 0 values that came from
            // missing keys are written explicitly, for example {"canPost":false,"gmtCreate":0}.
            json.put("canPost", canPost);
            json.put("pinned", pinned);
            json.put("onTop", onTop);
            json.put("onShelf", onShelf);
            json.put("gmtCreate", gmtCreate);
            json.put("gmtForOrder", gmtForOrder);

            if (!TextUtils.isEmpty(shareText)) {
                json.put("shareText", shareText);
            }

            if (!TextUtils.isEmpty(hover)) {
                json.put("hover", hover);
            }

            if (!TextUtils.isEmpty(bindedLabelId)) {
                json.put("bindedLabelId", bindedLabelId);
            }

            if (item != null) {
                json.put("item", item.toJson());
            }

            json.put("canDelete", canDelete);
        } catch (JSONException ex) {
        }

        return json;
    }
}

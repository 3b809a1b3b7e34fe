/*
 * Base for layout blocks parsed from JSON. The constructor copies id, type, action and trace, and
 * always builds a LayoutStyle. Only when "animation" is present does it build an ItemAnim and pass
 * that object's "animationResources" array to the subclass's parseResources. Only when "ext" is
 * present does it call the subclass's parseExt and then read icon, title, fontColor and image from
 * it. A null JSON leaves every field at its default.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class Block {
    public ItemAnim anim;
    public String action;
    public String fontColor;
    public String icon;
    public String id;
    public String image;
    public LayoutStyle style;
    public String title;
    public String trace;
    public int type;
    public float textSize;

    public Block(JSONObject json) {
        if (null != json) {
            id = json.optString("id");
            type = json.optInt("type");
            action = json.optString("action");
            trace = json.optString("trace");
            JSONObject styleJSON = json.optJSONObject("style");
            // An empty object keeps LayoutStyle from receiving null, so x, y, spanX and spanY
            // default to 0.
            if (styleJSON == null) {
                styleJSON = new JSONObject();
            }
            parseStyle(styleJSON);

            JSONObject aniJSON = json.optJSONObject("animation");
            if (null != aniJSON) {
                parseAnim(aniJSON);
                JSONArray res = aniJSON.optJSONArray("animationResources");
                // res is null when the animation has no "animationResources" array, and the
                // subclass receives it unchanged.
                parseResources(res);
            }
            JSONObject extJSON = json.optJSONObject("ext");
            if (null != extJSON) {
                // The four common ext keys are read after parseExt, so they overwrite any of those
                // fields a subclass sets there.
                parseExt(extJSON);
                icon = extJSON.optString("icon");
                title = extJSON.optString("title");
                fontColor = extJSON.optString("fontColor");
                image = extJSON.optString("image");
            }
        }
    }

    private void parseStyle(JSONObject styleJSON) {
        style = new LayoutStyle(styleJSON);
    }

    private void parseAnim(JSONObject aniJSON) {
        anim = new ItemAnim(aniJSON);
    }

    abstract void parseResources(JSONArray resJSON);

    abstract void parseExt(JSONObject extJSON);

    public String toString() {
        return "x is : " + style.x + " y is : " + style.y + " spanX is : " + style.spanX + " spanY is : " + style.spanY;
    }
}

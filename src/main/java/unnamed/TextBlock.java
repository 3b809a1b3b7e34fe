package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * type=1 的块
 */
public class TextBlock extends Block {

    public List<TextBlock> items;

    public TextBlock(JSONObject json) {
        super(json);
        // Runs after Block has already called the parsing hooks.
        textSize = 18;
    }

    @Override
    void parseExt(JSONObject extJSON) {
    }

    /**
     * image String 否 左侧图片 action String 否 左侧图片跳转URL trace String 否 trace title String 否 左侧title fontColor String
     * 否 左侧title文本色 icon String 否 左侧图片角标文本色
     */
    @Override
    void parseResources(JSONArray resJSON) {
        // Called from the Block constructor, before this class's body. items has no initializer,
        // so adding one would discard these entries. Unlike ImageBlock, no tag is read.
        items = new ArrayList<>();

        int index = resJSON.length();
        for (int i = 0; i < index; i++) {
            JSONObject jsonObject = resJSON.optJSONObject(i);
            if (null != jsonObject) {
                TextBlock imgInfo = new TextBlock(null);
                imgInfo.image = jsonObject.optString("image");
                imgInfo.action = jsonObject.optString("action");
                imgInfo.trace = jsonObject.optString("trace");
                imgInfo.title = jsonObject.optString("title");
                imgInfo.fontColor = jsonObject.optString("fontColor");
                imgInfo.icon = jsonObject.optString("icon");
                items.add(imgInfo);
            }
        }
    }
}

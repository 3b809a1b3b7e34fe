package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageBlock extends Block {

    public String tag;
    public List<ImageBlock> items;

    public ImageBlock(JSONObject json) {
        super(json);
        // Runs after Block has already called parseExt and parseResources.
        textSize = 1;
    }

    /**
     * tag	String	否	模块标签
     */
    @Override
    void parseExt(JSONObject extJSON) {
        if (null != extJSON) {
            tag = extJSON.optString("tag");
        }
    }

    /**
     * image	String	否	 左侧图片
     * action	String	否	 左侧图片跳转URL
     * trace	String	否	 trace
     * title	String	否	 左侧title
     * fontColor	String	否	 左侧title文本色
     * tag	String	否	 左侧图片角标
     * icon	String	否	 左侧图片角标文本色
     */
    @Override
    void parseResources(JSONArray sourcesJSON) {
        // Called from the Block constructor before this class's body runs. items and tag have no
        // initializers, so adding one would wipe these values.
        items = new ArrayList<>();

        int index = sourcesJSON.length();
        for (int i = 0; i < index; i++) {
            JSONObject jsonObject = sourcesJSON.optJSONObject(i);
            if (null != jsonObject) {
                // Children are built from null json, so they skip all parsing and get only the
                // fields set here.
                ImageBlock imgInfo = new ImageBlock(null);
                imgInfo.image = jsonObject.optString("image");
                imgInfo.action = jsonObject.optString("action");
                imgInfo.trace = jsonObject.optString("trace");
                imgInfo.title = jsonObject.optString("title");
                imgInfo.fontColor = jsonObject.optString("fontColor");
                imgInfo.tag = jsonObject.optString("tag");
                imgInfo.icon = jsonObject.optString("icon");
                items.add(imgInfo);
            }
        }
    }
}

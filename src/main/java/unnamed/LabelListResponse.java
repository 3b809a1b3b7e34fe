/*
 * Parses the reply's "model" array into texture folders, dropping empty ones, and reads the
 * watermark flag.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker albums that have stickers, each a folder of textures ("model"), and whether the
 * watermark shows ("showWaterMark").
 */
public class LabelListResponse extends MtopResponse2 {
    public List<TextureLabelBody> labels;
    public boolean showWaterMark;

    public LabelListResponse(byte[] data) {
        super(data);
    }

    @Override
    protected void processResponseBodyDelegate(JSONObject data) throws Exception {
        // A new list on every parse, so an earlier result is never merged in.
        labels = new ArrayList<TextureLabelBody>();
        JSONArray albums = data.optJSONArray("model");
        // A missing "model" array leaves the list empty.
        for (int i = 0; albums != null && i < albums.length(); i++) {
            // getJSONObject throws for a non-object element, which aborts the whole parse.
            TextureLabelBody folder = TextureLabelBody.folder(albums.getJSONObject(i));
            // Albums without stickers would show as folders that open to nothing, so they are left
            // out.
            if (!folder.children.isEmpty()) {
                labels.add(folder);
            }
        }
        // Absent or not a boolean reads as false.
        showWaterMark = data.optBoolean("showWaterMark");
    }
}

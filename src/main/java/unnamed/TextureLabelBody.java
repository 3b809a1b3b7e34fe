/*
 * Describes one texture, or a folder whose children are textures. The constructor fixes only
 * whether the entry is local. folder turns a server album object into a folder node. Each child
 * gets a one-element StickerFeature: an image from the sticker's "image" URL, scaled to fill, on
 * layer 1, with width and height scales of 1.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A texture (watermark) for the image, or a folder of them. Local ones are built in the app with
 * resource icons; the server's come from its sticker albums with image URLs.
 */
public class TextureLabelBody {
    public final boolean local;
    public long id;
    public boolean isFolder;
    public boolean editable;
    public int iconResId;
    public String iconUrl;
    public float widthScale;
    public float heightScale;
    public int type;
    public StickerFeature feature;
    public List<TextureLabelBody> children = new ArrayList<TextureLabelBody>();

    public TextureLabelBody(boolean local) {
        this.local = local;
    }

    /** A sticker album of the server as a folder of its stickers (each one image over the photo). */
    static TextureLabelBody folder(JSONObject album) {
        TextureLabelBody folder = new TextureLabelBody(false);
        folder.isFolder = true;
        // optLong and optString give 0 and an empty value for missing keys, so an album without
        // them still becomes a folder.
        folder.id = album.optLong("albumId");
        folder.iconUrl = album.optString("logo");
        JSONArray stickers = album.optJSONArray("watermarks");
        // The null check sits in the loop condition, so an album with no "watermarks" array
        // becomes a folder with no children.
        for (int i = 0; stickers != null && i < stickers.length(); i++) {
            JSONObject s = stickers.optJSONObject(i);
            TextureLabelBody body = new TextureLabelBody(false);
            body.id = s.optLong("id");
            // A sticker without "type" defaults to 1.
            body.type = s.optInt("type", 1);
            body.iconUrl = s.optString("logo");
            body.widthScale = 1;
            body.heightScale = 1;
            body.feature = new StickerFeature();
            StickerElement image = new StickerElement();
            image.type = "image";
            image.imageUrl = s.optString("image");
            image.scaleType = "fill";
            image.layer = 1;
            body.feature.elements.add(image);
            folder.children.add(body);
        }
        return folder;
    }
}

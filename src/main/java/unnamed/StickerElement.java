/*
 * Holds one element as public fields only, with no logic; positions starts empty, and
 * TextureLabelBody.folder fills type, imageUrl, scaleType and layer for server stickers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One element of a texture: an image (a resource or a URL) or a text, on a layer, placed by its
 * positions.
 */
public class StickerElement {
    public String type;
    public int imageResId;
    public String imageUrl;
    public String scaleType;
    public int layer;
    public List<StickerPosition> positions = new ArrayList<StickerPosition>();
    public String text;
    public String textAlign;
    public String textColor;
    public int maxLength;
    public int textSize;
}

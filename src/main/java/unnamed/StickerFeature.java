/*
 * Holds an ordered element list, empty when constructed, that callers fill.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The elements that make up a texture.
 */
public class StickerFeature {
    public List<StickerElement> elements = new ArrayList<StickerElement>();
}

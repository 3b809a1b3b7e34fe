/*
 * Plain public fields, no logic; all start as null or zero.
 */
package unnamed;

/**
 * Where a sticker element sits: an anchor ("leftInContainer", ...), an offset from it, a value.
 */
public class StickerPosition {
    public String anchor;
    public int offset;
    public String value;
}

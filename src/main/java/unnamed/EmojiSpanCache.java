/*
 * Turns message text into a SpannableString in which each recognized emoji code is covered by an
 * ImageSpan, caching the result under a caller-supplied id. getEmojiText first splits on "/:"
 * codes and only falls back to "[" codes in parseBracketEmoji when that split yields fewer than
 * two pieces; text that neither split breaks up is remembered as plain. Both parsers index the
 * same EmojiResources.emojiResIds array, so a bitmap decoded for one form is reused from
 * bitmapCache for the other at that index. release recycles every decoded bitmap and empties all
 * three caches.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseArray;

import java.util.HashSet;

public final class EmojiSpanCache {

    private Context context = null;

    private Resources resources;

    private SparseArray<Bitmap> bitmapCache = new SparseArray<>();

    /**
     * Keyed by the caller's id alone, so a cached result is returned without comparing the text;
     * each id must always stand for the same text.
     */
    private SparseArray<SpannableString> spannableCache = new SparseArray<>();

    /**
     * Ids whose text split into at most one piece on both "/:" and "[", returned as the raw String
     * on later calls.
     */
    private HashSet<Integer> plainTextIds = new HashSet<>();

    private BitmapFactory.Options decodeOptions;

    public EmojiSpanCache(Context context) {
        this.context = context;
        this.resources = context.getResources();
        this.decodeOptions = new BitmapFactory.Options();
        // Subsampling by 3 asks the decoder for a bitmap smaller than the resource image.
        this.decodeOptions.inPurgeable = true;
        this.decodeOptions.inSampleSize = 3;
    }



    public CharSequence getEmojiText(int id, String text) {
        CharSequence result;
        // The plain-text set is checked before the span cache, and either hit returns without
        // splitting again.
        if (plainTextIds.contains(id)) {
            return text;
        } else {
            SpannableString cacheString = (SpannableString) spannableCache.get(id);
            if (cacheString != null) {
                return cacheString;
            } else {
                SpannableString spannableString = new SpannableString(text);
                result = spannableString;
                String[] emojis = text.split("/:");
                // Needs at least two pieces: "abc" gives one, and so does "abc/:" because split
                // drops trailing empty strings, so both go to the bracket parser.
                if (emojis != null && emojis.length > 1) {
                    int startIndex = 0;
                    for (int i = 0; i < emojis.length; i++) {
                        // Empty pieces are skipped without moving startIndex.
                        if (!TextUtils.isEmpty(emojis[i])) {
                            String emojiKey = emojis[i];
                            int resIndex = EmojiLookup.indexOfSlashEmoji(emojiKey);
                            // A piece that matches no emoji gets no span but still advances
                            // startIndex.
                            if (resIndex != -1) {
                                Bitmap bitmap = bitmapCache.get(resIndex);
                                if (bitmap == null) {
                                    // Each resource index is decoded at most once until release.
                                    bitmap = BitmapFactory.decodeResource(resources, EmojiResources.emojiResIds[resIndex], decodeOptions);
                                    bitmapCache.put(resIndex, bitmap);
                                }
                                // startIndex is the offset of the separator before the current
                                // piece, and the span runs for the length of the matched
                                // slashEmojis entry. For "a/:smile/:b" the pieces are "a",
                                // "smile", "b"; startIndex goes 0 to 1 after "a", then to 8 after
                                // "smile" (5 plus the 2-character separator).
                                spannableString.setSpan(new ImageSpan(context, bitmap), startIndex, startIndex + EmojiLookup.slashEmojis[resIndex].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            if (i == 0) {
                                if (text.startsWith("/:")) {
                                    startIndex += emojis[i].length() + 2;
                                } else {
                                    startIndex += emojis[i].length();
                                }
                            } else {
                                startIndex += emojis[i].length() + 2;
                            }
                        }
                    }
                    // Cached even when no piece matched, so the split is not repeated for this id.
                    spannableCache.put(id, spannableString);
                } else {
                    result = parseBracketEmoji(id, spannableString, text);
                }
            }
        }
        return result;
    }

    private CharSequence parseBracketEmoji(int id, SpannableString spannableString, String text) {
        CharSequence result = spannableString;
        // The bracket is escaped because split takes a regular expression.
        String[] emojis = text.split("\\[");
        if (emojis != null && emojis.length > 1) {
            int startIndex = 0;
            for (int i = 0; i < emojis.length; i++) {
                if (!TextUtils.isEmpty(emojis[i])) {
                    String emojiKey = emojis[i];
                    int resIndex = EmojiLookup.indexOfBracketEmoji(emojiKey);
                    if (resIndex != -1) {
                        Bitmap bitmap = bitmapCache.get(resIndex);
                        if (bitmap == null) {
                            bitmap = BitmapFactory.decodeResource(resources, EmojiResources.emojiResIds[resIndex], decodeOptions);
                            bitmapCache.put(resIndex, bitmap);
                        }
                        spannableString.setSpan(new ImageSpan(context, bitmap), startIndex, startIndex + EmojiLookup.bracketEmojis[resIndex].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (i == 0) {
                        if (text.startsWith("[")) {
                            // Separator here is one character, so each piece adds its length plus
                            // 1. For "hi[smile]" the pieces are "hi" and "smile]"; startIndex
                            // becomes 2, the offset of "[".
                            startIndex += emojis[i].length() + 1;
                        } else {
                            startIndex += emojis[i].length();
                        }
                    } else {
                        startIndex += emojis[i].length() + 1;
                    }
                }
            }
            spannableCache.put(id, spannableString);
        } else {
            // Only reached when neither separator split the text, so the id is returned as plain
            // text on later calls.
            plainTextIds.add(id);
            result = text;
        }
        return result;
    }

    /**
     * Recycles through keyAt because SparseArray keys are sparse resource indexes, not positions;
     * the cache is cleared afterwards so recycled bitmaps are not handed out again.
     */
    public void release() {
        spannableCache.clear();
        for (int i = 0; i < bitmapCache.size(); i++) {
            int key = bitmapCache.keyAt(i);
            Bitmap bitmap = bitmapCache.get(key);
            bitmap.recycle();
        }
        bitmapCache.clear();
        plainTextIds.clear();
    }
}

package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.Locale;

/**
 * The emoji codes of the reply box. The code at index i of slashEmojis ("/:001") or of
 * bracketEmojis ("[001]") stands for the picture EmojiResources.emojiResIds[i].
 */
public final class EmojiLookup {
    public static final String[] slashEmojis = new String[99];
    public static final String[] bracketEmojis = new String[99];
    /** The codes that the emoji panel inserts, by grid index. */
    public static final String[] expressions = slashEmojis;

    static {
        for (int i = 0; i < slashEmojis.length; i++) {
            slashEmojis[i] = String.format(Locale.US, "/:%03d", i + 1);
            bracketEmojis[i] = String.format(Locale.US, "[%03d]", i + 1);
        }
    }

    /** The index of the code that key (the text after a "/:") starts with, or -1. */
    public static int indexOfSlashEmoji(String key) {
        return indexOf(slashEmojis, "/:" + key, 0);
    }

    /** The index of the code that key (the text after a "[") starts with, or -1. */
    public static int indexOfBracketEmoji(String key) {
        return indexOf(bracketEmojis, "[" + key, 0);
    }

    private static int indexOf(String[] codes, String text, int at) {
        for (int i = 0; i < codes.length; i++) {
            if (text.startsWith(codes[i], at)) {
                return i;
            }
        }
        return -1;
    }

    /** The text that the panel puts into the input for a code: the code, drawn as its picture. */
    public static CharSequence getExpressionText(Context context, String code) {
        return toSpannable(context, code);
    }

    public static CharSequence replaceEmoji(Context context, String text) {
        return toSpannable(context, text);
    }

    /** The text with every code of either form drawn as its picture. */
    public static SpannableString toSpannable(Context context, String text) {
        String plain = text == null ? "" : text;
        SpannableString out = new SpannableString(plain);
        for (int at = 0; at < plain.length(); at++) {
            String[] codes = slashEmojis;
            int index = indexOf(codes, plain, at);
            if (index < 0) {
                codes = bracketEmojis;
                index = indexOf(codes, plain, at);
            }
            if (index >= 0) {
                out.setSpan(new ImageSpan(context, EmojiResources.emojiResIds[index]), at, at + codes[index].length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                at += codes[index].length() - 1;
            }
        }
        return out;
    }
}

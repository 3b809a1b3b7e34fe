/*
 * Turns text into a pinyin sort key with pinyin4j. One shared output format is set up once in the
 * static block: lowercase and without tones.
 */
package unnamed;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * A name's sort key: each Chinese character written as its pinyin (without tones), other
 * characters kept, the whole trimmed. "优衣库" gives "youyiku", so it sorts under Y.
 */
public class PinyinUtils {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so 绿 gives "lv".
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static String toPinyin(String text) {
        // null gives "", so callers can compare keys without null checks.
        if (text == null) {
            return "";
        }
        StringBuilder key = new StringBuilder();
        // Trimming happens before the loop, so leading and trailing spaces add nothing, while
        // inner spaces are kept.
        for (char c : text.trim().toCharArray()) {
            String[] readings = null;
            try {
                // Gives null for characters that are not Chinese. If the format exception is
                // thrown, readings stays null and the character is kept as is.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
            }
            // A character with several readings takes only the first.
            key.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
        }
        return key.toString();
    }
}

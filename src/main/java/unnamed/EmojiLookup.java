/*
 * Keeps three parallel arrays: the emoji names and their "[name]" and "/:name" forms, built once
 * from the names in the static block. toSpannable scans text left to right and, where a written
 * form starts, puts an image span over it. The drawable is taken from EmojiResources.emojiResIds
 * at the same index, so that array must follow the same order and be at least as long.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

/**
 * The emoji names and their two written forms, "[name]" and "/:name", indexed like
 * EmojiResources.emojiResIds. Text is shown with each written form replaced by its picture.
 */
public class EmojiLookup {

    public static String[] expressions = {
            "微笑", "撇嘴", "色", "发呆", "得意", "流泪", "害羞", "闭嘴", "睡", "大哭",
            "尴尬", "发怒", "调皮", "呲牙", "惊讶", "难过", "酷", "冷汗", "抓狂", "吐",
            "偷笑", "可爱", "白眼", "傲慢", "饥饿", "困", "惊恐", "流汗", "憨笑", "大兵",
            "奋斗", "咒骂", "疑问", "嘘", "晕", "折磨", "衰", "骷髅", "敲打", "再见",
            "擦汗", "抠鼻", "鼓掌", "糗大了", "坏笑", "左哼哼", "右哼哼", "哈欠", "鄙视", "委屈",
            "快哭了", "阴险", "亲亲", "吓", "可怜", "菜刀", "西瓜", "啤酒", "篮球", "乒乓",
            "咖啡", "饭", "猪头", "玫瑰", "凋谢", "示爱", "爱心", "心碎", "蛋糕", "闪电",
            "炸弹", "刀", "足球", "瓢虫", "便便", "月亮", "太阳", "礼物", "拥抱", "强",
            "弱", "握手", "胜利", "抱拳", "勾引", "拳头", "差劲", "爱你", "NO", "OK",
            "爱情", "飞吻", "跳跳", "发抖", "怄火", "转圈", "磕头", "回头", "跳绳"};

    /**
     * Sized from expressions, so it must stay declared after that array, since static fields
     * initialise in textual order.
     */
    public static String[] bracketEmojis = new String[expressions.length];

    public static String[] slashEmojis = new String[expressions.length];

    static {
        // Fills both form arrays at class load, keeping index i of each on the same emoji.
        for (int i = 0; i < expressions.length; i++) {
            bracketEmojis[i] = "[" + expressions[i] + "]";
            slashEmojis[i] = "/:" + expressions[i];
        }
    }

    /**
     * The index of the emoji whose "[name]" form the text after a "[" starts with, or -1.
     */
    public static int indexOfBracketEmoji(String text) {
        // The text must start just after the "[", since the key's first character is dropped
        // before comparing.
        return indexOf(bracketEmojis, 1, text);
    }

    /**
     * The index of the emoji whose "/:name" form the text after a "/:" starts with, or -1.
     */
    public static int indexOfSlashEmoji(String text) {
        return indexOf(slashEmojis, 2, text);
    }

    /** The longest key that, without its first prefixLength characters, starts the text. */
    private static int indexOf(String[] keys, int prefixLength, String text) {
        int found = -1;
        for (int i = 0; i < keys.length; i++) {
            // Ties go to the longest key. With names "ab" and "abc", the text "abcd" after "/:"
            // matches both and returns "abc". Slash forms have no closing mark, so without this
            // rule the shorter name would win.
            if (text.startsWith(keys[i].substring(prefixLength))
                    && (found < 0 || keys[i].length() > keys[found].length())) {
                found = i;
            }
        }
        return found;
    }

    public static SpannableString toSpannable(Context context, String text) {
        SpannableString value = new SpannableString(text);
        // Text with no "[" or "/:" comes back unchanged, as a spannable with no spans.
        for (int start = 0; start < text.length(); start++) {
            String[] keys = bracketEmojis;
            int index = -1;
            if (text.startsWith("[", start)) {
                // Matching stops at the text's end, so an unclosed "[name" gets no span.
                index = indexOfBracketEmoji(text.substring(start + 1));
            } else if (text.startsWith("/:", start)) {
                keys = slashEmojis;
                index = indexOfSlashEmoji(text.substring(start + 2));
            }
            if (index >= 0) {
                // The span covers the whole written form, including its "[" and "]" or "/:".
                int end = start + keys[index].length();
                value.setSpan(new ImageSpan(context, EmojiResources.emojiResIds[index]), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Jumps past the matched form; the loop's increment lands on end, so no match can
                // start inside another.
                start = end - 1;
            }
        }
        return value;
    }

    public static CharSequence replaceEmoji(Context context, String text) {
        return toSpannable(context, text);
    }

    /** The "[name]" form of an expression name, shown as its picture. */
    public static CharSequence getExpressionText(Context context, String name) {
        return toSpannable(context, "[" + name + "]");
    }
}

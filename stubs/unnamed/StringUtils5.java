package unnamed;

/**
 * Stand-in for the host's text helper that turns a name into its sort key: the name, trimmed
 * (the host's pinyin tables are not here).
 */
public class StringUtils5 {
    public static String sanitize(String text) {
        return text == null ? "" : text.trim();
    }
}

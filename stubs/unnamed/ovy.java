package unnamed;

/**
 * Stand-in for the card engine's (obfuscated) precondition helper.
 */
public class ovy {
    public static <T> T a(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}

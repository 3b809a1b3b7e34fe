package unnamed;

/**
 * Stand-in for the host's service loader: the implementation of interface X is the host
 * stand-in class XImpl beside it; null when there is none, as when the host lacks the service.
 */
public class ImplementerLoader {
    public static Object loadImplementation(Class<?> type) {
        try {
            return Class.forName(type.getName() + "Impl").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}

package unnamed;

/**
 * Stand-in for the host executor's task: a runnable with a name.
 */
public abstract class NamedRunnable implements Runnable {
    public final String name;

    public NamedRunnable(String name) {
        this.name = name;
    }
}

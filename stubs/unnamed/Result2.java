package unnamed;

/**
 * Stand-in for the result type of the host's UI events (ITMUIEventListener.onTrigger).
 */
public enum Result2 {
    SUCCESS
}

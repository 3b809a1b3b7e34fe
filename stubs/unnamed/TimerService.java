package unnamed;

/**
 * Stand-in for the card engine's timer support: its listener type (ticks once a second for the
 * views registered with the engine's timer).
 */
public class TimerService {
    public interface TimerListener {
        void onTick();
    }
}

package unnamed;

/**
 * Stand-in for the card engine's click support under its other name.
 */
public class ClickService extends ovp {
}

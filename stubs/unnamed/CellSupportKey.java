package unnamed;

/**
 * Stand-in for the card engine's exposure support under its other name.
 */
public class CellSupportKey extends ovk {
}

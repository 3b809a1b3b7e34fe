package unnamed;

/**
 * Stand-in for the card engine's data card (card type 29): a plain card.
 */
public class DataCard extends ost {
}

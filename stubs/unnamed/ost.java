package unnamed;

/**
 * Stand-in for the card engine's (obfuscated) card type; q is the card's "load" key.
 */
public class ost extends Card2 {
    public String q;
}

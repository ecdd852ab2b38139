package unnamed;

/** An entry of a {@link StyleHolder}'s tree. */
public class StyleEntry {
}

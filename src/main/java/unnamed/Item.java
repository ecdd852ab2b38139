package unnamed;

/** An item an {@link ItemProvider} hands out. */
public class Item {
}

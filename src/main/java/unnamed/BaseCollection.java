package unnamed;

/** Common supertype of the collection interfaces. */
public interface BaseCollection<T> {
}

package unnamed;

/** A task handed to a {@link Callback5}. */
public interface Task2 {
}

package unnamed;

/** An event handed to a {@link ResultCallback2}. */
public class Event2 {
}

package unnamed;

/** The result handed to a {@link ResultCallback}. */
public class CallbackResult<T> {
}

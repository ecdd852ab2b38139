package unnamed;

/**
 * A request whose errors an exception reporter collects.
 */
public class Request3 {
}

package unnamed;

/**
 * An event of the SDK, handed to its event listeners.
 */
public class SdkEvent {
}

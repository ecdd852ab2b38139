package unnamed;

/** The page {@link PendingState} holds until it is taken; no member of it is read. */
public class PendingPage {
}

package unnamed;

/** A request still waiting, held by a {@link ResettableState}. */
public class PendingRequest {
}

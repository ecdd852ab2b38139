package unnamed;

/**
 * Fixes the ResultCallback9 result type to CallbackResult and adds no members.
 */
public interface ObjectSink extends ResultCallback9<CallbackResult> {
}

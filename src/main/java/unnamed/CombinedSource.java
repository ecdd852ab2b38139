/*
 * Combines the result, completion and signal listener contracts into one type.
 */
package unnamed;

public interface CombinedSource<T> extends ResultListener, OnCompleteListener, SignalListener {
}

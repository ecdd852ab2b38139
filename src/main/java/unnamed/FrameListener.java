/*
 * One method, so a lambda or method reference can serve.
 */
package unnamed;

/** Told by a {@link CountdownScheduler}'s handler when a round of frames ends, with the round's number. */
public interface FrameListener {
    void onFrame(int what);
}

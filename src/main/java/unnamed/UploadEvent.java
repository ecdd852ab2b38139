/*
 * Carries one upload state code in a final public field.
 */
package unnamed;

/**
 * Posted on the event bus while statistics are uploaded: 1 started, 2 sent, 3 failed.
 */
public class UploadEvent {
    public final int state;

    public UploadEvent(int state) {
        this.state = state;
    }
}

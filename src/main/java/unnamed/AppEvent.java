/*
 * An immutable event whose single type field is set in the constructor and read directly.
 */
package unnamed;

/**
 * The app's move to the foreground or background, posted on the SDK's event bus (1: foreground, 2: background).
 */
public class AppEvent {
    public final int type;

    public AppEvent(int type) {
        this.type = type;
    }
}

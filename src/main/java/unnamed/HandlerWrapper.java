/*
 * Holds one Handler in a public final field set by the constructor.
 */
package unnamed;

import android.os.Handler;

/** A handler made by a {@link Clock}. */
public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }
}

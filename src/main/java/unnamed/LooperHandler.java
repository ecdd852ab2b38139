/*
 * Adds no behavior to Handler. The constructors bind to the calling thread's looper or to the
 * given one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler extends Handler {

    public LooperHandler() { }

    public LooperHandler(Looper looper) {
        super(looper);
    }
}

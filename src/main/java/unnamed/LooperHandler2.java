/*
 * A Handler subclass that only forwards its three constructors to Handler and adds no behavior.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler2 extends Handler {
    public LooperHandler2() {
    }

    public LooperHandler2(Looper looper) {
        super(looper);
    }

    public LooperHandler2(Looper looper, Callback callback) {
        super(looper, callback);
    }
}

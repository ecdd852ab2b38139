package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/** Runs the wrapped handler's messages, catching what they throw (a toast's window may be gone). */
public class SafeHandler extends Handler {
    private final Handler impl;

    public SafeHandler(Handler impl) {
        super(impl.getLooper());
        this.impl = impl;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (RuntimeException e) {
            Log.w(SafeHandler.class.getSimpleName(), e);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        impl.handleMessage(msg);
    }
}

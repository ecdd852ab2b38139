/*
 * Runs on the main looper and turns message codes into work for a CountdownScheduler it holds
 * weakly: REFRESH_WHAT redraws it, and any other what value goes to each of its frame listeners.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 主线程Handler
 * what为-1时刷新，否则把what分发给各个监听
 */
public class InvalidateHandler extends Handler {

    public static final int REFRESH_WHAT = -1;

    private final WeakReference<CountdownScheduler> drawableRef;

    public InvalidateHandler(CountdownScheduler drawable) {
        super(Looper.getMainLooper());
        drawableRef = new WeakReference<>(drawable);
    }

    @Override
    public void handleMessage(Message msg) {
        // 获取弱引用持有的对象
        CountdownScheduler drawable = drawableRef.get();
        // Once the scheduler has been garbage collected, queued messages are dropped without
        // effect.
        if (drawable == null) {
            return;
        }
        if (msg.what == REFRESH_WHAT) {
            drawable.invalidateSelf();
        } else {
            for (FrameListener listener : drawable.frameListeners) {
                listener.onFrame(msg.what);
            }
        }
    }
}

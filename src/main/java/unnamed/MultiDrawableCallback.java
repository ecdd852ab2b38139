/*
 * Fans out a Drawable's invalidate, schedule and unschedule requests to a list of callbacks held
 * through weak references, so registering a view or other callback here does not keep it alive.
 * addCallback and removeCallback edit the list, and the three Drawable.Callback methods walk it,
 * forwarding to each live callback and dropping entries whose referent is gone. The list is a
 * CopyOnWriteArrayList, so removing entries during a walk does not throw, though each removal
 * copies the array.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 多回调Drawable回调，将Drawable的刷新分发给多个回调
 */
public class MultiDrawableCallback implements Drawable.Callback {

    /**
     * Entries compare by referent identity through WeakCallbackReference.equals, which is what
     * lets addIfAbsent reject a callback already present.
     */
    private final CopyOnWriteArrayList<WeakCallbackReference> callbacks = new CopyOnWriteArrayList<>();
    // 为true时对View回调直接调用invalidate()
    private final boolean invalidateViewOnly;

    /**
     * Default mode: every callback, views included, receives invalidateDrawable.
     */
    public MultiDrawableCallback() {
        invalidateViewOnly = false;
    }

    /**
     * With true, View callbacks get a plain invalidate(), which redraws the whole view instead of
     * forwarding invalidateDrawable(drawable).
     */
    public MultiDrawableCallback(boolean isUseView) {
        invalidateViewOnly = isUseView;
    }

    /**
     * 添加回调
     * @param callback 回调
     */
    public void addCallback(Drawable.Callback callback) {
        // Before adding, prune entries whose callback has already been collected.
        int i = 0;
        while (i < callbacks.size()) {
            final WeakCallbackReference ref = callbacks.get(i);
            final Drawable.Callback cb = ref.get();
            if (cb == null) {
                // remove(ref) matches by equals, and cleared references all equal each other, so
                // this removes the first cleared entry in the list.
                callbacks.remove(ref);
            }
            ++i;
        }

        // A new reference to the same callback object equals the stored one, so registering the
        // same callback twice keeps a single entry.
        callbacks.addIfAbsent(new WeakCallbackReference(callback));
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        int i = 0;
        while (i < callbacks.size()) {
            final WeakCallbackReference ref = callbacks.get(i);
            final Drawable.Callback cb = ref.get();
            if (cb != null) {
                // Views take this branch only when true was passed to the constructor.
                if (invalidateViewOnly && (cb instanceof View)) {
                    ((View)cb).invalidate();
                } else {
                    cb.invalidateDrawable(drawable);
                }
            } else {
                // The callback was collected, so its entry is dropped while dispatching.
                callbacks.remove(ref);
            }
            ++i;
        }
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable runnable, long when) {
        int i = 0;
        while (i < callbacks.size()) {
            final WeakCallbackReference ref = callbacks.get(i);
            final Drawable.Callback cb = ref.get();
            if (cb != null) {
                // The same runnable and target time go to each live callback.
                cb.scheduleDrawable(drawable, runnable, when);
            } else {
                callbacks.remove(ref);
            }
            ++i;
        }
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable runnable) {
        int i = 0;
        while (i < callbacks.size()) {
            final WeakCallbackReference ref = callbacks.get(i);
            final Drawable.Callback cb = ref.get();
            if (cb != null) {
                cb.unscheduleDrawable(drawable, runnable);
            } else {
                callbacks.remove(ref);
            }
            ++i;
        }
    }

    /**
     * 移除回调
     * @param callback 回调
     */
    public void removeCallback(Drawable.Callback callback) {
        int i = 0;
        while (i < callbacks.size()) {
            final WeakCallbackReference ref = callbacks.get(i);
            final Drawable.Callback cb = ref.get();
            // Matches the given callback by identity and also prunes collected entries in the same
            // pass.
            if (cb == null || cb == callback) {
                callbacks.remove(ref);
            }
            ++i;
        }
    }

    /**
     * WeakReference whose equality and hash follow the referent, so a freshly built reference
     * finds an existing entry for the same callback.
     */
    public static final class WeakCallbackReference extends WeakReference<Drawable.Callback> {
        public WeakCallbackReference(Drawable.Callback callback) {
            super(callback);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || WeakCallbackReference.class != o.getClass()) return false;

            Drawable.Callback a = get();
            Drawable.Callback b = ((WeakCallbackReference) o).get();
            // Identity, not equals(), of the two callbacks; two cleared references compare equal
            // because both get() calls return null.
            return a == b;
        }

        @Override
        public int hashCode() {
            Drawable.Callback callback = get();
            // The hash follows the callback while it is reachable and becomes 0 once it is
            // collected.
            return callback != null ? callback.hashCode() : 0;
        }
    }
}

/*
 * Attaches one callback per activity to its lifecycle fragment. When the activity stops, it calls
 * removeListener on each registration added since the last stop, then drops them all. getOrCreate
 * looks the callback up by tag and builds a new one only when none is found; the constructor
 * registers the new one under that same tag.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.MainThread;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class TaskOnStopCallback extends LifecycleCallback {

    /**
     * Weak references let registrations be collected before a stop, and onStop skips any that
     * were.
     */
    private final List<WeakReference<CompletionRegistration<?>>> listeners = new ArrayList<>();

    private TaskOnStopCallback(LifecycleFragment lifecyclefragment) {
        super(lifecyclefragment);
        mLifecycleFragment.addCallback("TaskOnStopCallback", this);
    }

    public static TaskOnStopCallback getOrCreate(Activity activity) {
        LifecycleFragment lifecyclefragment = LifecycleCallback.getFragment(activity);
        TaskOnStopCallback taskonstopcallback = lifecyclefragment.getCallbackOrNull("TaskOnStopCallback", TaskOnStopCallback.class);
        if (taskonstopcallback == null)
            taskonstopcallback = new TaskOnStopCallback(lifecyclefragment);
        return taskonstopcallback;
    }

    public final <T> void addListener(CompletionRegistration<T> completionregistration) {
        synchronized (listeners) {
            listeners.add(new WeakReference<>(completionregistration));
        }
    }

    @MainThread
    @Override
    public final void onStop() {
        synchronized (listeners) {
            for (WeakReference<CompletionRegistration<?>> weakreference : listeners) {
                CompletionRegistration<?> completionregistration = weakreference.get();
                if (completionregistration != null) {
                    completionregistration.removeListener();
                }
            }

            // The list is cleared so that each registration is removed once and the next stop
            // starts from an empty list.
            listeners.clear();
        }
    }
}

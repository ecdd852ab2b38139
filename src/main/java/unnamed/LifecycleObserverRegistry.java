/*
 * Holds a weakly referenced set of ResourceTarget observers and relays onStart, onStop and
 * onDestroy to each one; targets are registered and dropped through addObserver and
 * removeObserver.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

public final class LifecycleObserverRegistry implements LifecycleListener {
    /**
     * Because the set is backed by a WeakHashMap, a target that is no longer strongly referenced
     * elsewhere can drop out without removeObserver; membership follows equals and hashCode.
     */
    private final Set<ResourceTarget<?>> observers = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void onDestroy() {
        for (ResourceTarget<?> observer : Util.getSnapshot(this.observers)) {
            observer.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (ResourceTarget<?> observer : Util.getSnapshot(this.observers)) {
            observer.onStart();
        }
    }

    @Override
    public void onStop() {
        for (ResourceTarget<?> observer : Util.getSnapshot(this.observers)) {
            observer.onStop();
        }
    }

    @NonNull
    public List<ResourceTarget<?>> getObservers() {
        return Util.getSnapshot(this.observers);
    }

    public void clearObservers() {
        // Drops every registration at once without sending any lifecycle callback.
        this.observers.clear();
    }

    public void addObserver(@NonNull ResourceTarget<?> resourceTarget) {
        this.observers.add(resourceTarget);
    }

    public void removeObserver(@NonNull ResourceTarget<?> resourceTarget) {
        this.observers.remove(resourceTarget);
    }
}

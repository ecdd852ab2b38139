/*
 * Maps a data, resource and transcode class triple to a list of classes, synchronizing every map
 * access on the map itself; lookups reuse one spare key instead of allocating.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class LoadPathCache {
  private final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();
  private final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

  public void clear() {
    synchronized (cache) {
      cache.clear();
    }
  }

  public void put(
      @NonNull Class<?> dataClass,
      @NonNull Class<?> resourceClass,
      @NonNull Class<?> transcodeClass,
      @NonNull List<Class<?>> decodePaths) {
    synchronized (cache) {
      cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), decodePaths);
    }
  }

  @Nullable
  public List<Class<?>> get(
      @NonNull Class<?> dataClass,
      @NonNull Class<?> resourceClass,
      @NonNull Class<?> transcodeClass) {
    List<Class<?>> result;
    // Reuse the last lookup key to avoid allocating a new one per call
    MultiClassKey key = lastKey.getAndSet(null);
    // getAndSet(null) hands the spare key to one thread at a time; a concurrent caller sees null
    // and builds its own.
    if (key == null) {
      key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
    } else {
      key.set(dataClass, resourceClass, transcodeClass);
    }
    synchronized (cache) {
      result = cache.get(key);
    }
    // Returned only after the lookup, so no other thread rewrites the key while the map reads it.
    lastKey.set(key);
    return result;
  }
}

/*
 * Maps URL keys to bitmaps held through Reference objects from a subclass's createReference, so a
 * stored bitmap may be gone when read back. Every access goes through one synchronized map, and
 * get and remove unwrap the reference, returning null for a missing key or a cleared referent.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class AbstractBitmapCache implements BitmapCache {

    private final Map<String, Reference<Bitmap>> cache = Collections.synchronizedMap(new HashMap<String, Reference<Bitmap>>());

    /**
     * Each put wraps the bitmap anew, so the reference type chosen here decides when cached
     * entries can vanish.
     */
    public abstract Reference<Bitmap> createReference(Bitmap image);

    @Override
    public void clear() {
        cache.clear();
    }

    @Override
    public Bitmap get(String url) {
        Reference<Bitmap> ref = cache.get(url);
        return (ref != null ? ref.get() : null);
    }

    @Override
    public Collection<String> keys() {
        synchronized (cache) {
            // Iterating a synchronizedMap's key set is not guarded by the wrapper, so the copy is
            // made under the map's lock and callers then iterate the snapshot freely.
            return new HashSet<>(cache.keySet());
        }
    }

    @Override
    public Bitmap remove(String url) {
        Reference<Bitmap> ref = cache.remove(url);
        return (ref != null ? ref.get() : null);
    }

    @Override
    public boolean put(String url, Bitmap image) {
        cache.put(url, createReference(image));
        // A second put for the same URL replaces the earlier reference; the result is true in
        // every case.
        return true;
    }
}

/*
 * Maps string keys to views through weak references, so a cached view can still be
 * garbage-collected once nothing else holds it. After that, getView returns null for its key.
 * putView replaces an entry only when the stored view is gone or differs from the new one. clear
 * releases every reference and then sets the map to null, after which putView does nothing and
 * getView returns null.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class ViewCache {

    /**
     * Not final, because clear sets it to null; every method checks for null before use.
     */
    private Map<String, WeakReference<? extends View>> cache = new HashMap<String, WeakReference<? extends View>>();

    public <T extends View> void putView(String key, T v) {
        long start = System.currentTimeMillis();

        if (cache == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827187L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }

        WeakReference<? extends View> wf = cache.get(key);
        // The same key with the same live view keeps its existing entry. If the referent is
        // collected between the two get() calls, a fresh reference to v is stored anyway.
        if (wf == null || wf.get() == null || wf.get() != v) {
            wf = new WeakReference<View>(v);
            cache.put(key, wf);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827187L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public View getView(String key) {
        long start = System.currentTimeMillis();

        if (cache == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827187L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }

        WeakReference<? extends View> wf = cache.get(key);
        View v = null;
        // A key never stored and a view already collected both yield null, so callers cannot tell
        // the two cases apart.
        if (wf != null) {
            v = wf.get();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827187L) {
            System.out.println(elapsed + "ms)");
        }

        return v;
    }

    public void clear() {

        long start = System.currentTimeMillis();

        if (cache == null || cache.isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827187L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }

        Iterator<Entry<String, WeakReference<? extends View>>> iter = cache.entrySet().iterator();
        while (iter.hasNext()) {
            Entry<String, WeakReference<? extends View>> entry = iter.next();
            WeakReference<? extends View> rec = entry.getValue();
            // Each reference is cleared before the map itself is emptied.
            if (rec != null) {
                rec.clear();
            }
        }
        cache.clear();
        // From here on the instance holds no map, and every later call returns early.
        cache = null;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827187L) {
            System.out.println(elapsed + "ms)");
        }
    }

}

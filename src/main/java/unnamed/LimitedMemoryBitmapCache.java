/*
 * Size-bounded bitmap cache layered on AbstractBitmapCache. It tracks the bitmaps it has admitted
 * and their summed size, and in put it evicts bitmaps chosen by the subclass until a new one fits
 * under the limit. Subclasses set size and eviction order through sizeOf and getOldestBitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import com.nostra13.universalimageloader.utils.L;

public abstract class LimitedMemoryBitmapCache extends AbstractBitmapCache {
    private static final int MAX_CACHE_MB = 16;
    private static final int MAX_CACHE_BYTES = MAX_CACHE_MB * 1024 * 1024;
    private final List<Bitmap> bitmaps;
    private final AtomicInteger currentSize;
    private final int sizeLimit;

    public LimitedMemoryBitmapCache(int bytes) {
        this.bitmaps = Collections.synchronizedList(new LinkedList<>());
        this.sizeLimit = bytes;
        this.currentSize = new AtomicInteger();
        // A limit above 16 MB only logs a warning; the given size is still used.
        if (bytes > MAX_CACHE_BYTES) {
            L.w("You set too large memory cache size (more than %1$d Mb)", 16);
        }
    }

    @Override
    public boolean put(String key, Bitmap bitmap) {
        boolean result = false;
        int value = sizeOf(bitmap);
        int size = getSizeLimit();
        int curSize = currentSize.get();
        // A bitmap at or above the limit is not tracked and put returns false, yet super.put still
        // stores it. Example: with a 10 MB limit, 8 MB tracked and a new 3 MB bitmap, oldest
        // bitmaps are removed until the total plus 3 is at most 10.
        if (value < size) {
            while (curSize + value > size) {
                Bitmap removedValue = getOldestBitmap();
                if (bitmaps.remove(removedValue)) {
                    curSize = currentSize.addAndGet(-sizeOf(removedValue));
                }
            }
            bitmaps.add(bitmap);
            currentSize.addAndGet(value);
            result = true;
        }
        super.put(key, bitmap);
        return result;
    }

    public abstract Bitmap getOldestBitmap();

    public abstract int sizeOf(Bitmap bitmap);

    @Override
    public void clear() {
        bitmaps.clear();
        currentSize.set(0);
        super.clear();
    }

    public int getSizeLimit() {
        return sizeLimit;
    }

    @Override
    public Bitmap remove(String key) {
        Bitmap value = super.get(key);
        // Size is subtracted only for bitmaps this class was tracking.
        if (value != null && bitmaps.remove(value)) {
            currentSize.addAndGet(-sizeOf(value));
        }
        return super.remove(key);
    }
}

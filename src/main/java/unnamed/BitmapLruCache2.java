/*
 * Bitmap cache under a memory limit that, when the parent must evict, picks the largest bitmap
 * rather than the least recently used one. A synchronized map records the byte size of each
 * accepted bitmap. put, remove and clear keep that map in step with the parent, and
 * getOldestBitmap scans it to make the eviction choice.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 基于{@linkplain LimitedMemoryBitmapCache 内存限制缓存}的实现，
 * 需要淘汰时优先移除占用内存最大的 Bitmap
 */
public class BitmapLruCache2 extends LimitedMemoryBitmapCache {

    //线程安全的Map，记录每个Bitmap占用的字节数
    private final Map<Bitmap, Integer> sizes = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

    public BitmapLruCache2(int maxSize) {
        super(maxSize);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        // Sizes are recorded only for bitmaps the parent accepted, so a rejected put leaves no
        // entry.
        if (super.put(key, value)) {
            sizes.put(value,sizeOf(value));
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        sizes.clear();
        super.clear();
    }

    @Override
    public Bitmap remove(String key) {
        // The value is looked up before removal, because afterwards the key no longer finds it and
        // its size entry would stay behind.
        Bitmap val = super.get(key);
        if (val != null) {
            sizes.remove(val);
        }
        return super.remove(key);
    }

    @Override
    public int sizeOf(Bitmap value) {
        // A bitmap of 100 rows at 400 bytes per row counts as 40,000 bytes.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }

    @Override
    public Bitmap getOldestBitmap() {
        Set<Map.Entry<Bitmap, Integer>> entries = sizes.entrySet();
        Bitmap bitmap = null;
        int oldestSize = 0;
        //遍历同步Map时需要手动加锁
        synchronized (sizes) {
           //找出占用内存最大的Bitmap
            for (Map.Entry<Bitmap, Integer> entry : entries) {
                if (bitmap == null) {
                    bitmap = entry.getKey();
                    oldestSize = entry.getValue();
                } else {
                    Integer size = entry.getValue();
                    // Strict > keeps the first of several equal sizes. With an empty map the loop
                    // never runs and the result is null.
                    if (size > oldestSize) {
                        oldestSize = size;
                        bitmap = entry.getKey();
                    }
                }
            }
        }
        sizes.remove(bitmap);
        return bitmap;
    }
}

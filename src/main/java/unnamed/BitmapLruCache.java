/*
 * Adds least-recently-used eviction on top of LimitedMemoryBitmapCache. The parent stores the
 * bitmaps and enforces the memory limit. This class mirrors every accepted entry in an
 * access-ordered LinkedHashMap, so getOldestBitmap can return the entry that has gone unused the
 * longest. put, get, remove and clear each update both the mirror map and the parent.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

// 按访问顺序淘汰位图的有限内存缓存
public class BitmapLruCache extends LimitedMemoryBitmapCache {
    // 初始容量
    private static final int initialCapacity = 0xA;
    // map的加载因子
    private static final float loadFactor = 1.1f;
    // 图片映射
    private final Map<String, Bitmap> bitmapMap = Collections.synchronizedMap(
            new LinkedHashMap<>(initialCapacity, loadFactor, true));

    // 构造函数，接收内存限制
    public BitmapLruCache(int memoryLimit) {
        super(memoryLimit);
    }

    // 覆写put方法，将图片加入缓存和映射中
    @Override
    public boolean put(String key, Bitmap value) {
        // An entry goes into the order map only when the parent accepts it.
        if (super.put(key, value)) {
            bitmapMap.put(key, value);
            return true;
        } else {
            return false;
        }
    }

    // 覆写clear方法，清空缓存和映射
    @Override
    public void clear() {
        bitmapMap.clear();
        super.clear();
    }

    // 覆写get方法，从父类中获取缓存
    @Override
    public Bitmap get(String key) {
        // 访问映射以更新访问顺序
        bitmapMap.get(key);
        return super.get(key);
    }

    // 覆写remove方法，移除缓存和映射
    @Override
    public Bitmap remove(String key) {
        bitmapMap.remove(key);
        return super.remove(key);
    }

    // 覆写sizeOf方法，计算位图占用的内存大小
    @Override
    public int sizeOf(Bitmap value) {
        // Byte size is row stride times height. For example, 400 bytes per row and 300 rows gives
        // 120000.
        int rowBytes = value.getRowBytes();
        int height = value.getHeight();
        return rowBytes * height;
    }

    // 覆写createReference方法，创建弱引用
    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }

    // 移除并返回最久未访问的位图
    @Override
    public Bitmap getOldestBitmap() {
        // Iterating a synchronizedMap needs a manual lock on the map. The first entry in access
        // order is the least recently used one. It is removed only from the order map, and the
        // result is null when the map is empty.
        synchronized (bitmapMap) {
            Bitmap oldestBitmap = null;
            Iterator<Map.Entry<String, Bitmap>> iterator = bitmapMap.entrySet().iterator();
            if (iterator.hasNext()) {
                oldestBitmap = iterator.next().getValue();
                iterator.remove();
            }
            return oldestBitmap;
        }
    }
}

package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

/**
 * 位图缓存接口
 */
public interface BitmapCache {
    /**
     * 添加一个缓存项
     * @param key    缓存项的唯一标识符
     * @param bitmap 待缓存的位图对象
     * @return 是否添加成功
     */
    boolean put(String key, Bitmap bitmap);

    /**
     * 移除指定键的缓存项
     * @param key 缓存项的唯一标识符
     * @return 被移除的缓存项，如果缓存项不存在则返回null
     */
    Bitmap remove(String key);

    /**
     * 清空所有缓存项
     */
    void clear();

    /**
     * 获取指定键的缓存项
     * @param key 缓存项的唯一标识符
     * @return 指定键的缓存项，如果没有符合的缓存项或已被移除则返回null
     */
    Bitmap get(String key);

    /**
     * 获取所有缓存项的键的集合
     * @return 所有缓存项的键的集合
     */
    Collection<String> keys();
}

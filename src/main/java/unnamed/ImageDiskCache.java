/*
 * Sets up a Glide disk LRU cache in the app's cache directory. The directory is found only when
 * the factory asks for it, and the two shorter constructors fill in a default folder name and
 * size.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

public final class ImageDiskCache extends DiskLruCacheFactory {

       public ImageDiskCache(Context context, String diskCacheName, long diskCacheSize) {
           super(
                   // Resolves the directory on demand; a null name means the app cache dir itself.
                   new DiskLruCacheFactory.CacheDirectoryGetter() {
                       @Override
                       public File getCacheDirectory() {
                           // This is read inside the getter, so the directory is resolved when the
                           // cache is built, not when this object is.
                           File cacheDir = context.getCacheDir();
                           if (cacheDir == null) {
                               return null;
                           }
                           if (diskCacheName != null) {
                               return new File(cacheDir, diskCacheName);
                           }
                           return cacheDir;
                       }
                   },
                   diskCacheSize);
       }

       public ImageDiskCache(Context context, long diskCacheSize) {
           // Puts the cache in the default subfolder, keeping the size the caller gave.
           this(context, "image_manager_disk_cache", diskCacheSize);
       }

       public ImageDiskCache(Context context) {
           // 262144000 bytes is 250 × 1024 × 1024, that is 250 MiB.
           this(context, "image_manager_disk_cache", 262144000L);
       }
}

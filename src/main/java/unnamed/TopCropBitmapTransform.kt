/*
 * Glide transformation that scales a bitmap to a fixed width, keeping its aspect ratio, then keeps
 * only the top rows up to a fixed height; the sizes Glide requests are ignored.
 */
package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.min

class TopCropBitmapTransform(private val targetWidth: Int, private val targetHeight: Int) : BitmapTransformation() {
    // 按目标宽度等比缩放，再从顶部裁剪到目标高度
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val ratio = targetWidth.toFloat() / toTransform.width
        // Example: a 1000x2000 source at target width 500 gives ratio 0.5 and height 1000, and a
        // target height of 800 then keeps rows 0 to 799.
        val scaledHeight = (toTransform.height * ratio).toInt()
        val scaledBitmap = Bitmap.createScaledBitmap(toTransform, targetWidth, scaledHeight, true)
        val finalHeight = min(targetHeight, scaledBitmap.height)
        return Bitmap.createBitmap(scaledBitmap, 0, 0, targetWidth, finalHeight)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Both target sizes go into the cache key, so results for different sizes are cached
        // apart.
        messageDigest.update((StringDecoder.decode("") + targetWidth + "" + targetHeight).toByteArray())
    }
}

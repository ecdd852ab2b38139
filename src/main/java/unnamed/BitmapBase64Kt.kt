/*
 * Encodes a Bitmap as a Base64 string by compressing it into an in-memory byte stream. It can do
 * this as-is in a chosen format or after first scaling it down to fit a bounding box. The JPEG and
 * scaled variants both end in encodeToBase64. The scaled variant recycles only the temporary copy
 * it created and leaves the caller's bitmap untouched.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import kotlin.math.min

fun Bitmap.encodeJpegToBase64(
    quality: Int = 80,
    flags: Int = Base64.DEFAULT,
): String {
    return encodeToBase64(Bitmap.CompressFormat.JPEG, quality, flags)
}

fun Bitmap.encodeToBase64(
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100,
    flags: Int = Base64.DEFAULT,
): String {
    val outputStream = ByteArrayOutputStream()
    outputStream.use {
        compress(format, quality, it)
        return Base64.encodeToString(it.toByteArray(), flags)
    }
}

fun Bitmap.encodeScaledToBase64(
    maxWidth: Int = 1024,
    maxHeight: Int = 1024,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.WEBP,
    quality: Int = 80,
    flags: Int = Base64.DEFAULT,
): String {
    val bitmapToEncode = if (width <= maxWidth && height <= maxHeight) {
        this
    } else {
        // Taking the smaller ratio keeps the aspect ratio while fitting both limits; e.g.
        // 2048x1024 into 1024x1024 gives 0.5, so the copy is 1024x512.
        val ratio = min(
            maxWidth.toFloat() / width.toFloat(),
            maxHeight.toFloat() / height.toFloat()
        )
        val newWidth = (width * ratio).toInt()
        val newHeight = (height * ratio).toInt()
        Bitmap.createScaledBitmap(this, newWidth, newHeight, true)
    }

    // 如果进行了缩放，处理完后可以回收
    return if (bitmapToEncode != this) {
        try {
            bitmapToEncode.encodeToBase64(format, quality, flags)
        } finally {
            bitmapToEncode.recycle()
        }
    } else {
        encodeToBase64(format, quality, flags)
    }
}

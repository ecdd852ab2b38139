/*
 * Scales the picture down but never up, compresses it as JPEG at quality 90, and base64-encodes
 * the bytes as one string.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/** The picture scaled to at most 1024 pixels on its longer side, as JPEG in base64 (no line breaks). */
fun Bitmap.encodeScaledToBase64(): String {
    // For example, 2048×1536 gives scale 0.5 and becomes 1024×768, while 800×600 gives scale 1 and
    // is used as is.
    val scale = minOf(1f, 1024f / maxOf(width, height))
    val scaled = if (scale < 1f) Bitmap.createScaledBitmap(this, (width * scale).toInt(), (height * scale).toInt(), true) else this
    val out = ByteArrayOutputStream()
    scaled.compress(Bitmap.CompressFormat.JPEG, 90, out)
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
}

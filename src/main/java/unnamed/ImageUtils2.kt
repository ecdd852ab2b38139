/*
 * Bitmap helpers for Base64 encoding, fixed-width scaling, saving to the cache directory behind a
 * shareable Uri, grabbing a video frame, and loading a downsampled, recompressed bitmap from a
 * Uri. loadBitmapFromUri is the only caller of the two private helpers: it reads bounds first,
 * then decodes with the rate from calculateInSampleSize, then passes the result through
 * recompressBitmap. saveBitmapToCache, getVideoFrame and loadBitmapFromUri catch exceptions and
 * return null. bitmapToBase64 and scaleBitmap catch nothing.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.util.Log
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object ImageUtils2 {
    /**
     * 计算图片的采样率
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // 原始图片的高度和宽度
        val height = options.outHeight
        val width = options.outWidth
        // Starts at 1, meaning no subsampling, and stays 1 when the image already fits within
        // reqWidth by reqHeight.
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // 确保采样率是2的幂，并且不超过所需尺寸
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * 图片质量压缩（二次解码）
     */
    private fun recompressBitmap(bitmap: Bitmap, quality: Int): Bitmap {
        return try {
            val outputStream = ByteArrayOutputStream()
            // The JPEG encode and decode loses detail at the given quality and drops any alpha
            // channel. The input bitmap is returned on failure and is not recycled on success.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            val compressedBytes = outputStream.toByteArray()
            BitmapFactory.decodeByteArray(compressedBytes, 0, compressedBytes.size)
        } catch (e: Exception) {
            e.printStackTrace()
            bitmap // 如果压缩失败，返回原图
        }
    }

    fun bitmapToBase64(
        bitmap: Bitmap,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        quality: Int = 90
    ): String {
        val outputStream = ByteArrayOutputStream()
        // NO_WRAP keeps the Base64 text on one line with no newline characters.
        bitmap.compress(format, quality, outputStream) // 压缩图片
        val byteArray = outputStream.toByteArray() // 获取字节数组
        val base64String = Base64.encodeToString(byteArray, Base64.NO_WRAP) // 转换为Base64String
        // The text then goes through four replace calls whose search and replacement strings all
        // come from StringDecoder.encrypt.
        return base64String.replace(StringDecoder.encrypt(
            ""), "").replace(StringDecoder.encrypt(""), "").replace(StringDecoder.encrypt(""), StringDecoder.encrypt("")).replace(StringDecoder.encrypt(""),StringDecoder.encrypt(""))
    }

    fun scaleBitmap(bitMap: Bitmap): Bitmap {
        // 目标宽度360
        val targetWidth = 360
        // Width is fixed at 360. Height is 360 times the source width-to-height ratio, truncated
        // toward zero.
        val targetHeight = (targetWidth * (bitMap.width.toFloat() / bitMap.height)).toInt()
        return Bitmap.createScaledBitmap(bitMap, targetWidth, targetHeight, true)
    }

    fun saveBitmapToCache(context: Context, bitmap: Bitmap): Uri? {
        return try {
            // 创建图片文件名
            val timeStamp = System.currentTimeMillis()
            // The millisecond timestamp between a decoded prefix and suffix keeps names distinct
            // for calls made in different milliseconds.
            val imageFileName = StringDecoder.encrypt("") + timeStamp + StringDecoder.encrypt("")
            val storageDir = context.getCacheDir()
            val imageFile = File(storageDir, imageFileName)
            // 将Bitmap保存为文件
            val outputStream = FileOutputStream(imageFile)
            // use closes the stream even if compress throws.
            outputStream.use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            }
            // 根据Android版本返回适当的URI
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus a decoded suffix and must match a
                // FileProvider declared in the manifest. Otherwise getUriForFile throws and the
                // catch returns null.
                FileProvider.getUriForFile(
                    context,
                    context.packageName + StringDecoder.encrypt(""),
                    imageFile
                )
            } else {
                // Before Android N a plain file Uri is returned.
                Uri.fromFile(imageFile)
            }
        } catch (e: Exception) {
            Log.e(StringDecoder.encrypt(""), StringDecoder.encrypt("") + e.message)
            null
        }
    }


    fun getVideoFrame(videoPath: String?): Bitmap? {
        // A null or empty path returns null before any retriever is created.
        if (videoPath.isNullOrEmpty()) return null

        val retriever = MediaMetadataRetriever()
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android Q and later the file is opened as a read-only descriptor, which is
                // closed right after setDataSource.
                val pfd = ParcelFileDescriptor.open(File(videoPath), ParcelFileDescriptor.MODE_READ_ONLY)
                retriever.setDataSource(pfd.fileDescriptor)
                pfd.close()
            } else {
                retriever.setDataSource(videoPath)
            }
            // Asks for the frame closest to time 0, and the retriever may return null here too.
            val frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST)
            frame
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(StringDecoder.encrypt(""), StringDecoder.encrypt("") + e.message)
            null
        } finally {
            // Runs on both the success and the failure path, so the retriever is always released
            // once it has been created.
            retriever.release()
        }
    }


    /**
     * 从Uri加载并压缩Bitmap，降低质量
     */
    fun loadBitmapFromUri(context: Context, stringUri: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val uri = Uri.parse(stringUri)
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            // The first pass only fills outWidth and outHeight and allocates no pixels.
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeStream(inputStream, null, options)
            inputStream?.close()
            // Targets 1024x1024, but the power-of-two rate can leave the decoded bitmap well above
            // that, as in the 2000x1500 case.
            options.inSampleSize = calculateInSampleSize(options, 1024, 1024)
            options.inJustDecodeBounds = false
            // A fresh stream is needed because the bounds pass consumed the first one. A null
            // stream leaves bitmap null.
            bitmap = context.contentResolver.openInputStream(uri)?.use { stream ->
                BitmapFactory.decodeStream(stream, null, options)
            }
            bitmap?.let {
                // Recompresses at JPEG quality 80, keeping the decoded bitmap if that step fails.
                bitmap = recompressBitmap(it, 80)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, such as an unreadable Uri, makes the method return null.
            bitmap = null
        }
        return bitmap
    }
}

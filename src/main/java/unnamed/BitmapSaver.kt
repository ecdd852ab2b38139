/*
 * Writes a Bitmap into shared pictures storage and turns base64 image strings into Bitmaps.
 * saveBitmap picks the path by API level. Below Q, it writes a JPEG file into the public Pictures
 * directory and broadcasts that file's Uri. On Q and later, it inserts a MediaStore row, streams a
 * PNG into it, then updates two columns of that row. checkStoragePermission checks a permission
 * against the SDK's top activity and returns false when it has to request it.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.torrerix.audit.TorreRixAuditSdk
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapSaver {
    private fun saveBitmapToFile(context: Context, image: Bitmap): Boolean {
        // The name is the current epoch millis followed by a decoded suffix.
        val filename = System.currentTimeMillis().toString() + StringDecoder.decode("")
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        var rtn = false

        // mkdir creates only the last level of the path.
        if (!path.exists()) {
            path.mkdir()
        }

        val file = File(path, filename)

        try {
            val fos = FileOutputStream(file)

            // rtn carries compress's result, and the method returns it unless an IOException
            // occurs afterwards.
            rtn = image.compress(Bitmap.CompressFormat.JPEG, 100, fos)

            fos.flush()
            fos.close()

            val uri = Uri.fromFile(file)

            // The broadcast uses a decoded action and is sent only after the stream is flushed and
            // closed.
            context.sendBroadcast(Intent(StringDecoder.decode(""), uri))
        } catch (e: IOException) {
            e.printStackTrace()
            rtn = false
        }

        return rtn
    }

    private fun saveBitmapToMediaStore(context: Context, image: Bitmap): Boolean {
        val save = System.currentTimeMillis()
        val display = save.toString() + StringDecoder.decode("")
        // One day in milliseconds is 24*60*60*1000 = 86,400,000, which fits in an Int; adding it
        // to the Long save gives a Long.
        val sharingTime = 24 * 60 * 60 * 1000

        val values = ContentValues().apply {
            put(StringDecoder.decode(""), Environment.DIRECTORY_PICTURES)
            put(StringDecoder.decode(""), display)
            put(StringDecoder.decode(""), StringDecoder.decode(""))
            // Timestamps are stored in seconds because integer division drops the millis; for
            // example, 5,432 ms becomes 5.
            put(StringDecoder.decode(""), save / 1000)
            put(StringDecoder.decode(""), save / 1000)
            // This timestamp is one day after save, also in seconds.
            put(StringDecoder.decode(""), (save + sharingTime) / 1000)
            put(StringDecoder.decode(""), 1)
        }

        val resolver = context.contentResolver
        // The row is created from these values before any image bytes are written into it.
        val targetUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        return try {
            val output = resolver.openOutputStream(targetUri!!)
            // A false result from compress returns false at once and skips the update below.
            if (!image.compress(Bitmap.CompressFormat.PNG, 100, output)) {
                return false
            }
            // Everything went well above, publish it!
            values.clear()
            // Clearing first makes the update touch only these two decoded columns, one set to 0
            // and one set to null.
            values.put(StringDecoder.decode(""), 0)
            values.putNull(StringDecoder.decode(""))
            resolver.update(targetUri, values, null, null)
            true
        } catch (e: Exception) {
            // On R and later, any exception deletes the inserted row; on Q the row is left in
            // place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                resolver.delete(targetUri!!, null, null)
            }
            false
        }
    }

    fun decodeBase64Image(base64 : String?) : Bitmap? {
        if (base64.isNullOrEmpty()) {
            return null
        }
        // The string is split on a decoded delimiter and only the second piece is decoded. With no
        // delimiter, or nothing after it, the result is null, and BitmapFactory also gives null
        // for bytes that are not an image.
        val splitBase64 = base64!!.split(StringDecoder.decode(""))
        if (splitBase64.size > 1 && !splitBase64[1].isNullOrEmpty()) {
            val bytes = Base64.decode(splitBase64[1], Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
        return null
    }
    fun saveBitmap(context: Context?, bitmap: Bitmap?) : Boolean {
        if(context == null || bitmap == null) {
            return false
        }
        // Q is the cutover from writing a file directly to going through MediaStore.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveBitmapToFile(context, bitmap)
        }
        return saveBitmapToMediaStore(context, bitmap)
    }

    fun checkStoragePermission() : Boolean {
        // This stays true when there is no top activity, because no check is made then.
        var canWriteFile = true
        val topActivity = TorreRixAuditSdk.getInstance().getTopActivity()
        if(topActivity != null) {
            if(ContextCompat.checkSelfPermission(topActivity,
                    StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                // The request is asynchronous with request code 5000, so the answer reaches the
                // activity's callback while this call returns false immediately.
                ActivityCompat.requestPermissions(
                    topActivity, arrayOf(
                        StringDecoder.decode("")),
                    5000
                )
                canWriteFile = false
            }
        }

        return canWriteFile
    }
}

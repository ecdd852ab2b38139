package com.torrerix.tool.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import java.io.File

/** Pictures the tool screens save: a view drawn into the gallery, a picked picture copied into the app's cache. */
object ImageUtils {

    /** Draws [view] into a PNG in the gallery and hands its address to [onSaved]; nothing when it cannot be saved. */
    fun saveViewToGallery(context: Context, view: View, onSaved: (Uri) -> Unit) {
        if (view.width <= 0 || view.height <= 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "image_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        val saved = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
        if (saved) onSaved(uri)
    }

    /** Copies the picture at [uri] into the app's cache; its path, or null when it cannot be read. */
    fun saveUriToCacheFile(context: Context, uri: Uri): String? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, "image_${System.currentTimeMillis()}")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.absolutePath
    }
}

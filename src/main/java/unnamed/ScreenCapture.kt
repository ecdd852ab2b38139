/*
 * Renders a View, or a ScrollView's full scrolled content, into an ARGB_8888 bitmap and saves it
 * into the shared pictures collection. Every save goes through saveBitmap, which picks the route
 * by API level. Below Q it writes a JPEG file into the public pictures directory and broadcasts
 * that file's Uri. From Q on it inserts a MediaStore row, streams a PNG into it, and then updates
 * the row. decodeBitmapFromBase64 is separate and turns delimited text back into a bitmap.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.ScrollView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 截图工具类，提供屏幕截图保存和ScrollView长截图功能
 */
object ScreenCapture {

    /**
     * 保存Bitmap到系统相册
     */
    private fun saveToMediaStore(context: Context, image: Bitmap): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // 生成文件名
        val filename = "$currentTimeMillis" + "".decode()

        val values = ContentValues()
        values.put("".decode(), Environment.DIRECTORY_PICTURES)
        values.put("".decode(), filename)
        values.put(
            "".decode(),
            "".decode()
        )
        // Both values are the current time in seconds, not milliseconds.
        values.put("".decode(), currentTimeMillis / 1000)
        values.put("".decode(), currentTimeMillis / 1000)
        values.put(
            "".decode(),
            (currentTimeMillis + 86400000L) / 1000
        )
        values.put("".decode(), 1)

        val resolver = context.contentResolver
        // 尝试把文件放到指定位置
        val uri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        try {
            val descriptor = resolver.openOutputStream(uri!!)

            // 把位图输出到指定的文件中
            if (!image.compress(Bitmap.CompressFormat.PNG, 100, descriptor!!)) return false
            // After a good write the row is updated with fresh values, a 0 and a null, in place of
            // the insert values.
            values.clear()
            values.put("".decode(), 0)
            values.putNull("".decode())
            resolver.update(uri, values, null, null)
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30+ the inserted row is removed before returning false.
                resolver.delete(uri!!, null, null)
            }
            return false
        }
        return true
    }

    /**
     * 获取ScrollView的内容高度
     */
    private fun getScrollContentHeight(scrollView: ScrollView): Int {
        // Needs at least one child; a 2000 px child with 16 px top and bottom padding gives 2032.
        return scrollView.getChildAt(0).height + scrollView.paddingTop + scrollView.paddingBottom
    }

    /**
     * 绘制ScrollView内容到Canvas
     */
    private fun drawScrollView(scrollView: ScrollView, canvas: Canvas, totalHeight: Int) {
        val scrollY = scrollView.scrollY
        val scrollX = scrollView.scrollX

        // 绘制ScrollView背景
        val background = scrollView.background
        background?.let {
            // The background is stretched over the whole bitmap height, not just the visible
            // window.
            it.setBounds(0, 0, scrollView.width, totalHeight)
            it.draw(canvas)
        }

        // 绘制ScrollView内容
        canvas.save()
        // save and restore keep this shift from applying to later drawing on the same canvas.
        canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
        scrollView.draw(canvas)
        canvas.restore()

        // 恢复滚动位置
        scrollView.scrollTo(scrollX, scrollY)
    }

    /**
     * 保存Bitmap到公共图片目录
     */
    private fun saveToPictures(context: Context, image: Bitmap): Boolean {
        val appDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

        if (!appDir.exists()) {
            // mkdir creates only the last directory level.
            appDir.mkdir()
        }

        val fileName = "${System.currentTimeMillis()}" + "".decode()
        val imgFile = File(appDir, fileName)

        return try {
            val fos = FileOutputStream(imgFile)
            val isSuccess = image.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()

            val uri = Uri.fromFile(imgFile)
            // The broadcast is sent even when compress returned false, and the returned value
            // still reports the compress result.
            context.sendBroadcast(
                Intent(
                    "".decode(),
                    uri
                )
            )
            isSuccess
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 从Base64字符串解码Bitmap
     * @param base64 包含Base64编码图片数据的字符串，数据位于分隔符之后的第二段
     * @return 解码后的Bitmap对象，输入为空或缺少数据段时返回null
     */
    fun decodeBitmapFromBase64(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) return null

        // 按分隔符拆分，第二段为Base64数据
        val parts = base64.split("".decode())
        // Only the second segment is decoded, and later segments are ignored.
        if (parts.size <= 1 || parts[1].isEmpty()) return null

        // 解码Base64数据
        val decodedBytes = Base64.decode(parts[1], Base64.DEFAULT)
        // Returns null when the decoded bytes are not an image BitmapFactory can read.
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }

    /**
     * 截取ScrollView的完整内容并保存到相册
     */
    fun captureScrollView(context: Context, scrollView: ScrollView): Boolean {
        val height = getScrollContentHeight(scrollView)
        // Memory grows with content height: 1080 by 2032 pixels at 4 bytes each is about 8.8 MB. A
        // zero width or height, as before layout, makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(scrollView.width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        drawScrollView(scrollView, canvas, height)
        return saveBitmap(context, bitmap)
    }

    /**
     * 保存Bitmap到相册
     */
    fun saveBitmap(context: Context?, bitmap: Bitmap?): Boolean {
        return if (context == null || bitmap == null) {
            false
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Android Q之前直接保存到公共图片目录
            saveToPictures(context, bitmap)
        } else {
            // Android Q及以后使用MediaStore API保存到公共图片目录
            saveToMediaStore(context, bitmap)
        }
    }

    /**
     * 截取普通View并保存到相册
     */
    fun captureView(context: Context, view: View) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // The save result is discarded, so callers cannot tell whether saving failed.
        saveBitmap(context, bitmap)
    }
}

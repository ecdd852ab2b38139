/*
 * Shows one image at a time from a list passed in by the launching intent, lets the user step
 * backward and forward through it, toggle an overlay image, and save the current image to shared
 * storage. initData reads the intent extras, applies the theme colour and images, shows the image
 * at the starting index, then calls initView to attach the click listeners. The last and next
 * handlers move currentIndex, and the download handler reads it. Saving runs in an IO coroutine
 * that writes a timestamped file under the public Pictures directory, broadcasts its path, and
 * reports the result with a toast on the main thread.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.view.View
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.JiXiangRedBagPackageData
import com.torrerix.education.data.JiXiangRedBagPackageViewData
import com.torrerix.education.databinding.EducationActivityJixiangRed2Binding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.Glide
import unnamed.PermissionHelper
import unnamed.StringCrypto
import unnamed.ToastHelper

class JiXiangRedBagPackageActivity2 : BaseActivity<EducationActivityJixiangRed2Binding>() {

    // UI & 数据
    private var currentIndex = 0
    /**
     * Flipped by each tap on the check button; true means the last tap made redBag visible.
     */
    private var expanded = false

    /**
     * Both are assigned in initData; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewData: JiXiangRedBagPackageViewData
    private lateinit var data: JiXiangRedBagPackageData

    override fun initData() {
        // A missing extra yields null, and the cast to a non-null type then throws.
        viewData = intent.getSerializableExtra(StringCrypto.decrypt("")) as JiXiangRedBagPackageViewData

        data = intent.getSerializableExtra(StringCrypto.decrypt("")) as JiXiangRedBagPackageData

        // Defaults to 0 when the extra is absent; it must be a valid index into data.imgList,
        // because the image load below reads it directly.
        currentIndex = intent.getIntExtra(StringCrypto.decrypt(""), 0)

        binding.check.setBackgroundColor(Color.parseColor(viewData.themeColor))

        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        Glide.with(this).load(StringCrypto.decrypt("")).into(binding.redBag)

        Glide.with(this).load(viewData.lastImgUrl).into(binding.last)
        Glide.with(this).load(viewData.nextImgUrl).into(binding.next)
        Glide.with(this).load(viewData.download).into(binding.downLoad)

        Glide.with(this).load(data.imgList[currentIndex]).into(binding.img)

        initView()
    }
    override fun inflateBinding(): EducationActivityJixiangRed2Binding {return EducationActivityJixiangRed2Binding.inflate(layoutInflater)}

    private fun initView() {
        binding.back.setOnClickListener { finish() }

        binding.last.setOnClickListener {
            // At index 0 the handler only shows a toast and returns, so currentIndex never goes
            // below 0.
            if (currentIndex == 0) {
                ToastHelper.showToast(this, StringCrypto.decrypt(""), 600L)
                return@setOnClickListener
            }
            currentIndex--
            Glide.with(this).load(data.imgList[currentIndex]).into(binding.img)
        }

        binding.next.setOnClickListener {
            // The upper bound is fixed at 5, so forward stepping stops at the sixth image: from
            // index 4 one tap moves to 5, and the next tap only shows the toast.
            if (currentIndex == 5) {
                ToastHelper.showToast(this, StringCrypto.decrypt(""), 600L)
                return@setOnClickListener
            }
            currentIndex++
            Glide.with(this).load(data.imgList[currentIndex]).into(binding.img)
        }

        binding.check.setOnClickListener {
            if (expanded) {
                binding.redBag.visibility = View.INVISIBLE
                binding.check.text = StringCrypto.decrypt("")
            } else {
                binding.redBag.visibility = View.VISIBLE
                binding.check.text = StringCrypto.decrypt("")
            }
            // Flipping after the branch makes the next tap take the other branch, so the overlay
            // alternates between visible and invisible.
            expanded = !expanded
        }

        binding.downLoad.setOnClickListener {
            PermissionHelper.requestPermissionOptional(
                this@JiXiangRedBagPackageActivity2,
                StringCrypto.decrypt(""),
                StringCrypto.decrypt("")
            ) {
                // The index is read when the permission callback runs, so the saved image is the
                // one showing at that moment.
                val imgUrl = data.imgList[currentIndex]
                downloadImageToGallery(imgUrl)
            }
        }
    }

    /**
     * 在 IO 线程下载图片，保存到公共 Pictures 目录下，并广播保存后的文件。
     */
    private fun downloadImageToGallery(imageUrl: String) {
        // Network and file work stay off the main thread, and each toast switches back with
        // withContext(Dispatchers.Main).
        CoroutineScope(Dispatchers.IO).launch {
            // Declared outside try so finally can close whichever streams were opened; both stay
            // null if the failure came earlier.
            var input: InputStream? = null
            var fos: FileOutputStream? = null

            try {
                val url = URL(imageUrl)
                val conn = (url.openConnection() as HttpURLConnection).apply {
                    connectTimeout = 5000
                    readTimeout = 5000
                    requestMethod = StringCrypto.decrypt("")
                }

                // Any status other than 200 shows a toast and returns before a file is created;
                // finally still runs with both streams null.
                if (conn.responseCode != 200) {
                    withContext(Dispatchers.Main) {
                        ToastHelper.showToast(this@JiXiangRedBagPackageActivity2, StringCrypto.decrypt(""), 600L)
                    }
                    return@launch
                }

                input = conn.inputStream

                // 1. 获取公共 Pictures 目录（相册目录）
                val pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                // 2. 在其下的子目录中保存
                val saveDir = File(pictureDir.absolutePath + File.separator + StringCrypto.decrypt(""))
                // mkdirs also creates missing parents; its result is not checked, so a failure
                // surfaces as an exception from FileOutputStream and lands in the catch.
                if (!saveDir.exists()) saveDir.mkdirs()
                // 3. 生成带时间戳的文件名
                val fileName = StringCrypto.decrypt("") + System.currentTimeMillis() + StringCrypto.decrypt("")
                val saveFile = File(saveDir, fileName)
                // 4. 写入文件
                fos = FileOutputStream(saveFile)
                val buffer = ByteArray(1024)
                var len: Int
                // read returns -1 at end of stream; len limits each write, so a final partial read
                // of, say, 300 bytes writes only those 300.
                while (input.read(buffer).also { len = it } != -1) {
                    fos.write(buffer, 0, len)
                }
                fos.flush()
                // 5. 广播保存后的文件
                broadcastFile(saveFile.absolutePath)
                // 6. 回到主线程提示
                withContext(Dispatchers.Main) {
                    ToastHelper.showToast(this@JiXiangRedBagPackageActivity2, StringCrypto.decrypt(""), 600L)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // 回到主线程提示，附带异常信息
                withContext(Dispatchers.Main) {
                    // Covers connect, read and write failures; if e.message is null, the string
                    // concatenation appends "null".
                    ToastHelper.showToast(this@JiXiangRedBagPackageActivity2, StringCrypto.decrypt("")+ e.message, 600L)
                }

            } finally {
                // 7. 关闭流
                try {
                    input?.close()
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 以文件 Uri 发送广播
     */
    private fun broadcastFile(filePath: String) {
        try {
            val intent = Intent(StringCrypto.decrypt(""))
            val uri = Uri.fromFile(File(filePath))
            intent.data = uri
            // Any exception here is only logged, so downloadImageToGallery still shows its success
            // toast after a failed broadcast.
            sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/*
 * Lets a screen pick an image from the gallery after a runtime permission check, and copies the
 * picked content into app storage. getStorageImage and bindTextImagePicker use a picker launcher
 * the caller supplies, while bindImagePicker registers its own picker launcher and a permission
 * launcher on a Fragment or AppCompatActivity. On each click the bound view checks the permission,
 * shows an optional hint view and asks once, and later clicks only toast. A permission result
 * hides the hint and opens the picker or toasts, and a picked Uri is copied with copyUriToFile and
 * the new path goes to the callback.
 */
package com.torrerix.component.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.PermissionUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar
import unnamed.PermissionHelper
import unnamed.StringCrypto

/**
 * 图库选择与权限处理工具类
 */
object ImageSelectUtil {

    /**
     * If the permission is held, this opens the picker at once; otherwise it asks through
     * PermissionHelper with tips and opens the picker in that helper's completion lambda.
     */
    fun getStorageImage(
        activity: FragmentActivity,
        tips: String,
        launcher: ActivityResultLauncher<Intent>
    ) {
        // Android 13 (API 33, TIRAMISU) and later use a different permission name than older
        // releases, and the click handler at 128 makes the same split.
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                StringCrypto.decode("")
            } else {
                StringCrypto.decode("")
            }
        if (!PermissionUtils.isGranted(permission)) {
            PermissionHelper.requestPermission(
                activity,
                StringCrypto.decode(""),
                tips
            ) {
                launchImagePicker(launcher)
            }
        } else {
            launchImagePicker(launcher)
        }
    }

    /**
     * 复制 Uri 对应的内容到应用文件目录，返回新文件路径
     */
    fun copyUriToFile(uri: Uri, context: Context): String {
        // The file name is the current time in milliseconds followed by a decoded suffix, so two
        // copies made in the same millisecond get the same path.
        val absolutePath = "${context.filesDir}/${Calendar.getInstance().timeInMillis}${StringCrypto.decode("")}"
        val destFile = File(absolutePath)
        // openInputStream can return null, and then a decoded fallback is returned in place of a
        // path before any output file is opened.
        val inputStream: InputStream = context.contentResolver.openInputStream(uri)
            ?: return StringCrypto.decode("")
        val outputStream = FileOutputStream(destFile)
        // copyStream already closes both streams through its buffered wrappers when it succeeds.
        copyStream(inputStream, outputStream)
        inputStream.close()
        outputStream.close()
        return absolutePath
    }

    /**
     * 绑定图库选择与权限处理到指定控件，回调选中图片路径
     */
    fun bindImagePicker(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        view: View,
        dialogStatement: String,
        permissionView: View?,
        callback: (String) -> Unit
    ) {
        val tips = dialogStatement
        // This is a one-element array so the click lambda can change the count, and it is never
        // reset, so the system request runs at most once per binding.
        val clickCount = intArrayOf(0)
        // A Fragment owner registers on itself, and any other owner is cast to AppCompatActivity,
        // which throws ClassCastException for other LifecycleOwner types. Registering must happen
        // before the owner is started, as the Activity Result API requires.
        val pickImageLauncher: ActivityResultLauncher<Intent> =
            (lifecycleOwner as? androidx.fragment.app.Fragment)?.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                handleGalleryResult(
                    permissionView,
                    callback,
                    context,
                    result
                )
            } ?: (lifecycleOwner as androidx.appcompat.app.AppCompatActivity).registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                handleGalleryResult(
                    permissionView,
                    callback,
                    context,
                    result
                )
            }
        // This launcher captures pickImageLauncher, so a grant goes straight to the picker, and
        // that is why it is built second.
        val requestPermissionLauncher: ActivityResultLauncher<String> =
            (lifecycleOwner as? androidx.fragment.app.Fragment)?.registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                handlePermissionResult(
                    permissionView,
                    pickImageLauncher,
                    context,
                    isGranted
                )
            } ?: (lifecycleOwner as androidx.appcompat.app.AppCompatActivity).registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                handlePermissionResult(
                    permissionView,
                    pickImageLauncher,
                    context,
                    isGranted
                )
            }
        view.setOnClickListener {
            val permission =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    StringCrypto.decode("")
                } else {
                    StringCrypto.decode("")
                }
            // For example, the first click without permission moves the count from 0 to 1, shows
            // the hint and asks the system. A second click while still denied only toasts, and
            // once the permission is granted every click opens the picker.
            if (!PermissionUtils.isGranted(permission)) {
                if (clickCount[0] == 0) {
                    clickCount[0]++
                    if (tips.isNotBlank()) {
                        (permissionView as TextView?)?.text = tips
                    }
                    permissionView?.visibility = View.VISIBLE
                    requestPermissionLauncher.launch(permission)
                } else {
                    Toast.makeText(context, StringCrypto.decode(""), Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                launchImagePicker(pickImageLauncher)
            }
        }
    }

    /**
     * 绑定图库选择与权限处理到指定控件，权限提示显示在 TextView 中
     */
    fun bindTextImagePicker(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        view: View,
        launcher: ActivityResultLauncher<Intent>,
        dialogStatement: String,
        permissionView: TextView?
    ) {
        // This is a var because the click handler swaps a blank value for a decoded default, which
        // then stays for later clicks.
        var tips = dialogStatement
        val permissionClickCount = intArrayOf(0)
        val requestPermissionLauncher: ActivityResultLauncher<String> =
            (lifecycleOwner as? androidx.fragment.app.Fragment)?.registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                handleTextPermissionResult(
                    permissionView,
                    launcher,
                    context,
                    isGranted
                )
            } ?: (lifecycleOwner as androidx.appcompat.app.AppCompatActivity).registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                handleTextPermissionResult(
                    permissionView,
                    launcher,
                    context,
                    isGranted
                )
            }

        view.setOnClickListener {
            // 未提供提示文案时使用默认文案
            if (tips.isBlank()) {
                tips = StringCrypto.decode("")
            }
            // Unlike the other two entry points, this checks and requests one permission name on
            // every Android version.
            if (!PermissionUtils.isGranted(StringCrypto.decode(""))) {
                if (permissionClickCount[0] == 0) {
                    permissionClickCount[0]++
                    permissionView?.text = tips
                    permissionView?.visibility = View.VISIBLE
                    requestPermissionLauncher.launch(StringCrypto.decode(""))
                } else {
                    Toast.makeText(context, StringCrypto.decode(""), Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                launchImagePicker(launcher)
            }
        }
    }

    // ---------------- 内部复用逻辑 ----------------
    @SuppressLint("IntentReset")
    private fun launchImagePicker(pickImageLauncher: ActivityResultLauncher<Intent>) {
        // setType clears any data Uri already set on an Intent, which is the lint case that the
        // IntentReset suppression covers.
        val intent = Intent(StringCrypto.decode(""))
        intent.setType(StringCrypto.decode(""))
        pickImageLauncher.launch(intent)
    }

    /**
     * Results that are not RESULT_OK, such as a cancel, are ignored, so the hint stays as it is
     * and the callback does not run. An OK result without a data Uri sends "" to the callback.
     */
    private fun handleGalleryResult(
        permissionView: View?,
        onImageSelected: (String) -> Unit,
        context: Context,
        result: ActivityResult
    ) {
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data
            permissionView?.visibility = View.GONE
            val path = if (uri != null) copyUriToFile(uri, context) else ""
            onImageSelected.invoke(path)
        }
    }

    /**
     * The hint is hidden whatever the outcome, and handleTextPermissionResult below does the same
     * for a TextView.
     */
    private fun handlePermissionResult(
        permissionView: View?,
        pickImageLauncher: ActivityResultLauncher<Intent>,
        context: Context,
        isGranted: Boolean
    ) {
        permissionView?.visibility = View.GONE
        if (isGranted) {
            launchImagePicker(pickImageLauncher)
        } else {
            Toast.makeText(context, StringCrypto.decode(""), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun handleTextPermissionResult(
        permissionView: TextView?,
        pickImageLauncher: ActivityResultLauncher<Intent>,
        context: Context,
        isGranted: Boolean
    ) {
        permissionView?.visibility = View.GONE
        if (isGranted) {
            launchImagePicker(pickImageLauncher)
        } else {
            Toast.makeText(context, StringCrypto.decode(""), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * The copy runs in 2 KiB chunks, so a 5000-byte stream is written as 2048, 2048 and 904 bytes,
     * and read returning -1 at the end stops the loop. An IOException is printed and not rethrown.
     */
    private fun copyStream(input: InputStream, output: OutputStream) {
        val bufferSize = 2 * 1024
        val buffer = ByteArray(bufferSize)
        val inputStream: InputStream = BufferedInputStream(input)
        val outputStream: OutputStream = BufferedOutputStream(output)
        try {
            var len: Int
            while (inputStream.read(buffer, 0, bufferSize).also { len = it } > 0) {
                outputStream.write(buffer, 0, len)
            }
            // Flushing pushes buffered bytes to the file, and closing a wrapper also closes the
            // stream it wraps.
            outputStream.flush()
            outputStream.close()
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

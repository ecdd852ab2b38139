package com.torrerix.tool.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.blankj.utilcode.util.ThreadUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.databinding.ToolActivityProtractorBinding
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Mode
import unnamed.CameraEventListener
import unnamed.FrameResult
import unnamed.ImageLoader2
import unnamed.PermissionHelper
import unnamed.StringCrypto

class ProtractorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : JsonBaseView(context, attributeSet) {

    val binding: ToolActivityProtractorBinding =
        ToolActivityProtractorBinding.inflate(LayoutInflater.from(context))

    private fun initListeners() {
        binding.protractorView.setOnAngleChangeListener(object :
            MineProtractorView.OnAngleChangeListener {
            override fun onAngleChanged(angle: Float) {
                binding.angleText.text = angle.toInt().toString()
            }
        })

        binding.certainButton.text = StringCrypto.decrypt("")
        binding.certainButton.setOnClickListener {
            if (binding.certainButton.text == StringCrypto.decrypt("")) {
                binding.certainButton.text = StringCrypto.decrypt("")
                binding.photo.visibility = View.GONE
                binding.camera.visibility = View.VISIBLE
            } else {
                binding.camera.takePicture()
            }
        }

        binding.camera.addCameraListener(object :
            CameraEventListener() {

           private fun showBitmap(bitmap: Bitmap?) {
                ImageLoader2.with(context.applicationContext).load(bitmap).into(binding.photo)
                binding.photo.visibility = View.VISIBLE
                binding.certainButton.text = StringCrypto.decrypt("")
            }

            private fun onBitmapCaptured(bitmap: Bitmap?) {
                ThreadUtils.runOnUiThread { showBitmap(bitmap) }
            }

            override fun onError(exception: CameraException) {
                super.onError(exception)
                Toast.makeText(context, StringCrypto.decrypt("") + exception.message, Toast.LENGTH_LONG).show()
            }

            override fun onGestureEvent(result: FrameResult) {
                super.onGestureEvent(result)
                result.toBitmap(::onBitmapCaptured)
            }
        })
    }

    override fun onCreate() {
        addView(binding.root)
        if (PermissionHelper.hasPermission(context, StringCrypto.decrypt(""))) {
            binding.camera.setAudio(Audio.OFF)
            binding.camera.setMode(Mode.PICTURE)
            binding.camera.open()
            initListeners()
        } else {
            PermissionHelper.requestPermission(
                activity,
                StringCrypto.decrypt(""),
                StringCrypto.decrypt("")
            ) {
                binding.camera.setAudio(Audio.OFF)
                binding.camera.setMode(Mode.PICTURE)
                binding.camera.open()
                initListeners()
            }
        }

    }

    override fun onResume() {
        try {
            if (binding.camera.isOpened) {
                binding.camera.setAudio(Audio.OFF)
                binding.camera.setMode(Mode.PICTURE)
                binding.camera.open()
            }
        } catch (e: Exception) {
            Log.e(StringCrypto.decrypt(""), StringCrypto.decrypt(""), e)
        }
    }

    override fun onPause() {
        try {
            binding.camera.close()
        } catch (e: Exception) {
            Log.e(StringCrypto.decrypt(""), StringCrypto.decrypt(""), e)
        }
    }

    override fun onDestroy() {
        try {
            binding.camera.destroy()
        } catch (e: Exception) {
            Log.e(StringCrypto.decrypt(""), StringCrypto.decrypt(""), e)
        }
    }

    override fun setDataJson(dataJson: String) {
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {
    }

}

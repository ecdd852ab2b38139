/*
 * Shows a protractor over a live camera preview, with a button that switches between a preview
 * state and a capture state. The binding is inflated at construction and attached in initView. The
 * camera is opened and the listeners are attached only once the permission check passes, either at
 * once or in the request callback. The button's current label decides what a tap does. A captured
 * picture is decoded to a bitmap and shown in an image view on the UI thread. onResume reopens the
 * camera if it is closed, onPause closes it and onDetach destroys it, and each logs rather than
 * throws on an exception.
 */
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
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Mode
import com.bumptech.glide.Glide
import unnamed.PermissionHelper
import unnamed.StringCrypto

class ProtractorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : JsonBaseView(context, attributeSet) {

    /**
     * The layout is inflated without a parent and added as a child in initView.
     */
    val binding: ToolActivityProtractorBinding =
        ToolActivityProtractorBinding.inflate(LayoutInflater.from(context))

    private fun initListeners() {
        binding.protractorPr.setOnAngleChangeListener(object :
            MineProtractorView.OnAngleChangeListener {
            override fun onAngleChanged(angle: Float) {
                // toInt truncates toward zero, so an angle of 45.9 displays as "45".
                binding.protractorAngle.text = angle.toInt().toString()
            }
        })

        // This initial label sets the button's starting state, because the click handler compares
        // against its text.
        binding.protractorCertain.text = StringCrypto.decrypt("")
        binding.protractorCertain.setOnClickListener {
            // The button's state lives only in its text. A matching label hides the photo and
            // shows the preview, and any other label takes a picture.
            if (binding.protractorCertain.text == StringCrypto.decrypt("")) {
                binding.protractorCertain.text = StringCrypto.decrypt("")
                binding.protractorPhoto.visibility = View.GONE
                binding.protractorCamera.visibility = View.VISIBLE
            } else {
                // The result arrives asynchronously in onPictureTaken.
                binding.protractorCamera.takePicture()
            }
        }

        binding.protractorCamera.addCameraListener(object :
            CameraListener() {

           private fun showBitmap(bitmap: Bitmap?) {
                Glide.with(context.applicationContext).load(bitmap).into(binding.protractorPhoto)
                binding.protractorPhoto.visibility = View.VISIBLE
                // This changes the button label, which determines what the next tap does.
                binding.protractorCertain.text = StringCrypto.decrypt("")
            }

            private fun onBitmapCaptured(bitmap: Bitmap?) {
                // The bitmap callback is routed to the UI thread before any view is touched.
                ThreadUtils.runOnUiThread { showBitmap(bitmap) }
            }

            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                // If the exception has no message, Kotlin string concatenation appends "null".
                Toast.makeText(context, StringCrypto.decrypt("") + exception.message, Toast.LENGTH_LONG).show()
            }

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // toBitmap decodes the picture and passes a possibly null bitmap to
                // onBitmapCaptured.
                result.toBitmap(::onBitmapCaptured)
            }
        })
    }

    override fun initView() {
        addView(binding.root)
        // Both branches run the same setup of picture mode with no audio, then open, then attach
        // listeners.
        if (PermissionHelper.hasPermission(context, StringCrypto.decrypt(""))) {
            binding.protractorCamera.setAudio(Audio.OFF)
            binding.protractorCamera.setMode(Mode.PICTURE)
            binding.protractorCamera.open()
            initListeners()
        } else {
            // On this branch, the trailing block is the only place where the camera is opened and
            // the listeners are attached.
            PermissionHelper.requestPermission(
                activity,
                StringCrypto.decrypt(""),
                StringCrypto.decrypt("")
            ) {
                binding.protractorCamera.setAudio(Audio.OFF)
                binding.protractorCamera.setMode(Mode.PICTURE)
                binding.protractorCamera.open()
                initListeners()
            }
        }

    }

    override fun onResume() {
        try {
            // The isOpened check avoids reopening a camera that is already open.
            if (!binding.protractorCamera.isOpened) {
                binding.protractorCamera.setAudio(Audio.OFF)
                binding.protractorCamera.setMode(Mode.PICTURE)
                binding.protractorCamera.open()
            }
        } catch (e: Exception) {
            Log.e(StringCrypto.decrypt(""), StringCrypto.decrypt(""), e)
        }
    }

    override fun onPause() {
        try {
            // close keeps the camera reusable, so onResume can open it again.
            binding.protractorCamera.close()
        } catch (e: Exception) {
            Log.e(StringCrypto.decrypt(""), StringCrypto.decrypt(""), e)
        }
    }

    override fun onDetach() {
        try {
            // destroy releases the camera for good once the view is detached.
            binding.protractorCamera.destroy()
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

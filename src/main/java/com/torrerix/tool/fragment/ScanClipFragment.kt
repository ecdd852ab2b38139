/*
 * Shows a captured photo for cropping and passes the cropped result on. Once the view is inflated,
 * button listeners are set. While the view is started, picture data from the activity-scoped
 * ScanViewModel is decoded at a size near the edit view's, rotated by its rotation and shown in
 * pictureEditView; any failure logs, shows a toast and pops back. Confirm stores the cropped
 * bitmap in the same view model, calls confirm and navigates to the result route.
 */
package com.torrerix.tool.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.tool.databinding.ToolFragmentScanClipBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import unnamed.NavOptionsHolder
import unnamed.StringCrypto
import kotlin.math.roundToInt

/**
 * 扫描裁剪界面Fragment
 * 负责显示拍摄的照片并提供裁剪功能
 */
class ScanClipFragment : BaseFragment<ToolFragmentScanClipBinding>() {

    /**
     * Scoped to the activity, so the picture set on another screen is read here and the crop is
     * visible to the result screen.
     */
    private val viewModel by activityViewModels<ScanViewModel>()

    override fun createBinding(): ToolFragmentScanClipBinding =
        ToolFragmentScanClipBinding.inflate(layoutInflater)

    override fun onViewInflate() {
        setupListeners()

        // Bound to the view lifecycle, so collection pauses while stopped and is cancelled when
        // the view is destroyed, before binding becomes invalid.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.takePictureFlow().filterNotNull().collect { pictureData ->
                val bytes = pictureData.byteArray
                // Data with null bytes is ignored without any message.
                if (bytes != null) {
                    try {
                        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt("") + bytes.size)
                        val options = BitmapFactory.Options()
                        // Bounds-only decode fills outWidth and outHeight without allocating
                        // pixels.
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                        Log.d(
                            StringCrypto.encrypt(""),
                            StringCrypto.encrypt("") + options.outWidth + "" + options.outHeight
                        )
                        if (options.outWidth > 0 && options.outHeight > 0) {
                            // These are 0 before layout, which is why the fallback below exists.
                            val targetWidth = binding.pictureEditView.width
                            val targetHeight = binding.pictureEditView.height
                            Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt("") + targetWidth + "" + targetHeight)
                            // Downsample to roughly the view size, falling back to 1080x1920 before layout
                            val realWidth = if (targetWidth > 0) targetWidth else 1080
                            val realHeight = if (targetHeight > 0) targetHeight else 1920
                            val widthRatio = options.outWidth.toFloat() / realWidth
                            val heightRatio = options.outHeight.toFloat() / realHeight
                            // Example: a 4000x3000 photo with a 1080x1920 view gives ratios 3.70
                            // and 1.56, so the smaller one, 1.56, is used and rounds to 2, giving
                            // 2000x1500.
                            val ratio = minOf(widthRatio, heightRatio)
                            val decodeOptions = BitmapFactory.Options()
                            // maxOf keeps images smaller than the view, whose ratio rounds to 0,
                            // at full size. The decoder treats the sample size as a power of two,
                            // rounded down, so 3 acts as 2.
                            decodeOptions.inSampleSize = maxOf(1, ratio.roundToInt())
                            // Two bytes per pixel with no alpha, half the memory of ARGB_8888.
                            decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565

                            // A null result means the full decode failed, which is routed to the
                            // catch below.
                            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, decodeOptions)
                                ?: throw IllegalStateException(StringCrypto.encrypt(""))
                            val matrix = Matrix()
                            matrix.postRotate(pictureData.rotation)
                            // Builds a new rotated bitmap with filtering; a 90 or 270 degree
                            // rotation swaps width and height.
                            val rotatedBitmap = Bitmap.createBitmap(
                                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
                            )
                            binding.pictureEditView.setPicture(rotatedBitmap)
                            binding.pictureEditView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                        } else {
                            throw IllegalStateException(
                                StringCrypto.encrypt("") + options.outWidth + "" + options.outHeight
                            )
                        }
                    } catch (e: Exception) {
                        Log.e(StringCrypto.encrypt(""), StringCrypto.encrypt(""), e)
                        e.printStackTrace()
                        Toast.makeText(requireContext(), StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                        // Leaves this screen, since there is nothing to crop.
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    private fun setupListeners() {
        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.confirm.setOnClickListener {
            try {
                // An exception from reading the crop, the view model or navigation is caught below
                // and keeps the user here.
                val clipBitmap = binding.pictureEditView.clipBitmap
                viewModel.setClipBitmap(clipBitmap)
                viewModel.confirm()

                // No arguments are passed, so the result screen depends on the crop stored in the
                // shared view model.
                findNavController().navigate(
                    ScanRoute.ScanResult.destination,
                    null,
                    NavOptionsHolder.instance.navOptions
                )
            } catch (e: Exception) {
                Log.e(StringCrypto.encrypt(""), StringCrypto.encrypt(""), e)
                Toast.makeText(requireContext(), StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
            }
        }

        // Retake and back both pop the same back stack entry.
        binding.reTake.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}

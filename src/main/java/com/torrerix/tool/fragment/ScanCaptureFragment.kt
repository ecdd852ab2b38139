/*
 * Provides the capture step of a scan flow, where the user either photographs a page with the
 * camera or picks an existing picture. The image goes into the activity-scoped ScanViewModel in
 * both cases before the fragment navigates to ScanClip: a camera result is passed through
 * setPictureResult, while a picked picture is read into bytes and passed through setImageData.
 * Setup waits on a permission request in onViewInflate, and only then does initView build the mode
 * selector, configure the camera and attach the click listeners. The camera itself follows the
 * fragment lifecycle, being opened on resume, closed on pause and destroyed with the fragment.
 */
package com.torrerix.tool.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.adapter.CommonAdapter
import com.torrerix.component.adapter.SizeType
import com.torrerix.component.data.ScanMode
import com.torrerix.component.data.TextParams
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.FileReadUtils
import com.torrerix.component.util.fileSelection.SelectPicture
import com.torrerix.component.view.HorizontalSpacingItemDecoration
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolFragmentScanCaptureBinding
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.coroutines.flow.map
import unnamed.Dimens
import unnamed.NavOptionsHolder
import unnamed.PermissionHelper
import unnamed.ShapeDrawableFactory
import unnamed.StringCrypto
import unnamed.TextItemAdapter

class ScanCaptureFragment : BaseFragment<ToolFragmentScanCaptureBinding>() {

    /**
     * Scoped to the activity so that the screen reached after navigating to ScanClip reads the
     * same scan modes and image data.
     */
    private val viewModel: ScanViewModel by activityViewModels()

    /**
     * Registered as a property so the launcher exists before the fragment starts, since
     * activity-result launchers must be registered before then.
     */
    private val pickPictureLauncher = registerForActivityResult(SelectPicture()) {
        onPictureSelected(it)
    }

    /**
     * Runs after setupModeSelector and setupCamera in initView, so buttons are live only once the
     * camera listener is in place.
     */
    private fun setupListeners() = binding.apply {
        back.setOnClickListener { onBackClick(it) }
        topBar.background = ShapeDrawableFactory.createGradientDrawable(
            intArrayOf(
                Color.parseColor(StringCrypto.encrypt("")),
                Color.parseColor(StringCrypto.encrypt(""))
            ),
            type = GradientDrawable.Orientation.TOP_BOTTOM
        )
        // The binding is passed explicitly because inside apply the receiver is the binding, not
        // the fragment.
        takePhoto.setOnClickListener { onCaptureClick(this, it) }
        flash.setOnClickListener { onFlashClick(it) }
        photoGraph.setOnClickListener { onGalleryClick(it) }
    }

    private fun setupModeSelector() = binding.apply {
        // Seeds the header with the label of whichever mode is already selected; if several were
        // flagged, the last one wins.
        viewModel.scanModes.value.forEachIndexed { index, mode ->
            if (mode.isSelected) {
                topText.text = StringCrypto.encrypt("") + getModeLabel(index) + StringCrypto.encrypt("")
            }
        }
        // Reduces each mode to a name/selected pair so the adapter can render selection from state
        // and re-render whenever the mode list emits.
        val flow = viewModel.scanModes.map {
            list -> list.map { mode -> Pair(mode.name, mode.isSelected) }
        }
        val adapter = CommonAdapter.Builder<Pair<String, Boolean>>()
            .context(requireContext())
            .scope(viewLifecycleOwner.lifecycleScope)
            .itemAdapter(TextItemAdapter(
                widthType = SizeType.MATCH_PARENT,
                heightType = SizeType.WRAP_CONTENT,
                selectParams = TextParams(
                    StringCrypto.encrypt(""),
                    size = Dimens.vp(12f)
                ),
                commonParams = TextParams(
                    StringCrypto.encrypt(""),
                    size = Dimens.vp(12f)
                )
            ))
            .state(flow)
            .onItemClick { item ->
                val mode = ScanMode(name = item.first, isSelected = item.second)
                // Lookup uses equality, so it only matches when a stored mode equals the one
                // rebuilt from the clicked pair's name and flag; otherwise index is -1 and nothing
                // changes.
                val index = viewModel.scanModes.value.indexOf(mode)
                if (index != -1) {
                    viewModel.selectMode(index)
                    topText.text = StringCrypto.encrypt("") + getModeLabel(index) + StringCrypto.encrypt("")
                }
            }
            .build()
        recyclerView.apply {
            this.adapter = adapter
            // The mode list scrolls horizontally and is not reversed, so index 0 is leftmost.
            this.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            addItemDecoration(
                HorizontalSpacingItemDecoration(
                    Dimens.vpF(28f),
                    false
                )
            )
        }
    }

    /**
     * Called only from the permission callback in onViewInflate, so none of this wiring happens
     * unless that request succeeds.
     */
    private fun initView() {
        setupModeSelector()
        setupCamera()
        setupListeners()
    }

    /**
     * Positions 0 through 5 have their own labels; any other index, for example 6, falls through
     * to the shared default label.
     */
    private fun getModeLabel(index: Int): String {
        return when(index) {
            0 -> StringCrypto.encrypt("")
            1 -> StringCrypto.encrypt("")
            2 -> StringCrypto.encrypt("")
            3 -> StringCrypto.encrypt("")
            4 -> StringCrypto.encrypt("")
            5 -> StringCrypto.encrypt("")
            else -> StringCrypto.encrypt("")
        }
    }

    /**
     * Fixes the camera to the rear lens, flash off, still-picture mode and no audio before any
     * capture can be triggered.
     */
    private fun setupCamera() {
        binding.camera.apply {
            facing = Facing.BACK
            flash = Flash.OFF
            mode = Mode.PICTURE
            audio = Audio.OFF
            addCameraListener(object : CameraListener() {
                override fun onCameraError(exception: CameraException) {
                    super.onCameraError(exception)
                    Log.e(StringCrypto.encrypt(""),
                        StringCrypto.encrypt("") + exception.message,
                        exception
                    )
                    // Also shows the error to the user, appending the exception message (which may
                    // be null) to the prefix.
                    Toast.makeText(requireContext(), StringCrypto.encrypt("") + exception.message,
                        Toast.LENGTH_LONG).show()
                }

                override fun onPictureTaken(result: PictureResult) {
                    super.onPictureTaken(result)
                    // Stores the result before navigating so the next screen finds it in the
                    // shared view model.
                    viewModel.setPictureResult(result)
                    findNavController().navigate(ScanRoute.ScanClip.destination, null, NavOptionsHolder.navOptions)
                }
            })
        }
    }

    @SensorsDataInstrumented
    private fun onBackClick(v: View) {
        // Finishes the whole activity rather than popping back within the navigation graph.
        requireActivity().finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private fun onFlashClick(v: View) = binding.apply {
        // Toggles between ON and OFF only; any other flash value is treated like OFF and switches
        // to ON, and the icon is set to match the new state.
        if (camera.flash == Flash.ON) {
            flash.setImageResource(R.mipmap.tool_ic_flash_off)
            camera.flash = Flash.OFF
        } else {
            flash.setImageResource(R.mipmap.tool_ic_flash)
            camera.flash = Flash.ON
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private fun onCaptureClick(captureBinding: ToolFragmentScanCaptureBinding, v: View) {
        try {
            // Ignores taps while a capture is still in progress so pictures are not queued.
            if (captureBinding.camera.isTakingPicture) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return
            }
            captureBinding.camera.takePicture()
        } catch (e: Exception) {
            Log.e(StringCrypto.encrypt(""), StringCrypto.encrypt(""), e)
            Toast.makeText(
                requireContext(),
                StringCrypto.encrypt(""),
                Toast.LENGTH_SHORT
            ).show()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @SensorsDataInstrumented
    private fun onGalleryClick(v: View) {
        pickPicture()
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private fun onPictureSelected(result: SelectPicture.Result) {
        if (result.isSelect() && result.getUri() != null) {
            // The null check above guarantees the Uri, so the fallback argument is never reached
            // here; the file is read fully into memory.
            val data = FileReadUtils.readBytes(requireContext(), result.getUri() ?: Uri.parse(""))
            viewModel.setImageData(data)
            findNavController().navigate(ScanRoute.ScanClip.destination, null, NavOptionsHolder.navOptions)
        }
    }

    private fun pickPicture() {
        val permission = StringCrypto.encrypt("")
        // The picker launches only from the permission callback, so a refused permission silently
        // does nothing.
        PermissionHelper.requestPermission(requireActivity(), StringCrypto.encrypt(""), permission) {
            pickPictureLauncher.launch(null)
        }
    }

    override fun createBinding(): ToolFragmentScanCaptureBinding {
        return ToolFragmentScanCaptureBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        // Gates the entire screen setup on this permission, and initView runs from the callback.
        PermissionHelper.requestPermission(requireActivity(), StringCrypto.encrypt(""), StringCrypto.encrypt("")) {
            initView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Wrapped in try/catch so a camera teardown failure is logged instead of crashing the
            // fragment's destruction.
            binding.camera.destroy()
        } catch (e: Exception) {
            Log.e(StringCrypto.encrypt(""), StringCrypto.encrypt(""), e)
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Releases the camera whenever the fragment leaves the foreground, and onResume
            // reopens it.
            binding.camera.close()
        } catch (e: Exception) {
            Log.e(StringCrypto.encrypt(""), StringCrypto.encrypt(""), e)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Skips open if the camera is already running, for example on the first resume after
            // setup.
            if (!binding.camera.isOpened) {
                binding.camera.open()
            }
        } catch (e: Exception) {
            Log.e(StringCrypto.encrypt(""), StringCrypto.encrypt(""), e)
            // A failed open is reported to the user, while the same failure in close or destroy is
            // only logged.
            Toast.makeText(requireContext(), StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
        }
    }
}

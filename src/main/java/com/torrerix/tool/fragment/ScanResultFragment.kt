/*
 * Shows the outcome of a scan run through a ScanViewModel shared at activity scope. Coroutines
 * tied to the view lifecycle, active only while it is started, collect the model's bitmap, scan
 * modes, progress, state and response flows and write them into the binding. A Processing state
 * starts the work and Error switches to a failure layout. The final result appears only when state
 * is Done and progress is 100.
 */
package com.torrerix.tool.fragment

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolFragmentScanResultBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class ScanResultFragment : BaseFragment<ToolFragmentScanResultBinding>() {
    /**
     * Scoped to the activity, so every fragment of that activity gets this same model instance.
     */
    private val viewModel by activityViewModels<ScanViewModel>()

    @SuppressLint("")
    override fun onViewInflate() {
        binding.back.setOnClickListener {
            findNavController().popBackStack()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.button.setOnClickListener {
            // Pops everything above the capture destination but keeps that destination itself
            // (inclusive is false).
            findNavController().popBackStack(R.id.tool_fragment_scan_capture, false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.bitmap.filterNotNull().collect {
                binding.clipImage.setImageBitmap(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.scanModes.map {
                // Uses the name of the first mode marked selected; with no selected mode the
                // fallback string is used.
                it.find { it.isSelected }?.name ?: StringCrypto.encrypt("")
            }.collect {
                binding.title.text = it + StringCrypto.encrypt("")
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.progress.collect {
                // A progress value of 42 is shown as "42%".
                binding.progress.text = "${it}%"
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect {
                when (it) {
                    ScanViewModel.ProcessingState.Processing -> {
                        // Starts processing on each Processing emission this collector receives,
                        // shows the progress bar and hides the action button.
                        viewModel.startProcessing()
                        binding.progressBar.isVisible = true
                        binding.button.isGone = true
                    }
                    ScanViewModel.ProcessingState.Done -> {
                        // Only notifies the model; the result layout is drawn by the combined
                        // collector below once progress is also 100.
                        viewModel.onScanDone()
                    }
                    ScanViewModel.ProcessingState.Error -> {
                        binding.progressBar.isGone = true
                        binding.progress.isGone = true
                        binding.clipText1.text = StringCrypto.encrypt("")
                        binding.clipText2.text = StringCrypto.encrypt("")
                        binding.button.isVisible = true
                        binding.button.text = StringCrypto.encrypt("")
                        Glide.with(requireContext()).load(StringCrypto.encrypt("")).into(binding.clipImage)
                        Toast.makeText(requireContext(), StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        binding.progressBar.isGone = true
                    }
                }
            }
        }
        // Show the top result once processing is done and progress has reached 100%.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // combine emits only after every source has emitted once, and filterNotNull holds
            // output back until a response exists. After that, any change re-runs the check: Done
            // with 99 shows nothing, and the later 100 shows the result.
            viewModel.scanResponse.filterNotNull().combine(viewModel.state) { response, state ->
                response to state
            }.combine(viewModel.progress) { (response, state), progress ->
                Triple(response, state, progress)
            }.collect { (response, state, percent) ->
                if (state == ScanViewModel.ProcessingState.Done && percent == 100) {
                    binding.apply {
                        progressBar.isGone = true
                        clipImageBkg.isGone = true
                        button.isVisible = true
                        progress.isGone = true
                        button.text = StringCrypto.encrypt("")
                        // Only the first result entry is shown; an empty list sets both texts to
                        // null.
                        clipText1.text = response.result.firstOrNull()?.keyword
                        // The score is scaled by 100 before formatting, so 0.87 becomes 87.0.
                        clipText2.text = response.result.firstOrNull()?.let { StringCrypto.encrypt("").format(it.score * 100) + StringCrypto.encrypt("") }
                    }
                }
            }
        }
    }

    override fun createBinding() = ToolFragmentScanResultBinding.inflate(layoutInflater)
}

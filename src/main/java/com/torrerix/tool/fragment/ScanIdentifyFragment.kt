/*
 * Reads a scan type from the arguments and passes it as an integer to the ScanViewModel shared
 * with the host activity.
 */
package com.torrerix.tool.fragment

import androidx.fragment.app.activityViewModels
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.tool.databinding.ToolActivityScanBinding
import unnamed.StringCrypto

class ScanIdentifyFragment : BaseFragment<ToolActivityScanBinding>() {

    /**
     * Scoped to the activity, so other fragments of that activity see what initData sets.
     */
    private val viewModel: ScanViewModel by activityViewModels()

    override fun createBinding(): ToolActivityScanBinding {
        return ToolActivityScanBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        // A default string is used when the argument is absent. toInt throws NumberFormatException
        // for non-integer text.
        val scanType = arguments?.getString(StringCrypto.decrypt("")) ?: StringCrypto.decrypt("")
        viewModel.initData(scanType.toInt())
    }
}

/*
 * A fragment with no layout of its own that starts an image pick through ImageSelectUtil as soon
 * as its view is created, and hands back a local file path. The picked Uri is copied to a file and
 * the path is passed to callback. The remaining overrides call the base method first, then report
 * lifecycle and visibility changes to the analytics tracking helper.
 */
package com.torrerix.tool.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.torrerix.component.util.ImageSelectUtil
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringCrypto

class TemplateFragment : Fragment() {

    /**
     * Set this before the pick returns, because the default ignores the path.
     */
    var callback: (String) -> Unit = {}

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is created.
     */
    private val pickImageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled pick or a result without a Uri leaves callback uncalled.
            val uri = result.data?.data ?: return@registerForActivityResult
            val finalPath = ImageSelectUtil.copyUriToFile(uri, requireContext())
            callback.invoke(finalPath)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, so recreating the view starts another pick.
        ImageSelectUtil.getStorageImage(
            requireActivity(),
            StringCrypto.encrypt(""),
            pickImageLauncher
        )
        // No layout is inflated here, and the base implementation's view is returned.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @Suppress("DEPRECATION")
    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}

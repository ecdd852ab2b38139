/*
 * Lets the user pick an image as soon as the fragment's view is requested, copies the picked
 * content to a file and passes its path to callback. onCreateView starts the picker through
 * ImageSelectUtil with the launcher, and the launcher's result handler does the copy.
 */
package com.torrerix.tool.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.torrerix.component.util.ImageSelectUtil
import unnamed.StringCrypto

class PhotoTempeFragment : Fragment() {
    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is started.
     */
    private val pickImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri: Uri? = result.data?.data
                uri?.let {
                    val filePath = ImageSelectUtil.copyUriToFile(it, requireContext())
                    callback(filePath)
                }
            }
        }

    /**
     * Replace this before the picker returns; the default discards the path.
     */
    var callback: (String) -> Unit = {}


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ImageSelectUtil.getStorageImage(
            requireActivity(),
            StringCrypto.encrypt(""),
            pickImageLauncher
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}

/*
 * Shows a loading state made of a rotating image, a title and a cancel button whose label the
 * caller supplies. A tap on cancel first notifies the SearchingCancelCallback, then dismisses the
 * dialog, then reports the click to Sensors Analytics.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.animation.AnimationUtils
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationDialogSearchingBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SearchingDialog(
    context: Context,
    val title: String,
    private val btnContent: String,
    private val cancelCallback: SearchingCancelCallback
) : BaseDialog<EducationDialogSearchingBinding>(context) {

    override fun createBinding(): EducationDialogSearchingBinding {
        // Inflates from the dialog's own layoutInflater rather than from an inflater built from
        // the context.
        return EducationDialogSearchingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        bindViews()
    }

    private fun bindViews() {
        binding.run {
            // The rotate animation starts as soon as the views are bound in initView.
            val rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate)
            loadingImage.startAnimation(rotateAnim)
            cancelButton.text = btnContent
            loadingText.text = title
            cancelButton.setOnClickListener { view ->
                cancelCallback.onCancel()
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }


    interface SearchingCancelCallback {
        fun onCancel()
    }
}

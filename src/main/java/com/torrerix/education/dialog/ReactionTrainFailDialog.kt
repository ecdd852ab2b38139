/*
 * Shows a failure image loaded through Glide and a single button that invokes the caller's
 * callback.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogReactionTrainFailBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class ReactionTrainFailDialog(
    context: Context,
    val callback: () -> Unit
) : BaseDialog<EducationDialogReactionTrainFailBinding>(context) {
    override fun createBinding(): EducationDialogReactionTrainFailBinding {
        return EducationDialogReactionTrainFailBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        // Glide.with(context) ties this load to the lifecycle of the context passed to the dialog.
        Glide.with(context)
            .load(StringCrypto.decrypt(""))
            .into(binding.trainImg)

        // The button does not dismiss the dialog, so closing it is left to callback. Each tap
        // invokes callback again.
        binding.trainButton.setOnClickListener { view ->
            callback.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}

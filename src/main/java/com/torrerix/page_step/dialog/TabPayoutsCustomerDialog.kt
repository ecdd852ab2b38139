/*
 * Shows a simple dialog whose single button is tinted with the theme colour from the supplied view
 * data and closes the dialog when tapped.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater

import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.databinding.CommonSdkDialogTabPayoutsCustomerBinding

class TabPayoutsCustomerDialog(
    context: Context,
    private val viewData: BaseJsonViewData
) : BaseDialog<CommonSdkDialogTabPayoutsCustomerBinding>(context) {


    private fun setupListeners() {
        binding.certain.apply {
            setOnClickListener {
                dismiss()
            }
            // Color.parseColor throws IllegalArgumentException when themeColor is not a colour
            // string it recognises, such as "#RRGGBB", so a malformed value fails while the view
            // is being set up.
            setBackgroundColor(Color.parseColor(viewData.themeColor))
        }
    }

    override fun createBinding(): CommonSdkDialogTabPayoutsCustomerBinding =
        CommonSdkDialogTabPayoutsCustomerBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        setupListeners()
    }
}

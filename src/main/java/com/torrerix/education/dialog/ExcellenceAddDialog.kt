/*
 * Collects a work description and one of four challenge types in a themed dialog, and when both
 * are present builds an ExcellencePlanData and hands it to the caller's callback. Setup wires the
 * click listeners, then applies the theme color and loads two icons with Glide. Tapping an option
 * in the drop-down layout resets all four option backgrounds, highlights the chosen one, writes
 * its label into the selector, hides the layout and stores its index (0 to 3) in type. The confirm
 * button checks that index. The keyboard is hidden whenever the selector or an option is tapped.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.data.ExcellencePlanData
import com.torrerix.education.databinding.EducationDialogExcellenceAddBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class ExcellenceAddDialog(
    context: Context,
    private val themeColor: String,
    private val certainCallback: (ExcellencePlanData) -> Unit
) : BaseDialog<EducationDialogExcellenceAddBinding>(context) {
    // Selected challenge type, -1 until one of the options is picked
    private var type: Int = -1

    override fun createBinding(): EducationDialogExcellenceAddBinding {
        return EducationDialogExcellenceAddBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        bindClickListeners()
        applyThemeAndImages()
    }

    private fun bindClickListeners() {
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.selectType.setOnClickListener {
            hideKeyboard()
            binding.spinnerLayout.visibility = View.VISIBLE
        }
        binding.certain.setOnClickListener {
            // Trimmed so that input of only spaces counts as empty; the trimmed text is also what
            // gets stored in the plan.
            val work = binding.workEt.text.toString().trim()
            if (work.isBlank()) {
                Toast.makeText(context, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Nothing sets type back to -1, so this check can only fail before the first option is
            // picked.
            if (type == -1) {
                Toast.makeText(context, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            Toast.makeText(context, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()

            // The creation stamp is the current time in milliseconds, and the other two long
            // fields start at zero.
            val entity = ExcellencePlanData(work, type, 0L, System.currentTimeMillis(), 0L)
            // The callback runs before dismiss, so the dialog is still showing while the caller
            // handles the new plan.
            certainCallback.invoke(entity)
            dismiss()
        }
        binding.tv1.setOnClickListener {
            hideKeyboard()
            // Resetting first leaves only the tapped option highlighted; for example, tapping tv3
            // after tv1 returns tv1 to the plain background and changes type from 0 to 2.
            resetColors()
            binding.tv1.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
            binding.selectType.setText(StringCrypto.decrypt(""))
            binding.spinnerLayout.visibility = View.GONE
            type = 0
        }
        binding.tv2.setOnClickListener {
            hideKeyboard()
            resetColors()
            binding.tv2.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
            binding.selectType.setText(StringCrypto.decrypt(""))
            binding.spinnerLayout.visibility = View.GONE
            type = 1
        }
        binding.tv3.setOnClickListener {
            hideKeyboard()
            resetColors()
            binding.tv3.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
            binding.selectType.setText(StringCrypto.decrypt(""))
            binding.spinnerLayout.visibility = View.GONE
            type = 2
        }
        binding.tv4.setOnClickListener {
            hideKeyboard()
            resetColors()
            binding.tv4.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
            binding.selectType.setText(StringCrypto.decrypt(""))
            binding.spinnerLayout.visibility = View.GONE
            type = 3
        }
    }

    private fun applyThemeAndImages() {
        // A themeColor that parseColor cannot read throws here, before any view is tinted.
        val color = Color.parseColor(themeColor)

        binding.certain.setBackgroundColor(color)
        binding.cancelBg.setBackgroundColor(color)
        binding.cancel.setTextColor(color)
        binding.spinnerLayout.setBackgroundColor(color)

        // Using the application context ties these Glide requests to the application's lifecycle
        // rather than to the dialog's context.
        Glide.with(context.applicationContext)
            .load(StringCrypto.decrypt(""))
            .into(binding.close)
        Glide.with(context.applicationContext)
            .load(StringCrypto.decrypt(""))
            .into(binding.arrow)
    }

    /**
     * Gives all four options the same unselected background, whichever one was highlighted before.
     */
    private fun resetColors() {
        binding.tv1.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
        binding.tv2.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
        binding.tv3.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
        binding.tv4.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
    }

    private fun hideKeyboard() {
        // getSystemService returns a nullable Any, so this cast throws if the lookup yields null
        // or a different service type.
        val imm = context.getSystemService(StringCrypto.decrypt("")) as InputMethodManager
        // Focus is cleared as well, so the text field does not keep focus once the keyboard is
        // gone.
        binding.workEt.clearFocus()
        imm.hideSoftInputFromWindow(binding.workEt.windowToken, 0)
    }
}

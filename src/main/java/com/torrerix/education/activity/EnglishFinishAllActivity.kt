/*
 * Shows a finish screen styled from a serializable extra: either a background image or a
 * top-to-bottom gradient, plus a themed colour on the back button. Both the back control and the
 * button only close the activity, and the people image loads whether or not the extra is present.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.StepByEnglishViewData
import com.torrerix.education.databinding.EducationActivityEnglishFinishAllBinding
import unnamed.StringCrypto

class EnglishFinishAllActivity : BaseActivity<EducationActivityEnglishFinishAllBinding>() {

    private var viewData: StepByEnglishViewData? = null

    override fun inflateBinding(): EducationActivityEnglishFinishAllBinding {
        return EducationActivityEnglishFinishAllBinding.inflate(layoutInflater)
    }

    override fun initData() {
        initView()
    }


    private fun initView() {
        // The safe cast leaves viewData null when the extra is missing or of another type; all
        // styling is then skipped, but the click handlers and the image load below still run.
        viewData = intent.getSerializableExtra(StringCrypto.decrypt("")) as? StepByEnglishViewData
        viewData?.let {
            if (!it.bgImgUrl.isNullOrBlank()) {
                GlideUtils.loadImage(it.bgImgUrl!!, binding.root)
            } else {
                // A missing colour falls back to a decrypted default; Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse.
                val startColor = Color.parseColor(it.bgColorStart ?: StringCrypto.decrypt(""))
                val endColor = Color.parseColor(it.bgColorEnd ?: StringCrypto.decrypt(""))
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(startColor, endColor)
                )
                binding.root.background = gradientDrawable
            }

            binding.btnBack.setBackgroundColor(Color.parseColor(it.themeColor ?: StringCrypto.decrypt("")))
        }
        binding.back.setOnClickListener {
            finish()
        }
        binding.btnBack.setOnClickListener {
            finish()
        }
        GlideUtils.loadImage(StringCrypto.decrypt(""), binding.people)
    }
}

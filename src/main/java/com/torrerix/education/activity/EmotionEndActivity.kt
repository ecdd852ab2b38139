/*
 * Shows a result screen from three intent extras: a BaseJsonViewData for the theme colour, an int
 * score and an int user choice. Both ints default to 0 when absent. The score selects one of three
 * bands, and each band has its own image and a level saved through EmotionTestViewModel. Within
 * the band, the choice from 0 to 4 selects the tip text.
 */
package com.torrerix.education.activity

import android.graphics.Color

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.databinding.EducationActivityEmotionEndBinding
import com.torrerix.education.viewmodel.EmotionTestViewModel

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class EmotionEndActivity : BaseActivity<EducationActivityEmotionEndBinding>() {
    private val texts = listOf(
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt("")
    )

    override fun inflateBinding(): EducationActivityEmotionEndBinding {
        return EducationActivityEmotionEndBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val data = intent.getSerializableExtra(StringCrypto.decrypt("")) as BaseJsonViewData
        val score = intent.getIntExtra(StringCrypto.decrypt(""), 0)
        val userChoice = intent.getIntExtra(StringCrypto.decrypt(""), 0)
        // The score picks the result level (2, 1 or 0) that is shown and saved
        if (score >= 50) {
            Glide.with(this).load(StringCrypto.decrypt("")).into(getBinding().image)
            EmotionTestViewModel().saveEmotion(this, 2)
            // A choice outside 0 to 4 matches no branch, so the tip text is left unchanged.
            when (userChoice) {
                0 -> getBinding().tip.setText(StringCrypto.decrypt(""))
                1 ->
                    getBinding().tip.setText(StringCrypto.decrypt(""))

                2 ->
                    getBinding().tip.setText(StringCrypto.decrypt(""))

                3 ->
                    getBinding().tip.setText(StringCrypto.decrypt(""))

                4 ->
                    getBinding().tip.setText(StringCrypto.decrypt(""))

            }
        } else if (score >= 35) {
            // This band is reached only for scores from 35 to 49, because the tests run top down.
            // For example, a score of 40 fails the first test and lands here.
            Glide.with(this).load(StringCrypto.decrypt("")).into(getBinding().image)
            EmotionTestViewModel().saveEmotion(this, 1)
            when (userChoice) {
                0 -> getBinding().tip.setText(StringCrypto.decrypt(""))
                1 ->
                    getBinding().tip.setText(StringCrypto.decrypt(""))

                2 ->
                    getBinding().tip.setText(StringCrypto.decrypt(""))

                3 ->
                    getBinding().tip.setText(StringCrypto.decrypt(""))

                4 ->
                    getBinding().tip.setText(StringCrypto.decrypt(""))

            }
        } else {
            // Every score below 35 lands here, including the default 0 when the score extra is
            // missing.
            Glide.with(this).load(StringCrypto.decrypt("")).into(getBinding().image)
            EmotionTestViewModel().saveEmotion(this, 0)
            when (userChoice) {
                0 -> getBinding().tip.setText(StringCrypto.decrypt(""))
                1 ->
                    getBinding().tip.setText(StringCrypto.decrypt(""))

                2 ->
                    getBinding().tip.setText(StringCrypto.decrypt(""))

                3 ->
                    getBinding().tip.setText(StringCrypto.decrypt(""))

                4 ->
                    getBinding().tip.setText(StringCrypto.decrypt(""))

            }
        }

        getBinding().backButton.setOnClickListener {
            finish()
        }
        // themeColor must be a string that Color.parseColor accepts, or this throws
        // IllegalArgumentException before the line and the result text are tinted.
        val color = Color.parseColor(data.themeColor)
        getBinding().line1.setBackgroundColor(color)
        getBinding().result.setTextColor(color)
    }
}

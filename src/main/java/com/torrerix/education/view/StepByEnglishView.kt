/*
 * Shows three English practice tiles: step-by-step, cloze and translation. Their images come from
 * URLs in StepByEnglishViewData parsed from JSON. initView loads the images and gives each tile a
 * listener that opens its own activity, passing the whole data object as an extra. setDataJson
 * should run first so the images load.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ComponentClozeQuestionActivity
import com.torrerix.education.activity.ComponentTranslateActivity
import com.torrerix.education.activity.StepByEnglishActivity
import com.torrerix.education.data.StepByEnglishViewData
import com.torrerix.education.databinding.EducationViewEnglishBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class StepByEnglishView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private val binding = EducationViewEnglishBinding.inflate(LayoutInflater.from(context))
    private var viewData: StepByEnglishViewData? = null

    init {
        addView(binding.root)
    }

    private fun bindData() {
        // Only image loading depends on data; with null viewData the tiles stay blank, but the
        // listeners below are still installed.
        viewData?.run {
            Glide.with(context)
                .load(stepByImgUrl)
                .into(binding.footEnglishRoot)
            Glide.with(context)
                .load(clozeImgUrl)
                .into(binding.fillBlankRoot)
            Glide.with(context)
                .load(translateImgUrl)
                .into(binding.translateRoot)
        }
        // Each tap builds a fresh intent, so it sends whatever viewData holds at click time, which
        // is still null if no JSON was set.
        binding.footEnglishRoot.setOnClickListener {
            val intent = Intent(context, StepByEnglishActivity::class.java)
                .putExtra(StringCrypto.encrypt(""), viewData)
            context.startActivity(intent)
        }
        binding.fillBlankRoot.setOnClickListener {
            val intent = Intent(context, ComponentClozeQuestionActivity::class.java)
                .putExtra(StringCrypto.encrypt(""), viewData)
            context.startActivity(intent)
        }
        binding.translateRoot.setOnClickListener {
            val intent = Intent(context, ComponentTranslateActivity::class.java)
                .putExtra(StringCrypto.encrypt(""), viewData)
            context.startActivity(intent)
        }

    }

    override fun initView() {
        bindData()
    }

    override fun setDataJson(dataJson: String) {
        // Gson fills fields by name, ignores unknown JSON keys, and throws JsonSyntaxException on
        // malformed input.
        viewData = Gson().fromJson(dataJson, StepByEnglishViewData::class.java)
    }

    /**
     * onReset, onHide and onShow are plain public methods, not overrides, and do nothing here.
     */
    fun onReset() {}

    fun onHide() {}

    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

    fun onShow() {}

}

/*
 * Shows an image and an image button, both loaded by Glide from URLs in JSON-parsed view data, and
 * opens AIIdiomActivity with that data when the button is tapped. setDataJson must run before
 * initView, because initView loads the images from the lateinit viewData and would throw if it
 * were still unset.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.AIIdiomActivity
import com.torrerix.education.data.AIIdiomViewData
import com.torrerix.education.databinding.EducationViewAiIdiomBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class AIIdiomBattleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Set only by setDataJson, then read by loadImages and launchActivity.
     */
    private lateinit var viewData: AIIdiomViewData

    /**
     * Inflated without a parent, so nothing shows until initView adds its root to this view.
     */
    private val binding: EducationViewAiIdiomBinding =
        EducationViewAiIdiomBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        addView(binding.root)
        binding.btn.setOnClickListener { launchActivity() }
        loadImages()
    }

    fun initData() {
        // ignore
    }

    fun initListener() {
        // ignore
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, AIIdiomViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {
        // ignore
    }

    override fun onDetach() {
        // ignore
    }

    private fun loadImages() {
        Glide.with(context).load(viewData.frontImgUrl).into(binding.img)
        Glide.with(context).load(viewData.frontBtnIMGUrl).into(binding.btn)
    }

    private fun launchActivity() {
        // The extra's key comes from StringCrypto.encrypt, so the receiving activity must look it
        // up with the same key.
        val intent =
            Intent(context, AIIdiomActivity::class.java).putExtra(StringCrypto.encrypt(""),viewData)
        context.startActivity(intent)
    }
}

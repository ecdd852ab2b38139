/*
 * Shows two image buttons, one for photo search and one for text search, with image URLs taken
 * from SearchQuestionsViewData parsed from JSON. setDataJson stores the data, then initView loads
 * both images and wires the taps to SearchQuestionUtils. The two private helpers build navigation
 * directly. The photo path asks PermissionHelper first and opens CaptureSearchActivity only from
 * its callback. The text path opens TextSearchOperateActivity at once.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.CaptureSearchActivity
import com.torrerix.education.activity.TextSearchOperateActivity
import com.torrerix.education.data.SearchQuestionsViewData
import com.torrerix.education.databinding.EducationViewSearchQuestionsBinding
import com.torrerix.education.utils.SearchQuestionUtils
import com.bumptech.glide.Glide
import unnamed.PermissionHelper
import unnamed.StringCrypto

class SearchQuestionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    private val binding = EducationViewSearchQuestionsBinding.inflate(LayoutInflater.from(context))
    private var viewData: SearchQuestionsViewData? = null

    init {
        addView(binding.root)
    }

    private fun loadImages() {
        // With no data set, no images load and no click listeners are attached, so both buttons
        // stay inert.
        viewData?.run {
            Glide.with(context)
                .load(photoSearchImgUrl)
                .into(binding.captureSearch)
            Glide.with(context)
                .load(textSearchImgUrl)
                .into(binding.textSearch)

            binding.captureSearch.setOnClickListener {
                // Here this is the data object from run, so the helper gets the same
                // SearchQuestionsViewData that supplied the image URLs.
                SearchQuestionUtils.authenticationAndJumpPhotoSearch(context, activity, this)
            }

            binding.textSearch.setOnClickListener {
                SearchQuestionUtils.authenticationAndJumpTextSearch(context, this)
            }
        }
    }

    private fun requestPhotoSearch() {
        // The intent is built inside the callback, so the activity starts only once
        // PermissionHelper invokes it, and viewData is read at that moment, not when the request
        // is made.
        PermissionHelper.requestPermission(
            activity,
            StringCrypto.encrypt(""),
            StringCrypto.encrypt("")
        ) {
            val intent = Intent(context, CaptureSearchActivity::class.java)
                .putExtra(StringCrypto.encrypt(""), viewData)
            context.startActivity(intent)
        }
    }

    private fun jumpTextSearch() {
        // The boolean extra is always false on this path, and the data travels in the second
        // extra.
        val intent = Intent(context, TextSearchOperateActivity::class.java)
            .putExtra(StringCrypto.encrypt(""), false)
            .putExtra(StringCrypto.encrypt(""), viewData)
        context.startActivity(intent)
    }

    override fun initView() {
        loadImages()
    }

    override fun setDataJson(dataJson: String) {
        // Replaces any earlier data; initView must run afterwards for new URLs to load.
        viewData = Gson().fromJson(dataJson, SearchQuestionsViewData::class.java)
    }

    override fun onDetach() {}

    override fun onPause() {}

    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

    override fun onResume() {}

}

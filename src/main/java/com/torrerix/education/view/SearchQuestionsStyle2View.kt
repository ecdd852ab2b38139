/*
 * Renders a search card whose icon tint, photo-area background and tip text share one theme
 * colour, loads an image into the photo button, and sends taps on the text and photo areas to
 * SearchQuestionUtils. setDataJson must run before initView, or nothing is bound.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.SearchQuestionsViewData
import com.torrerix.education.databinding.EducationViewSearchQuestionStyle2Binding
import com.torrerix.education.utils.SearchQuestionUtils
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class SearchQuestionsStyle2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private val binding = EducationViewSearchQuestionStyle2Binding.inflate(LayoutInflater.from(context))
    private var viewData: SearchQuestionsViewData? = null

    init {
        addView(binding.root)
    }

    private fun bindData() {
        binding.run {
            viewData?.run {
                // themeColor must be a string Color.parseColor accepts, such as "#FF6A00"; any
                // other value makes it throw IllegalArgumentException.
                ivSearch.backgroundTintList = ColorStateList.valueOf(Color.parseColor(themeColor))
                photoContainer.setBackgroundColor(Color.parseColor(themeColor))
                tvTip.setTextColor(Color.parseColor(themeColor))
                Glide.with(context)
                    .load(StringCrypto.encrypt(""))
                    .into(ivPhotoSearch)

                textSearchContainer.setOnClickListener {
                    // Inside viewData?.run, this is the parsed SearchQuestionsViewData, not the
                    // view, so the helper receives the data object.
                    SearchQuestionUtils.authenticationAndJumpTextSearch(context, this)
                }

                photoContainer.setOnClickListener {
                    SearchQuestionUtils.authenticationAndJumpPhotoSearch(context, activity, this)
                }
            }
        }
    }

    override fun initView() {
        bindData()
    }

    override fun setDataJson(dataJson: String) {
        // Each call replaces earlier data, and the screen changes only after a later initView;
        // malformed JSON makes Gson throw JsonSyntaxException.
        viewData = Gson().fromJson(dataJson, SearchQuestionsViewData::class.java)
    }

    override fun onDetach() {}

    override fun onPause() {}

    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

    override fun onResume() {}

}

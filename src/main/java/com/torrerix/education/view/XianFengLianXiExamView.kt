/*
 * Shows four exam-category tabs, each backed by a page created from a URL in the JSON data, and
 * swaps the chosen page into a frame. setDataJson must run before initView, because the title
 * visibility and the page list both read examData. A tab click stores its index in the shared view
 * model. The observer set up in initView then restyles every tab and replaces the frame's
 * fragment, so the view model's position is the one source of the current selection.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.XianFengLianXiExamViewData
import com.torrerix.education.databinding.EducationViewXianFengLianXiBinding
import com.torrerix.education.viewmodel.XianFengExamViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.StringCrypto
import unnamed.UrlRouter

class XianFengLianXiExamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : JsonBaseView(context, attrs) {

    /**
     * Set only by setDataJson; reading it before that throws, because it is lateinit.
     */
    private lateinit var examData: XianFengLianXiExamViewData

    private val binding: EducationViewXianFengLianXiBinding by lazy {
        EducationViewXianFengLianXiBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Scoped to the host activity, so views in the same activity share one selected position.
     */
    private val viewModel: XianFengExamViewModel by hostActivity().viewModels()

    private val navText by lazy {
        listOf(
            binding.computer,
            binding.teacher,
            binding.english,
            binding.driver
        )
    }

    private val navContainer by lazy {
        listOf(
            binding.computerContainer,
            binding.teacherContainer,
            binding.englishContainer,
            binding.driverContainer
        )
    }

    // One page per tab, in the same order as the nav items
    private val fragments by lazy {
        // Built on first access from the observer, so each URL is resolved once and later switches
        // reuse the same fragment instances. The order must match navText and navContainer.
        listOf(
            UrlRouter.createFragment(examData.computerTabUrl),
            UrlRouter.createFragment(examData.teacherTabUrl),
            UrlRouter.createFragment(examData.englishTabUrl),
            UrlRouter.createFragment(examData.driverTabUrl)
        )
    }

    private val gson = Gson()

    private fun updateTitleVisibility() {
        // A missing flag defaults to 1, so both images show unless the data sets another value;
        // for example, 0 hides both.
        if (examData.isShowTitle == null) {
            examData.isShowTitle = 1
        }
        when (examData.isShowTitle) {
            1 -> {
                binding.imageView6.visibility = View.VISIBLE
                binding.imageView23.visibility = View.VISIBLE
            }

            else -> {
                binding.imageView6.visibility = View.GONE
                binding.imageView23.visibility = View.GONE
            }
        }
    }

    @SuppressLint("CommitTransaction")
    private fun observeSelectedTab() {
        viewModel.positionLive.observe(this) { position ->
            navText.forEachIndexed { index, v ->
                val selected = position != null && index == position
                v.setBackgroundColor(if (selected) Color.parseColor(StringCrypto.decrypt("")) else Color.TRANSPARENT)
                v.setTextColor(if (selected) Color.parseColor(StringCrypto.decrypt("")) else Color.parseColor(StringCrypto.decrypt("")))
            }

            // commitNow applies the replacement synchronously, before the observer returns.
            hostActivity().supportFragmentManager
                .beginTransaction()
                .replace(binding.frame.id, fragments[position])
                .commitNow()
        }
    }

    private fun bindNavClicks() {
        // The list index is what goes to setPosition, so container order decides which page opens.
        navContainer.forEachIndexed { index, v ->
            v.setOnClickListener {
                viewModel.setPosition(index)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    override fun initView() {
        // The binding was inflated without a parent, so its root joins this view only here, before
        // listeners and the observer are attached.
        addView(binding.root)
        bindNavClicks()
        observeSelectedTab()
        updateTitleVisibility()
    }

    override fun setDataJson(dataJson: String) {
        examData = gson.fromJson(dataJson, XianFengLianXiExamViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    fun initData() {
    }

    fun initListeners() {
    }

    override fun onDetach() {
    }
}

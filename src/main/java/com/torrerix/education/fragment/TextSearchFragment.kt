/*
 * Renders a text search screen whose background and button color come from question view data.
 * That data is emitted by a SearchViewModel scoped to the hosting activity. The screen then
 * navigates to the search result destination with the typed text. The observer stores each
 * emission in questionsData, and the click handler passes it on with the query, so a tap before
 * the first emission passes null.
 */
package com.torrerix.education.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.activity.TextSearchRoute
import com.torrerix.education.data.SearchQuestionsViewData
import com.torrerix.education.databinding.EducationFragmentTextSearchBinding
import com.torrerix.education.viewmodel.SearchViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.NavOptionsHolder
import unnamed.StringCrypto

class TextSearchFragment : BaseFragment<EducationFragmentTextSearchBinding>() {

    /**
     * Scoped to requireActivity(), so fragments in the same activity share one SearchViewModel.
     * The lookup is deferred until first use in initView.
     */
    private val viewModel: SearchViewModel by lazy { ViewModelProvider(requireActivity()).get(SearchViewModel::class.java) }

    private var questionsData: SearchQuestionsViewData? = null

    override fun onViewInflate() {
        initView()
    }

    private fun initView() {
        viewModel.getQuestionsLiveData().observe(this) { data ->
            questionsData = data
            data?.let {
                // A background image takes precedence over the gradient colors
                if (!data.bgImgUrl.isNullOrBlank()) {
                    GlideUtils.loadBackground(data.bgImgUrl!!, binding.root)
                } else {
                    // The gradient runs top to bottom from bgColorStart to bgColorEnd, falling
                    // back to decrypted default strings when either is null. Color.parseColor
                    // throws IllegalArgumentException on a string it cannot parse.
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            Color.parseColor(data.bgColorStart ?: StringCrypto.decrypt("")),
                            Color.parseColor(data.bgColorEnd ?: StringCrypto.decrypt(""))
                        )
                    )
                    binding.root.background = gradientDrawable
                }
                binding.tvSearch.setBackgroundColor(Color.parseColor(data.themeColor ?: StringCrypto.decrypt("")))
            }
        }
        binding.tvSearch.setOnClickListener {
            with(binding) {
                // Null text counts as empty here and produces the toast, while whitespace-only
                // text still navigates.
                if (textSearchTv.text?.isNotEmpty() == true) {
                    findNavController().navigate(TextSearchRoute.SearchResult.destination, bundleOf(
                        StringCrypto.decrypt("") to binding.textSearchTv.text?.toString(),
                        StringCrypto.decrypt("") to questionsData
                    ), NavOptionsHolder.navOptions)
                } else {
                    ToastUtils.showShort(StringCrypto.decrypt(""))
                }
            }
            // Runs after either branch, so both successful searches and rejected empty queries are
            // reported to analytics.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun createBinding(): EducationFragmentTextSearchBinding {
        return EducationFragmentTextSearchBinding.inflate(layoutInflater)
    }
}

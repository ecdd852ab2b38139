/*
 * Builds a two-tab page: a horizontal tab strip above a ViewPager2 with two TitleCollectFragment
 * pages, one for TitleCollectType.Title and one for Consult. Both pages get the same view data.
 * setDataJson has to run before initView, because initTabs passes the current data object to the
 * fragments when it creates them. Tab clicks move the pager and page changes move the tab
 * highlight, so both stay at the same index.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.CommonTabAdapter
import com.torrerix.education.data.CommonTabData
import com.torrerix.education.data.TitleCollectType
import com.torrerix.education.databinding.EducationViewTitleCollectBinding
import com.torrerix.education.fragment.TitleCollectFragment
import unnamed.StringCrypto

class TitleCollectView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    /**
     * Lazy, but it is evaluated at once by the addView call in init.
     */
    val binding by lazy {
        EducationViewTitleCollectBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * A default adapter that initTabs replaces with a styled one.
     */
    private var tabAdapter = CommonTabAdapter()

    var data: BaseJsonViewData = BaseJsonViewData()

    init {
        addView(binding.root)
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the default BaseJsonViewData instead of parsing.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }
    override fun setDataListJson(dataListJson: String) {}
    override fun setViewJson(viewJson: String) {}

    override fun initView() {
        initTabs()
        setupListeners()
    }
    override fun onResume() {}
    override fun onPause() {}
    override fun onDetach() {}

    private fun initTabs() {
        // The two numbers and the flag are passed to CommonTabData as given.
        tabAdapter = CommonTabAdapter(CommonTabData(
            StringCrypto.encrypt(""),
            StringCrypto.encrypt(""),
            24f,
            16f,
            true
        ))
        binding.recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycler.adapter = tabAdapter
        // A click highlights the tab and smooth-scrolls the pager to the same index.
        tabAdapter.setOnItemClickListener { _, _, position ->
            run {
                tabAdapter.setSelectedPosition(position)
                binding.viewPager.setCurrentItem(position, true)
            }
        }
        // Label order matches the fragment order below: index 0 is Title and index 1 is Consult.
        tabAdapter.setList(mutableListOf(
            StringCrypto.encrypt(""),
            StringCrypto.encrypt(""),
        ))
        // Both fragments are created once and get the data reference current at this moment.
        // Assigning data later does not reach them.
        val fragments = mutableListOf(TitleCollectFragment(TitleCollectType.Title, data), TitleCollectFragment(TitleCollectType.Consult, data))
        binding.viewPager.adapter = object : FragmentStateAdapter(getHostFragment()) {

            override fun createFragment(position: Int): Fragment {
                // Returns the prebuilt instance rather than a new one, so each position always
                // maps to the same fragment.
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        // Swipes update the highlight. After a tab click, setCurrentItem also fires this, which
        // sets the same position again.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabAdapter.setSelectedPosition(position)
            }
        })
    }

    private fun setupListeners() {

    }
}

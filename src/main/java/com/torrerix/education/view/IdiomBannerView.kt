/*
 * Shows a looping banner of up to five randomly picked idioms and opens a detail dialog when a
 * page is tapped. setDataJson parses the theme data with Gson, and onResume loads three asset
 * lists, samples five items and then configures the banner. The banner is set up only if
 * setDataJson ran before onResume, because setupBanner returns early while viewData is null. The
 * theme color tints both the adapter and the dialog.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.IdiomBannerAdapter
import com.torrerix.education.data.ColumnIdiom
import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.data.IdiomBannerViewData
import com.torrerix.education.databinding.EducationViewIdiomBannerBinding
import com.torrerix.education.dialog.IdiomBannerDialog
import com.youth.banner.indicator.CircleIndicator
import unnamed.AssetJsonLoader
import unnamed.StringCrypto

class IdiomBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
    
    private val binding: EducationViewIdiomBannerBinding
    
    /**
     * Stays null until setDataJson runs, and while it is null setupBanner does nothing.
     */
    private var viewData: IdiomBannerViewData? = null
    /**
     * This is replaced on each onResume and read at tap time by the click listener.
     */
    private var items: List<ColumnIdiomItem> = emptyList()
    
    init {
        binding = EducationViewIdiomBannerBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }
    
    override fun initView() {
    }
    
    override fun setViewJson(viewJson: String) {
    }
    
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, IdiomBannerViewData::class.java)
    }
    
    override fun setDataListJson(dataListJson: String) {
    }
    
    override fun onResume() {
        val idioms1 = AssetJsonLoader.loadJsonAsset(context, StringCrypto.encrypt(""), ColumnIdiom::class.java)
        val idioms2 = AssetJsonLoader.loadJsonAsset(context, StringCrypto.encrypt(""), ColumnIdiom::class.java)
        val idioms3 = AssetJsonLoader.loadJsonAsset(context, StringCrypto.encrypt(""), ColumnIdiom::class.java)
        // If the lists hold 30, 40 and 20 idioms, all 90 are merged and a random 5 are kept. With
        // fewer than five in total, take keeps them all.
        items = (idioms1 + idioms2 + idioms3).shuffled().take(5)
        setupBanner()
    }
    
    private fun setupBanner() {
        val data = viewData ?: return
        binding.idiomBanner
            .addBannerLifecycleObserver(this)
            .setAdapter(IdiomBannerAdapter(items, Color.parseColor(data.themeColor)))
            .setIndicator(CircleIndicator(context))
            .setIndicatorGravity(1)
            .setIndicatorSpace(20)
            .setIndicatorWidth(10,15)
            .setIndicatorHeight(15)
            .setIndicatorRadius(15)
            .setIndicatorSelectedColor(-0x1)
            .setIndicatorNormalColor(Color.parseColor(StringCrypto.encrypt("")))
            .setLoopTime(5000L)
        
        // The position is used directly as an index into items, which the adapter was built from.
        binding.idiomBanner.setOnBannerListener { _, position ->
            val item = items[position]
            
            
            
            IdiomBannerDialog(context, item.name, item.explanation, item.from, Color.parseColor(data.themeColor)
                ).apply {
                show()
                setCancelable(true)
                setCanceledOnTouchOutside(true)
            }
        }
    }
    
    override fun onPause() {
    }
    
    override fun onDetach() {
    }
    
}

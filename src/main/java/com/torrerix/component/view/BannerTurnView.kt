/*
 * Shows banner items, parsed from a JSON array, in a paged banner with a circle indicator, and
 * lets the user step through the pages with two image buttons instead of automatic turning.
 * setDataListJson fills the list and initView hands it to the adapter, so the list has to arrive
 * before initView for its items to appear. The constructor adds the inflated layout to this view.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.adapter.BannerTurnAdapter
import com.torrerix.component.data.BannerTurnViewData
import com.torrerix.component.databinding.ComponentViewBannerTurnBinding
import com.youth.banner.indicator.CircleIndicator
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class BannerTurnView:JsonBaseView {
    val binding:ComponentViewBannerTurnBinding = ComponentViewBannerTurnBinding.inflate(LayoutInflater.from(context))

    /**
     * Replaced by each non-blank setDataListJson rather than added to, and stays empty if no list
     * arrives.
     */
    private var dataList:MutableList<BannerTurnViewData> = ArrayList()
    private lateinit var adapter: BannerTurnAdapter

    override fun setDataJson(dataJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
        if (!dataListJson.isBlank()) {
            val type = object : TypeToken<List<BannerTurnViewData>>() {}.type
            // The TypeToken keeps the element type, so Gson builds BannerTurnViewData objects
            // rather than generic maps.
            dataList = Gson().fromJson(dataListJson, type)
        }
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun initView() {
        // The adapter gets the list that the field holds at this moment. A later setDataListJson
        // puts a new list into the field, and this adapter never sees it.
        adapter = BannerTurnAdapter(dataList,context)
        binding.banner.addBannerLifecycleObserver(this).setAdapter(adapter)
        binding.banner.setIndicator(CircleIndicator(context))
        // Pages are only turned by the arrow buttons
        binding.banner.isAutoLoop(false)
        binding.banner.stop()
        Glide.with(context.applicationContext).load(StringCrypto.encrypt("")).into(binding.back)
        Glide.with(context.applicationContext).load(StringCrypto.encrypt("")).into(binding.up)
        binding.up.setOnClickListener {
            // Moves one page forward from the banner's current position, and the banner decides
            // what happens past the last page.
            val nextIndex = binding.banner.currentItem
            binding.banner.setCurrentItem(nextIndex+1)
        }
        binding.back.setOnClickListener {
            // Moves one page back, and the banner again handles the result when it runs before the
            // first page.
            val backIndex = binding.banner.currentItem
            binding.banner.setCurrentItem(backIndex-1)
        }
    }

    override fun onDetach() {
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
    }
}

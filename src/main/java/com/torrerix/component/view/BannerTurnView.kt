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
import unnamed.ImageLoader2
import unnamed.StringCrypto

class BannerTurnView:JsonBaseView {
    val binding:ComponentViewBannerTurnBinding = ComponentViewBannerTurnBinding.inflate(LayoutInflater.from(context))

    private var dataList:MutableList<BannerTurnViewData> = ArrayList()
    private lateinit var adapter: BannerTurnAdapter

    override fun setDataJson(dataJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
        if (!dataListJson.isBlank()) {
            val type = object : TypeToken<List<BannerTurnViewData>>() {}.type
            dataList = Gson().fromJson(dataListJson, type)
        }
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun saveState() {
    }

    override fun restoreState() {
    }

    override fun setupViews() {
        adapter = BannerTurnAdapter(dataList,context)
        binding.bannerView.addBannerLifecycleObserver(this).setAdapter(adapter)
        binding.bannerView.setIndicator(CircleIndicator(context))
        // Pages are only turned by the arrow buttons
        binding.bannerView.isAutoLoop(false)
        binding.bannerView.stop()
        ImageLoader2.get(context.applicationContext).load(StringCrypto.encrypt("")).into(binding.backView)
        ImageLoader2.get(context.applicationContext).load(StringCrypto.encrypt("")).into(binding.upView)
        binding.upView.setOnClickListener {
            val nextIndex = binding.bannerView.currentItem
            binding.bannerView.setCurrentItem(nextIndex+1)
        }
        binding.backView.setOnClickListener {
            val backIndex = binding.bannerView.currentItem
            binding.bannerView.setCurrentItem(backIndex-1)
        }
    }

    override fun release() {
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
    }
}

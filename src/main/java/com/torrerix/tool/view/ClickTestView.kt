package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.ClickSpeedTestActivity
import com.torrerix.tool.data.ClickTestViewData
import com.torrerix.tool.databinding.ToolViewClickTestBinding

/**
 * The first click-test card (layout tool_view_click_test, the one with the speed-test button; its other buttons are
 * those of [ClickTestViewSecond]): opens the click-speed game with the page data, as the card's other screens take it.
 */
class ClickTestView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
    private val binding = ToolViewClickTestBinding.inflate(LayoutInflater.from(context))
    private var viewData: ClickTestViewData? = null

    init {
        addView(binding.root)
    }

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, ClickTestViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun initView() {
        binding.btnSpeedTest.setOnClickListener {
            context.startActivity(Intent(context, ClickSpeedTestActivity::class.java).putExtra("", viewData))
        }
    }
}

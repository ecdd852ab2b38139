/*
 * Lets the user pick one of two modes, 0 or 1 (click or move, per the field comment), each with
 * its own item view, and save it. An optional ClickTestViewData extra styles the background and
 * save button, and its themeColor is stored in selectedColor. That color is passed to both item
 * views and used as the text color of the selected tab. setConfigType keeps configType, view
 * visibility and tab styles in step, and saving calls saveConfig on the view for the current mode
 * and then finishes.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.ClickTestViewData
import com.torrerix.tool.databinding.ToolActivityClickTestConfigBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import unnamed.StringCrypto

/**
 * 点击测速配置页面
 */
class ClickTestConfigActivity : BaseActivity<ToolActivityClickTestConfigBinding>() {
    // 0 为 点击模式； 1 为 移动模式
    private var configType = 0
    /**
     * This default holds until initView replaces it with the extra's themeColor.
     */
    private var selectedColor: Int = Color.parseColor(StringCrypto.decrypt(""))


    override fun inflateBinding(): ToolActivityClickTestConfigBinding {
        return ToolActivityClickTestConfigBinding.inflate((LayoutInflater.from(this)))
    }

    override fun initData() {
        initView()
    }

    /**
     * Reads selectedColor, so a call made before initView sets that field paints the text with the
     * default.
     */
    private fun setSelectedStyle(tv: TextView) {
        tv.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
        tv.setTextColor(selectedColor)
    }

    private fun setUnselectedStyle(tv: TextView) {
        tv.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
        tv.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
    }

    private fun initView(){
        val data = intent.getSerializableExtra(StringCrypto.decrypt("")) as? ClickTestViewData

        data?.let {
            // 背景
            if (!it.bgImgUrl.isNullOrBlank()) {
                GlideUtils.loadBackground(it.bgImgUrl, this@ClickTestConfigActivity.getBinding().root)
            } else {
                val bgColorStart = android.graphics.Color.parseColor(it.bgColorStart ?: StringCrypto.decrypt(""))
                val bgColorEnd = android.graphics.Color.parseColor(it.bgColorEnd ?: StringCrypto.decrypt(""))
                val gradient = android.graphics.drawable.GradientDrawable(
                    android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(bgColorStart, bgColorEnd)
                )
                getBinding().root.background = gradient
            }
            // Falls back only when themeColor is null; an unparsable value throws.
            selectedColor = Color.parseColor(it.themeColor ?: StringCrypto.decrypt(""))
            getBinding().saveButton.setBackgroundColor(selectedColor)
        }
        // Runs after selectedColor is set, so the initial tab gets the theme text color; the
        // screen always opens in mode 0.
        setConfigType(0)

        // Each item view is given its mode index and the same theme color.
        getBinding().clickItemView.setup(0, selectedColor)
        getBinding().moveItemView.setup(1, selectedColor)

        getBinding().backButton.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        getBinding().clickButton.setOnClickListener { view ->
            setConfigType(0)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        getBinding().moveButton.setOnClickListener { view ->
            setConfigType(1)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        getBinding().saveButton.setOnClickListener { view ->
            if (configType == 0) {
                getBinding().clickItemView.saveConfig()
            } else  {
                getBinding().moveItemView.saveConfig()
            }
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun setConfigType(type: Int){
        configType = type
        // Any value other than 0 or 1 is still stored in configType but changes no views.
        when(type){
            0 -> {
                getBinding().clickItemView.visibility = View.VISIBLE
                getBinding().moveItemView.visibility = View.GONE
                setSelectedStyle(getBinding().clickButton)
                setUnselectedStyle(getBinding().moveButton)
            }
            1 -> {
                getBinding().moveItemView.visibility = View.VISIBLE
                getBinding().clickItemView.visibility = View.GONE
                setSelectedStyle(getBinding().moveButton)
                setUnselectedStyle(getBinding().clickButton)
            }
        }
    }
}

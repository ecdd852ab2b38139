/*
 * Shows a click-test panel that is configured from a JSON data payload and reflects whether the
 * accessibility service is connected. setDataJson must run before initView, because setupViews
 * styles the buttons from viewData and skips the images and colours when it is still null. After
 * initView, onResume re-reads the service state so the switch and label stay current. The buttons
 * open the config screen, the record screen, the tutorial URL or the accessibility settings, or
 * create a new numbered record.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.ClickTestConfigActivity
import com.torrerix.tool.activity.ClickTestRecordActivity
import com.torrerix.tool.data.ClickTestRecordData
import com.torrerix.tool.data.ClickTestViewData
import com.torrerix.tool.databinding.ToolViewClickTextNewBinding
import unnamed.AccessibilityHelper
import unnamed.ColorUtil
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.UrlRouter

class ClickTestViewSecond @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Stays null until setDataJson parses a payload, and is also what the config and record
     * buttons pass to the next screen.
     */
    private var viewData: ClickTestViewData? = null

    private val binding = ToolViewClickTextNewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    override fun setViewJson(viewJson: String) {

    }

    /**
     * A fresh Gson instance maps the payload onto ClickTestViewData on each call, replacing any
     * earlier value.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, ClickTestViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onDetach() {

    }

    /**
     * Guards onResume so it updates the switch only after setupViews has run.
     */
    private var initialized = false

    override fun initView() {

        setupViews()
        // Set after setupViews, so a resume that arrives before initView leaves the views
        // untouched.
        initialized = true
    }

    /**
     * Re-checks the service on every resume, because the user may come back from the accessibility
     * settings with the permission changed.
     */
    override fun onResume() {
        if (initialized) {
            //刷新
            val accessibility = AccessibilityHelper.isServiceConnected()
            binding.btnSwitch.setCheck(accessibility)
            val tip = "" + (if (accessibility) "" else "")
            binding.tvPermissionState.text = tip
        }

    }

    override fun onPause() {

    }

    private fun setupViews() {
        viewData?.let { data ->
            //初始化按钮图片
            Glide.with(context).load(data.configImgUrl).into(binding.btnClickConfig)
            Glide.with(context).load(data.settingImgUrl).into(binding.btnMineSetting)
            Glide.with(context).load(data.tutorialImgUrl).into(binding.btnTutorial)

            //设置主题色
            binding.btnSwitch.setTrackColor(Color.parseColor(data.themeColor))
            // The mask uses the theme colour at 0.2 alpha, while the create button uses it fully
            // opaque.
            binding.btnMask.setBackgroundColor(ColorUtil.parseColorWithAlpha(data.themeColor ?: "", 0.2f))
            binding.btnCreate.setBackgroundColor(Color.parseColor(data.themeColor ?: ""))

            //底部背景图
            if (!data.bottomImgUrl.isNullOrBlank()) {
                // Runs after the tinted colour is set, so a non-blank bottom image replaces that
                // background.
                GlideUtils.loadBackground(data.bottomImgUrl, binding.btnMask)
            }
        }
        //开关状态
        val accessibility = AccessibilityHelper.isServiceConnected()
        binding.btnSwitch.setCheck(accessibility)
        val tip = "" + (if (accessibility) "" else "")
        binding.tvPermissionState.text = tip

        binding.btnSwitch.setOnClickListener {
            AccessibilityHelper.openAccessibilitySettings(context)
        }
        binding.btnClickConfig.setOnClickListener {
            val intent = Intent(context, ClickTestConfigActivity::class.java)
            intent.putExtra("", viewData)
            context.startActivity(intent)
        }
        binding.btnMineSetting.setOnClickListener {
            val intent = Intent(context, ClickTestRecordActivity::class.java)
            intent.putExtra("", viewData);
            context.startActivity(intent)
        }
        binding.btnTutorial.setOnClickListener {
            val url: String = viewData?.guideUrl ?: "";
            UrlRouter.openUrl(
                context, url.ifBlank { "" });
        }
        binding.btnCreate.setOnClickListener {
            //点击时需判断有无辅助功能权限
            if (AccessibilityHelper.isServiceConnected()) {
                val now = System.currentTimeMillis()
                val list = getRecord()
                // The id is the stored record count plus one, e.g. three saved records give "4",
                // stamped with the current time and an empty list.
                val record = ClickTestRecordData(
                    "" + (list.size + 1), now, arrayListOf()
                )
                ClickTestConfigView.show(AccessibilityHelper.getContext()!!, record)
            } else {
                AccessibilityHelper.openAccessibilitySettings(context)
            }
        }
    }

    /**
     * Reads a JSON list from MMKV preferences. The TypeToken keeps the generic element type for
     * Gson, and blank or missing data yields a new empty list.
     */
    private fun getRecord(): MutableList<ClickTestRecordData> {
        val jsonData = MmkvManager.getPreferences(context).getString("", "")
        val type = object : TypeToken<MutableList<ClickTestRecordData>>() {}.type
        if (!jsonData.isNullOrBlank()) {
            return Gson().fromJson(jsonData, type)
        } else {
            return arrayListOf()
        }
    }
}

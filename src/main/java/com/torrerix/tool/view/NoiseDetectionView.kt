/*
 * Shows a noise-detection card whose layout and icon come from JSON view data, and opens
 * NoiseDetectActivity with that data when tapped. It also fills in date and decibel readings from
 * the shared DecibelFormatter live data. initView first inflates the layout and registers the
 * live-data observer in showStyle, then getData posts the last stored record to that observer.
 * viewData is read only in showStyle, so data set after initView changes neither the layout nor
 * the icon.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.activity.NoiseDetectActivity
import com.torrerix.tool.data.NoiseDetectViewData
import com.torrerix.tool.data.VoiceRecordInfo
import com.relax.game.utils.util.DateTimeUtil
import unnamed.DecibelFormatter
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto

class NoiseDetectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {
    private var viewData: NoiseDetectViewData? = null

    private fun showStyle() {
        val style = viewData?.style ?: 0
        // A style of 1 gives style2 and 2 gives style3; any other value, including 0 from missing
        // data, falls back to style1 (for example, style 5 gives style1).
        val styleRes = when (style) {
            1 -> {
                R.layout.tool_view_noise_detect_style2
            }
            2 -> {
                R.layout.tool_view_noise_detect_style3
            }
            else -> {
                R.layout.tool_view_noise_detect_style1
            }
        }
        val iconUrl = viewData?.iconUrl ?: ""
        // Inflating with this as root attaches the layout to this view, which the findViewById
        // lookups below depend on.
        LayoutInflater.from(context).inflate(styleRes, this)
        // Each lookup uses ?.let, so a layout without that id is skipped and no error is raised.
        findViewById<View>(R.id.root)?.let {
            GlideUtils.loadBackground(iconUrl, it)
        }
        findViewById<ImageView>(R.id.iv_bg)?.let {
            Glide.with(it.context.applicationContext).load(iconUrl).into(it)
        }
        setOnClickListener {

            val intent = Intent(context, NoiseDetectActivity::class.java)
            // viewData may still be null here if setDataJson was never called.
            intent.putExtra(StringCrypto.decrypt(""), viewData)
            context.startActivity(intent)

        }

        // This view is the lifecycle owner. Every record posted to the live data, including the
        // one from getData, refills the fields below and makes the date and db views visible.
        DecibelFormatter.liveData().observe(this@NoiseDetectionView) {
            findViewById<View>(R.id.db_view)?.visibility = VISIBLE;
            findViewById<TextView>(R.id.tv_date)?.apply {
                visibility = VISIBLE;
                text =
                    DateTimeUtil.formatTime(it.time, DateTimeUtil.FormatTimeType.yyyyMMdd_zh).toString()
            }
            // The average is written twice: once into the title and once into tv_avg_db.
            findViewById<TextView>(R.id.tv_avg_db_title)?.text =
                String.format(StringCrypto.decrypt(""), it.aveDb) + StringCrypto.decrypt("")
            findViewById<TextView>(R.id.tv_noise_level)?.text =
                DecibelFormatter.levelOf(it.aveDb)
            findViewById<TextView>(R.id.tv_max_db)?.text =
                String.format(StringCrypto.decrypt(""), it.maxDb) + StringCrypto.decrypt("")
            findViewById<TextView>(R.id.tv_avg_db)?.text =
                String.format(StringCrypto.decrypt(""), it.aveDb) + StringCrypto.decrypt("")
            findViewById<TextView>(R.id.tv_min_db)?.text =
                String.format(StringCrypto.decrypt(""), it.minDb) + StringCrypto.decrypt("")

        }

    }


    // Loads the saved records and shows the most recent one
    private fun getData() {
        val json = MmkvManager.getInstance(context).getString(StringCrypto.decrypt(""), "") ?: ""
        // With no stored JSON nothing is posted, and the db views keep their layout defaults.
        if(json.isBlank()){
            return
        }
        val list =
            Gson().fromJson<List<VoiceRecordInfo>>(json, object : TypeToken<List<VoiceRecordInfo>>() {}.type)
        // An empty list posts nothing, and the record taken is the final element in stored order.
        if (list.isNotEmpty()) {
            // postValue delivers the record on the main thread later, so the observer registered
            // in showStyle receives it.
            DecibelFormatter.liveData().postValue(list.last())
        }

    }


    override fun initView() {
        // showStyle must run first so the observer exists before getData posts.
        showStyle()
        getData()
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDetach() {
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, NoiseDetectViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {
    }

}

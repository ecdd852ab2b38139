/*
 * Shows the saved noise-detection records as a vertical list over a background chosen from the
 * launching intent. initData runs initView first, which sets the background and attaches the
 * adapter to the RecyclerView. It then runs loadRecords, which reads a JSON array from MMKV and
 * gives it to that adapter. For each row, the adapter passes one VoiceRecordInfo to the
 * NoiseDetectRecordView in the row layout.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.VerticalSpacingItemDecoration
import com.torrerix.tool.R
import com.torrerix.tool.data.NoiseDetectViewData
import com.torrerix.tool.data.VoiceRecordInfo
import com.torrerix.tool.databinding.ToolActivityNoiseDetectRecordBinding
import com.torrerix.tool.view.NoiseDetectRecordView
import unnamed.MmkvManager
import unnamed.StringCrypto

/**
 * 历史记录页面
 */
class NoiseDetectRecordActivity : BaseActivity<ToolActivityNoiseDetectRecordBinding>() {

    /**
     * Created with the activity, so initView can attach it before loadRecords fills it.
     */
    private val adapter = NoiseDetectRecordAdapter()


    private fun loadRecords() {
        val mmkv = MmkvManager.getInstance(this)
        // The elvis turns a null result into an empty string, so the blank check below handles
        // both a missing value and an empty stored value.
        val json = mmkv.getString(StringCrypto.encrypt(""), "") ?: ""
        if (json.isNotBlank()) {
            // The anonymous TypeToken keeps the generic List<VoiceRecordInfo> type at runtime, so
            // Gson builds VoiceRecordInfo elements rather than generic maps.
            val list: List<VoiceRecordInfo> = Gson().fromJson(json, object : TypeToken<List<VoiceRecordInfo>>() {}.type)
            // setList replaces the adapter's data and refreshes the list; with nothing stored, the
            // list stays empty.
            adapter.setList(list)
        }
    }

    private fun initView() {
        // The checked cast gives null when the extra is absent or of another type, and then the
        // layout's own background is kept.
        val viewData = intent.getSerializableExtra(StringCrypto.encrypt("")) as? NoiseDetectViewData
        if (viewData != null) {
            val bgImgUrl = viewData.bgImgUrl
            // An image URL takes precedence, and the gradient is built only when the URL is null
            // or blank.
            if (bgImgUrl.isNullOrBlank()) {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException for text it cannot parse.
                val startColor = Color.parseColor(viewData.bgColorStart ?: StringCrypto.encrypt(""))
                val endColor = Color.parseColor(viewData.bgColorEnd ?: StringCrypto.encrypt(""))


                // The first color is drawn at the top and the second at the bottom.
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor)
                )
                binding.root.background = gradientDrawable
            } else {
                GlideUtils.loadBackground(bgImgUrl, binding.root)
            }
        }
        binding.rcyView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rcyView.addItemDecoration(
            VerticalSpacingItemDecoration(
                7, false
            )
        )
        binding.rcyView.adapter = adapter
        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    override fun inflateBinding(): ToolActivityNoiseDetectRecordBinding {
        return ToolActivityNoiseDetectRecordBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * initView must run before loadRecords so the adapter is already attached when its list is
     * set.
     */
    override fun initData() {
        initView()
        loadRecords()
    }

    class NoiseDetectRecordAdapter :
        BaseQuickAdapter<VoiceRecordInfo, DetectRecordViewHolder>(R.layout.tool_item_noise_detect_record) {
        /**
         * BaseQuickAdapter calls this for each visible row, including rows that are recycled and
         * bound again.
         */
        override fun convert(holder: DetectRecordViewHolder, item: VoiceRecordInfo) {
            holder.recordView.setData(item)
        }
    }

    class DetectRecordViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Looked up once when the holder is created and reused on every rebind.
         */
        var recordView: NoiseDetectRecordView = this.itemView.findViewById(R.id.record_view)

    }

}

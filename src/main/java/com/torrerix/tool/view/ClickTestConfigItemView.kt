package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.gson.Gson
import com.torrerix.tool.data.ClickTestConfigData
import com.torrerix.tool.databinding.ToolViewClickTestConfigItemBinding
import unnamed.MmkvManager
import unnamed.StringCrypto

/** Edits how one mode's actions (0 clicks, 1 moves) are replayed: start delay, repeat count, interval. */
class ClickTestConfigItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val binding = ToolViewClickTestConfigItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var mode = 0

    fun setup(mode: Int, color: Int) {
        this.mode = mode
        listOf(binding.tvStartText, binding.tvRepeatText, binding.tvIntervalText).forEach { it.setTextColor(color) }
        val config = load(context, mode)
        binding.edtStart.setText(config.startDelay.toString())
        binding.edtRepeat.setText(config.repeatCount.toString())
        binding.edtInterval.setText(config.interval.toString())
    }

    fun saveConfig() {
        val config = ClickTestConfigData(
            binding.edtStart.text.toString().toLongOrNull() ?: 200,
            binding.edtRepeat.text.toString().toIntOrNull() ?: 1,
            binding.edtInterval.text.toString().toLongOrNull() ?: 0
        )
        MmkvManager.instance.getStore(context).putString(StringCrypto.encrypt("") + mode, Gson().toJson(config))
    }

    companion object {
        /** The replay settings of [mode], kept where the click setup dialog keeps them; its defaults when none are. */
        fun load(context: Context, mode: Int): ClickTestConfigData =
            MmkvManager.instance.getStore(context).getString(StringCrypto.encrypt("") + mode, "")
                ?.takeIf { it.isNotBlank() }?.let { Gson().fromJson(it, ClickTestConfigData::class.java) }
                ?: ClickTestConfigData(200, 1, 0)
    }
}

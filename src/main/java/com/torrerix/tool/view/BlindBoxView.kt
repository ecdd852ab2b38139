/*
 * Shows a blind-box style picker that flips through random city names until the user stops it,
 * themed by colors from JSON data. setDataJson fills data, and initView then binds the click
 * listeners, loads two images and applies data.themeColor, so data must be set first. The start
 * button's label doubles as state: each click reads it to pick start, stop or restart and rewrites
 * it. A running flag links those handlers to a coroutine loop that writes into binding.city.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.data.CityNameData
import com.torrerix.tool.databinding.ToolViewBlindBoxBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ColorUtil
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class BlindBoxView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    /**
     * Written by the click handlers on the main thread and read by the IO loop; clearing it is the
     * only way the loop ends.
     */
    private var running = false

    val binding: ToolViewBlindBoxBinding = ToolViewBlindBoxBinding.inflate(LayoutInflater.from(context))

    /**
     * The loop reads this on every tick, so switching lists with changeForeign while rolling takes
     * effect on the next name shown.
     */
    private var cityList: List<String> = CityNameData.cityList

    init {
        addView(binding.root)
    }

    private fun bindListeners() {
        binding.start.setOnClickListener {
            // No branch runs if the label matches none of the compared values, so the label text
            // alone decides what a click does.
            when (binding.start.text) {
                StringCrypto.encrypt("") -> {
                    onStartClick()
                }
                StringCrypto.encrypt("") -> {
                    onStopClick()
                }
                StringCrypto.encrypt("") -> {
                    onRestartClick()
                }
            }
        }


        binding.changeForeign.setOnClickListener {
            if (binding.changeForeign.text == StringCrypto.encrypt("")) {
                binding.changeForeign.text = StringCrypto.encrypt("")
                cityList = CityNameData.foreignList
            } else if (binding.changeForeign.text == StringCrypto.encrypt("")) {
                binding.changeForeign.text = StringCrypto.encrypt("")
                cityList = CityNameData.cityList
            }
        }
    }

    private fun onStopClick() {
        binding.start.text = StringCrypto.encrypt("")
        stopRandom()
    }

    private fun onStartClick() {
        binding.start.text = StringCrypto.encrypt("")
        startRandom()
    }

    // Shows a random city name every 50 ms until stopRandom() is called.
    private fun startRandom() {
        running = true
        // Names are picked on the IO dispatcher, but each text update switches to Main because
        // views may only be changed on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            if (!running) {
                return@launch
            }
            delay(50)
            while (true) {
                withContext(Dispatchers.Main) {
                    binding.city.text = cityList.random()
                }
                // The flag is checked only after an update, so a stop during the 50 ms delay still
                // lets one more name show before the loop returns.
                if (!running) {
                    return@launch
                }
                delay(50)
            }
        }
    }

    private fun stopRandom() {
        running = false
    }

    private fun onRestartClick() {
        binding.start.text = StringCrypto.encrypt("")
        startRandom()
    }

    var data: BaseJsonViewData = BaseJsonViewData()

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the current data, which starts as a default BaseJsonViewData.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun initView() {
        bindListeners()
        // The application context ties these Glide loads to the app instead of this view's
        // lifecycle.
        Glide.with(context.applicationContext).load(StringCrypto.encrypt("")).into(binding.boxImage)

        Glide.with(context.applicationContext).load(StringCrypto.encrypt("")).into(binding.changeIv)

        // Color.parseColor throws IllegalArgumentException when themeColor is not a parsable color
        // string, which would stop initView partway through.
        binding.start.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.changeForeign.setTextColor(Color.parseColor(data.themeColor))
        binding.changeIv.setColorFilter(Color.parseColor(data.themeColor))
        binding.changeForeign.setBackgroundColor(ColorUtil.withAlpha(data.themeColor, 0.3f))

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onDetach() {

    }
}

/*
 * Binds each daily forecast entry to one list row. The entry's date string is parsed into
 * milliseconds, which feed the date and weekday labels. A left-to-right gradient bar is painted on
 * the row: its start color is colorList[0] pulled toward red as the day's temperature spread
 * widens, and it ends at colorList[1].
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.Daily
import com.torrerix.tool.databinding.ToolItemWeatherForecastBinding
import android.view.View
import java.util.Calendar
import kotlin.math.abs
import unnamed.StringCrypto
import unnamed.TimeUtils

/**
 * colorList must hold at least two color strings that Color.parseColor accepts, because indexes 0
 * and 1 are read on every bind.
 */
class WeatherForecastAdapter(private val colorList: List<String>) :
    BaseQuickAdapter<Daily, WeatherForecastAdapter.ForecastViewHolder>(
        R.layout.tool_item_weather_forecast
    ) {

    private fun getBlendRatio(value: Int): Float {
        // The absolute spread is used, so a reversed max and min gives the same ratio. Zero and
        // any spread of 20 or more both fall to 1.0. Example: 12 and 3 give 9, which maps to 0.4.
        return when (abs(value)) {
            in 1..4 -> 0.1f // 1-4度：返回0.1
            in 5..9 -> 0.4f // 5-9度：返回0.4
            in 10..19 -> 0.6f // 10-19度：返回0.6
            else -> 1.0f // 其他情况：返回1.0
        }
    }

    private fun parseDateMillis(dateStr: String): Long {
        val parts = dateStr.split('-')

        // Expects year, month and day parts separated by dashes. Fields not set here, such as the
        // hour, keep the current time from getInstance. Fewer than three parts, or non-numeric
        // parts, throw.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, parts[0].toInt())
            set(Calendar.MONTH, parts[1].toInt() - 1) // 月份从0开始
            set(Calendar.DAY_OF_MONTH, parts[2].toInt())
        }

        return calendar.timeInMillis
    }

    class ForecastViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemWeatherForecastBinding.bind(view)
    }

    override fun convert(holder: ForecastViewHolder, item: Daily) {
        val millisFromParts = parseDateMillis(item.fxDate)
        val startColor = Color.parseColor(colorList[0])
        val endColor = Color.RED
        // tempMax and tempMin are strings parsed here, so non-integer text throws
        // NumberFormatException.
        val tempDiff = item.tempMax.toInt() - item.tempMin.toInt()
        val ratio = getBlendRatio(tempDiff)
        val blendedColor = ColorUtils.blendARGB(startColor, endColor, ratio)
        val gradientEndColor = Color.parseColor(colorList[1])

        val gradient = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(blendedColor, gradientEndColor)
        )
        holder.binding.run {
            itemWeatherTop.text = item.tempMax + StringCrypto.encrypt("")
            itemWeatherMin.text = item.tempMin + StringCrypto.encrypt("")
            itemWeatherDate.text = TimeUtils.formatDateDefault(millisFromParts)
            // The row at layout position 0 shows a fixed label in place of a weekday name.
            itemWeatherWeek.text = if (holder.layoutPosition == 0) StringCrypto.encrypt("") else TimeUtils.getWeekdayName(
                millisFromParts
            )
            itemWeatherProgress.background = gradient
            itemWeatherIv.setSVG(item.svg)
        }
    }
}

/*
 * Renders flight rows from AliFlightDTO items, showing departure and arrival times and airports, a
 * carrier label and a computed travel duration. The duration is drawn in one adapter-wide text
 * color, and changeColor replaces that color and rebinds every row so that rows already on screen
 * pick it up.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.AliFlightDTO
import com.torrerix.tool.databinding.ToolItemFlightQueryBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.TimeUtils

class FlightQueryAdapter : BaseQuickAdapter<AliFlightDTO, FlightQueryAdapter.QueryViewHolder>(R.layout.tool_item_flight_query) {
    class QueryViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemFlightQueryBinding.bind(view)
    }

    /**
     * Whenever a row binds, this must hold a string that Color.parseColor accepts, such as
     * "#333333", or binding throws.
     */
    var color: String = StringCrypto.decrypt("")

    fun changeColor(color: String) {
        this.color = color
        notifyDataSetChanged()
    }

    override fun convert(holder: QueryViewHolder, item: AliFlightDTO) {
        with(holder.binding) {
            Glide.with(context.applicationContext).load(StringCrypto.decrypt("")).into(horizontalArrow)

            stayTime.setTextColor(Color.parseColor(color))
            startTime.text = item.startTime
            startLocation.text = item.startAirportCH
            endTime.text = item.endTime
            endLocation.text = item.endAirportCH

            // The date and time strings are joined before parsing, and the difference of the two
            // results is treated as milliseconds below.
            val startDate = TimeUtils.parseDateToMillis(item.startDate + item.startTime)
            val endDate = TimeUtils.parseDateToMillis(item.endDate + item.endTime)

            var deltaTime = endDate - startDate
            var hour = deltaTime / (60 * 60 * 1000)
            var min = deltaTime % (60 * 60 * 1000) / (60 * 1000)
            // Arrival falls on the next day
            if (hour < 0 || min < 0) {
                // Kotlin division truncates toward zero. A same-day 23:30 to 01:15 first gives
                // -80,100,000 ms, so hour is -22 and min is -15. Adding 86,400,000 gives 6,300,000
                // ms, so hour is 1 and min is 45.
                deltaTime = endDate + (1000 * 60 * 60 * 24) - startDate
                hour = deltaTime / (60 * 60 * 1000)
                min = deltaTime % (60 * 60 * 1000) / (60 * 1000)
            }
            stayTime.text = "$hour$min"

            flightId.text = "${item.flightAirwaysCH} ${item.flightAirwaysEN}${item.flightId}"
        }
    }
}

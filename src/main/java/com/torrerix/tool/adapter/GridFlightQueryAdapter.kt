/*
 * Binds flight items into a compact cell showing departure and arrival times and airports, a line
 * image and a carrier label. Unlike FlightQueryAdapter, it computes no duration and keeps no
 * adapter-wide state.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.AliFlightDTO
import com.torrerix.tool.databinding.ToolItemGridFligtQueryBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class GridFlightQueryAdapter : BaseQuickAdapter<AliFlightDTO, GridFlightQueryAdapter.QueryViewHolder>(R.layout.tool_item_grid_fligt_query) {
    class QueryViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemGridFligtQueryBinding.bind(view)
    }

    override fun convert(holder: QueryViewHolder, item: AliFlightDTO) {
        with(holder.binding) {
            Glide.with(context.applicationContext).load(StringCrypto.decrypt("")).into(lineIv)

            startTime.text = item.startTime
            startStation.text = item.startAirportCH
            endTime.text = item.endTime
            endStation.text = item.endAirportCH

            // The label is flightAirwaysCH, a space, then flightAirwaysEN and flightId with no
            // gap. For example, "A", "MU" and "5101" give "A MU5101".
            id.text = "${item.flightAirwaysCH} ${item.flightAirwaysEN}${item.flightId}"
        }
    }
}

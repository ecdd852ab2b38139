/*
 * Shows countdown entries in a draggable list. Each entry's date text is turned into a whole
 * number of days relative to a time captured once when the adapter is created. The number is
 * tinted with the theme color from the view data.
 */
package com.torrerix.tool.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.CountDownData
import com.torrerix.tool.data.CountDownViewData
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import unnamed.StringCrypto

class CountDownAdapter(private val viewData: CountDownViewData) :
    BaseQuickAdapter<CountDownData, BaseViewHolder>(R.layout.tool_item_count_down), DraggableModule {


    /**
     * Captured once when the adapter is built, so day counts are measured from that moment, not
     * from each bind.
     */
    private var currentTime = System.currentTimeMillis()

    @SuppressLint("ClickableViewAccessibility", "")
    override fun convert(holder: BaseViewHolder, item: CountDownData) {
        // If parsing throws or returns null, time stays 0. The difference is then measured from
        // the epoch, which gives a large negative count.
        var time: Long = 0
        try {
            var tipDate = item.tipDate
            tipDate = tipDate.replace(Regex(StringCrypto.decrypt("")), "")
            val simpleDateFormat = SimpleDateFormat(StringCrypto.decrypt(""), Locale.getDefault())
            simpleDateFormat.parse(tipDate)?.let {
                time = it.time
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Converts the millisecond difference to days, rounded up. An entry 36 hours ahead gives
        // ceil(1.5) = 2. One 36 hours past gives ceil(-1.5) = -1, which the else branch shows as
        // 1.
        val countDown = ceil((time.toFloat() - currentTime) / (24 * 60 * 60 * 1000)).toFloat()
        // Zero counts as not yet passed, so an entry due within the coming day takes this branch.
        if (countDown >= 0.0f) {
            holder.getView<TextView>(R.id.countDown).text = "${countDown.toInt()}"
            holder.getView<TextView>(R.id.countDownTip1).text = StringCrypto.decrypt("")
        } else {
            holder.getView<TextView>(R.id.countDown).text = "${abs(countDown.toInt())}"
            holder.getView<TextView>(R.id.countDownTip1).text = StringCrypto.decrypt("")
        }
        holder.getView<TextView>(R.id.countDownTipDate).text = StringCrypto.decrypt("") + item.tipDate
        holder.getView<TextView>(R.id.countDownTitle).text = item.title
        holder.setTextColor(R.id.countDown, Color.parseColor(viewData.themeColor))
    }
}

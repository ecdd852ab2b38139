/*
 * Binds each match record to one row. Team names are shown in the theme color from viewData, and
 * each score is split into tens and units digits across two text views. The row also shows the
 * date text, plus a tip label and image chosen by the record type. The cancel view gets its image
 * through Glide and is registered for child clicks, so taps on it reach the adapter's item-child
 * click listener.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.R
import com.torrerix.tool.data.VsData
import com.torrerix.tool.databinding.ToolItemWinScoreRecordsBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class WinScoreRecordsAdapter(val viewData: BaseJsonViewData): BaseQuickAdapter<VsData, WinScoreRecordsAdapter.ViewHolder>(R.layout.tool_item_win_score_records) {

    init {
        addChildClickViewIds(R.id.win_score_records_cancel)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemWinScoreRecordsBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: VsData) {
        val binding = holder.binding
        // viewData.themeColor must be a string that Color.parseColor accepts, or binding throws
        // IllegalArgumentException.
        val themeColor = Color.parseColor(viewData.themeColor)
        binding.tip.setTextColor(themeColor)
        binding.team1.setTextColor(themeColor)
        binding.team2.setTextColor(themeColor)
        binding.team1.text = item.team1.name
        binding.team2.text = item.team2.name
        // Example: a score of 27 shows 2 and 7. A score of 100 or more puts two digits in the
        // first view, and a negative score such as -27 gives -2 and -7.
        binding.score1.text = (item.team1.score / 10).toString()
        binding.score2.text = (item.team1.score % 10).toString()
        binding.score3.text = (item.team2.score / 10).toString()
        binding.score4.text = (item.team2.score % 10).toString()
        Glide.with(context)
            .load(StringCrypto.encrypt(""))
            .into(binding.winScoreRecordsCancel)
        binding.date.text = item.time

        // Only types 1 to 4 set tip and img. Any other type leaves them as the recycled holder
        // last showed them.
        when(item.type) {
            1 -> {
                binding.tip.text = StringCrypto.encrypt("")
                Glide.with(context)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.img)
            }
            2 -> {
                binding.tip.text = StringCrypto.encrypt("")
                Glide.with(context)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.img)
            }
            3 -> {
                binding.tip.text = StringCrypto.encrypt("")
                Glide.with(context)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.img)
            }
            4 -> {
                binding.tip.text = StringCrypto.encrypt("")
                Glide.with(context)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.img)
            }
        }
    }
}

/*
 * Lists idioms with their meaning and up to three labelled chips, each tinted with the theme color
 * from the IdiomAccViewData passed in. A chip stays visible only when its current text equals the
 * matching entry of item.useType.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.view.RoundTextView
import com.torrerix.education.R
import com.torrerix.education.data.IdiomAccData
import com.torrerix.education.data.IdiomAccViewData
import unnamed.StringDecoder

/**
 * 成语列表适配器
 */
class IdiomAccAdapter(private val viewData: IdiomAccViewData)
    : BaseQuickAdapter<IdiomAccData, BaseViewHolder>(R.layout.education_item_idiom_acc) {
    private val seenItems = mutableSetOf<String>()

    @SuppressLint("")
    override fun convert(holder: BaseViewHolder, item: IdiomAccData) {
        // Order matters: entries 0, 1 and 2 of useType are matched against tvLike, tvUse and
        // tvRaw, so useType must have no more than three entries or the lookup goes past this
        // list.
        val array = mutableListOf(
                holder.getView<RoundTextView>(R.id.tvLike),
                holder.getView<RoundTextView>(R.id.tvUse),
                holder.getView<RoundTextView>(R.id.tvRaw)
        )
        item.useType.forEachIndexed { index, s ->
            if (s.isNotEmpty()) {
                // Example: useType = ["", X, ""] hides tvLike and tvRaw and shows tvUse only if
                // its existing text already equals X.
                if (array[index].getText() == s) {
                    array[index].visibility = View.VISIBLE
                }else {
                    array[index].visibility = View.GONE
                }
            } else {
                array[index].visibility = View.GONE
            }
        }

        holder.setText(R.id.idiomTv, item.idiom)
                .setText(R.id.idiomMean, "${StringDecoder.decode("")}${item.mean}")

        holder.setBackgroundColor(R.id.tvLike, Color.parseColor(viewData.themeColor))
                .setBackgroundColor(R.id.tvUse, Color.parseColor(viewData.themeColor))
                .setBackgroundColor(R.id.tvRaw, Color.parseColor(viewData.themeColor))
    }
}

/*
 * Lists poems with title, cleaned author name, a shared background image from bgImg and a done
 * marker. The marker is shown only for poems whose isLearn flag is true.
 */
package com.torrerix.education.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.PoemsDataItem
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class PoemsListAdapter(val bgImg:String) :
    BaseQuickAdapter<PoemsDataItem, BaseViewHolder>(R.layout.education_item_poem) {

    override fun convert(holder: BaseViewHolder, item: PoemsDataItem) {
        holder.setText(R.id.tvPoemName, item.title)
            .setText(R.id.tvPoemAuthor, """${item.author}""".replace(StringCrypto.decrypt("").toRegex(), ""))
        // The marker image loads for every row and is then shown or hidden by isLearn.
        Glide.with(context).load(StringCrypto.decrypt("")).into(holder.getView(R.id.ivDoneTip))
        Glide.with(context).load(bgImg).into(holder.getView(R.id.ivBg))
        if (item.isLearn) {
            // Both branches set visibility so a recycled row never keeps the previous poem's
            // marker state.
            holder.setVisible(R.id.ivDoneTip, true)
        } else {
            holder.setVisible(R.id.ivDoneTip, false)
        }
    }
}

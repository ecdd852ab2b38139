/*
 * Binds NextData items to a row showing up to three preceding entries, one following entry and an
 * optional image. The three pre rows and the after row each carry a text view and an angel icon;
 * convert loads an icon into all four, then fills texts from preList and afterList and hides rows
 * that have no entry.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.NextData
import com.torrerix.education.databinding.EducaitonItemStepMusciNextBinding
import com.torrerix.education.databinding.EducationItemStepMusciNext2Binding
import kotlin.text.isBlank
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class StepMusicKnowledgeNextAdapter :
    BaseQuickAdapter<NextData, StepMusicKnowledgeNextAdapter.ViewHolder>(R.layout.educaiton_item_step_musci_next) {
    override fun convert(holder: ViewHolder, item: NextData) {
        holder.binding.run {
            // Holding the pre rows in a list lets the when branches index them by their position
            // in preList.
            val list = mutableListOf(pre1, pre2, pre3)
            Glide.with(context).load(StringCrypto.encrypt("")).into(pre1.angel)
            Glide.with(context).load(StringCrypto.encrypt("")).into(pre2.angel)
            Glide.with(context).load(StringCrypto.encrypt("")).into(pre3.angel)
            Glide.with(context).load(StringCrypto.encrypt("")).into(after.angel)
            // Only the first afterList entry is shown; an empty list hides the after row.
            if (item.afterList.size == 0) {
                after.root.visibility = View.GONE
            } else {
                after.text.text = item.afterList[0]
                after.root.visibility = View.VISIBLE
            }
            // Rows past preList's size are hidden; for example, two entries fill pre1 and pre2 and
            // hide pre3.
            when (item.preList.size) {
                1 -> {
                    list[0].text.text = item.preList[0]
                    list[1].root.visibility = View.GONE
                    list[2].root.visibility = View.GONE
                }
                2 -> {
                    list[0].text.text = item.preList[0]
                    list[1].text.text = item.preList[1]
                    list[2].root.visibility = View.GONE
                }
                3 -> {
                    list[0].text.text = item.preList[0]
                    list[1].text.text = item.preList[1]
                    list[2].text.text = item.preList[2]
                }

            }
            // A blank image string, including one of only spaces, hides the image view instead of
            // loading it.
            if (item.image.isBlank()) {
                img.visibility = View.GONE
            } else {
                Glide.with(context).load(item.image).into(img)
            }
        }

    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducaitonItemStepMusciNextBinding.bind(view)
    }
}

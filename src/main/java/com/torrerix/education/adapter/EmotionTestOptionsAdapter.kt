/*
 * Builds each option row of a test list: a letter label taken from the row's position, then a
 * decrypted string, then the option text. The row's background colour depends on the option's
 * state and on the theme colour from the supplied view data.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.R
import com.torrerix.education.data.OptionData
import com.torrerix.education.databinding.EducationItemExamOptionBinding

import unnamed.StringCrypto

class EmotionTestOptionsAdapter(
    val viewData: BaseJsonViewData,
) : BaseQuickAdapter<OptionData, EmotionTestOptionsAdapter.ViewHolder>(R.layout.education_item_exam_option, null) {

    override fun convert(holder: ViewHolder, item: OptionData) = with(holder.binding) {
        // The label counts from the layout position, so position 0 gives "A" and position 2 gives
        // "C".
        option.text = "${'A' + holder.layoutPosition}${StringCrypto.decrypt("")}${item.option}"

        // Only state 1 gets the theme colour, and every other value gets the fixed colour.
        // Color.parseColor throws on a string it cannot parse.
        if (item.state == 1) {
            container.setBackgroundColor(Color.parseColor(viewData.themeColor))
        } else {
            container.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
        }

    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemExamOptionBinding.bind(view)
    }
}

/*
 * Renders calendar day cells from CalenderData.Date, always showing the day number. Cells that are
 * not grey and have an entry in emotionByDate for their date get an icon loaded with Glide, and
 * grey and other cells get different text colors. setEmotionByDate replaces the whole map and
 * redraws every cell, and grey cells leave the icon's visibility untouched.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.CalenderData
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemEmotionTestDateBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class EmotionTestAdapter : BaseQuickAdapter<CalenderData.Date, EmotionTestAdapter.ViewHolder>
(R.layout.education_item_emotion_test_date)
{
    class ViewHolder(view: View) : BaseViewHolder(view)
    {
        val binding = EducationItemEmotionTestDateBinding.bind(view)
    }

    /**
     * The key is matched against item.date, and the value is an index into emotionIcons. Because
     * that list has three entries, values must be 0 to 2, or the lookup throws
     * IndexOutOfBoundsException.
     */
    private var emotionByDate = mapOf<Long, Int>()

    private val emotionIcons = listOf(
        StringCrypto.decrypt(""),
        StringCrypto.decrypt(""),
        StringCrypto.decrypt("")
    )

    fun setEmotionByDate(emotions : Map<Long, Int>)
    {
        this.emotionByDate = emotions
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, item: CalenderData.Date)
    {
        val binding = holder.binding
        binding.container.text = item.day.toString()

        if (!item.isGrey) {
            // contains is checked first, so the !! below cannot meet a missing key.
            if (emotionByDate.contains(item.date)) {
                Glide.with(context)
                    .load(emotionIcons[emotionByDate[item.date]!!])
                    .into(binding.img)
                binding.img.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the icon's space, so day numbers line up whether or not a cell
                // has an icon.
                binding.img.visibility = View.INVISIBLE
            }

            binding.container.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
        } else {
            binding.container.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
        }
    }
}

/*
 * Binds Event items to cards that show the name, theme, date, invited count and how many people
 * are counted as attending. Each card has delete and edit buttons that report through the
 * adapter's child-click listener. Card backgrounds cycle through five fixed colors by row
 * position.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.Event
import com.torrerix.education.data.People
import com.torrerix.education.databinding.EducationItemGuestsSeatedEventBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class GuestsSeatedEventView :
    BaseQuickAdapter<Event, GuestsSeatedEventView.ViewHolder>(R.layout.education_item_guests_seated_event) {
    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemGuestsSeatedEventBinding.bind(view)
    }

    private val colors: MutableList<String>

    init {
        // Registers the two buttons so that taps reach setOnItemChildClickListener with the id of
        // the clicked view.
        addChildClickViewIds(R.id.delete, R.id.edit)
        colors = mutableListOf(
            StringCrypto.decrypt(""),
            StringCrypto.decrypt(""),
            StringCrypto.decrypt(""),
            StringCrypto.decrypt(""),
            StringCrypto.decrypt("")
        )
    }

    override fun convert(holder: ViewHolder, item: Event) {
        val binding = holder.binding
        Glide.with(context)
            .load(StringCrypto.decrypt(""))
            .into(binding.delete)
        binding.container.text = item.name
        binding.theme.text = item.theme
        binding.date.text = item.date
        binding.size.text = item.invited.toString() + ""
        val peopleList: List<People> = item.peopleList
        // Only people whose state is true are counted, so an empty list shows 0.
        val countedPeople: Int = peopleList.count { it.state }
        binding.fact.text = countedPeople.toString() + ""
        // The layout position modulo 5 picks the color, so row 7 uses index 2 and the pattern
        // repeats every five rows.
        binding.container.setBackgroundColor(
            Color.parseColor(
                colors.get(
                    holder.layoutPosition % 5
                )
            )
        )
    }
}

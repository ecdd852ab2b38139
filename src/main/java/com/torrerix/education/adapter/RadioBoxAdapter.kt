/*
 * Renders a list of strings as single-choice options, where the selected option is the one whose
 * text equals selectedText. A tap stores that text, passes the text and its position to the
 * listener, and redraws all rows so the highlight moves. While selectable is false, taps do
 * nothing, but setSelectedText still changes the selection.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.databinding.EducationItemRadioBinding
import unnamed.StringCrypto

class RadioBoxAdapter(
    private val viewData: BaseJsonViewData,
    private var dataList: List<String> = emptyList(),
    private var selectedText: String? = null,
) : BaseViewBindingRecycleViewAdapter<EducationItemRadioBinding>(EducationItemRadioBinding::inflate) {

    /**
     * Gates only user taps; setSelectedText does not check it.
     */
    private var selectable = true

    private var selectListener: ((String, Int) -> Unit)? = null

    fun setSelectable(select: Boolean) {
        selectable = select
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedText(text: String?) {
        selectedText = text
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(list: List<String>) {
        dataList = list
        notifyDataSetChanged()
    }

    fun setSelectListener(onSelect: ((String, Int) -> Unit)?) {
        selectListener = onSelect
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(binding: EducationItemRadioBinding, position: Int) {
        super.bindItem(binding, position)
        val item = dataList[position]
        // Matching is by text, so equal strings all highlight and a null selectedText highlights
        // nothing.
        if (item == selectedText) {
            binding.text.setTextColor(Color.WHITE)
            // Color.parseColor throws IllegalArgumentException if themeColor is not a color string
            // it accepts.
            binding.text.setBackgroundColor(Color.parseColor(viewData.themeColor))
        } else {
            binding.text.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            binding.text.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
        }
        // The listener captures this bind's item and position; every selection triggers a full
        // rebind, so the captured position stays current.
        binding.text.setOnClickListener {
            if (!selectable) return@setOnClickListener
            selectedText = item
            selectListener?.invoke(item, position)
            // A full refresh is needed so the previously selected row loses its highlight.
            notifyDataSetChanged()
        }
        binding.text.text = item
    }

}

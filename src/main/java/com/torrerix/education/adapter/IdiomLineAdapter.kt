/*
 * Renders string items as rows whose colours depend on a state code stored per position.
 * setItemState records a code and redraws that row. convert then looks up the code by layout
 * position and either picks one of three colour sets or hides the row.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemIdiomLineBinding

import unnamed.StringCrypto

class IdiomLineAdapter :
    BaseQuickAdapter<String, IdiomLineAdapter.IdiomLineViewHolder>(R.layout.education_item_idiom_line) {

    /**
     * Keys are adapter positions and values are state codes 0 to 3. Entries stay until
     * overwritten, so they follow positions rather than items if the list changes.
     */
    val stateMap = mutableMapOf<Int, Int>()

    fun setItemState(position: Int, state: Int) {
        stateMap[position] = state
        notifyItemChanged(position)
    }

    override fun convert(holder: IdiomLineViewHolder, item: String) {
        val binding = holder.binding
        // Visibility is reset first because holders are recycled, and a holder last used for a
        // state-3 row would otherwise stay hidden.
        binding.root.visibility = View.VISIBLE
        binding.tvText.text = item

        // Positions with no entry take the colours in the else branch. A code outside 0 to 3
        // matches no branch and leaves the colours the recycled holder already had.
        if (stateMap.containsKey(holder.layoutPosition)) {
            when (stateMap[holder.layoutPosition]) {
                0 -> {
                    binding.bgView.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
                    binding.tvText.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
                    binding.tvText.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                }
                1 -> {
                    binding.bgView.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
                    binding.tvText.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
                    binding.tvText.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                }
                2 -> {
                    binding.bgView.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
                    binding.tvText.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
                    binding.tvText.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                }
                3 -> {
                    // INVISIBLE hides the row but keeps its space, so the other rows do not shift.
                    binding.root.visibility = View.INVISIBLE
                }
            }
        } else {
            binding.bgView.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
            binding.tvText.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
            binding.tvText.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
        }
    }

    class IdiomLineViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemIdiomLineBinding.bind(view)
    }
}

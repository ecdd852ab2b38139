/*
 * Binds the calculator view's keys into grid cells. A key with empty text is drawn as a tinted
 * image from its drawableId; any other key is drawn as text, with bold weight chosen by comparing
 * the text to fixed strings. The background is then picked from the key type, and one more text
 * comparison may override it, so that check must stay after the type branch.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemComputeNumberBinding
import com.torrerix.tool.view.ComputeView
import unnamed.StringCrypto

class ComputerAdapter :
    BaseQuickAdapter<ComputeView.ComputeItem, ComputerAdapter.ComputerViewHolder>(R.layout.tool_item_compute_number) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComputerViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }


    /**
     * Passes the current typeface with the requested style, so the font family is kept and only
     * the weight changes.
     */
    fun setTextBold(textView: TextView, isBold: Boolean) {
        if (isBold) {
            textView.setTypeface(textView.typeface, android.graphics.Typeface.BOLD)
        } else {
            textView.setTypeface(textView.typeface, android.graphics.Typeface.NORMAL)
        }
    }


    override fun convert(holder: ComputerViewHolder, item: ComputeView.ComputeItem) {
        // Both branches set the visibility of both views because rows are recycled. Without this,
        // a cell that once showed an image would keep it when rebound to a text key.
        if (TextUtils.isEmpty(item.text)) {
            holder.binding.tvItemNumber.visibility = View.GONE
            holder.binding.imageItemDelete.visibility = View.VISIBLE
            holder.binding.imageItemDelete.setImageResource(item.drawableId)
            holder.binding.imageItemDelete.setColorFilter(Color.parseColor(StringCrypto.decrypt("")))
        } else {
            if (TextUtils.equals(item.text, StringCrypto.decrypt(""))
                || TextUtils.equals(item.text, StringCrypto.decrypt(""))
                || TextUtils.equals(item.text, StringCrypto.decrypt(""))
            ) {
                setTextBold(holder.binding.tvItemNumber, true)
            } else {
                setTextBold(holder.binding.tvItemNumber, false)
            }
            holder.binding.tvItemNumber.visibility = View.VISIBLE
            holder.binding.imageItemDelete.visibility = View.GONE
        }
        // Types 1 and 2 get the operation background; every other type gets the number background.
        if (item.type == 1) {
            holder.binding.flItemComputer.setBackgroundResource(R.drawable.component_item_operation)
        } else if (item.type == 2) {
            holder.binding.flItemComputer.setBackgroundResource(R.drawable.component_item_operation)
        } else {
            holder.binding.flItemComputer.setBackgroundResource(R.drawable.component_item_number)
        }
        // Runs last, so it overrides the type-based background for the matching key.
        if(item.text == StringCrypto.decrypt("")){
            holder.binding.flItemComputer.setBackgroundResource(R.drawable.item_equal)
        }

        holder.binding.tvItemNumber.text = item.text
    }


    class ComputerViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemComputeNumberBinding.bind(view)
    }
}

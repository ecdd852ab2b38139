/*
 * Lists selectable entries for a new account book, each with its own image loaded by Glide, a
 * fixed decrypted image for clickIv and a name. The adapter holds one selected position and one
 * selected text color, and setting either redraws every row. convert compares each row's layout
 * position to the selection to show or hide selectGroup and pick its colors.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.AccountBooksAddData
import com.torrerix.tool.databinding.ToolItemAccountBooksAddBinding

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class AccountBooksAddAdapter :
    BaseQuickAdapter<AccountBooksAddData, AccountBooksAddAdapter.AddViewHolder>(R.layout.tool_item_account_books_add) {

    /**
     * -1 matches no row, so nothing is selected until setSelectedPosition is called.
     */
    private var selectedPosition = -1
    private var selectedColor = StringCrypto.decrypt("")

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * The string is later passed to Color.parseColor, so it must be in a form that method accepts,
     * or binding the selected row throws.
     */
    fun setSelectedColor(color: String) {
        selectedColor = color
        notifyDataSetChanged()
    }

    override fun convert(holder: AddViewHolder, item: AccountBooksAddData) {
        val binding = holder.binding

        Glide.with(context.applicationContext).load(item.iv).into(binding.iv)

        Glide.with(context.applicationContext).load(StringCrypto.decrypt("")).into(binding.clickIv)
        binding.tv.text = item.name

        // 设置选中状态
        if (selectedPosition == holder.layoutPosition) {
            binding.selectGroup.visibility = View.VISIBLE
            binding.tv.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
            binding.tv.setTextColor(Color.parseColor(selectedColor))

        } else {
            binding.selectGroup.visibility = View.GONE
            binding.tv.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
            binding.tv.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
        }
    }

    class AddViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemAccountBooksAddBinding.bind(view)
    }
}

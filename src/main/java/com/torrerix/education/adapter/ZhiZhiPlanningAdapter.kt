/*
 * Binds planning task rows. Each row shows the task's time, an editable name, a finished checkbox,
 * an icon loaded with Glide and a delete button that is visible only in edit mode. Text typed into
 * a row is written straight back into its TaskData. Clicks on the image, checkbox and delete views
 * are reported through the base adapter's child-click mechanism. Changing editMode rebinds every
 * row, so the delete buttons appear or hide together.
 */
package com.torrerix.education.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.TaskData
import com.torrerix.education.data.ZhiZhiViewData
import com.torrerix.education.databinding.EducationItemZhizhiTaskBinding

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class ZhiZhiPlanningAdapter(val viewData: ZhiZhiViewData) :
    BaseQuickAdapter<TaskData, ZhiZhiPlanningAdapter.ViewHolder>(R.layout.education_item_zhizhi_task) {

    /**
     * Setting this redraws all rows, because convert reads it to decide whether the delete button
     * is visible.
     */
    var editMode = false
        set (value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemZhizhiTaskBinding.bind(view)
    }

    /**
     * Registers these view ids so that taps on them reach the adapter's child click listener
     * instead of being handled in convert.
     */
    init {
        addChildClickViewIds(R.id.img, R.id.checkBox, R.id.del)
    }

    override fun convert(holder: ViewHolder, item: TaskData) {
        // Icon table indexed by item.iconId. It has sixteen entries, and the last one, at index
        // 15, is viewData.addImgUrl. An iconId outside 0..15 throws when the list is read.
        val icons = mutableListOf<String>(
            StringCrypto.decrypt(""),
            StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""),
            StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""),
            StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""),
            StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""),
            StringCrypto.decrypt(""), StringCrypto.decrypt(""),
            viewData.addImgUrl
        )
        holder.binding.apply {
            container.text = item.time
            (editText.tag as? TextWatcher)?.also {
                editText.removeTextChangedListener(it)
            }
            editText.setText(item.name)
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Writes the name only while this holder is still bound to the same item. An
                    // adapterPosition of -1 means the row has been removed or is not yet laid out.
                    if (holder.adapterPosition != -1 && getItem(holder.adapterPosition) == item) {
                        item.name = s?.toString().orEmpty()
                    }
                }

            }
            editText.addTextChangedListener(watcher)
            // Kept in the view's tag so the next bind can find and detach it.
            editText.tag = watcher
            checkBox.isChecked = item.isFinished
            Glide.with(context).load(icons[item.iconId]).into(image)
            delButton.visibility = if (editMode) View.VISIBLE else View.INVISIBLE
        }
    }
}

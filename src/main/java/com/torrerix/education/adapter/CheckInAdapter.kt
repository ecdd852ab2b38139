/*
 * Binds each CheckInDiary to an editable task row with a tinted checkbox, a background that
 * depends on isFinish, and an image loaded into the cancel view. Edits to the text are written
 * back into the item's task through a TextWatcher that is replaced on every bind. In init, the
 * container, checkbox and cancel views are registered as child clicks for the adapter's
 * child-click listener.
 */
package com.torrerix.education.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.CheckInDiary
import com.torrerix.education.data.CheckInDiaryViewData
import com.torrerix.education.databinding.EducationItemCheckinBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class CheckInAdapter(val viewData: CheckInDiaryViewData) :
    BaseQuickAdapter<CheckInDiary, CheckInAdapter.ViewHolder>(R.layout.education_item_checkin) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemCheckinBinding.bind(view)
    }

    public override fun convert(holder: ViewHolder, item: CheckInDiary) {
        val binding = holder.binding
        binding.edit.setText(item.task)
        binding.checkBox.isChecked = item.isFinish
        // The previous watcher is kept in the EditText's tag so a recycled row can drop it before
        // a new one is attached. Without this, watchers would pile up and write into earlier
        // items.
        val watcher: TextWatcher? = binding.edit.tag as? TextWatcher
        if (watcher != null) {
            binding.edit.removeTextChangedListener(watcher)
        }
        if (item.isFinish) {
            binding.container.setBackgroundColor(Color.parseColor(viewData.docColor))
        } else {
            binding.container.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
        }
        val newWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Writes only while the holder has a position and the item there still equals the
                // captured item, so typing into a rebound row does not change a different entry.
                if (holder.adapterPosition != DiffUtil.DiffResult.NO_POSITION && getItem(holder.adapterPosition) == item) {
                    item.task = s?.toString() ?: ""
                }
            }
        }
        binding.edit.addTextChangedListener(newWatcher)
        binding.edit.tag = newWatcher
        Glide.with(context).load(StringCrypto.decrypt("")).into(binding.cancel)
        // The first matching state set wins: a checked box takes the theme colour, and an
        // unchecked one takes the second colour.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ),
            intArrayOf(
                Color.parseColor(viewData.themeColor),
                Color.parseColor(StringCrypto.decrypt(""))
            )
        )
        CompoundButtonCompat.setButtonTintList(binding.checkBox, colorStateList)
    }

    init {
        addChildClickViewIds(R.id.container)
        addChildClickViewIds(R.id.checkBox)
        addChildClickViewIds(R.id.cancel)
    }
}

/*
 * Binds each SpringCloudListData item to an exercise row: title, size text, a Glide-loaded image,
 * a numbered label and a start view tinted with the adapter's background color. That color lives
 * in one field shared by all rows and is read only in convert, so changing it needs a full rebind.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.SpringCloudListData
import com.torrerix.education.databinding.EducationItemSpringCloudExercisesBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class SpringCloudExerciseAdapter :
    BaseQuickAdapter<SpringCloudListData, SpringCloudExerciseAdapter.SpringCloudViewHolder>(R.layout.education_item_spring_cloud_exercises) {


    //背景颜色
    private var backgroundColor = Color.parseColor(StringCrypto.encrypt(""))

    //设置背景颜色
    fun setBackgroundColor(color: Int) {
        backgroundColor = color
        // Rebinds every row so convert applies the new color to each start view.
        notifyDataSetChanged()
    }

    override fun convert(holder: SpringCloudViewHolder, item: SpringCloudListData) {
            val binding = holder.binding
            binding.title.text = item.title
            Glide.with(context.applicationContext).load(item.img).into(binding.iv)
            binding.count.text = item.size
            // layoutPosition counts from zero, so the row at position 0 is labelled with 1.
            binding.imgTitle.text = StringCrypto.encrypt("") + (holder.layoutPosition+1).toString() + StringCrypto.encrypt("")
            binding.start.setBackgroundColor(backgroundColor)

    }

    class SpringCloudViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemSpringCloudExercisesBinding.bind(view)

    }
}

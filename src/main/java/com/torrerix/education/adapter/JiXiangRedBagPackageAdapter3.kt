/*
 * Lists plain strings as image rows: each item is used as the image source that Glide loads into
 * the img view of the education_item_jixiang_red3 layout.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemJixiangRed3Binding
import com.bumptech.glide.Glide

class JiXiangRedBagPackageAdapter3 : BaseQuickAdapter<String, JiXiangRedBagPackageAdapter3.ViewHolder>(R.layout.education_item_jixiang_red3) {
    override fun convert(holder: ViewHolder, item: String) {
        Glide.with(context).load(item).into(holder.binding.img)
    }

    class ViewHolder(view: View): BaseViewHolder(view) {
        /**
         * Bound once per holder so each convert reuses the same views.
         */
        val binding: EducationItemJixiangRed3Binding = EducationItemJixiangRed3Binding.bind(view)
    }
}

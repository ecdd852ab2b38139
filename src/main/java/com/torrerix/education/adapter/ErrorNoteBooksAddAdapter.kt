/*
 * Binds a multi-type list in which only item type 1 does any work: Glide loads that item's image
 * URL into the itemPhoto view. Other types get no binding.
 */
package com.torrerix.education.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.adapter.BaseMultiItemAdapter
import com.torrerix.component.data.BaseMultiItemData
import com.torrerix.education.R
import com.torrerix.education.data.ErrorNoteBooksAddContent

import com.bumptech.glide.Glide

class ErrorNoteBooksAddAdapter :BaseMultiItemAdapter<BaseMultiItemData>(){
    override fun convert(holder: BaseViewHolder, item: BaseMultiItemData, itemType: Int) {
        when(itemType){
            1 ->{
                val itemView  =holder.getView<ImageView>(R.id.itemPhoto)
                // The cast is a precondition, because a type-1 item that is not an
                // ErrorNoteBooksAddContent throws here.
                Glide.with(itemView).load((item as ErrorNoteBooksAddContent).imgUri.imgUrl).into(itemView)
            }
            else ->{

            }
        }
    }
}

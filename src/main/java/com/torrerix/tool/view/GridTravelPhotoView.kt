/*
 * Shows a date and a grid of photo item views, with an edit mode where items can be selected one
 * by one or all at once. bind rebuilds the item views from the data. showEditView links each
 * item's select callback and both select-all controls to selectViewList, and hideEditView hides
 * those controls again. Each selection change passes selectViewList itself, not a copy, to the
 * caller's callback.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.torrerix.tool.data.TravelPhotoItemData
import com.torrerix.tool.databinding.ToolViewGridTravelPhotoBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.TimeUtils

class GridTravelPhotoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?=null
):FrameLayout(context,attributeSet) {

    /**
     * Inflated without a parent and then added as this view's child in init.
     */
    val binding = ToolViewGridTravelPhotoBinding.inflate(LayoutInflater.from(context))

    var selectAll = false
    var data= TravelPhotoItemData(0L, ArrayList())
    var itemViewList = mutableListOf<TravelPhotoItemView>()
    /**
     * Selected items in the order they were picked; cleared when edit mode opens and on each
     * select-all toggle.
     */
    var selectViewList = mutableListOf<TravelPhotoItemView>()

    private val checkedImageUrl = StringCrypto.decode("")
    private val placeholderImageUrl = StringCrypto.decode("")

    init {
        addView(binding.root)
    }

    // Toggles the select-all state for every item and reports the resulting selection.
    private fun HandleCheckAllClick(
        callback:(MutableList<TravelPhotoItemView>)->Unit,
        removeList: () -> Unit
    ) {
        // Cleared first so selecting all cannot add items twice; selectAll is flipped before the
        // icon loads so the icon shows the new state.
        selectViewList.clear()
        selectAll = !selectAll
        Glide.with(context.applicationContext)
            .load(if(isSelectAll()) checkedImageUrl else placeholderImageUrl)
            .into(binding.selectCircle)
        itemViewList.forEach {
            it.updateSelected(isSelectAll())
        }
        if(isSelectAll()) {
            selectViewList.addAll(itemViewList)
        } else {
            // On deselect-all the list stays empty and removeList lets the caller drop its own
            // records.
            removeList()
        }
        callback(selectViewList)
    }

    fun bind(data: TravelPhotoItemData):GridTravelPhotoView{
        this.data = data
        binding.date.text = TimeUtils.formatDateStamp(data.date)
        // Old views leave the container before the list is cleared, or they would stay on screen
        // with no reference; binding three photos then two leaves two.
        itemViewList.forEach {
            binding.container.removeView(it)
        }
        itemViewList.clear()
        this.data.imgList.forEach {
            val photoView = TravelPhotoItemView(context).setImageUrl(it)
            itemViewList.add(photoView)
            binding.container.addView(photoView)
        }
        return this
    }

    fun isSelectAll() = selectAll

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resets the circle to the placeholder on every attach, whatever selectAll holds.
        Glide.with(context.applicationContext)
            .load(placeholderImageUrl)
            .into(binding.selectCircle)
    }

    fun hideEditView() {
        binding.selectGroup.visibility = View.GONE
        itemViewList.forEach {
            // Empty callback, so taps outside edit mode never touch the selection.
            it.setSelectVisible(false){_, _ ->
            }
        }
    }

    fun showEditView(
        callback:(MutableList<TravelPhotoItemView>)->Unit,
        remove:(TravelPhotoItemView)->Unit,
        removeList: () -> Unit
    ) {
        binding.selectGroup.visibility = View.VISIBLE
        // Each edit session starts with nothing selected.
        selectAll = false
        selectViewList.clear()
        itemViewList.forEach {
            it.setSelectVisible(true){ select, view->
                if(select) {
                    selectViewList.add(view)
                } else {
                    // remove fires only for a view that was selected, but callback runs on every
                    // toggle.
                    if( selectViewList.contains(view)) {
                        selectViewList.remove(view)
                        remove(view)
                    }
                }
                callback(selectViewList)
            }
        }
        binding.selectAll.setOnClickListener {
            HandleCheckAllClick(callback, removeList)
        }

        binding.selectCircle.setOnClickListener {
            HandleCheckAllClick(callback, removeList)
        }
    }
}

/*
 * Shows travel photos as one GridTravelPhotoView per TravelPhotoItemData, stacked in
 * binding.layout. photoList and itemList stay index-aligned: setDataList rebuilds both together,
 * and removeSelected removes from both at the same index. showEditView wires each grid's callbacks
 * to fill selectViewList. removeSelected deletes those views from their grids and from the data,
 * and clearSelection empties the set and hides the edit views.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torrerix.tool.data.TravelPhotoItemData
import com.torrerix.tool.databinding.ToolViewScrollTravelPhotoBinding
import unnamed.StringCrypto

class ScrollTravelPhotoView : FrameLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // Property initializers run before this body, so binding is already inflated here.
        addView(binding.root)
    }

    val binding = ToolViewScrollTravelPhotoBinding.inflate(LayoutInflater.from(context))
    val itemList: MutableList<GridTravelPhotoView> = mutableListOf()
    var selectViewList: MutableSet<TravelPhotoItemView> = mutableSetOf()
    var photoList: MutableList<TravelPhotoItemData> = mutableListOf()

    /**
     * An entry with the same date takes in the new images; otherwise the data is appended. Either
     * way, setDataList rebuilds every grid from photoList.
     */
    fun addPhotoData(data: TravelPhotoItemData){
        var hasAdd = false
        photoList.forEach {
            if (it.date == data.date){
                hasAdd = true
                it.imgList.addAll(data.imgList)
                val grid = GridTravelPhotoView(context).bind(it)
                itemList[itemList.size - 1] = grid
            }
        }
        if (!hasAdd){
            photoList.add(data)
        }

        setDataList(photoList)
    }

    fun setDataList(dataList: MutableList<TravelPhotoItemData>){
        binding.layout.removeAllViews()
        // This keeps the caller's list rather than a copy, so later removals change that list too.
        photoList = dataList
        itemList.clear()
        photoList.forEach {
            val grid = GridTravelPhotoView(context).bind(it)

            // Grids with no images are still stored, so itemList indexes match photoList, but only
            // non-empty grids are shown.
            itemList.add(grid)

            if (it.imgList.isNotEmpty()){
                binding.layout.addView(grid)
            }
        }
    }

    fun clearSelection(){
        selectViewList.clear()
        itemList.forEach {
            it.hideEditView()
        }
    }

    fun removeSelected(){
        Log.d(StringCrypto.encrypt(""), selectViewList.size.toString())
        selectViewList.forEach { selectView ->
            for (index in itemList.size - 1 downTo 0) {
                val parent = itemList[index]
                val childIndex = parent.itemViewList.indexOf(selectView)
                if (childIndex != -1){
                    parent.itemViewList.removeAt(childIndex)
                    parent.binding.container.removeView(selectView)
                    // childIndex is the view's position in the grid, and it removes the image at
                    // the same position, e.g. the third view removes imgList[2]. Out-of-range
                    // indexes are skipped.
                    if (photoList[index].imgList.size > childIndex){
                        photoList[index].imgList.removeAt(childIndex)
                    }

                    // An entry left with no images is removed from both lists at the same index;
                    // the break that follows means the shifted indexes are never reused.
                    if (photoList[index].imgList.isEmpty()){
                        photoList.removeAt(index)
                        val grid = itemList.removeAt(index)
                        binding.layout.removeView(grid)
                    }
                    break
                }
            }
        }
        selectViewList.clear()
    }

    fun showEditView(){
        selectViewList.clear()

        itemList.forEach {
            it.showEditView(
                callback =  {
                    selectViewList.addAll( it)
                },
                remove =  {
                    selectViewList.remove(it)
                },
                removeList =  {
                    selectViewList.clear()
                }
            )
        }
    }

}

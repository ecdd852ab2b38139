/*
 * Renders a two-column grid of saved travel photos, along with an empty-state image, an add button
 * and an edit toggle. initView wires the listeners first and then loads. refreshUi reloads photos
 * from TravelPhotoViewmodel into TravelPhotoAdapter, and it runs again on resume and after an edit
 * is saved. setDataJson fills the data field, which is passed to every TravelPhotoEditActivity
 * launch. Removals change only the viewmodel's list in memory; it is saved when the edit toggle
 * leaves edit mode.
 */
package com.torrerix.tool.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.activity.TravelPhotoEditActivity
import com.torrerix.tool.adapter.TravelPhotoAdapter
import com.torrerix.tool.data.ActivityType
import com.torrerix.tool.data.TravelPhotoData
import com.torrerix.tool.databinding.ToolViewTravelPhotoBinding
import com.torrerix.tool.viewmodel.TravelPhotoViewmodel
import com.bumptech.glide.Glide
import unnamed.StringCrypto

/***
 * 图文视图
 */
@SuppressLint("ViewConstructor")
class TravelPhotoView(context: Context, attributeSet: AttributeSet?) :
    JsonBaseView(context, attributeSet) {

    val binding = ToolViewTravelPhotoBinding.inflate(LayoutInflater.from(context))

    var data = BaseJsonViewData()

    val viewmodel = TravelPhotoViewmodel()

    private val adapter = TravelPhotoAdapter()

    constructor(context: Context) : this(context, null)

    init {
        addView(binding.root)
    }

    override fun initView() {
        bindListeners()
        loadImages()
    }

    fun onReset() {

    }


    /**
     * A blank string keeps the previous data; any other string replaces it entirely.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    private fun bindListeners() {
        binding.addPhoto.setOnClickListener {
            TravelPhotoEditActivity.start(context, ActivityType.ADD, null, null, data)
        }
        binding.edit.setOnClickListener {
            // The button's current label decides the mode: on a match it enters edit mode, and
            // otherwise it leaves edit mode, saves the viewmodel's list and reloads it.
            if (binding.edit.text == StringCrypto.encrypt("")) {
                binding.edit.text = StringCrypto.encrypt("")
                adapter.updateEditable(true)
            } else {
                adapter.updateEditable(false)
                binding.edit.text = StringCrypto.encrypt("")
                viewmodel.saveTravelPhotos(context)
                refreshUi()
            }
        }
        binding.recycler.layoutManager = GridLayoutManager(context, 2)
        binding.recycler.adapter = adapter
        adapter.addChildClickViewIds(R.id.close)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.close -> {
                    // The adapter position is used directly as an index into the viewmodel list,
                    // and then the whole list is pushed back to the adapter.
                    viewmodel.travelPhotos.removeAt(position)
                    this.adapter.setList(viewmodel.travelPhotos)
                }
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                TravelPhotoEditActivity.start(context, ActivityType.ADD, null, null, data)
            } else {
                TravelPhotoEditActivity.start(
                    context,
                    ActivityType.DETAIL,
                    viewmodel.travelPhotos[position] as TravelPhotoData,
                    position, data
                )
            }
        }
    }

    private fun loadImages() {
        Glide.with(context.applicationContext).load(StringCrypto.encrypt(""))
            .into(binding.nullIv)
        refreshUi()
    }

    private fun refreshUi() {
        viewmodel.loadTravelPhotos(context)
        adapter.setList(viewmodel.travelPhotos)

        // A list of zero or one item counts as empty. For example, size 1 shows the placeholder
        // and the add button and clears the grid, while size 2 hides both and shows the grid.
        if (viewmodel.travelPhotos.isEmpty() || viewmodel.travelPhotos.size == 1) {
            binding.nullIv.visibility = VISIBLE
            binding.addPhoto.visibility = VISIBLE
            adapter.setList(ArrayList())
        } else {
            binding.nullIv.visibility = GONE
            binding.addPhoto.visibility = GONE
        }
    }

    override fun onResume() {
        refreshUi()
    }

    fun onRelease() {

    }


    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }


}

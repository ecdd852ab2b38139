/*
 * A JSON-configured view that shows saved photos as a horizontal strip plus a per-day list, and
 * lets the user add photos. setDataJson stores the config, initView wires the lists and buttons,
 * and then bindContent tints the add button and fills both lists. Adding a photo adds a
 * PhotoTempeFragment into this view. That fragment's callback writes the photo to both of the view
 * model's stores, reloads the lists and removes the fragment. onResume reloads from storage, so
 * edits made in the opened activities show on return.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.activity.HappyPhotoDetailActivity
import com.torrerix.tool.activity.HappyPhotosActivity
import com.torrerix.tool.adapter.HappyPhotoListAdapter
import com.torrerix.tool.adapter.PhotoItemAdapter
import com.torrerix.tool.data.HappyPhotoDateData
import com.torrerix.tool.databinding.ToolViewHappyPhotoBinding
import com.torrerix.tool.fragment.PhotoTempeFragment
import com.torrerix.tool.viewmodel.HappyPhotoViewmodel

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class HappyPhotoView : JsonBaseView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context, attributeSet
    )

    /**
     * Inflated without a parent and attached in init.
     */
    val binding = ToolViewHappyPhotoBinding.inflate(
        LayoutInflater.from(context)
    )
    private val viewModel = HappyPhotoViewmodel()
    val adapter = PhotoItemAdapter()
    private val listAdapter = HappyPhotoListAdapter()

    /**
     * Defaults until setDataJson parses non-blank JSON. bindContent reads its themeColor once, so
     * data set after initView still reaches the intents but does not recolor the button.
     */
    private var jsonData = BaseJsonViewData()

    init {
        // A generated id lets this view serve as the fragment container in the add-photo
        // transaction.
        id = generateViewId()
        addView(binding.root)
    }

    fun onClear() {

    }

    fun onRelease() {
    }

    /**
     * Records img in two stores: dateList, newest day first, and the dated entries of the last
     * group in photos. Each store is loaded before it is changed and saved right after, so the
     * edit lands on the current stored state.
     */
    private fun addPhoto(img: String) {
        // Date list: append to today's entry or insert a new entry for today at the front
        viewModel.loadDateList(context)
        if (viewModel.dateList.isEmpty()) {
            viewModel.dateList.add(
                HappyPhotoDateData(
                    CalendarUtil.dayOf(System.currentTimeMillis()), mutableListOf(img)
                )
            )
        } else {
            // Only the first entry is checked for today. For example, if the list holds days 5 and
            // 3 and today is 5, img joins the day-5 entry; if today is 6, a new day-6 entry goes
            // to index 0.
            if (viewModel.dateList.first().date == CalendarUtil.dayOf(System.currentTimeMillis())) {
                viewModel.dateList.first().photoList.add(img)
            } else {
                viewModel.dateList.add(
                    0,
                    HappyPhotoDateData(
                        CalendarUtil.dayOf(System.currentTimeMillis()), mutableListOf(img)
                    )
                )
            }
        }
        viewModel.saveDateList(context)

        // Same for the dated entries of the last photo group
        viewModel.loadPhotos(context)

        // This search covers every entry, not just the first. last() throws NoSuchElementException
        // if photos is empty.
        var todayIndex = viewModel.photos.last().photoList.indexOfFirst {
            it.date == CalendarUtil.dayOf(System.currentTimeMillis())
        }
        if (todayIndex != -1) {
            viewModel.photos.last().photoList[todayIndex].photoList.add(img)
        } else {
            viewModel.photos.last().photoList.add(
                0,
                HappyPhotoDateData(
                    CalendarUtil.dayOf(System.currentTimeMillis()), mutableListOf(img)
                )
            )
        }
        viewModel.savePhotos(context)
    }

    private fun initRecyclerViews() {
        // Horizontal strip of photo groups.
        binding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recycler.adapter = adapter
        binding.recyclerTime.layoutManager = LinearLayoutManager(context)
        binding.recyclerTime.adapter = listAdapter

        // Opens the full photo list, passing the current config as JSON.
        binding.more.setOnClickListener {
            context.startActivity(Intent(context, HappyPhotosActivity::class.java).apply {
                val extraKey =
                    StringCrypto.decodeBase64String("")
                putExtra(extraKey, Gson().toJson(jsonData))
            })
        }

        // Child click events fire only for registered ids, so the row's more button must be listed
        // here.
        listAdapter.addChildClickViewIds(R.id.more)
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.more -> {
                    // The detail screen gets the config, the clicked row's position in dateList
                    // and the mode value 1.
                    context.startActivity(Intent(context, HappyPhotoDetailActivity::class.java).apply {
                        val extraKey =
                            StringCrypto.decodeBase64String("")
                        putExtra(extraKey, Gson().toJson(jsonData))
                        val indexKey =
                            StringCrypto.decodeBase64String("")
                        putExtra(indexKey, position)
                        val modeKey =
                            StringCrypto.decodeBase64String("")
                        putExtra(modeKey, 1)
                    })
                }
            }
        }


        binding.addBt.setOnClickListener {
            val tempeFragment = PhotoTempeFragment().apply {
                // Runs after the fragment delivers a photo: store it, redraw, then detach the
                // fragment itself.
                callback = {
                    addPhoto(it)
                    refreshAdapters()
                    getHostFragment().childFragmentManager.beginTransaction().remove(this)
                        .commitAllowingStateLoss()
                }
            }
            // commitAllowingStateLoss lets the add go through even after state is saved, at the
            // cost that it may not be restored.
            getHostFragment().childFragmentManager.beginTransaction().add(
                this@HappyPhotoView.id, tempeFragment
            ).commitAllowingStateLoss()
        }

    }


    /**
     * Reloads both stores before binding. The strip skips the first group (drop(1) yields an empty
     * list for zero or one group), and the empty-state image shows only when dateList is empty.
     */
    private fun refreshAdapters() {
        viewModel.loadPhotos(context)
        viewModel.loadDateList(context)
        adapter.setList(viewModel.photos.drop(1))
        listAdapter.setList(viewModel.dateList)
        if (viewModel.dateList.isNotEmpty()) {
            binding.nullIv.visibility = View.GONE
        } else {
            binding.nullIv.visibility = View.VISIBLE
        }
    }

    private fun bindContent() {
        val imageUrl = StringCrypto.decodeBase64String("")
        // Uses the application context so the load is not bound to an activity's lifecycle.
        Glide.with(context.applicationContext).load(imageUrl)
            .into(binding.nullIv)
        // parseColor throws IllegalArgumentException if themeColor is not a parsable color string.
        binding.addBt.setBgColor(
            Color.parseColor(jsonData.themeColor)
        )
        refreshAdapters()
    }


    override fun onResume() {
        refreshAdapters()
    }

    override fun initView() {
        initRecyclerViews()
        bindContent()
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous config instead of resetting it.
        if (dataJson.isNotBlank()) {
            jsonData = Gson().fromJson(
                dataJson, BaseJsonViewData::class.java
            )
        }
    }
}

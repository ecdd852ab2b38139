/*
 * Shows one album's photos grouped by day, or one day's photos as a grid, and keeps two stored
 * collections in step when photos are added or deleted. viewMode picks the view: mode 0 shows
 * viewModel.photos[albumIndex] through gridAdapter, and other values show
 * viewModel.dateList[albumIndex] through dateAdapter. Each edit loads one collection, changes it
 * and saves it, then does the same to the other collection. As a result, an image added or removed
 * in one view is also added to or removed from the matching day in the other. initData runs
 * initView before loadData, so gridAdapter and the handlers exist before the setup methods run.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.ImageSelectUtil
import com.torrerix.tool.R
import com.torrerix.tool.adapter.HappyPhotoDateAdapter
import com.torrerix.tool.adapter.HappyPhotoGridAdapter
import com.torrerix.tool.data.HappyPhotoDateData
import com.torrerix.tool.databinding.ToolActivityHappyPhotoDetailBinding
import com.torrerix.tool.viewmodel.HappyPhotoViewmodel
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.ThemeApplier2
import unnamed.TimeUtils

class HappyPhotoDetailActivity : BaseActivity<ToolActivityHappyPhotoDetailBinding>() {
    private val viewModel = HappyPhotoViewmodel()
    /**
     * 0 selects the album list view and any other value the day grid. It is read from the intent
     * in loadData and checked again inside the click handlers.
     */
    private var viewMode = 0
    /**
     * -1 means the intent carried no index, and both setup methods then only show the empty image.
     */
    private var albumIndex = -1
    private var dateAdapter = HappyPhotoDateAdapter()
    /**
     * Assigned in initView, which must run before setupListView binds it to the recycler.
     */
    private lateinit var gridAdapter: HappyPhotoGridAdapter


    /**
     * Grid-mode add. It appends img to dateList[albumIndex], then mirrors it into the last album
     * in photos. There it joins the group dated today, or a new group is inserted at index 0 when
     * none exists, keeping the newest day first.
     */
    private fun addPhotoToDateList(img: String) {
        viewModel.loadDateList(this)
        viewModel.dateList[albumIndex].photoList.add(img)
        viewModel.saveDateList(this)

        viewModel.loadPhotos(this)

        // Only the last album gets the copy, whatever album this day view was opened from.
        val last = viewModel.photos.last()
        val lastIndex =
            last.photoList.indexOfFirst { it.date == CalendarUtil.startOfDay(System.currentTimeMillis()) }
        if (lastIndex != -1) {
            last.photoList[lastIndex].photoList.add(img) // 添加到最新日期
        } else {
            viewModel.photos.last().photoList.add(
                0,
                HappyPhotoDateData(
                    CalendarUtil.startOfDay(System.currentTimeMillis()),
                    mutableListOf(img)
                )
            )
        }
        // 保存数据到存储
        viewModel.savePhotos(this)
    }

    private fun loadData() {
        Glide.with(applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.nullIv)
        // albumIndex must be set before either setup method runs, because both use it to index
        // photos or dateList.
        albumIndex = intent.getIntExtra(StringCrypto.encrypt(""), -1)
        viewModel.loadPhotos(this)
        viewMode = intent.getIntExtra(StringCrypto.encrypt(""), 0)
        if (viewMode == 0) {
            setupListView()
        } else {
            setupGridView()
        }

        // When the extra is missing or blank, theming is skipped and the layout keeps its default
        // look.
        val jsonString = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        if (jsonString.isNotBlank()) {
            val jsonViewData = Gson().fromJson(jsonString, BaseJsonViewData::class.java)
            binding.addBt.setBgColor(Color.parseColor(jsonViewData.themeColor))
            ThemeApplier2.apply(jsonViewData, binding.root)
        }
    }

    private fun initView() {

        // List-mode delete callback; a dateIndex of -1 is ignored. The image and its group date
        // are read first. The image is then removed from each dateList entry with that date, and
        // emptied entries are dropped through the iterator so the loop can remove while walking
        // the list.
        gridAdapter = HappyPhotoGridAdapter { dateIndex, photoIndex ->
            if (dateIndex == -1) return@HappyPhotoGridAdapter
            val img = viewModel.photos[albumIndex].photoList[dateIndex].photoList[photoIndex]
            val dateStamp = viewModel.photos[albumIndex].photoList[dateIndex].date
            viewModel.loadDateList(this)
            val dateIterator = viewModel.dateList.iterator()
            while (dateIterator.hasNext()) {
                val dateData = dateIterator.next()
                if (dateData.date == dateStamp) {
                    dateData.photoList.remove(img)
                    if (dateData.photoList.isEmpty()) {
                        dateIterator.remove()
                    }
                }
            }
            viewModel.saveDateList(this)

            viewModel.loadPhotos(this)
            // The removal goes by position inside the album group, and a group left empty is
            // removed so no empty day stays listed.
            viewModel.photos[albumIndex].photoList[dateIndex].photoList.removeAt(photoIndex)
            if (viewModel.photos[albumIndex].photoList[dateIndex].photoList.isEmpty()) {
                viewModel.photos[albumIndex].photoList.removeAt(dateIndex)
            }


            viewModel.savePhotos(this)
            gridAdapter.setList(viewModel.photos[albumIndex].photoList)
            updateEmptyState()
        }

        binding.back.setOnClickListener {

            // In grid mode, a day with no photos left is removed from dateList and saved before
            // the screen closes.
            if (viewMode == 1 && viewModel.dateList[albumIndex].photoList.isEmpty()) {
                viewModel.dateList.removeAt(albumIndex)
                viewModel.saveDateList(this)

            }
            finish()

        }



        // The picker callback receives a compressed image path. The path goes into the collection
        // for the current view, and only that view's adapter gets the new list.
        ImageSelectUtil.bindImagePicker(
            this,
            this,
            binding.addBt,
            StringCrypto.encrypt(""),
            binding.permissionTv
        ) { compressedPath ->
            if (viewMode == 0) {
                addPhotoToAlbum(compressedPath)
            } else {
                addPhotoToDateList(compressedPath)
            }
            if (viewMode == 0) {
                gridAdapter.setList(viewModel.photos[albumIndex].photoList)
            } else {
                dateAdapter.setList(viewModel.dateList[albumIndex].photoList)
            }
            binding.nullIv.visibility = View.GONE
        }
    }

    /**
     * List-mode add. img joins the album's group dated today, or a new group is inserted at index
     * 0. The album is saved, and then the image is recorded in dateList too.
     */
    private fun addPhotoToAlbum(img: String) {
        viewModel.loadPhotos(this)
        val lastIndex =
            viewModel.photos[albumIndex].photoList.indexOfFirst { it.date == CalendarUtil.startOfDay(System.currentTimeMillis()) }
        if (lastIndex != -1) {
            viewModel.photos[albumIndex].photoList[lastIndex].photoList.add(img) // 添加到最新日期
        } else {
            viewModel.photos[albumIndex].photoList.add(
                0,
                HappyPhotoDateData(
                    CalendarUtil.startOfDay(System.currentTimeMillis()),
                    mutableListOf(img)
                )
            )
        }
        viewModel.savePhotos(this)

        viewModel.loadDateList(this)
        // dateList is handled as newest first, so only its first entry is compared with today. For
        // example, if the first entry is yesterday, a new entry for today goes in at index 0 and
        // yesterday moves to index 1.
        if (viewModel.dateList.isEmpty()) {
            viewModel.dateList.add(
                HappyPhotoDateData(
                    CalendarUtil.startOfDay(System.currentTimeMillis()),
                    mutableListOf(img)
                )
            )
        } else {
            if (viewModel.dateList.first().date == CalendarUtil.startOfDay(System.currentTimeMillis())) {
                viewModel.dateList.first().photoList.add(img) // 添加到最新日期
            } else {
                viewModel.dateList.add(
                    0,
                    HappyPhotoDateData(
                        CalendarUtil.startOfDay(System.currentTimeMillis()),
                        mutableListOf(img)
                    )
                )
            }
        }
        viewModel.saveDateList(this)


    }

    private fun setupListView() {
        if (albumIndex != -1) {
            binding.recycler.layoutManager = LinearLayoutManager(this)
            binding.recycler.adapter = gridAdapter
            binding.title.setText(viewModel.photos[albumIndex].name)
            gridAdapter.setList(viewModel.photos[albumIndex].photoList)

        } else {
            binding.nullIv.visibility = View.VISIBLE
            return
        }

        // The edit toggle flips the adapter's edit visibility. The add button is disabled when
        // edit mode turns on and enabled again when it turns off.
        binding.edit.setOnClickListener {
            if (gridAdapter.isVisible()) {
                binding.edit.setText(StringCrypto.encrypt(""))
                gridAdapter.setVisibleAndRefresh(!gridAdapter.isVisible())
                binding.addBt.setEnabled(true)
            } else {
                binding.edit.setText(StringCrypto.encrypt(""))
                gridAdapter.setVisibleAndRefresh(!gridAdapter.isVisible())
                binding.addBt.setEnabled(false)
            }

        }
        updateEmptyState() // 每次刷新后调用

    }


    /**
     * Reloads the collection for the current view and shows nullIv only when the displayed list is
     * empty; any viewMode other than 0 or 1 changes nothing.
     */
    private fun updateEmptyState() {
        when (viewMode) {
            0 -> {
                viewModel.loadPhotos(this)
                if (viewModel.photos[albumIndex].photoList.isEmpty()) {
                    binding.nullIv.visibility = View.VISIBLE
                } else {
                    binding.nullIv.visibility = View.GONE
                }
            }

            1 -> {
                viewModel.loadDateList(this)
                if (viewModel.dateList[albumIndex].photoList.isEmpty()) {
                    binding.nullIv.visibility = View.VISIBLE
                } else {
                    binding.nullIv.visibility = View.GONE
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after super, and applies the same empty-day cleanup as the back button.
        if (viewMode == 1 && viewModel.dateList[albumIndex].photoList.isEmpty()) {
            viewModel.dateList.removeAt(albumIndex)
            viewModel.saveDateList(this)

        }

    }


    /**
     * Builds a three-column grid of one dateList entry's photos. Tapping an item's delete view
     * removes that photo from the entry and from every album group with the same date.
     */
    private fun setupGridView() {
        if (albumIndex != -1) {
            viewModel.loadDateList(this)
            binding.recycler.layoutManager = GridLayoutManager(this, 3)
            binding.recycler.adapter = dateAdapter
            dateAdapter.addChildClickViewIds(R.id.delete)
            dateAdapter.setOnItemChildClickListener { adapter, view, position ->

                viewModel.loadDateList(this)
                viewModel.loadPhotos(this)
                val dateStamp = viewModel.dateList[albumIndex].date
                val img = viewModel.dateList[albumIndex].photoList[position]

                // ------------------ 第一步：收集所有要删除的位置 ------------------
                val delList = mutableListOf<Pair<Int, Int>>()

                // Removes img from every group dated dateStamp across all albums. Groups left
                // empty are queued as (album, group) pairs, except in the first album, where they
                // stay. Only the inner list changes, not the one being iterated.
                viewModel.photos.forEachIndexed { dateIdx, dateData ->
                    dateData.photoList.forEachIndexed { photoIdx, photoData ->
                        if (photoData.date == dateStamp) {
                            photoData.photoList.remove(img)
                            if (photoData.photoList.isEmpty() && dateIdx != 0) {
                                delList.add(dateIdx to photoIdx)
                            }
                        }
                    }
                }

                // ------------------ 第二步：按相册分组，图片索引降序删除 ------------------
                val sortedList = mutableListOf<Pair<Int, Int>>()
                // This copy keeps the queued pairs ordered by the outer index.
                viewModel.photos.forEachIndexed { dateIdx, _ ->
                    for (pair in delList) {
                        if (pair.first == dateIdx) {
                            sortedList.add(dateIdx to pair.second)
                        }
                    }
                }
                // Within each album, group indices are removed highest first so earlier removals
                // don't shift later ones. For example, queued (2,1) and (2,3) remove index 3 and
                // then 1. Ascending order would remove 1 first, and index 3 would then point past
                // the intended group.
                sortedList.groupBy { it.first }
                    .forEach { (dateIdx, positions) ->
                        positions
                            .sortedByDescending { it.second }
                            .forEach { (_, photoIdx) ->
                                viewModel.photos[dateIdx].photoList.removeAt(photoIdx)
                            }
                    }


                viewModel.savePhotos(this)

                // The tapped adapter position matches the index in this entry's photoList, since
                // the adapter was given that list.
                viewModel.dateList[albumIndex].photoList.removeAt(position)
                viewModel.saveDateList(this)


                dateAdapter.setList(viewModel.dateList[albumIndex].photoList)

                updateEmptyState()
            }
            binding.title.setText(TimeUtils.formatDateStamp(viewModel.dateList[albumIndex].date))
            dateAdapter.setList(viewModel.dateList[albumIndex].photoList)
            updateEmptyState()

            // Both branches flip dateAdapter's visibility and differ only in the label text.
            binding.edit.setOnClickListener {
                if (dateAdapter.visible) {
                    binding.edit.setText(StringCrypto.encrypt(""))
                    dateAdapter.changeVisible(!dateAdapter.visible)
                } else {
                    binding.edit.setText(StringCrypto.encrypt(""))
                    dateAdapter.changeVisible(!dateAdapter.visible)
                }
            }

        } else {
            binding.nullIv.visibility = View.VISIBLE
        }
    }

    override fun inflateBinding(): ToolActivityHappyPhotoDetailBinding {
        return ToolActivityHappyPhotoDetailBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * initView must run first, because it creates gridAdapter and the picker and back handlers
     * before loadData binds the data.
     */
    override fun initData() {
        initView()
        loadData()
    }
}

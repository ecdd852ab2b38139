/*
 * Shows a two-column grid of photo albums held by HappyPhotoViewmodel. The first cell opens a
 * dialog that adds an album, and any other cell opens HappyPhotoDetailActivity. The view model's
 * photos list feeds the adapter: each change edits that list, calls setList to redraw, then calls
 * savePhotos. An edit toggle swaps the item click handler and flips the adapter's visibility flag,
 * and a delete child view removes an album together with its images from the dated lists. Theme
 * data arrives as JSON in the intent and is passed on to the detail screen.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.R
import com.torrerix.tool.adapter.HappyPhotosAdapter
import com.torrerix.tool.data.HappyPhotoData
import com.torrerix.tool.data.HappyPhotoDateData
import com.torrerix.tool.databinding.ToolActivityHappyPhotoBinding
import com.torrerix.tool.dialog.AccountBooksDeleteDialog
import com.torrerix.tool.dialog.HappyPhotoAddDialog
import com.torrerix.tool.viewmodel.HappyPhotoViewmodel
import unnamed.StringCrypto
import unnamed.ThemeApplier2

class HappyPhotosActivity : BaseActivity<ToolActivityHappyPhotoBinding>() {

    val photoAdapter = HappyPhotosAdapter()

    private val viewModel = HappyPhotoViewmodel()

    /**
     * Starts as a default instance and is replaced only when the intent carries non-blank JSON;
     * its themeColor tints both dialogs.
     */
    var viewData = BaseJsonViewData()

    override fun inflateBinding(): ToolActivityHappyPhotoBinding {
        return ToolActivityHappyPhotoBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Reloading on each resume refreshes the grid with whatever was saved while the activity was
     * in the background.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadPhotos(this)
        photoAdapter.setList(viewModel.photos)
    }

    override fun initData() {
        initView()
        loadData()
    }

    private fun loadData() {
        viewModel.loadPhotos(this)
        photoAdapter.setList(viewModel.photos)
        // A missing extra becomes an empty string, so the theme step is skipped and viewData keeps
        // its defaults.
        val viewDataString = intent.getStringExtra(StringCrypto.decode("")) ?: ""
        if (viewDataString.isNotBlank()) {
            viewData = Gson().fromJson(viewDataString, BaseJsonViewData::class.java)
            ThemeApplier2.applyTheme(viewData, binding.root)
        }
    }

    private fun initView() {
        //点击的动作
        binding.back.setOnClickListener(::onBackClick)
        //切换编辑模式
        binding.edit.setOnClickListener(::onSelectToggleClick)
        //设置列表
        binding.recycler.layoutManager = GridLayoutManager(this, 2)
        binding.recycler.adapter = photoAdapter
        photoAdapter.setOnItemClickListener(::onAdapterItemClick)
        // Registering the delete id is what lets onDeleteItemClick receive taps on that child
        // view.
        photoAdapter.addChildClickViewIds(R.id.delete)
        photoAdapter.setOnItemChildClickListener(::onDeleteItemClick)

    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSelectToggleClick(view: View) {
        if (binding.edit.text == StringCrypto.decode("")) {
            binding.edit.text = StringCrypto.decode("")
            // In this state taps on an item are ignored; the other branch restores the handler
            // that opens or adds.
            photoAdapter.setOnItemClickListener { adapter, view, position -> onIgnoredItemClick(adapter, view, position) }
        } else {
            binding.edit.text = StringCrypto.decode("")
            photoAdapter.setOnItemClickListener { adapter, view, position -> onSelectModeItemClick(adapter, view, position) }
        }
        // Flips the adapter's visibility flag on every press, together with the label change
        // above.
        photoAdapter.setVisibleAndRefresh(!photoAdapter.isVisible())
    }

    private fun onAdapterItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        handleItemClick(position)
    }
    private fun onIgnoredItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        return
    }

    private fun onSelectModeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        handleItemClick(position)
    }
    private fun onDeleteItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.delete) {
            val dialog = AccountBooksDeleteDialog(
                this,
                StringCrypto.decode("") + viewModel.photos[position].name + StringCrypto.decode(""),
                viewData.themeColor,
                StringCrypto.decode("")
            ) {
                // Runs only after the dialog confirms. Each image string in the album is removed
                // from every date entry, and dates left empty are dropped. A date holding [x, y]
                // becomes [y] if the album held x, and is removed if the album held both.
                viewModel.run {
                    loadDateList(this@HappyPhotosActivity)
                    val photoList = viewModel.photos[position].photoList
                    photoList.forEach {
                        it.photoList.forEach { s ->
                            viewModel.dateList.forEach { dateData ->
                                dateData.photoList.remove(s)
                            }
                        }
                    }
                    // Empty dates are collected first and removed afterwards, because removing
                    // inside forEach over dateList would throw ConcurrentModificationException.
                    val dataList = mutableListOf<HappyPhotoDateData>()
                    viewModel.dateList.forEach {
                        if (it.photoList.isEmpty()) {
                            dataList.add(it)
                        }
                    }
                    viewModel.dateList.removeAll(dataList)
                    saveDateList(this@HappyPhotosActivity)
                }
                // The date list is already saved at this point; the album is removed next, and
                // then the photo list is saved.
                viewModel.photos.removeAt(position)
                photoAdapter.setList(viewModel.photos)
                viewModel.savePhotos(this)
            }
            dialog.show()
        }
    }

    private fun handleItemClick(position: Int) {
        // Index 0 is the add cell, so new albums go in at index 1: with [add, A, B], adding C
        // gives [add, C, A, B].
        if (position == 0) {
            HappyPhotoAddDialog(this, {
                viewModel.photos.add(1, HappyPhotoData(it, mutableListOf()))
                photoAdapter.setList(viewModel.photos)
                viewModel.savePhotos(this)
            }, viewData.themeColor).show()
        }else{
            // The detail screen receives three extras: the theme JSON, the album's position in
            // photos, and a fixed 0.
            val intent = Intent(this, HappyPhotoDetailActivity::class.java)
            intent.putExtra(StringCrypto.decode(""), Gson().toJson(viewData))
            intent.putExtra(StringCrypto.decode(""), position)
            intent.putExtra(StringCrypto.decode(""), 0)
            startActivity(intent)
        }
    }
}

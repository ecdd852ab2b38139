/*
 * Provides one screen for a travel photo entry in three modes: adding a new entry, editing or
 * deleting an existing one, and showing an entry's details with its dated photo list. The mode
 * arrives as a serialized ActivityType extra, the entry as JSON plus its index in the stored list,
 * and the theme colours as JSON BaseJsonViewData. Every write path reloads travelPhotos through
 * the view model, changes it at that index and saves it back. The detail mode opens the edit mode
 * as a second instance through resultLauncher; a deletion there returns RESULT_OK, which also
 * closes the detail page, while onResume refreshes the header after an edit.
 */
package com.torrerix.tool.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.ImageSelectUtil
import com.torrerix.tool.adapter.TravelPhotoTypeAdapter
import com.torrerix.tool.data.ActivityType
import com.torrerix.tool.data.TravelPhotoData
import com.torrerix.tool.data.TravelPhotoItemData
import com.torrerix.tool.databinding.ToolActivityAddPhotoBinding
import com.torrerix.tool.viewmodel.TravelPhotoViewmodel
import unnamed.ColorUtil
import unnamed.StringCrypto
import unnamed.ThemeApplier2
import unnamed.ToastHelper

class TravelPhotoEditActivity : BaseActivity<ToolActivityAddPhotoBinding>() {

    /**
     * Holds the theme choices; its selectedPosition is an index into themeList and is -1 while
     * nothing is chosen, which the confirm and update handlers reject.
     */
    val photoTypeAdapter = TravelPhotoTypeAdapter()

    /**
     * Its travelPhotos list is reloaded from storage before each read or write here, so indices
     * from the intent always refer to the stored order.
     */
    val viewModel = TravelPhotoViewmodel()

    /**
     * Keeps its default until initData parses the theme JSON, and is passed on unchanged to the
     * editor opened from the detail mode.
     */
    var viewData: BaseJsonViewData = BaseJsonViewData()

    /**
     * Adapter positions map directly to indices in this list, and edit mode finds the stored theme
     * again with indexOf, so an entry's theme must equal one of these strings to be preselected.
     */
    private val themeList = mutableListOf(
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt("")
    )

    override fun inflateBinding() = ToolActivityAddPhotoBinding.inflate(LayoutInflater.from(this))

    /**
     * Reloads the stored list on every resume so that, after returning from the editor, the header
     * shows the saved name, address and theme; -1 means no index was passed and nothing is
     * refreshed.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadTravelPhotos(this)

        val position = intent.getIntExtra(StringCrypto.encrypt(""), -1)
        if (position != -1) {
            val data = viewModel.travelPhotos[position]

            binding.title.setText(data.name)
            binding.addressTv.setText(data.address)
            binding.titleTv2.setText(data.theme)
        }
    }

    /**
     * The cast needs the mode extra to be present, since casting a missing extra to the non-null
     * ActivityType throws.
     */
    override fun initData() {
        // 获取页面模式
        val type = intent.getSerializableExtra(StringCrypto.encrypt("")) as ActivityType
        // 根据模式决定展示的页面
        when(type) {
            ActivityType.ADD -> {
                initAddView()
            }
            ActivityType.EDIT -> {
                initEditView()
            }
            ActivityType.DETAIL -> {
                initDetailView()
            }
        }
        
        // Listeners are set before the theme JSON is checked so that they still work when the
        // early return below skips the colouring.
        binding.back.setOnClickListener { v -> onBackClick(this, v) }

        photoTypeAdapter.setOnItemClickListener { ad, view, pos ->  onItemSelected(this, ad, view, pos) }
        // 获取主题色信息，设置对应主题色
        val jsonStr = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        // With no theme JSON the default viewData and the layout's own colours stay in place.
        if (jsonStr.isBlank()) {
            return
        }
        val data = Gson().fromJson(jsonStr, BaseJsonViewData::class.java)
        viewData = data
        ThemeApplier2.applyTheme(viewData, binding.root)
        // Color.parseColor throws on a string it cannot parse, so themeColor must be a colour
        // string such as "#3366FF".
        binding.finish.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.addButton.setBgColor(Color.parseColor(data.themeColor))
        // The edit and cancel buttons get a 10% opacity tint of the theme colour behind text drawn
        // in the full colour.
        binding.edit.setBackgroundColor(ColorUtil.withAlpha(data.themeColor, .1f))
        binding.edit.setTextColor(Color.parseColor(data.themeColor))
        binding.cancel.setBackgroundColor(ColorUtil.withAlpha(data.themeColor, .1f))
        binding.cancel.setTextColor(Color.parseColor(data.themeColor))

        photoTypeAdapter.updateSelectedColor(data.themeColor)
    }

    private fun onBackClick(activity:TravelPhotoEditActivity, v: View) {
        activity.finish()
    }

    /**
     * Only records the choice; onConfirmClick and updatePhoto read it later when the form is
     * submitted.
     */
    private fun onItemSelected(activity:TravelPhotoEditActivity, ad: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.photoTypeAdapter.updateSelectedPosition(position)
    }

    /**
     * Without entry JSON it returns before any views are set up, so the theme list is not shown.
     */
    private fun initEditView() {
        val jsonStr = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        if (jsonStr.isBlank()) {
            return
        }
        binding.addGroup.visibility = View.VISIBLE
        binding.edit.visibility = View.VISIBLE
        binding.detailGroup.visibility = View.GONE
        val data = Gson().fromJson(jsonStr, TravelPhotoData::class.java)
        binding.recycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recycler.adapter = photoTypeAdapter
        photoTypeAdapter.setNewData(themeList)
        // indexOf yields -1 when the stored theme is not in themeList, which leaves no theme
        // selected.
        photoTypeAdapter.updateSelectedPosition(themeList.indexOf(data.theme))

        binding.nameEt.setText(data.name)
        binding.addressEt.setText(data.address)
        val index = themeList.indexOf(data.theme)
        if (index != -1)
            photoTypeAdapter.updateSelectedPosition(index)
        viewModel.loadTravelPhotos(this)

        // In this mode the finish button deletes the entry and the edit button saves changes, both
        // at the stored index from the intent.
        val position = intent.getIntExtra(StringCrypto.encrypt(""), -1)
        binding.finish.text = StringCrypto.encrypt("")
        binding.finish.setOnClickListener {v -> deletePhoto(position, this, v)}
        binding.edit.text = StringCrypto.encrypt("")
        binding.edit.setOnClickListener { v -> updatePhoto(this, position, v) }

    }

    /**
     * data stays null when no entry JSON is given; openEditor then sends neither the entry nor its
     * index.
     */
    private fun initDetailView() {
        val jsonStr = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        var data: TravelPhotoData? = null
        if (jsonStr.isBlank()) {
        } else {
            data = Gson().fromJson(jsonStr, TravelPhotoData::class.java)
            binding.titleTv2.setText(data.theme)
            binding.addressTv.setText(data.address)
            binding.title.setText(data.name)
            binding.scrollView.setDataList(data.itemList)
        }
        binding.detailGroup.visibility = View.VISIBLE
        binding.edit.visibility = View.VISIBLE
        binding.addButton.visibility = View.VISIBLE

        binding.edit.text = StringCrypto.encrypt("")
        binding.finish.text = StringCrypto.encrypt("")
        // Each picked image becomes a new item stamped with the current time and holding that one
        // image, which is stored at once and confirmed with a toast.
        ImageSelectUtil.bindImagePicker(this, this, binding.addButton, StringCrypto.encrypt(""), binding.permission) {
            it -> binding.scrollView.addPhotoData(TravelPhotoItemData(CalendarUtil.format(System.currentTimeMillis()), mutableListOf<String>(it)))
            saveItemPhotos()
            ToastHelper.showToast(this, StringCrypto.encrypt(""), 1000L)
        }

        // Finish switches the photo list into selection mode, cancel leaves it unchanged, and
        // delete removes the selected photos and saves.
        binding.edit.setOnClickListener { v -> openEditor(this, data, v) }
        binding.finish.setOnClickListener { v -> enterAddMode(this, v) }
        binding.cancel.setOnClickListener { v -> cancelAdd(this, v) }
        binding.delete.setOnClickListener {v -> cancelEdit(this, v)}
    }

    private fun initAddView() {
        binding.detailGroup.visibility = View.GONE
        binding.addGroup.visibility = View.VISIBLE
        binding.recycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recycler.adapter = photoTypeAdapter

        photoTypeAdapter.setNewData(themeList)

        binding.finish.setOnClickListener { v -> onConfirmClick(this, v) }
    }

    /**
     * Checks the theme, then the name, then the address; the first failing check shows a toast and
     * stops without saving.
     */
    private fun onConfirmClick(activity: TravelPhotoEditActivity, view: View) {
        val name = activity.binding.nameEt.text.toString().trim()
        val address = activity.binding.addressEt.text.toString().trim()
        if (activity.photoTypeAdapter.selectedPosition == -1) {
            ToastHelper.showToast(activity, StringCrypto.encrypt(""), 1000L)
            return
        }
        val theme = activity.themeList[activity.photoTypeAdapter.selectedPosition]
        if (name.isBlank()) {
            ToastHelper.showToast(activity, StringCrypto.encrypt(""), 1000L)
            return
        }
        if (address.isBlank()) {
            ToastHelper.showToast(activity, StringCrypto.encrypt(""), 1000L)
            return
        }

        // A new entry starts with an empty photo list, which the detail mode fills later.
        val data = TravelPhotoData(name, address, theme, mutableListOf())
        activity.viewModel.loadTravelPhotos(activity)
        if (activity.viewModel.travelPhotos.isEmpty()) {
            activity.viewModel.travelPhotos.add(data)
        }
        activity.viewModel.travelPhotos.add(data)
        activity.viewModel.saveTravelPhotos(activity)

        activity.finish()
    }

    /**
     * Replaces the stored entry's item list with the photos currently shown; with no index nothing
     * is saved and the photos exist only on screen.
     */
    private fun saveItemPhotos() {
        viewModel.loadTravelPhotos(this)

        val position = intent.getIntExtra(StringCrypto.encrypt(""), -1)
        if (position != -1) {
            viewModel.travelPhotos[position].itemList = binding.scrollView.photoList
            Log.d(StringCrypto.encrypt(""), binding.scrollView.photoList.toString())

            viewModel.saveTravelPhotos(this)
        }
    }

    /**
     * Launched through resultLauncher rather than startActivity so that a deletion in the editor
     * also closes this detail page.
     */
    private fun openEditor(activity: TravelPhotoEditActivity, data: TravelPhotoData?, v:View) {
        val intent = Intent(activity, TravelPhotoEditActivity::class.java).apply {
            putExtra(StringCrypto.encrypt(""), ActivityType.EDIT)
            if (data != null) {
                putExtra(StringCrypto.encrypt(""), Gson().toJson(data))
                putExtra(StringCrypto.encrypt(""), activity.intent.getIntExtra(StringCrypto.encrypt(""), -1))
            }
            putExtra(StringCrypto.encrypt(""), Gson().toJson(activity.viewData))
        }
        activity.resultLauncher.launch(intent)
    }

    /**
     * Enters selection mode: back is made INVISIBLE so it keeps its space in the layout, and add
     * and finish are disabled until cancel or delete is pressed.
     */
    private fun enterAddMode(activity: TravelPhotoEditActivity, view: View) {
        activity.binding.deleteGroup.visibility = View.VISIBLE
        activity.binding.edit.visibility = View.GONE
        activity.binding.back.visibility = View.INVISIBLE
        activity.binding.scrollView.showEditView()
        activity.binding.addButton.isEnabled = false
        activity.binding.finish.isEnabled = false
    }

    /**
     * Restores the normal detail state and clears the selection without removing any photo.
     */
    private fun cancelAdd(activity: TravelPhotoEditActivity, view: View) {
        activity.binding.deleteGroup.visibility = View.GONE
        activity.binding.finish.visibility = View.VISIBLE
        activity.binding.scrollView.clearSelection()
        activity.binding.edit.visibility = View.VISIBLE
        activity.binding.back.visibility = View.VISIBLE
        activity.binding.addButton.isEnabled = true
        activity.binding.finish.isEnabled = true
    }

    /**
     * Uses the same check order as onConfirmClick; the stored item list is carried over so editing
     * the header keeps the entry's photos.
     */
    private fun updatePhoto(activity: TravelPhotoEditActivity, position: Int, view: View) {
        val name = activity.binding.nameEt.text.toString().trim()
        val address = activity.binding.addressEt.text.toString().trim()
        if (activity.photoTypeAdapter.selectedPosition == -1) {
            ToastHelper.showToast(activity, StringCrypto.encrypt(""), 1000L)
            return
        }
        val theme = activity.themeList[activity.photoTypeAdapter.selectedPosition]
        var data: TravelPhotoData
        if (name.isBlank()) {
            ToastHelper.showToast(activity, StringCrypto.encrypt(""), 1000L)
            return
        }
        if (address.isBlank()) {
            ToastHelper.showToast(activity, StringCrypto.encrypt(""), 1000L)
            return
        }
        activity.viewModel.loadTravelPhotos(activity)
        // With no index the reloaded list is saved back unchanged and the page still closes.
        if (position != -1) {
            data = TravelPhotoData(
                name,
                address,
                theme,
                activity.viewModel.travelPhotos[position].itemList
            )
            activity.viewModel.travelPhotos[position] = data
        }
        activity.viewModel.saveTravelPhotos(activity)
        activity.finish()
    }

    /**
     * Removes the selected photos, then clears the selection and restores the normal controls, and
     * finally writes the remaining list to storage.
     */
    private fun cancelEdit(activity: TravelPhotoEditActivity, view: View) {
        activity.binding.deleteGroup.visibility = View.GONE
        activity.binding.finish.visibility = View.VISIBLE
        activity.binding.scrollView.removeSelected()
        activity.binding.scrollView.clearSelection()
        activity.binding.edit.visibility = View.VISIBLE
        activity.binding.back.visibility = View.VISIBLE
        activity.binding.addButton.isEnabled = true
        activity.binding.finish.isEnabled = true

        activity.saveItemPhotos()
    }

    /**
     * Does nothing without an index; RESULT_OK tells the detail page that launched this editor to
     * close as well, since its entry no longer exists.
     */
    private fun deletePhoto(position: Int, activity: TravelPhotoEditActivity, view: View) {
        if (position != -1) {
            activity.viewModel.loadTravelPhotos(activity)
            activity.viewModel.travelPhotos.removeAt(position)
            activity.viewModel.saveTravelPhotos(activity)
            activity.setResult(RESULT_OK)
            activity.finish()
        }
    }

    companion object {
        /**
         * The index is only stored together with an entry, so without one the receiver reads the
         * default -1.
         */
        fun start(
            context: Context,
            type: ActivityType,
            travelPhotoData: TravelPhotoData? = null,
            position: Int? = null,
            viewData: BaseJsonViewData
        ) {
            val intent = Intent(context, TravelPhotoEditActivity::class.java).apply {
                putExtra(StringCrypto.encrypt(""), type)
                if (travelPhotoData != null) {
                    putExtra(StringCrypto.encrypt(""), Gson().toJson(travelPhotoData))
                    putExtra(StringCrypto.encrypt(""), position)
                }
                putExtra(StringCrypto.encrypt(""), Gson().toJson(viewData))
            }
            // Started without a result callback, unlike openEditor, so a page opened this way does
            // not report back.
            context.startActivity(intent)
        }
    }

    // 编辑页返回 RESULT_OK 时一并关闭当前页面
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK)
            // Registered as a property initializer, so the registration happens while the activity
            // is being constructed, before it starts, as registerForActivityResult requires.
            this.finish()
    }
}

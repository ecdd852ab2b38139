/*
 * Shows a red packet cover screen whose layout and buttons depend on a RedPackActivityType sent in
 * the launching Intent: saving the shown image, picking and uploading a custom cover, paging
 * through covers one at a time, or showing covers in a grid. The companion launch builds that
 * Intent with Gson-serialized image list and theme data, and initView reads them back to choose a
 * mode and apply the theme. The cover lists live in RedPacketRemainViewmodel as covers and
 * usedCovers, which the upload and custom-list modes load, change and save in that order. Every
 * save action goes through downloadImage, which hands ivLayout to ImageUtils.saveViewToGallery
 * once the permission check passes.
 */
package com.torrerix.tool.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.ImageSelectUtil
import com.torrerix.tool.adapter.PedPacketIvAdapter
import com.torrerix.tool.data.RedPackActivityType
import com.torrerix.tool.data.RedPacketData
import com.torrerix.tool.databinding.ToolActivityRedPacketRemainBinding
import com.torrerix.tool.utils.ImageUtils
import com.torrerix.tool.viewmodel.RedPacketRemainViewmodel

import com.bumptech.glide.Glide
import unnamed.PermissionHelper
import unnamed.StringCrypto
import unnamed.ThemeApplier2
import unnamed.ToastHelper

class RedPacketRemainActivity : BaseActivity<ToolActivityRedPacketRemainBinding>() {

    /**
     * Created directly rather than through a ViewModel provider, so it lasts only as long as this
     * activity instance, and the code reloads its lists before each edit.
     */
    private val viewmodel = RedPacketRemainViewmodel()
    /**
     * Stays a default BaseJsonViewData unless the intent carries non-blank theme JSON, and is
     * passed unchanged to every screen this one launches.
     */
    private var viewData = BaseJsonViewData()
    /**
     * Blank means no image has been picked yet; after a successful upload it holds the cache file
     * path returned by ImageUtils.saveUriToCacheFile.
     */
    private var url: String = ""
    /**
     * uploadTime and downLoadTime pair picks with saves: picking sets uploadTime 0 to 1, tapping
     * upload saves and sets downLoadTime to 1, and a further tap then finds 1 == 1 and only shows
     * a toast until a new pick raises uploadTime to 2.
     */
    private var uploadTime: Int = 0
    private var downLoadTime: Int = 0

    /**
     * Position in usedCovers shown in download mode; initDownloadView has a local index that
     * shadows it, so the field is written through this.index.
     */
    private var index = 0

    override fun inflateBinding(): ToolActivityRedPacketRemainBinding =
        ToolActivityRedPacketRemainBinding.inflate(LayoutInflater.from(this))

    /**
     * Mode setup runs first, then the fixed images for the upload, next, previous, bottom and
     * empty-state views are loaded.
     */
    override fun initData() {
        initView()
        
        // 加载图片资源
        Glide.with(applicationContext).load(StringCrypto.encrypt("")).into(getBinding().uploadIv)
        Glide.with(applicationContext).load(StringCrypto.encrypt("")).into(getBinding().upIv)
        Glide.with(applicationContext).load(StringCrypto.encrypt("")).into(getBinding().backIv)
        Glide.with(applicationContext).load(StringCrypto.encrypt(""))
            .into(getBinding().bottomIv)
        Glide.with(applicationContext).load(StringCrypto.encrypt("")).into(getBinding().nullIv)
    }


    private fun initView() {
        // The extra is compared with the enum constants by equality, so a missing or unknown type
        // falls to else and leaves only the back button and theme applied.
        val type = intent.getSerializableExtra(StringCrypto.encrypt(""))
        when (type) {
            RedPackActivityType.SAVE -> initSaveView()
            RedPackActivityType.UPLOAD -> initUploadView()
            RedPackActivityType.DOWNLOAD -> initDownloadView()
            RedPackActivityType.IV_LIST -> initIvListView()
            RedPackActivityType.CUSTOM_LIST -> initCustomListView()
            else -> {}
        }

        getBinding().back.setOnClickListener {
            finish()
        }

        // 添加主题应用
        val jsonViewData = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        // With blank theme JSON the layout keeps its defaults; Color.parseColor throws
        // IllegalArgumentException if themeColor cannot be parsed.
        if (jsonViewData.isNotBlank()) {
            viewData = Gson().fromJson(jsonViewData, BaseJsonViewData::class.java)
            ThemeApplier2.applyTheme(viewData, getBinding().root)
            getBinding().save.setBackgroundColor(Color.parseColor(viewData.themeColor))
        }
    }

    /**
     * Save mode: the button only saves ivLayout, with an empty completion callback.
     */
    private fun initSaveView() {
        getBinding().save.text = StringCrypto.encrypt("")
        
        // 添加保存按钮点击事件
        getBinding().save.setOnClickListener {
            downloadImage {}
        }
        
        // This local url shadows the field, so the field stays blank in save mode.
        val url = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        if (url.isNotBlank()) {
            Glide.with(applicationContext).load(url).into(getBinding().iv)
        }
    }

    private fun initUploadView() {
        // Reset so that a tap on upload before any pick shows the toast at the else branch.
        url = ""
        getBinding().save.text = StringCrypto.encrypt("")
        getBinding().uploadIv.visibility = View.VISIBLE
        getBinding().bgGroup.visibility = View.VISIBLE
        
        // 使用 ImageSelectUtil 来处理图片选择
        ImageSelectUtil.bindImagePicker(
            context = this,
            lifecycleOwner = this,
            view = getBinding().save,
            dialogStatement = StringCrypto.encrypt(""),
            permissionView = getBinding().tips, callback = { image ->
                url = image
                Glide.with(this@RedPacketRemainActivity).load(image).into(getBinding().iv)
                if (uploadTime == downLoadTime) {
                    uploadTime++
                }
            }
        )

        
        // 添加上传按钮点击事件
        getBinding().uploadIv.setOnClickListener {
            if (url.isNotBlank()) {
                // uploadTime != 0 keeps the very first state (0 == 0) from being treated as
                // already uploaded.
                if (uploadTime != 0 && uploadTime == downLoadTime) {
                    ToastHelper.showToast(this, StringCrypto.encrypt(""), 1000L)
                } else {
                    // The callback receives the saved image's Uri; a null cache path becomes an
                    // empty string, which is still appended to both lists.
                    downloadImage {
                        url = ImageUtils.saveUriToCacheFile(this,it)?:""
                        Log.d(StringCrypto.encrypt("IwoD"),url)
                        downLoadTime++
                        viewmodel.loadCovers(this)
                        viewmodel.covers.add(url)
                        viewmodel.saveCovers(this)
        
                        viewmodel.loadUsedCovers(this)
                        viewmodel.usedCovers.add(url)
                        viewmodel.saveUsedCovers(this)
                    }
                }
            } else {
                ToastHelper.showToast(this, StringCrypto.encrypt(""), 1000L)
            }
        }
    }

    /**
     * Download mode: shows one cover in iv and pages through usedCovers with the next and previous
     * buttons.
     */
    private fun initDownloadView() {
        // 添加保存按钮点击事件
        getBinding().save.text = StringCrypto.encrypt("")
        getBinding().changeGroup.visibility = View.VISIBLE
        getBinding().save.setOnClickListener {
            downloadImage {}
        }
        
        val jsonBgList = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        val index = intent.getIntExtra(StringCrypto.encrypt(""), 0)

        // A list from the intent is shown starting at the passed position; without one, the stored
        // list is shuffled and paging starts at 0.
        if (jsonBgList.isNotBlank()) {
            viewmodel.usedCovers = Gson().fromJson(jsonBgList, object : TypeToken<MutableList<String>>() {}.type)
            // The position is copied as given and not checked against the list size.
            this.index = index 
        } else {
            shuffleImageList()
        }
        // getOrNull avoids an exception when the index is out of range or the list is empty,
        // handing Glide a null model instead.
        Glide.with(applicationContext).load(viewmodel.usedCovers.getOrNull(this.index))
            .into(getBinding().iv)

        getBinding().upIv.setOnClickListener {
            // Next stops at the last index: with 3 covers the indices are 0 to 2, and a tap at 2
            // shows a toast.
            if (this.index < viewmodel.usedCovers.size - 1) {
                this.index++
                Glide.with(applicationContext).load(viewmodel.usedCovers[this.index])
                    .into(getBinding().iv)
            } else {
                ToastHelper.showToast(this, StringCrypto.encrypt(""), 1000L)
            }
        }

        getBinding().backIv.setOnClickListener {
            // Previous stops at index 0 and shows a toast there.
            if (this.index > 0) {
                this.index--
                Glide.with(applicationContext).load(viewmodel.usedCovers[this.index])
                    .into(getBinding().iv)
            } else {
                ToastHelper.showToast(this, StringCrypto.encrypt(""), 1000L)
            }
        }
    }

    /**
     * Grid mode: the title follows the RedPacketType extra, with a default title for a missing or
     * unknown type.
     */
    private fun initIvListView() {
        when (intent.getSerializableExtra(StringCrypto.encrypt(""))) {
            RedPacketData.RedPacketType.COMMON -> getBinding().title.text = StringCrypto.encrypt("")
            RedPacketData.RedPacketType.WEDDING -> getBinding().title.text = StringCrypto.encrypt("")
            RedPacketData.RedPacketType.BIRTHDAY -> getBinding().title.text = StringCrypto.encrypt("")
            RedPacketData.RedPacketType.FESTIVAL -> getBinding().title.text = StringCrypto.encrypt("")
            RedPacketData.RedPacketType.FUNNY -> getBinding().title.text = StringCrypto.encrypt("")
            RedPacketData.RedPacketType.ANIMALS -> getBinding().title.text = StringCrypto.encrypt("")
            else -> {
                getBinding().title.text = StringCrypto.encrypt("")
            }
        }

        // The save button is hidden in this mode, so its listener is never reached from the
        // screen.
        getBinding().save.visibility = View.GONE
        getBinding().save.setOnClickListener {
            downloadImage {}
        }

        val adapter = PedPacketIvAdapter()
        getBinding().recycler.layoutManager = GridLayoutManager(this, 3)
        getBinding().recycler.adapter = adapter

        val jsonBgList = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        if (jsonBgList.isNotBlank()) {
            viewmodel.usedCovers = Gson().fromJson(jsonBgList, object : TypeToken<MutableList<String>>() {}.type)
            // An empty list from the intent shows the empty-state image.
            if (viewmodel.usedCovers.isEmpty()) {
                getBinding().nullIv.visibility = View.VISIBLE
            }
        }

        adapter.setList(viewmodel.usedCovers)

        // Opening a cover passes the whole list and the tapped index, so launch also sets the
        // position extra and download mode starts on that cover.
        adapter.setOnItemClickListener{ _, _, index ->
            launch(this, RedPackActivityType.DOWNLOAD, viewmodel.usedCovers, index, null, viewData)
        }
    }

    /**
     * Custom-list mode shows the user's own covers in a grid and adds a delete button that
     * switches multi-select on and off.
     */
    private fun initCustomListView() {
        getBinding().title.text = StringCrypto.encrypt("")

        getBinding().save.visibility = View.GONE
        getBinding().delete.visibility = View.VISIBLE
        getBinding().save.setOnClickListener {
            downloadImage {}
        }

        val adapter = PedPacketIvAdapter()

        getBinding().recycler.layoutManager = GridLayoutManager(this, 3)
        getBinding().recycler.adapter = adapter

        val jsonBgList = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        if (jsonBgList.isNotBlank()) {
            // Only when the intent carries list JSON are the stored covers loaded and used as the
            // shown list.
            viewmodel.loadCovers(this)
            viewmodel.usedCovers = viewmodel.covers
            if (viewmodel.usedCovers.isEmpty()) {
                getBinding().nullIv.visibility = View.VISIBLE
            }
        }

        // 绑定删除多选模式按钮
        getBinding().delete.setOnClickListener {
            // The first tap enters select mode; the second tap leaves it and deletes the selected
            // covers.
            adapter.updateSelectMode(!adapter.isSelectMode())
            if (adapter.isSelectMode()) {
                getBinding().delete.text = StringCrypto.encrypt("")
            } else {
                getBinding().delete.text = StringCrypto.encrypt("")

                // Both lists are reloaded so the deletion and the later saves work on the stored
                // data.
                viewmodel.loadCovers(this)
                viewmodel.loadUsedCovers(this)

                // Each selected entry is a pair whose second part is the cover path; indexOf and
                // removeAt drop only the first matching entry, so one copy of a path uploaded
                // twice remains.
                adapter.getSelectedPositions().forEach { (_, selectedPath) ->
                    // 在 usedCovers 中找到匹配项并删除
                    val usedIndex = viewmodel.usedCovers.indexOf(selectedPath)
                    if (usedIndex != -1) {
                        viewmodel.usedCovers.removeAt(usedIndex)
                    }

                    // 在 covers 中找到匹配项并删除
                    val coversIndex = viewmodel.covers.indexOf(selectedPath)
                    if (coversIndex != -1) {
                        viewmodel.covers.removeAt(coversIndex)
                    }
                }

                adapter.setList(viewmodel.covers)
                // Selections are cleared after the list is refreshed so the next select session
                // starts empty.
                adapter.getSelectedPositions().clear()

                viewmodel.saveCovers(this)
                viewmodel.saveUsedCovers(this)
            }
        }

        adapter.setList(viewmodel.usedCovers)

        adapter.setOnItemClickListener{ _, _, index ->

            if (adapter.isSelectMode()) {
                // In select mode a tap toggles the item, identified by its index and the path at
                // that index in covers.
                adapter.toggleSelection(index,viewmodel.covers[index])
                Log.d(StringCrypto.encrypt(""),viewmodel.covers.toString())
                Log.d(StringCrypto.encrypt(""),adapter.getSelectedPositions().toString())
            } else {
                // Outside select mode it opens download mode on the tapped cover, using covers
                // when list JSON was given and usedCovers otherwise.
                launch(
                    this,
                    RedPackActivityType.DOWNLOAD,
                    if (jsonBgList.isNotBlank()) viewmodel.covers else viewmodel.usedCovers,
                    index,
                    null,
                    viewData
                )
            }
        }
    }

    /**
     * complete receives the Uri of the saved image; the toast is shown right after the save
     * starts, not when it finishes.
     */
    private fun downloadImage(complete: (Uri) -> Unit) {
        if (PermissionUtils.isGranted(StringCrypto.encrypt(""))) {
            ImageUtils.saveViewToGallery(
                this,
                getBinding().ivLayout
            ) { success ->
                complete(success)
            }
            ToastHelper.showToast(this, StringCrypto.encrypt(""), 1000L)
        } else {
            // Without the permission, the same save and toast run from the grant callback of
            // PermissionHelper.requestPermissionOptional.
            PermissionHelper.requestPermissionOptional(
                this,
                StringCrypto.encrypt(""),
                StringCrypto.encrypt("")
            ) {
                ImageUtils.saveViewToGallery(
                    this,
                    getBinding().ivLayout
                ) { success ->
                   complete(success)
                }
                ToastHelper.showToast(this, StringCrypto.encrypt(""), 1000L)
            }
        }
    }


    /**
     * Keeps at most the first 20 stored covers, in random order: 35 entries give 20 shuffled ones
     * and 5 entries give all 5 shuffled.
     */
    private fun shuffleImageList() {
        viewmodel.loadUsedCovers(this)
        viewmodel.usedCovers =
            viewmodel.usedCovers.take(20).shuffled().toMutableList()
    }

    companion object {
        /**
         * Every target screen reads what this method writes: the type and theme JSON are always
         * added, the list JSON and position only when ivList is non-null, and url and key only
         * when non-null.
         */
        fun launch(
            context: Context,
            type: RedPackActivityType,
            ivList: List<String>?,
            position: Int,
            url: String?,
            data: BaseJsonViewData,
            key: RedPacketData.RedPacketType? = null
        ) {
            val intent = Intent(context, RedPacketRemainActivity::class.java)
            intent.putExtra(StringCrypto.encrypt(""), type)

            ivList?.let {
                intent.putExtra(
                    StringCrypto.encrypt(""),
                    Gson().toJson(it)
                )
                intent.putExtra(StringCrypto.encrypt(""), position)
            }
            url?.let {
                intent.putExtra(StringCrypto.encrypt(""), it)
            }
            key?.let {
                intent.putExtra(StringCrypto.encrypt(""), it)
            }



            // The theme is serialized even when it is the default BaseJsonViewData, so the
            // receiver sees non-blank JSON and applies it.
            intent.putExtra(StringCrypto.encrypt(""), Gson().toJson(data))

            context.startActivity(intent)
        }
    }
}

/*
 * Lets the user write a remark, attach picked documents and save both as one note through
 * ErrorNoteBooksViewModel. The items list starts with one title entry and grows by one content
 * entry per picked document. The adapter is handed that whole list again after each pick. initData
 * requires the serializable extra before initView styles the screen and wires the save button, the
 * character counter and the grid. When saving, the image URIs are gathered back out of items.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.data.BaseMultiItemData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.ErrorNoteBooksAddAdapter
import com.torrerix.education.data.ErrorNoteBooksAddContent
import com.torrerix.education.data.ErrorNoteBooksAddTitle
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.ErrorNoteBooksEnum
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationActivityErrorNotebooksAddBinding
import com.torrerix.education.viewmodel.ErrorNoteBooksViewModel
import com.torrerix.component.activity.BaseActivity
import unnamed.PermissionHelper
import unnamed.StringCrypto

class ErrorNoteBooksAddActivity : BaseActivity<EducationActivityErrorNotebooksAddBinding>() {

    private var viewData: KnowledgeParkourViewData? = null

    private val noteBooksAdapter: ErrorNoteBooksAddAdapter by lazy { ErrorNoteBooksAddAdapter() }

    private val viewModel: ErrorNoteBooksViewModel by lazy { ErrorNoteBooksViewModel() }

    /**
     * One list is shared by the picker callback, the adapter and the save handler. The seeded
     * title entry stays first, and content entries are appended after it in pick order.
     */
    private val items = mutableListOf<BaseMultiItemData>(
        ErrorNoteBooksAddTitle(
            0,
            R.layout.education_item_notebooks_add
        )
    )

    /**
     * The launcher is registered in a field initializer because registerForActivityResult throws
     * IllegalStateException once the activity has reached STARTED. A cancelled pick delivers a
     * null uri and changes nothing.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri: Uri? ->
        uri?.let {
            // 保留对所选文档的读取权限
            applicationContext?.contentResolver?.takePersistableUriPermission(
                it,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            // 添加到列表并显示
            val uriString = it.toString()
            // Only the URI's string form is kept, so the saved note refers to the document rather
            // than a copy of it.
            items.add(
                ErrorNoteBooksAddContent(
                    ErrorNoteBooksData.NotesUrls(uriString),
                    layoutId = R.layout.education_item_notebooks_iv_small
                )
            )

            // The full list is passed again, so the grid shows the title entry plus one small cell
            // per picked document.
            noteBooksAdapter.setList(items)
        }
    }

    override fun inflateBinding(): EducationActivityErrorNotebooksAddBinding {
        return EducationActivityErrorNotebooksAddBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // A missing extra throws NullPointerException, and an extra of another type throws
        // ClassCastException from the hard cast, so the screen cannot open without valid data.
        viewData = intent.getSerializableExtra(StringCrypto.decrypt(""))?.let {
            it as KnowledgeParkourViewData
        } ?: throw NullPointerException(StringCrypto.decrypt(""))
        initView()
    }

    @SuppressLint("")
    private fun initView() {
        viewData?.let {
            if (!it.bgImgUrl.isNullOrBlank()) {
                GlideUtils.loadImage(it.bgImgUrl, binding.root)
            } else {
                // 创建从上到下的渐变
                val startColor =
                    Color.parseColor(it.bgColorStart)
                val endColor = Color.parseColor(it.bgColorEnd)
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(startColor, endColor)
                )
                binding.root.background = gradientDrawable
            }
            // Unlike EnglishFinishAllActivity, none of these colours has a fallback, so a null or
            // malformed value makes parseColor throw.
            binding.tvSave.setTextColor(Color.parseColor(it.themeColor))
            binding.back.setOnClickListener {
                finish()
            }

            binding.toolbarTitle.setOnClickListener {
                finish()
            }
            binding.tvSave.setOnClickListener {
                // A blank remark blocks saving, but images are optional: with none picked, the
                // note is saved with an empty imgUrls list.
                if (binding.edRemark.text.toString().isEmpty()) {
                    ToastUtils.showShort(StringCrypto.decrypt(""))
                    return@setOnClickListener
                }
                val tempList = ArrayList<ErrorNoteBooksData.NotesUrls>()
                // The cast relies on itemType 1 marking only ErrorNoteBooksAddContent entries,
                // which skips the seeded title entry.
                for (item in items) {
                    if (item.itemType == 1) {
                        tempList.add((item as ErrorNoteBooksAddContent).imgUri)
                    }
                }
                // The current time in milliseconds is the note's first constructor argument. The
                // toast and finish run as soon as addNote returns.
                viewModel.addNote(
                    this,
                    viewModel.getUserId(),
                    ErrorNoteBooksData(
                        System.currentTimeMillis(),
                        ErrorNoteBooksEnum.NATIVE_LOAD,
                        binding.edRemark.text.toString(),
                        imgUrls = tempList
                    )
                )
                ToastUtils.showShort(StringCrypto.decrypt(""))
                finish()
            }

            binding.edRemark.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The counter shows the current length, so typing "abc" displays 3, and a null
                    // Editable shows 0.
                    binding.tvInputNumber.text = (s?.length ?: 0).toString()
                }

            })

            initAdapter()
        }
    }


    private fun initAdapter() {
        binding.addRv.layoutManager = androidx.recyclerview.widget.GridLayoutManager(this, 3)
        binding.addRv.adapter = noteBooksAdapter
        // Only taps on addRoot views reach the listener, and position is ignored, so any such cell
        // opens the picker.
        noteBooksAdapter.addChildClickViewIds(R.id.addRoot)
        // If the permission is already granted, the picker opens at once; otherwise
        // PermissionHelper asks for it and opens the picker in its callback.
        noteBooksAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (PermissionUtils.isGranted(
                    StringCrypto.decrypt("")
                )
            ) {
                imagePickerLauncher.launch(arrayOf(StringCrypto.decrypt("")))

            } else {
                // 申请权限
                PermissionHelper.requestPermissionOptional(
                    this@ErrorNoteBooksAddActivity,
                    StringCrypto.decrypt(""), StringCrypto.decrypt("")
                ) {

                    // 单选模式
                    imagePickerLauncher.launch(arrayOf(StringCrypto.decrypt("")))

                }
            }
        }
        // This first call shows only the seeded title entry.
        noteBooksAdapter.setList(items)
    }
}

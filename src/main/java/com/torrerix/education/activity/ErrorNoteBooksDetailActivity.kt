/*
 * Shows one saved error-note record built from two serializable intent extras: the styling object
 * supplies the page background, and the note object supplies the photos, remark, date and way.
 * initData must assign both fields before initView runs, because every view step reads them. A
 * missing extra throws NullPointerException instead of rendering an empty page. Photos pass
 * through setupImageList into a two-column grid, and empty photo or remark data hides that whole
 * group.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.data.BaseMultiItemData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.ErrorNoteBooksAddAdapter
import com.torrerix.education.data.ErrorNoteBooksAddContent
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationActivityErrorNotebooksDetailBinding
import com.torrerix.component.activity.BaseActivity
import unnamed.DateUtils3
import unnamed.StringCrypto

class ErrorNoteBooksDetailActivity : BaseActivity<EducationActivityErrorNotebooksDetailBinding>() {

    private lateinit var knowledgeParkourData: KnowledgeParkourViewData // 实体类参数
    private lateinit var errorNoteData: ErrorNoteBooksData // 实体类参数

    override fun inflateBinding(): EducationActivityErrorNotebooksDetailBinding {
        return EducationActivityErrorNotebooksDetailBinding.inflate(layoutInflater)
    }

    // 图片
    private val booksAdapter by lazy { ErrorNoteBooksAddAdapter() }

    override fun initData() {
        // The cast to a nullable type lets the elvis turn an absent extra into an explicit
        // NullPointerException, while an extra of the wrong type still fails the cast with
        // ClassCastException.
        knowledgeParkourData = intent.getSerializableExtra(StringCrypto.decrypt("")) as KnowledgeParkourViewData?
            ?: throw NullPointerException(StringCrypto.decrypt(""))
        errorNoteData = intent.getSerializableExtra(StringCrypto.decrypt("")) as ErrorNoteBooksData?
            ?: throw NullPointerException(StringCrypto.decrypt(""))
        initView()
    }

    @SuppressLint("")
    private fun initView() {
        //加载背景
        knowledgeParkourData?.apply {
            errorNoteData?.apply {
                //列表命名背景为空时，将不使用背景图
                if (!knowledgeParkourData.bgImgUrl.isNullOrBlank()) {
                    // A non-blank image URL wins, and the gradient colors are then ignored.
                    GlideUtils.loadImage(
                        knowledgeParkourData.bgImgUrl,
                        binding.root
                    )
                } else {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so both gradient fields must hold valid color strings whenever no
                    // background image is given.
                    val startColor = Color.parseColor(knowledgeParkourData.bgColorStart)
                    val endColor = Color.parseColor(knowledgeParkourData.bgColorEnd)
                    // TOP_BOTTOM puts bgColorStart at the top edge and bgColorEnd at the bottom.
                    val backgroundGradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor))
                    binding.root.background = backgroundGradient
                }

                //返回
                binding.back.setOnClickListener {
                    finish()
                }
                binding.toolbarTitle.setOnClickListener {
                    finish()
                }

                if (errorNoteData.imgUrls.size > 0) {
                    setupImageList()
                } else {
                    binding.photoGp.visibility = View.GONE
                }

                // An empty remark hides the whole remark group instead of leaving a blank text
                // field.
                if (errorNoteData.recordRemark.isNotEmpty()) binding.edRemark.text = errorNoteData.recordRemark else  binding.remarkGp.visibility = View.GONE

                // Both text lines are a StringCrypto label prefix followed by the value, and the
                // date is a timestamp formatted by DateUtils3.
                binding.tvDate.text = StringCrypto.decrypt("") + DateUtils3.formatTimestampDate(errorNoteData.recordDate)

                binding.tvWay.text = StringCrypto.decrypt("") + errorNoteData.recordWay.type
            }
        }

    }

    private fun setupImageList() {
        val images = mutableListOf<BaseMultiItemData>()
        // Each note URL is rewrapped as a multi-item entry with the large image layout, in the
        // same order as imgUrls.
        errorNoteData.imgUrls.forEach { t ->
            images.add(
                ErrorNoteBooksAddContent(
                    ErrorNoteBooksData.NotesUrls(
                        t.imgUrl
                    ),
                    layoutId = R.layout.education_item_notebooks_iv_large
                )
            )
        }
        // Two columns, so three photos fill one row and half of a second.
        binding.rvPhoto.layoutManager = GridLayoutManager(this, 2)
        binding.rvPhoto.adapter = booksAdapter
        booksAdapter.setNewData(images)
    }

}

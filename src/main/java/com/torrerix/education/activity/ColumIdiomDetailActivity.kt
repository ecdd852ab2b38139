/*
 * Shows the details of one idiom, using data passed in the launching Intent. initData reads a
 * background image URL, a serialized ColumnIdiomItem, a source string, a title and a subtitle from
 * the Intent extras into fields, and then calls initView. initView reads those fields, so it must
 * run after them. It fills four character cells, four pinyin cells and four images, and copies the
 * remaining text sections of the item into their views.
 */
package com.torrerix.education.activity

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.databinding.EducationActivityColumIdiomDetailBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

/**
 * 成语详情
 */
class ColumIdiomDetailActivity :
    BaseActivity<EducationActivityColumIdiomDetailBinding>() {
    private var idiomItem: ColumnIdiomItem? = null
    private var bgImgUrl = ""
    private var extraSource = StringCrypto.encrypt("")
    private var titleText = ""
    private var subtitleText = ""

    override fun inflateBinding(): EducationActivityColumIdiomDetailBinding {
        return EducationActivityColumIdiomDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        bgImgUrl = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        idiomItem = intent.getSerializableExtra(StringCrypto.encrypt("")) as ColumnIdiomItem
        extraSource = intent.getStringExtra(StringCrypto.encrypt("")) ?: StringCrypto.encrypt("")
        titleText = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        subtitleText = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        // This call comes last so that initView sees every field already assigned from the Intent.
        initView()
    }

    private fun initView() {
        idiomItem?.also {
            // tvBack shows the title extra and tvTitle shows the subtitle extra. Both back views
            // close the screen.
            binding.tvBack.text = titleText
            binding.tvTitle.text = subtitleText
            GlideUtils.loadBackground(bgImgUrl, binding.root)
            binding.ivBack.setOnClickListener {
                finish()
            }
            binding.tvBack.setOnClickListener {
                finish()
            }

            // Each of the four idiom cells gets its own image through Glide, tied to this
            // activity's lifecycle.
            Glide.with(this)
                        .load(StringCrypto.encrypt(""))
                        .into(binding.idiom1.image)
                    Glide.with(this)
                        .load(StringCrypto.encrypt(""))
                        .into(binding.idiom2.image)
                    Glide.with(this)
                        .load(StringCrypto.encrypt(""))
                        .into(binding.idiom3.image)
                    Glide.with(this)
                        .load(StringCrypto.encrypt(""))
                        .into(binding.idiom4.image)

            // Indexing positions 0 to 3 requires a name of at least four characters, and a shorter
            // name throws StringIndexOutOfBoundsException. For a four-character idiom, each cell
            // shows one character in order.
            binding.idiom1.text.text = it.name[0].toString()
            binding.idiom2.text.text = it.name[1].toString()
            binding.idiom3.text.text = it.name[2].toString()
            binding.idiom4.text.text = it.name[3].toString()

            // The pinyin is split on single spaces, and part n goes into cell n+1. For example, "w
            // x y z" yields four parts, one per cell. Fewer than four parts throws
            // IndexOutOfBoundsException, and any parts beyond the fourth are ignored.
            it.pinyin.split(" ").also {py ->
                binding.pinyin1.text = py[0]
                binding.pinyin2.text = py[1]
                binding.pinyin3.text = py[2]
                binding.pinyin4.text = py[3]
            }

            // The remaining sections are copied from the item unchanged.
            binding.tvExplain.text = it.explanation
            binding.tvFrom.text = it.from
            binding.tvUse.text = it.use
            binding.tvExample.text = it.example
            binding.tvCorrect.text = it.correctPro
            binding.tvDiscriminate.text = it.discriminate
            binding.tvRiddle.text = it.riddle

        }
    }
}

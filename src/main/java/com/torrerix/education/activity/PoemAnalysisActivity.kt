package com.torrerix.education.activity

import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.PoemsDataItem
import com.torrerix.education.databinding.EducationActivityPoemAnalysisBinding
import unnamed.StringCrypto

/**
 * 诗词赏析页: the poem and its analysis, opened from the poem's page with the poem and the page title.
 */
class PoemAnalysisActivity : BaseActivity<EducationActivityPoemAnalysisBinding>() {

    override fun inflateBinding(): EducationActivityPoemAnalysisBinding {
        return EducationActivityPoemAnalysisBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val poem = intent.getSerializableExtra(StringCrypto.decrypt("")) as PoemsDataItem
        with(binding) {
            tvTitle.text = intent.getStringExtra(StringCrypto.decrypt("")) ?: ""
            poemTitle.text = poem.title
            poemAuthor.text = poem.author
            poemContent.text = poem.content
            tvAnalysisContent.text = poem.analysis
            ivBack.setOnClickListener {
                finish()
            }
        }
    }
}

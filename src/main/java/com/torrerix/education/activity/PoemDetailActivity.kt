/*
 * Shows one poem handed over by the launching screen and lets the user open its analysis. initData
 * copies the poem and its display settings from the Intent extras into fields and only then calls
 * initView, which reads those fields to fill the layout and wire the buttons. Tapping the analysis
 * button starts PoemAnalysisActivity with the poem and analysis type, posts two BaseEventData
 * events on EventBus3, and records the poem title in a JSON history list kept in MmkvManager.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.PoemsDataItem
import com.torrerix.education.databinding.EducationActivityPoemDetailBinding
import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringCrypto

/**
 * 诗词详情页
 */
class PoemDetailActivity : BaseActivity<EducationActivityPoemDetailBinding>() {
    /**
     * Filled only by initData; while it is null, initView binds nothing and sets no click
     * listeners.
     */
    private var poemItem: PoemsDataItem? = null
    /**
     * Must end up as a string Color.parseColor accepts, since initView passes it there and that
     * call throws on anything it cannot parse.
     */
    private var themeColor = StringCrypto.decrypt("")
    private var bgImgUrl = ""
    private var analysisType = ""
    private var headerText = ""
    private var analysisBgImgUrl = ""

    override fun initData() {
        // The cast is to a non-null type, so launching this screen without the poem extra throws
        // here.
        poemItem = intent.getSerializableExtra(StringCrypto.decrypt("")) as PoemsDataItem
        themeColor = intent.getStringExtra(StringCrypto.decrypt("")) ?: StringCrypto.decrypt("")
        bgImgUrl = intent.getStringExtra(StringCrypto.decrypt("")) ?: ""
        analysisType = intent.getStringExtra(StringCrypto.decrypt("")) ?: ""
        headerText = intent.getStringExtra(StringCrypto.decrypt("")) ?: ""
        analysisBgImgUrl = intent.getStringExtra(StringCrypto.decrypt("")) ?: ""

        initView()
    }

    private fun initView() {
        with(binding) {
            // Inside this block title, author and content resolve to the poem's own properties.
            poemItem?.apply {
                tvBack.text = headerText
                tvTitle.text = analysisBgImgUrl
                btnAnalysis.setBackgroundColor(Color.parseColor(themeColor))
                // The background image is loaded straight into the root view rather than into a
                // separate image view.
                GlideUtils.loadImage(bgImgUrl, root)
                poemTitle.text = title
                poemAuthor.text = author
                poemContent.text = content
                ivBack.setOnClickListener {
                    finish()
                }
                tvBack.setOnClickListener {
                    finish()
                }
                btnAnalysis.setOnClickListener {
                    val intent = Intent(this@PoemDetailActivity, PoemAnalysisActivity::class.java)
                    intent.putExtra(StringCrypto.decrypt(""), poemItem)
                    intent.putExtra(StringCrypto.decrypt(""), analysisType)
                    startActivity(intent)
                    // Both events go out after the analysis screen is started; any subscriber,
                    // such as a list screen, reacts to them by event name.
                    EventBus3.getDefault().post(BaseEventData(StringCrypto.decrypt("")))
                    EventBus3.getDefault().post(BaseEventData(StringCrypto.decrypt("")))
                    MmkvManager.getInstance(this@PoemDetailActivity).apply {
                        //做个历史纪录
                        val history = getString(StringCrypto.decrypt(""), "")
                        if (!history.isNullOrEmpty()) {
                            val list = Gson().fromJson<MutableList<String>>(
                                history,
                                object : TypeToken<MutableList<String>>() {}.type
                            )
                            // Titles are appended only when absent, so the list keeps first-seen
                            // order without duplicates: with ["A","B"] stored, opening B leaves it
                            // unchanged while opening C stores ["A","B","C"].
                            if (!list.contains(poemItem!!.title)) {
                                list.add(poemItem!!.title)
                                putString(StringCrypto.decrypt(""), Gson().toJson(list))
                            }
                        } else {
                            // First entry ever: start a one-item list instead of parsing.
                            val list = arrayListOf<String>()
                            list.add(poemItem!!.title)
                            putString(StringCrypto.decrypt(""), Gson().toJson(list))
                        }
                    }
                }
            }
        }
    }

    override fun inflateBinding(): EducationActivityPoemDetailBinding {
        return EducationActivityPoemDetailBinding.inflate(layoutInflater)
    }
}

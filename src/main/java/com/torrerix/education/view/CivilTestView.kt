/*
 * Shows three practice cards, each with counts of correct, incorrect and unanswered questions, and
 * opens CivilActivity when any card is tapped. setDataJson must run before initView, because
 * initView reads data once to pick the card backgrounds and images. The click listeners serialize
 * data only when a card is tapped, so the activity gets whatever data holds at that moment. The
 * counts are rebuilt from three question lists supplied by the view model, once in initView and
 * again on every emission of the shared TravelLiveData.message.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.CivilActivity
import com.torrerix.education.data.CivilTestData
import com.torrerix.education.databinding.EducationViewCivilBinding
import com.torrerix.education.viewmodel.CivilTestViewmodel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.TravelLiveData

class CivilTestView : JsonBaseView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    val binding = EducationViewCivilBinding.inflate(LayoutInflater.from(context))
    /**
     * Starts as an empty CivilTestData so the listeners and image loading can read it even if no
     * JSON has been received.
     */
    var data: CivilTestData = CivilTestData()
    private val viewModel: CivilTestViewmodel = CivilTestViewmodel()

    init {
        addView(binding.root)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // A blank string keeps the previous data. A new value does not redraw images that were
        // already loaded; only a later initView call uses it.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, CivilTestData::class.java)
        }
    }

    fun onViewDestroy() {

    }

    /**
     * Calling initView again adds another set of click listeners and another LiveData observer.
     */
    override fun initView() {
        setListeners()
        updateStatistics()
        loadCardImages()
    }

    fun onViewResume() {

    }

    fun onViewPause() {

    }

    private fun setListeners() {
        // 第一张卡片点击事件
        binding.civilLayout.setOnClickListener { clickedView ->
            val jsonData = Gson().toJson(data)
            // The same two extras are built for all three cards, so each card opens the activity
            // with the same payload.
            val intent = Intent(context, CivilActivity::class.java)
            intent.putExtra(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
            intent.putExtra(StringCrypto.encrypt(""), jsonData)
            context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }

        // 第二张卡片点击事件
        binding.rightLayout.setOnClickListener { clickedView ->
            val jsonData = Gson().toJson(data)
            val intent = Intent(context, CivilActivity::class.java)
            intent.putExtra(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
            intent.putExtra(StringCrypto.encrypt(""), jsonData)
            context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }

        // 第三张卡片点击事件
        binding.rightLayoutBo.setOnClickListener { clickedView ->
            val jsonData = Gson().toJson(data)
            val intent = Intent(context, CivilActivity::class.java)
            intent.putExtra(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
            intent.putExtra(StringCrypto.encrypt(""), jsonData)
            context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }

        // 监听全局LiveData更新，刷新统计
        TravelLiveData.message.observe(this) {
            // The emitted value is ignored; any message triggers a full recount of all three
            // lists. The view acts as the lifecycle owner, so delivery follows the view's
            // lifecycle.
            updateStatistics()
        }
    }

    /**
     * 加载卡片图片
     */
    private fun loadCardImages() {
        // 加载背景图片
        val bgImgUrl = data.bgImgUrl
        // A background URL takes precedence over the gradient. If there is no URL and either
        // colour is missing, the cards keep their layout backgrounds.
        if (!bgImgUrl.isNullOrBlank()) {
            // 使用背景图URL
            GlideUtils.loadBackground(bgImgUrl, binding.civilLayout)
            GlideUtils.loadBackground(bgImgUrl, binding.rightLayout)
            GlideUtils.loadBackground(bgImgUrl, binding.rightLayoutBo)
        } else {
            // 如果没有背景图，使用渐变色
            val colorStart = data.bgColorStart
            val colorEnd = data.bgColorEnd
            if (!colorStart.isNullOrBlank() && !colorEnd.isNullOrBlank()) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                // For example, "#FFFFFF" and "#000000" give a drawable that fades from white at
                // the top to black at the bottom. This one drawable instance is shared by all
                // three cards.
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor(colorStart),
                        Color.parseColor(colorEnd)
                    )
                )
                binding.civilLayout.background = gradientDrawable
                binding.rightLayout.background = gradientDrawable
                binding.rightLayoutBo.background = gradientDrawable
            }
        }

        // 加载卡片1图片
        if (!data.card1Url.isNullOrBlank()) {
            // Using the application context means Glide does not tie this request to an activity's
            // lifecycle. Each image loads only when its URL is non-blank; otherwise the image view
            // keeps its layout content.
            Glide.with(context.applicationContext)
                .load(data.card1Url)
                .into(binding.cardIv)
        }

        // 加载卡片2图片
        if (!data.card2Url.isNullOrBlank()) {
            Glide.with(context.applicationContext)
                .load(data.card2Url)
                .into(binding.cardIvPolitics)
        }

        // 加载卡片3图片
        if (!data.card3Url.isNullOrBlank()) {
            Glide.with(context.applicationContext)
                .load(data.card3Url)
                .into(binding.cardIvNumber)
        }
    }

    /**
     * 更新统计数据
     */
    private fun updateStatistics() {
        // 从ViewModel获取数据
        val lawList = viewModel.loadCivilQuestions(context)
        // Every refresh reloads all three lists.
        val politicsList = viewModel.loadCivilQuestionCache(context)
        val numberList = viewModel.loadCivilQuestionList(context)

        // 重置所有统计文本
        binding.correctTv.text = StringCrypto.encrypt("")
        binding.unFinishTv.text = StringCrypto.encrypt("")
        binding.incorrectTv.text = StringCrypto.encrypt("")
        binding.correctTvPolitics.text = StringCrypto.encrypt("")
        binding.unFinishTvPolitics.text = StringCrypto.encrypt("")
        binding.incorrectTvPolitics.text = StringCrypto.encrypt("")
        binding.correctTvNumber.text = StringCrypto.encrypt("")
        binding.unFinishTvNumber.text = StringCrypto.encrypt("")
        binding.incorrectTvNumber.text = StringCrypto.encrypt("")

        // 更新第一组统计
        if (lawList.isNotEmpty()) {
            // An answer counts as answered when selectPosition is not -1. Example: five items, two
            // answered with isCorrect true, one answered with false and two at -1, give 2 correct,
            // 1 incorrect and 2 unfinished. An answered item whose isCorrect is null is counted
            // nowhere.
            val correctCount = lawList.filter { it.isCorrect == true && it.selectPosition != -1 }.size
            val incorrectCount = lawList.filter { it.isCorrect == false && it.selectPosition != -1 }.size
            val unFinishCount = lawList.filter { it.selectPosition == -1 }.size

            binding.correctTv.text = correctCount.toString()
            binding.unFinishTv.text = unFinishCount.toString()
            binding.incorrectTv.text = incorrectCount.toString()
        }

        // 更新第二组统计
        if (politicsList.isNotEmpty()) {
            // Uses the same counting rules as the first list, applied to the cached question list.
            val correctCount = politicsList.filter { it.isCorrect == true && it.selectPosition != -1 }.size
            val incorrectCount = politicsList.filter { it.isCorrect == false && it.selectPosition != -1 }.size
            val unFinishCount = politicsList.filter { it.selectPosition == -1 }.size

            binding.correctTvPolitics.text = correctCount.toString()
            binding.unFinishTvPolitics.text = unFinishCount.toString()
            binding.incorrectTvPolitics.text = incorrectCount.toString()
        }

        // 更新第三组统计
        if (numberList.isNotEmpty()) {
            // Uses the same counting rules again, this time for the third card's text views.
            val correctCount = numberList.filter { it.isCorrect == true && it.selectPosition != -1 }.size
            val incorrectCount = numberList.filter { it.isCorrect == false && it.selectPosition != -1 }.size
            val unFinishCount = numberList.filter { it.selectPosition == -1 }.size

            binding.correctTvNumber.text = correctCount.toString()
            binding.unFinishTvNumber.text = unFinishCount.toString()
            binding.incorrectTvNumber.text = incorrectCount.toString()
        }
    }
}

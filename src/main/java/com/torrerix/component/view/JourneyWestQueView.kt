/*
 * Runs a quiz that shows one question at a time with shuffled options, counts correct answers and
 * opens a result dialog after the last question. initView sets up the list, then restoreState
 * reads the saved counters and the cached question list from MMKV. If no list is cached, it falls
 * back to a network request. onQuestionsLoaded shuffles and caches the fetched list, then shows
 * the first question. Each tap marks the options, waits one second, then either advances or ends
 * the round. onPause writes the counters back so restoreState can resume mid-round.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.adapter.JourneyWestQueAdapter
import com.torrerix.component.data.JourneyWestQueViewData
import com.torrerix.component.data.JourneyWestQuestionData
import com.torrerix.component.databinding.ComponentJourneyWestViewBinding
import com.torrerix.component.dialog.JourneyWestQueDialog
import com.torrerix.component.viewmodel.JsonViewModel
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto

/**
 * 西游记问答组件
 *
 * 功能：
 * 1. 展示西游记题库，随机显示题目
 * 2. 支持答题进度展示、分数统计、题目切换
 * 3. 支持从网络和本地缓存加载题库
 * 4. 提供答题结果弹窗反馈
 */
class JourneyWestQueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {
    /**
     * Inflated without a parent, so the init block must add its root to this view.
     */
    private val binding: ComponentJourneyWestViewBinding =
        ComponentJourneyWestViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    private lateinit var adapter: JourneyWestQueAdapter
    private var options = mutableListOf<Option>()
    /**
     * A 1-based display counter kept beside the 0-based questionIndex, so index 2 of 10 shows
     * "(3/10)".
     */
    private var currentNumber = 1
    private var questions = mutableListOf<JourneyWestQuestionData>()
    private var questionIndex = 0
    private var data: JourneyWestQueViewData? = null
    private var score = 0
    private var maxScore = 0
    /**
     * Blocks further taps between an answer and the delayed advance; showQuestion clears it again.
     */
    private var answering = false

    /**
     * 显示当前题目及选项，自动刷新UI
     */
    private fun showQuestion() {
        answering = false
        binding.westTrueNumber.text = StringCrypto.decrypt("") + score
        // The maximum tracks the question count, and each answer adds one to progress.
        binding.westProgressBar.max = questions.size
        binding.westQueNumber.text = "(${currentNumber}/${questions.size})"
        binding.westQuestion.text = questions[questionIndex].question
        // Option order is reshuffled every time a question is shown, including after a restore.
        options = questions[questionIndex].options.shuffled().map { Option(option = it) }.toMutableList()
        // A new adapter is built per question so its callback works on this question's fresh
        // options list.
        adapter = JourneyWestQueAdapter(options) { position, answer ->
            if (answering) return@JourneyWestQueAdapter
            // Ignores taps once the round has ended and the list was cleared.
            if (questions.isEmpty()) return@JourneyWestQueAdapter
            binding.westProgressBar.progress += 1
            answering = true
            // Only the tapped option is marked selected, while every option gets isCorrect, so the
            // adapter can highlight the right answer next to a wrong pick.
            options.forEachIndexed { index, option ->
                option.isSelected = index == position
                option.isCorrect = questions[questionIndex].answer == option.option
            }
            adapter.updateItems(options)
            // The one-second delay keeps the marking visible; the score is only counted here,
            // after the delay.
            binding.root.postDelayed({
                if (questions[questionIndex].answer == answer) score++
                currentNumber++
                questionIndex++
                if (questionIndex < questions.size) {
                    showQuestion()
                } else {
                    // End of round: score is copied to tempScore before being zeroed, so the
                    // dialog and label still get the final result.
                    questionIndex = 0
                    currentNumber = 1
                    val tempScore = score
                    score = 0
                    questions.clear()
                    binding.westTrueNumber.text = StringCrypto.decrypt("") + tempScore
                    data?.let {
                        // Closing the dialog through its callback loads a new question list and
                        // empties the progress bar.
                        JourneyWestQueDialog(context, it, tempScore) {
                            score = 0
                            getHttpData()
                            binding.westProgressBar.progress = 0
                        }.show()
                    }
                }
            }, 1000)
        }
        binding.westRecycler.adapter = adapter
    }

    /**
     * 初始化RecyclerView布局
     */
    private fun setupRecycler() {
        val linearLayoutManager = LinearLayoutManager(context)
        binding.westRecycler.layoutManager = linearLayoutManager
    }

    /**
     * 网络请求题库数据
     */
    private fun getHttpData() {
        val viewModel = JsonViewModel()
        // Each call creates a new view model and observer, tied to this view's lifecycle.
        viewModel.liveData.observe(this) {
            onQuestionsLoaded(it)
        }
        viewModel.request(StringCrypto.decrypt(""), 1, 100, JourneyWestQuestionData::class.java, viewModel.liveData)
    }

    /**
     * 恢复组件状态和数据，自动刷新UI
     */
    private fun restoreState() {
        // With nothing saved, the counters default to 0, 0, 0 and 1.
        questionIndex = MmkvManager.getMmkv(context).getInt(StringCrypto.decrypt(""), 0)
        score = MmkvManager.getMmkv(context).getInt(StringCrypto.decrypt(""), 0)
        maxScore = MmkvManager.getMmkv(context).getInt(StringCrypto.decrypt(""), 0)
        currentNumber = MmkvManager.getMmkv(context).getInt(StringCrypto.decrypt(""), 1)
        binding.westProgressBar.progress = currentNumber
        val themeColorInt = Color.parseColor(data?.themeColor)
        binding.westTrueNumber.setTextColor(themeColorInt)
        binding.westQueText.setTextColor(themeColorInt)
        binding.westQueNumber.setTextColor(themeColorInt)
        binding.westQuestion.setTextColor(themeColorInt)
        binding.westQueContainer.setBackgroundColor(Color.parseColor(data?.docColor))
        Glide.with(context).load(data?.titleImgUrl).into(binding.westQueNumberImg)
        Glide.with(context).load(data?.docImgUrl).into(binding.westDocImg1)
        Glide.with(context).load(data?.docImgUrl).into(binding.westDocImg2)
        // The restored questionIndex points into this cached list, so both must come from the same
        // saved round.
        questions = getList()
        if (questions.isEmpty()) {
            getHttpData()
        } else {
            showQuestion()
        }
    }

    /**
     * 题库加载完成后的回调处理
     */
    private fun onQuestionsLoaded(loaded: List<JourneyWestQuestionData>) {
        // The list is shuffled once per load and cached in that order, so a saved index finds the
        // same question after a restart.
        questions = loaded.shuffled().toMutableList()
        val json = Gson().toJson(questions)
        MmkvManager.getMmkv(context).putString(StringCrypto.decrypt(""), json)
        showQuestion()
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        setupRecycler()
        restoreState()
    }

    /**
     * 获取本地缓存的题库
     */
    fun getList(): MutableList<JourneyWestQuestionData> {
        // A missing or blank entry yields an empty list, which makes restoreState request the list
        // from the network.
        val json = MmkvManager.getMmkv(context).getString(StringCrypto.decrypt(""), "")
        var list = mutableListOf<JourneyWestQuestionData>()
        if (!json.isNullOrBlank()) {
            val token = object : TypeToken<MutableList<JourneyWestQuestionData>>() {}.type
            list = Gson().fromJson(json, token)
        }
        return list
    }

    /**
     * 保存当前组件状态
     */
    override fun onPause() {
        // Only the counters are saved here; the question list was already cached when it loaded.
        MmkvManager.getMmkv(context).putInt(StringCrypto.decrypt(""), questionIndex)
        MmkvManager.getMmkv(context).putInt(StringCrypto.decrypt(""), score)
        MmkvManager.getMmkv(context).putInt(StringCrypto.decrypt(""), maxScore)
        MmkvManager.getMmkv(context).putInt(StringCrypto.decrypt(""), currentNumber)
    }

    /**
     * 设置组件配置数据（主数据）
     * @param dataJson ViewData JSON字符串
     */
    override fun setDataJson(dataJson: String) {
        // Only stores the configuration; restoreState later applies its colors and images.
        data = Gson().fromJson(dataJson, JourneyWestQueViewData::class.java)
    }

    /**
     * 设置组件配置数据（列表数据，暂不使用）
     */
    override fun setDataListJson(dataListJson: String) {}
    override fun onResume() {}
    override fun setViewJson(viewJson: String) {}
    override fun onDetach() {}

    /**
     * isCorrect stays null until an answer is given, then each option gets true or false.
     */
    data class Option(val option: String, var isSelected: Boolean = false, var isCorrect: Boolean? = null)
}

/*
 * Runs a four-character idiom quiz. setDataJson and setDataListJson turn JSON into idiomData and a
 * filtered testList, then initView wires the listeners and, if testList is non-empty, builds a
 * shuffled questionList. In that list the first half of the items carry an explanation borrowed
 * from the second half and are marked incorrect. When idiomData.type equals a decrypted constant,
 * the user fills two blanked characters from six option tiles; otherwise the user judges the shown
 * explanation with true/false buttons. Each answer opens a dialog whose callbacks move
 * currentIndex on or back to zero, and onPause adds the session's minutes to today's learning-plan
 * entry.
 */
package com.torrerix.education.view

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.IdiomData
import com.torrerix.component.data.IdiomQuestion
import com.torrerix.component.data.IdiomTestData
import com.torrerix.component.dialog.IdiomFaultDialog
import com.torrerix.component.dialog.IdiomTrueDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.data.LearnPlanData
import com.torrerix.education.databinding.EducationIncludeIdiomBinding
import com.torrerix.education.databinding.EducationViewIdiomExplainBinding
import com.torrerix.education.viewmodel.LeanPlanViewmodel

import kotlin.random.Random

import com.bumptech.glide.Glide
import unnamed.StateHolder
import unnamed.StringCrypto
import unnamed.TimeUtils

/**
 * 成语测验 / 成语学习页
 */
class IdiomTestView(context: Context, attributeSet: AttributeSet? = null) : JsonBaseView(context, attributeSet) {

    constructor(context: Context) : this(context, null)

    /** 布局绑定类 */
    val binding: EducationViewIdiomExplainBinding = EducationViewIdiomExplainBinding.inflate(LayoutInflater.from(context))

    /**
     * Quiz settings; its type field selects between the fill-in mode and the true/false mode
     * everywhere below.
     */
    private var idiomData: IdiomData = IdiomData()

    /** 测验项目列表 */
    private var testList: MutableList<IdiomTestData> = mutableListOf()

    /** 问题列表 */
    private var questionList: MutableList<IdiomTestData> = mutableListOf()

    /** 学习计划 ViewModel */
    private val planViewModel: LeanPlanViewmodel = LeanPlanViewmodel()

    /** 开始学习的时间戳 */
    var startTimestamp = System.currentTimeMillis()

    /** 当前题目索引 */
    private var currentIndex = 0

    /** 当前题目 */
    private lateinit var currentTest: IdiomTestData

    /** 当前 4 个字,要回答的成语 */
    private var answerText = ""

    /** 待选择的六个选项 */
    private var question: IdiomQuestion = IdiomQuestion()

    /**
     * The binding is inflated without a parent, so its root has to be attached here or nothing is
     * shown.
     */
    init {
        this.addView(binding.root)
    }

    /**
     * The dialog callbacks read the mode through this getter.
     */
    fun getData(): IdiomData {
        return idiomData
    }

    /**
     * Only replaces the settings; the layout is not switched until initView runs again.
     */
    fun setData(data: IdiomData) {
        idiomData = data
    }

    /** 保存学习计划 */
    private fun saveLearnPlan() {
        // 保存日期
        val todayDate = CalendarUtil.getDateKey(startTimestamp)
        // The date key comes from startTimestamp rather than now, so a session that runs past
        // midnight is booked to the day it started.
        val time = System.currentTimeMillis()
        // Uses the minute field of the duration between the start time and now, converted to
        // Double for LearnPlanData.
        val learnTime = TimeUtils.durationInfo(startTimestamp, time).minute.toDouble()
        val todayLearnPlan = LearnPlanData(todayDate, learnTime, "")
        val list = planViewModel.getLearnPlans(context)
        if (list.isEmpty()) {
            list.add(todayLearnPlan)
        } else {
            // 更新数据
            var updateIndex = -1
            // Every entry with today's date adds its learnTime to the new entry, and the last
            // match supplies feel and the slot to overwrite. Example: stored 12.0 minutes for
            // today plus a 5-minute session gives 17.0.
            list.forEachIndexed { index, item ->
                if (item.date == todayLearnPlan.date) {
                    todayLearnPlan.feel = item.feel
                    todayLearnPlan.learnTime = todayLearnPlan.learnTime + item.learnTime
                    updateIndex = index
                }
            }
            if (updateIndex != -1) {
                list[updateIndex] = todayLearnPlan
            } else {
                // 新增数据
                list.add(todayLearnPlan)
            }
        }
        // The whole list is written back, then true is posted to StateHolder.stateLiveData;
        // postValue may be called off the main thread.
        planViewModel.saveLearnPlans(context, list)
        StateHolder.stateLiveData.postValue(true)
    }

    /** 过滤掉无效的测验 */
    private fun filterTestList() {
        // Keeps only items whose name is exactly four non-blank characters and whose explain is
        // non-blank. getQuestion and refreshAnswers index name[0] to name[3] without further
        // checks.
        testList = testList.filter { e ->
            !e.name.isNullOrEmpty() && e.name!!.length == 4 &&
                    !e.explain.isNullOrBlank() && !e.name.isNullOrBlank()
        }.toMutableList()
    }

    /**
     * 生成问题列表
     */
    private fun buildQuestionList() {
        // Splits the list at size / 2. Example with 5 items: the first 2 become incorrect and the
        // last 3 stay correct.
        val size = testList.size
        val random = Random.Default
        when {
            size > 1 -> {
                val first = testList.take(size / 2)
                val latter = testList.drop(size / 2)
                // Works on copy() results, so the explain and isCorrect changes below are made on
                // the copies, not on the testList items.
                val listO = first.map {
                    it.copy()
                }.toMutableList()
                val listX = latter.map {
                    it.copy()
                }.toMutableList()
                listO.forEach {
                    // Each first-half item gets the explanation of a randomly chosen second-half
                    // item, and two items may receive the same one. Because the second half is
                    // never smaller, nextInt always has a positive bound.
                    val randomIndex = random.nextInt(listX.size)
                    it.isCorrect = false
                    it.explain = listX[randomIndex].explain
                }
                listX.forEach {
                    it.isCorrect = true
                }
                questionList = (listO + listX).toMutableList()
            }

            size == 1 -> {
                // With one item, questionList is the same list object as testList, so isCorrect is
                // set on the testList item itself.
                questionList = testList
                questionList[0].isCorrect = true
            }

            else -> {
                questionList = arrayListOf()
            }
        }
        // Shuffling mixes the correct and borrowed explanations before the first question is shown
        // at currentIndex.
        questionList.shuffle()
        getQuestion()
        if (idiomData.type == StringCrypto.decrypt("")) {
            refreshAnswers()
        }
    }

    /** 从列表获取问题项 */
    private fun getQuestion() {
        // currentIndex must be a valid index into questionList; the dialog callbacks keep it in
        // range by stepping back at the end.
        currentTest = questionList[currentIndex]
        binding.idiom1.idiomTv.text = "${currentTest.name!![0]}"
        binding.idiom2.idiomTv.text = "${currentTest.name!![1]}"
        binding.idiom3.idiomTv.text = "${currentTest.name!![2]}"
        binding.idiom4.idiomTv.text = "${currentTest.name!![3]}"
        binding.idiomExplain.text = currentTest.explain
    }

    /** 重置为默认 UI 样式 */
    private fun resetViewStyles() {
        // Restores the four answer backgrounds, re-enables all six option tiles and hides and
        // reloads every judge icon and tile image, so nothing from the previous answer carries
        // over.
        with(binding) {
            // 成语背景
            idiom1.idiomBg.setImageResource(R.mipmap.text_background)
            idiom2.idiomBg.setImageResource(R.mipmap.text_background)
            idiom3.idiomBg.setImageResource(R.mipmap.text_background)
            idiom4.idiomBg.setImageResource(R.mipmap.text_background)
            idiomTop1.idiomBg.setEnabled(true)
            idiomTop2.idiomBg.setEnabled(true)
            idiomTop3.idiomBg.setEnabled(true)
            idiomBo1.idiomBg.setEnabled(true)
            idiomBo2.idiomBg.setEnabled(true)
            idiomBo3.idiomBg.setEnabled(true)
            // 隐藏判定图标
            idiomTop1.idiomJudge.visibility = GONE
            idiomTop2.idiomJudge.visibility = GONE
            idiomTop3.idiomJudge.visibility = GONE
            idiomBo1.idiomJudge.visibility = GONE
            idiomBo2.idiomJudge.visibility = GONE
            idiomBo3.idiomJudge.visibility = GONE
            // 重置判定图片
            Glide.with(context.applicationContext)
                .load(StringCrypto.decrypt(""))
                .into(idiomTop1.idiomJudge)
            Glide.with(context.applicationContext)
                .load(StringCrypto.decrypt(""))
                .into(idiomTop2.idiomJudge)
            Glide.with(context.applicationContext)
                .load(StringCrypto.decrypt(""))
                .into(idiomTop3.idiomJudge)
            Glide.with(context.applicationContext)
                .load(StringCrypto.decrypt(""))
                .into(idiomBo1.idiomJudge)
            Glide.with(context.applicationContext)
                .load(StringCrypto.decrypt(""))
                .into(idiomBo2.idiomJudge)
            Glide.with(context.applicationContext)
                .load(StringCrypto.decrypt(""))
                .into(idiomBo3.idiomJudge)
            // 重置选项图片
            Glide.with(context.applicationContext)
                .load(StringCrypto.decrypt(""))
                .into(idiomTop1.idiomBg)
            Glide.with(context.applicationContext)
                .load(StringCrypto.decrypt(""))
                .into(idiomTop2.idiomBg)
            Glide.with(context.applicationContext)
                .load(StringCrypto.decrypt(""))
                .into(idiomTop3.idiomBg)
            Glide.with(context.applicationContext)
                .load(StringCrypto.decrypt(""))
                .into(idiomBo1.idiomBg)
            Glide.with(context.applicationContext)
                .load(StringCrypto.decrypt(""))
                .into(idiomBo2.idiomBg)
            Glide.with(context.applicationContext)
                .load(StringCrypto.decrypt(""))
                .into(idiomBo3.idiomBg)
        }
    }

    /** 显示判定图标 */
    private fun showSlotViews() {
        // Called only once no blank is left, so the judge marks for every tapped tile appear
        // together.
        binding.idiomTop1.idiomJudge.visibility = VISIBLE
        binding.idiomTop2.idiomJudge.visibility = VISIBLE
        binding.idiomTop3.idiomJudge.visibility = VISIBLE
        binding.idiomBo1.idiomJudge.visibility = VISIBLE
        binding.idiomBo2.idiomJudge.visibility = VISIBLE
        binding.idiomBo3.idiomJudge.visibility = VISIBLE
    }

    /** 刷新选项 */
    private fun refreshAnswers() {
        answerText = currentTest.name!!
        // Picks two different positions out of 0 to 3. Example: name "ABCD" with positions [2, 0]
        // gives ans1 "C" and ans2 "A", and answerText becomes " B D". replaceRange keeps the
        // length at four.
        val lables = (0..3).toMutableList().shuffled().take(2)
        question.ans1 = "${answerText[lables[0]]}"
        question.ans2 = "${answerText[lables[1]]}"
        question.index1 = lables[0]
        question.index2 = lables[1]
        answerText = answerText.replaceRange(lables[0], lables[0] + 1, " ")
                .replaceRange(lables[1], lables[1] + 1, " ")

        // MutableList<Int>.remove removes the element equal to currentIndex, which leaves the
        // indices of all other questions.
        val newTestList = (0 until questionList.size).toMutableList().shuffled().toMutableList()
        newTestList.remove(currentIndex)
        newTestList.shuffle()
        // 其余题目不少于 2 个时, 取其中的字作为干扰项, 否则使用占位符
        if (newTestList.size >= 2) {
            // The first other question gives its first two characters and the second gives its
            // last two, and with the two removed characters they make the six options. Example: 3
            // questions leave exactly 2 others, which is just enough.
            val secondTest = newTestList.take(2)
            question.idiomQuestionList = mutableListOf(
                "${questionList[secondTest[0]].name[0]}",
                "${questionList[secondTest[0]].name[1]}",
                "${questionList[secondTest[1]].name[2]}",
                "${questionList[secondTest[1]].name[3]}",
                question.ans1 ?: "",
                question.ans2 ?: ""
            )
        } else {
            // With fewer than two other questions, four decrypted constant strings take the place
            // of the distractors.
            question.idiomQuestionList = mutableListOf(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                question.ans1 ?: "",
                question.ans2 ?: ""
            )
        }
        // The six options are shuffled so the two right characters land on random tiles, then
        // fillSlotTexts draws them and resets the styles.
        if (!question.idiomQuestionList.isNullOrEmpty()) {
            question.idiomQuestionList!!.shuffle()
            fillSlotTexts()
        }
    }

    /** 填充插槽文本 */
    private fun fillSlotTexts() {
        with(binding) {
            idiom1.idiomTv.text = "${answerText[0]}"
            idiom2.idiomTv.text = "${answerText[1]}"
            idiom3.idiomTv.text = "${answerText[2]}"
            idiom4.idiomTv.text = "${answerText[3]}"
            idiomTop1.idiomTv.text = question.idiomQuestionList?.get(0) ?: ""
            idiomTop2.idiomTv.text = question.idiomQuestionList?.get(1) ?: ""
            idiomTop3.idiomTv.text = question.idiomQuestionList?.get(2) ?: ""
            idiomBo1.idiomTv.text = question.idiomQuestionList?.get(3) ?: ""
            idiomBo2.idiomTv.text = question.idiomQuestionList?.get(4) ?: ""
            idiomBo3.idiomTv.text = question.idiomQuestionList?.get(5) ?: ""
        }
        resetViewStyles()
    }

    /** 填入答案选项 */
    private fun fillAnswer(textview: EducationIncludeIdiomBinding) {
        // Disabling the tapped tile stops the same option from being used twice for this question.
        textview.idiomBg.setEnabled(false)
        val answerStr = textview.idiomTv.text.toString()
        // The first blank is located before the replacement, so the tapped character can be
        // compared with the real character at that same position. Example: with " B D", tapping
        // "A" fills position 0 and matches name[0].
        val index = answerText.indexOfFirst { it == ' ' }
        answerText = answerText.replaceFirst(" ", answerStr)
        binding.idiom1.idiomTv.text = "${answerText[0]}"
        binding.idiom2.idiomTv.text = "${answerText[1]}"
        binding.idiom3.idiomTv.text = "${answerText[2]}"
        binding.idiom4.idiomTv.text = "${answerText[3]}"

        // index is -1 only when answerText has no blank left, and that case loads its own image
        // into the tile.
        if (index != -1) {
            if (answerStr == "${currentTest.name!![index]}") {
                Glide.with(context.applicationContext)
                    .load(StringCrypto.decrypt(""))
                    .into(textview.idiomJudge)
            } else {
                Glide.with(context.applicationContext)
                    .load(StringCrypto.decrypt(""))
                    .into(textview.idiomJudge)
            }
        } else {
            Glide.with(context.applicationContext)
                .load(StringCrypto.decrypt(""))
                .into(textview.idiomJudge)
        }

        // 当前答案已经填充完
        if (!answerText.contains(" ")) {
            showSlotViews()
            if (answerText == currentTest.name) {
                // 正确回答
                showCorrectDialog()
            } else {
                // 回答失败
                showFaultDialog()
            }
        }
    }

    /** 事件监听绑定 */
    private fun bindListeners() {
        // Lets a long explanation scroll inside its TextView.
        binding.idiomExplain.movementMethod = ScrollingMovementMethod.getInstance()
        // The "fault" button is the right answer when the shown explanation was borrowed
        // (isCorrect false). Every handler checks testList first because currentTest is lateinit
        // and is set only after questions are built.
        binding.idiomFault.setOnClickListener { if (testList.isNotEmpty()) { if (!currentTest.isCorrect) showCorrectDialog() else showFaultDialog() } }
        // The "true" button is the right answer only for items that keep their own explanation.
        binding.idiomTrue.setOnClickListener { if (testList.isNotEmpty()) { if (currentTest.isCorrect) showCorrectDialog() else showFaultDialog() } }

        binding.idiomTop1.idiomBg.setOnClickListener {
            if (testList.isNotEmpty()) {
                fillAnswer(binding.idiomTop1)
            }
        }
        binding.idiomTop2.idiomBg.setOnClickListener {
            if (testList.isNotEmpty()) {
                fillAnswer(binding.idiomTop2)
            }
        }
        binding.idiomTop3.idiomBg.setOnClickListener {
            if (testList.isNotEmpty()) {
                fillAnswer(binding.idiomTop3)
            }
        }
        binding.idiomBo1.idiomBg.setOnClickListener {
            if (testList.isNotEmpty()) {
                fillAnswer(binding.idiomBo1)
            }
        }
        binding.idiomBo2.idiomBg.setOnClickListener {
            if (testList.isNotEmpty()) {
                fillAnswer(binding.idiomBo2)
            }
        }
        binding.idiomBo3.idiomBg.setOnClickListener {
            if (testList.isNotEmpty()) {
                fillAnswer(binding.idiomBo3)
            }
        }
    }

    /** 界面显示时记录开始时间 */
    override fun onResume() {
        // Resetting the start time here means only the time since the view was last resumed is
        // counted when onPause saves.
        startTimestamp = System.currentTimeMillis()
    }

    /** 界面设置 */
    override fun initView() {
        bindListeners()

        // The mode shows either idiomGroup or idiomChooseLayout and hides the other one.
        if (idiomData.type == StringCrypto.decrypt("")) {
            binding.idiomGroup.visibility = GONE; binding.idiomChooseLayout.visibility = VISIBLE
        } else {
            binding.idiomGroup.visibility = VISIBLE; binding.idiomChooseLayout.visibility = GONE
        }

        // setDataListJson has to be called before initView, or no questions are built and the
        // answer listeners do nothing.
        if (testList.isNotEmpty()) { buildQuestionList() }

        resetViewStyles()
    }

    /** 页面隐藏时保存学习计划 */
    override fun onPause() {
        // Each pause stores the minutes since the last resume or creation in today's plan entry.
        saveLearnPlan()
    }

    /** 展示正确答案弹窗 */
    private fun showCorrectDialog() {
        // The plan count is increased only on a correct answer, before the dialog is shown.
        planViewModel.incrementPlanCount(context)

        // The callback advances to the next question. Past the last one it shows a toast, disables
        // the tiles if the current idiom is fully filled, and steps currentIndex back so it stays
        // a valid index and the last question remains current.
        val dialog = IdiomTrueDialog(context, idiomData) {
            currentIndex++
            if (currentIndex == testList.size) {
                Toast.makeText(
                    context, StringCrypto.decrypt(""), Toast.LENGTH_SHORT
                ).show()
                if (!answerText.contains(" ")) {
                    binding.idiomTop1.idiomBg.setEnabled(false)
                    binding.idiomTop2.idiomBg.setEnabled(false)
                    binding.idiomTop3.idiomBg.setEnabled(false)
                    binding.idiomBo1.idiomBg.setEnabled(false)
                    binding.idiomBo2.idiomBg.setEnabled(false)
                    binding.idiomBo3.idiomBg.setEnabled(false)
                }
                currentIndex--
                return@IdiomTrueDialog
            }
            getQuestion()
            if (getData().type == StringCrypto.decrypt("")) {
                refreshAnswers()
            }
        }
        dialog.show()
        // Dismissing by touching outside is enabled only in the fill-in mode.
        if (idiomData.type == StringCrypto.decrypt("")) dialog.setCanceledOnTouchOutside(true)
    }

    /** 展示错误答案弹窗 */
    private fun showFaultDialog() {
        // The first callback restarts at question 0 in the same shuffled order. The second
        // advances exactly like the correct dialog's callback, with the same stop at the end. A
        // fault never increases the plan count.
        val dialog = IdiomFaultDialog(context,
            idiomData,
            {
                currentIndex = 0
                getQuestion()
                if (getData().type == StringCrypto.decrypt("")) {
                    refreshAnswers()
                }
            }, {
            currentIndex++
            if (currentIndex == testList.size) {
                Toast.makeText(
                    context, StringCrypto.decrypt(""), Toast.LENGTH_SHORT
                ).show()
                if (!answerText.contains(" ")) {
                    binding.idiomTop1.idiomBg.setEnabled(false)
                    binding.idiomTop2.idiomBg.setEnabled(false)
                    binding.idiomTop3.idiomBg.setEnabled(false)
                    binding.idiomBo1.idiomBg.setEnabled(false)
                    binding.idiomBo2.idiomBg.setEnabled(false)
                    binding.idiomBo3.idiomBg.setEnabled(false)
                }
                currentIndex--
                return@IdiomFaultDialog
            }
            getQuestion()
            if (getData().type == StringCrypto.decrypt("")) { refreshAnswers() }
        })
        dialog.show()
        if (idiomData.type == StringCrypto.decrypt("")) dialog.setCanceledOnTouchOutside(true)
    }

    /** 释放资源 */
    override fun onDetach() {
    }

    override fun setDataJson(dataJson: String) {
        if (dataJson.isBlank()) return
        // A blank string is ignored, so the previous settings stay in place.
        idiomData = Gson().fromJson(dataJson, IdiomData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isBlank()) return
        // Replaces testList and filters it right away; the question list is built later, in
        // initView.
        testList = Gson().fromJson(dataListJson, object : TypeToken<MutableList<IdiomTestData>>() {}.type)
        filterTestList()
    }

    override fun setViewJson(viewJson: String) {
    }
}

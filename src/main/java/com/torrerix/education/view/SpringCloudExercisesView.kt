/*
 * Shows one fetched exercise list as five sections, opens a practice exam for the tapped section,
 * and shows progress figures read from the local exam database. initView wires the list, requests
 * the exercises and applies the theme. When the exercises arrive, paginate fills pages and
 * sections under the same index, so a tap at position i reads both pages[i] and sections[i].
 * onResume recomputes the statistics on the IO dispatcher and writes them to the views on the main
 * thread. applyTheme reads data only once, inside initView, so a later setDataJson changes what is
 * passed to exams but does not re-theme the view.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.adapter.SpringCloudExerciseAdapter
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.SpringCloudExerciseData
import com.torrerix.education.data.SpringCloudListData
import com.torrerix.education.databinding.EducationViewSpringCloudExercisesBinding
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.JsonEducationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ClickThrottle
import unnamed.StringCrypto
import unnamed.ThemeApplier2

class SpringCloudExercisesView(context: Context, attributeSet: AttributeSet?) :
    JsonBaseView(context, attributeSet) {
    constructor(context: Context) : this(context, null)

    /**
     * ViewBinding
     */
    val binding = EducationViewSpringCloudExercisesBinding.inflate(LayoutInflater.from(context))

    /**
     * 练习
     */
    private var exercises = listOf<SpringCloudExerciseData>()

    /**
     * 分页
     */
    private var pages = mutableMapOf<Int, List<SpringCloudExerciseData>>()

    /**
     * 适配器
     */
    private val adapter = SpringCloudExerciseAdapter()

    /**
     * 题库各个部分
     */
    private var sections = mutableListOf<SpringCloudListData>()

    /**
     *  视图绑定的配置
     */
    var data = BaseJsonViewData()

    /**
     * 数据库dao
     */
    private val dao by lazy { ExamDatabase.getDatabase(context).getExamDao() }

    /**
     * The binding is inflated without a parent, so its root is attached here once, at
     * construction.
     */
    init {
        addView(binding.root)
    }

    /**
     * 配置 RecyclerView
     */
    private fun setupRecyclerView() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, i ->
            ClickThrottle.runClickOnce({
                println(pages[i])
                // Each exercise becomes a question worth 2.0 whose options carry a null second
                // value; if the tapped index has no page yet, the exam opens with an empty list.
                val list = pages[i]?.map {
                    ExamQuestion(
                        question = it.question,
                        answers = it.answers,
                        options = it.options.map { it to null },
                        imageUrl = it.imgUrl,
                        score = 2.0,
                        hasTrueFalse = true,
                        serialType = OptionSerialType.Letter
                    )
                } ?: ArrayList()
                // The section title comes from sections at the same index as the page, and the
                // current data is handed to the exam screen.
                ExamActivity.start(context, Exam(
                    title = sections[i].title,
                    examType = ExamType.SpringCloud,
                    examAction = ExamAction.Answer,
                    questions = list,
                    isExamMode = false,
                    isSubmitted = false,
                    isHideTt = true
                ), data)
            }, { })
        }
    }

    /**
     * 加载练习数据
     */
    private fun loadExercises() {
        val handlerViewModel = JsonEducationViewModel()
        // Every emission replaces exercises and rebuilds all pages and sections, so repeated
        // results do not accumulate.
        handlerViewModel.springCloudExerciseLiveData.observe(this) {
            exercises = it
            paginate()
        }
        JsonEducationViewModel().requestSplitData(
            StringCrypto.encrypt(""),
            1,
            1000,
            SpringCloudExerciseData::class.java,
            handlerViewModel.springCloudExerciseLiveData
        )
    }

    /**
     * 对列表进行分页
     */
    private fun paginate() {
        // The list is sliced in order into blocks of 50, 49, 50 and 50, and the rest goes to page
        // 4. For example, 260 exercises give pages of 50, 49, 50, 50 and 61. With 30 exercises,
        // take and drop simply run short, giving 30, 0, 0, 0, 0.
        pages[0] = exercises.take(50).toMutableList()
        val tempList = exercises.drop(50).toMutableList()
        pages[1] = tempList.take(49).toMutableList()
        val tempList2 = tempList.drop(49).toMutableList()
        pages[2] = tempList2.take(50).toMutableList()
        val tempList3 = tempList2.drop(50).toMutableList()
        pages[3] = tempList3.take(50).toMutableList()
        val tempList4 = tempList3.drop(50).toMutableList()
        pages[4] = tempList4.toMutableList()
        // Each section's size label reads the count of the page with the same index, so the five
        // sections line up with keys 0 to 4.
        sections = mutableListOf(
            SpringCloudListData(title = StringCrypto.encrypt(""), content = StringCrypto.encrypt(""), size = "共${pages[0]?.size}题"),
            SpringCloudListData(title = StringCrypto.encrypt(""), content = StringCrypto.encrypt(""), size = "共${pages[1]?.size}题"),
            SpringCloudListData(title = StringCrypto.encrypt(""), content = StringCrypto.encrypt(""), size = "共${pages[2]?.size}题"),
            SpringCloudListData(title = StringCrypto.encrypt(""), content = StringCrypto.encrypt(""), size = "共${pages[3]?.size}题"),
            SpringCloudListData(title = StringCrypto.encrypt(""), content = StringCrypto.encrypt(""), size = "共${pages[4]?.size}题")
        )
        adapter.setNewData(sections)
    }

    /**
     * 应用主题
     */
    private fun applyTheme() {
        // themeColor must be a string that Color.parseColor accepts; otherwise it throws
        // IllegalArgumentException.
        adapter.setBackgroundColor(Color.parseColor(data.themeColor))
        ThemeApplier2.applyTheme(data, binding.topLayout)
    }

    /**
     * 更新进度条
     */
    private fun updateProgress() {
        lifecycleScope.launch(Dispatchers.IO) {
            val mainList = dao.getExamsByType(ExamType.SpringCloud)
            val questionSet = mutableSetOf<String>()
            // Set.add returns false for a question text already seen, so only the first record of
            // each question is counted.
            val questionList = mainList.filter { questionSet.add(it.question) }
            val errorList = dao.getExamsByTypeAndAction(ExamType.SpringCloud, ExamAction.Wrong)
            val notes = dao.getNotesByType(ExamType.SpringCloud)
            // Notes count as today's when their creation day matches the current day; the current
            // time is read again for every element.
            val todayCount = notes.filter {
                CalendarUtil.dayOf(it.createdAt) == CalendarUtil.dayOf(System.currentTimeMillis())
            }
            val todayError =
                dao.getNotesByTypeAndAction(ExamType.SpringCloud, ExamAction.Wrong).filter {
                    CalendarUtil.dayOf(it.createdAt) == CalendarUtil.dayOf(System.currentTimeMillis())
                }

            val count1 = questionList.size
            val count1Today = todayCount.size
            val count2 = errorList.size
            val count2Today = todayError.size

            withContext(Dispatchers.Main) {
                binding.count.text = "${count1Today}"
                // Correct answers today are all of today's notes minus today's wrong ones.
                binding.correctCount.text = "${count1Today - count2Today}"
                // For example, 10 notes today with 3 wrong give 7 / 10 = "70%". With no notes
                // today, 0/0 is NaN, and NaN.toInt() is 0, so the text reads "0%".
                binding.correctWeightCount.text =
                    "${(((count1Today - count2Today).toFloat() / count1Today.toFloat()) * 100).toInt()}%"
                // For example, count1 = 100 and count2 = 20 give v ≈ 0.4016, shown as "40%", and x
                // = 0.8, shown as "80%". When count1 is 0, x is NaN.
                val v = count1.toFloat() / 249
                val x = (count1 - count2).toFloat() / count1.toFloat()
                binding.numberWeight.text = "${(v * 100).toInt()}%"
                binding.correctWeight.text = "${(x * 100).toInt()}%"
                // NaN is replaced by 0 so the progress bars always receive a number.
                binding.numberProgress.progress = if (v.isNaN()) 0f else v
                binding.correctProgress.progress = if (x.isNaN()) 0f else x
            }
        }
    }

    override fun initView() {
        setupRecyclerView()
        loadExercises()
        applyTheme()
    }

    /**
     * The statistics are recomputed on every resume, so answers saved from an exam show up on
     * return.
     */
    override fun onResume() {
        updateProgress()
    }

    override fun onDetach() {

    }

    fun onRecycle() {

    }

    /**
     * Blank JSON keeps the previous data; anything else replaces it completely.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

}

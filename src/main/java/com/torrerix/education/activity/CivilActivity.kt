/*
 * Runs a single-choice quiz for the test type passed in the intent, showing one question at a time
 * with its options in a list and recording each answer's correctness and chosen option on the
 * question objects. Questions and the current index are read from a per-type cache through
 * CivilTestViewmodel. When the cache is empty, questions are requested through
 * JsonEducationViewModel and then cached. Each submitted question advances the index and saves the
 * list and index, so a reopened screen resumes at the same question or at the finish view.
 * bindData must set testType before loadQuestions runs, because every load, save and reset branch
 * is chosen from it.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.CivilAdapter
import com.torrerix.education.data.CivilQuestionData
import com.torrerix.education.data.CivilTestData
import com.torrerix.education.databinding.EducationActivityCivilBinding
import com.torrerix.education.viewmodel.CivilTestViewmodel
import com.torrerix.education.viewmodel.JsonEducationViewModel
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.TravelLiveData

class CivilActivity : BaseActivity<EducationActivityCivilBinding>() {

    /**
     * Holds the questions of the current test; answers are written into these objects, so saving
     * the list also saves the answers.
     */
    private var questions: MutableList<CivilQuestionData> = ArrayList()
    /**
     * Index into questions of the question on screen; restart sets it to -1, which the option
     * click handler treats as no active question.
     */
    private var currentIndex: Int = 0
    private val adapter = CivilAdapter()

    /**
     * Reads and writes the cached question list and position, with a separate pair of methods for
     * each of the three test types.
     */
    private val viewModel = CivilTestViewmodel()

    private var testType: String = ""

    override fun inflateBinding() = EducationActivityCivilBinding.inflate(LayoutInflater.from(this))

    /**
     * 根据界面传入的testtype重置缓存的问题和index
     */
    private fun resetStoredData() {
        // Each branch clears one type's cached list and sets its position to 0; a testType
        // matching no branch leaves every cache untouched.
        when (testType) {
            StringCrypto.decrypt("") -> {
                viewModel.saveCivilQuestions(this, ArrayList())
                viewModel.storePosition(this, 0)
            }
            StringCrypto.decrypt("") -> {
                viewModel.saveNumberQuestions(this, ArrayList())
                viewModel.saveCurrentPosition(this, 0)
            }
            StringCrypto.decrypt("") -> {
                viewModel.savePoliticsQuestions(this, ArrayList())
                viewModel.savePosition(this, 0)
            }
        }
    }

    private fun loadQuestions() {
        // Returns before touching any view when no test type was passed.
        if (testType.isBlank()) return
        questions = ArrayList()
        // 优先从本地缓存加载
        when (testType) {
            StringCrypto.decrypt("") -> {
                questions = viewModel.loadCivilQuestions(this)
                vb.title.text = StringCrypto.decrypt("")
                currentIndex = viewModel.getPosition(this)
                // A cached index at or past the end means the last question was submitted, since
                // the submit handler saves the list size as the position; for example, 10
                // questions stored with position 10 open straight to the finish view. An empty
                // list skips this check so it can be reloaded below.
                if (currentIndex >= questions.size && questions.isNotEmpty()) {
                    showFinishView()
                    return
                }
            }
            StringCrypto.decrypt("") -> {
                questions = viewModel.loadCivilQuestionList(this)
                vb.title.text = StringCrypto.decrypt("")
                currentIndex = viewModel.readPosition(this)
                if (currentIndex >= questions.size && questions.isNotEmpty()) {
                    showFinishView()
                    return
                }
            }
            StringCrypto.decrypt("") -> {
                questions = viewModel.loadCivilQuestionCache(this)
                vb.title.text = StringCrypto.decrypt("")
                currentIndex = viewModel.getCurrentPosition(this)
                if (currentIndex >= questions.size && questions.isNotEmpty()) {
                    showFinishView()
                    return
                }
            }
        }
        // 缓存为空时重新加载题目
        if (questions.isEmpty()) {
            val viewmodel = JsonEducationViewModel()
            // The observer replaces the list contents, starts at question 0 and saves at once, so
            // the cache is filled before any answer is given.
            viewmodel.civilQuestionLiveData.observe(this) {
                questions.clear()
                questions.addAll(it)
                currentIndex = 0
                saveProgress()
                showQuestionViews()
                showCurrentQuestion()
                updateStats()
            }
            viewmodel.requestSplitData(testType, 1, 1000, CivilQuestionData::class.java, viewmodel.civilQuestionLiveData)
        } else {
            showQuestionViews()
            showCurrentQuestion()
            updateStats()
        }
    }

    override fun initData() {
        initView()
        bindData()
    }

    private fun bindData() {
        Glide.with(applicationContext)
            .load(StringCrypto.decrypt(""))
            .into(vb.finishIv)

        Glide.with(applicationContext)
            .load(StringCrypto.decrypt(""))
            .into(vb.sortIv)

        // Read before loadQuestions, which returns early on a blank type.
        testType = intent.getStringExtra(StringCrypto.decrypt("")) ?: ""
        loadQuestions()
        val item = intent.getStringExtra(StringCrypto.decrypt("")) ?: ""
        if (item.isNotBlank()) {
            val data = Gson().fromJson(item, CivilTestData::class.java)
            if (!data.secondBgUrl.isNullOrBlank()) {
                GlideUtils.loadBackground(data.secondBgUrl, vb.root)
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // only non-blank values are passed to it.
            if (!data.themeColor.isNullOrBlank()) {
                vb.submit.setBackgroundColor(Color.parseColor(data.themeColor))
                vb.restart.setBackgroundColor(Color.parseColor(data.themeColor))
            }
        }
    }

    private fun initView() {
        // Posts the test type to TravelLiveData.message before closing, the same as onBackPressed.
        vb.back.setOnClickListener {
            TravelLiveData.message.postValue(testType)
            finish()
        }
        vb.recycler.layoutManager = LinearLayoutManager(this)
        vb.recycler.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            if (currentIndex != -1) {
                val correctIndex = questions[currentIndex].correctIndex
                // A null correctIndex marks any choice as wrong.
                if (correctIndex != null && position == correctIndex) {
                    questions[currentIndex].isCorrect = true
                } else {
                    questions[currentIndex].isCorrect = false
                }
                vb.analysis.text = questions[currentIndex].analysis
                questions[currentIndex].selectPosition = position
                // isCorrect was just set on both paths, so it is non-null here.
                adapter.updateResult(questions[currentIndex].isCorrect!!, position)
                updateStats()
            }
        }
        vb.submit.setOnClickListener {
            // An option must be chosen before moving on; -1 means no choice.
            if (questions[currentIndex].selectPosition == -1) {
                Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Advances first. When this passes the last question, the index equal to the list size
            // is saved as the finish marker and then stepped back, so later reads of
            // questions[currentIndex] stay in range; for example, submitting question 10 of 10
            // saves 10 and leaves currentIndex at 9.
            if (++currentIndex < questions.size) {
                vb.recycler.isEnabled = true
                showCurrentQuestion()
                vb.group.isVisible = false
                vb.submit.isVisible = false
                // Saved after advancing, so a reopened activity resumes at the next question.
                saveProgress()
            } else {
                vb.singleSelect.isVisible = false
                vb.question.isVisible = false
                vb.recycler.isVisible = false
                vb.group.isVisible = false
                vb.layout.visibility = View.INVISIBLE
                vb.finishGroup.isVisible = true
                saveProgress()
                currentIndex--
            }
        }
        vb.restart.setOnClickListener {
            // Clears this type's stored list and position, then loads again from that cleared
            // state.
            currentIndex = -1
            resetStoredData()
            loadQuestions()
        }
    }

    /**
     * 按题型保存题目列表和当前进度
     */
    private fun saveProgress() {
        when (testType) {
            StringCrypto.decrypt("") -> {
                viewModel.saveCivilQuestions(this, questions)
                viewModel.storePosition(this, currentIndex)
            }
            StringCrypto.decrypt("") -> {
                viewModel.saveNumberQuestions(this, questions)
                viewModel.saveCurrentPosition(this, currentIndex)
            }
            StringCrypto.decrypt("") -> {
                viewModel.savePoliticsQuestions(this, questions)
                viewModel.savePosition(this, currentIndex)
            }
        }
    }

    private fun showCurrentQuestion() {
        // Needs isCorrect and selectPosition to be non-null on every question, because the
        // recorded result and choice are passed to the adapter along with the options.
        adapter.setList(questions[currentIndex].options)
        adapter.updateResult(
            questions[currentIndex].isCorrect!!,
            questions[currentIndex].selectPosition!!
        )
        vb.questionNumber.text = "${currentIndex + 1}/${questions.size}"
        // The leading spaces indent the first line of the question text.
        vb.question.text = "        " + questions[currentIndex].question
    }

    private fun showFinishView() {
        vb.finishGroup.isVisible = true
        vb.singleSelect.isVisible = false
        vb.question.isVisible = false
        vb.recycler.isVisible = false
        vb.group.isVisible = false
        vb.layout.visibility = View.INVISIBLE
    }

    private fun updateStats() {
        // A question counts as wrong only when it is marked false and has a choice; for example,
        // one right, one wrong and one unanswered question show 1 right and 1 wrong.
        vb.falseTv.text =
            questions.filter { it.isCorrect == false && it.selectPosition != -1 }.size.toString()
        vb.trueTv.text = questions.filter { it.isCorrect == true }.size.toString()
        // The analysis and submit button appear only once the current question has a choice, which
        // is the same condition the submit handler checks.
        if (questions[currentIndex].selectPosition != -1) {
            vb.group.isVisible = true
            vb.analysis.text = questions[currentIndex].analysis
            vb.submit.isVisible = true
            vb.questionNumber.text = "${currentIndex + 1}/${questions.size}"
        } else {
            vb.group.isVisible = false
            vb.submit.isVisible = false
        }
    }

    private fun showQuestionViews() {
        vb.finishGroup.isVisible = false
        vb.singleSelect.isVisible = true
        vb.question.isVisible = true
        vb.recycler.isVisible = true
        // The group is shown here, but in each use updateStats runs right after and hides it again
        // when the current question has no choice.
        vb.group.isVisible = true
        vb.layout.isVisible = true
    }

    override fun onBackPressed() {
        // Posts the test type as the back view does, before the default back handling.
        TravelLiveData.message.postValue(testType)
        super.onBackPressed()
    }
}

/*
 * Turns a JSON view configuration into an exam. setDataJson must run before initView, because
 * initHttp reads viewData.classType to choose between two question flows. In each flow, an
 * observer is placed on the view model's goldTopExmLiveData and then a request for one page of
 * question records is started. When records arrive, they are mapped into ExamQuestion objects,
 * ExamActivity is started with them, and the hosting activity is closed.
 */
package com.torrerix.education.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.GoldTopExmData
import com.torrerix.education.data.GoldTopExmViewData
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.viewmodel.JsonEducationViewModel
import kotlinx.coroutines.launch
import unnamed.StringCrypto

/**
 * 金榜题名
 */
class GoldTopExmView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    JsonBaseView(context, attributeSet) {

    /**
     * Replaced with the newest list each time a launch method runs.
     */
    private var dataList: List<GoldTopExmData> = ArrayList()
    /**
     * Filled only by setDataJson; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewData: GoldTopExmViewData

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDetach() {
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Each call replaces the previous configuration.
        viewData = Gson().fromJson(dataJson, GoldTopExmViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun initView() {
        initHttp()
    }

    fun initHttp() {
        // A classType of 1 selects GoldTopEXM1; any other value, such as 0 or 2, falls to the else
        // branch and selects GoldTopEXM4.
        when (viewData.classType) {
            1 -> {
                val gameViewModel = JsonEducationViewModel()
                // This view is the lifecycle owner, and the observer is added before the request
                // starts. Every emission starts ExamActivity again.
                gameViewModel.goldTopExmLiveData.observe(this) { goldTopData ->
                    launchExamType1(goldTopData)
                }
                lifecycleScope.launch {
                    // Asks for page 1 with 50 records of type GoldTopExmData and is given the
                    // observed live data as the place for results, which links the response to the
                    // observer above.
                    JsonEducationViewModel().requestSplitData(
                        dataCode = unnamed.StringCrypto.encrypt(""),
                        pageNum = 1,
                        pageSize = 50,
                        clazz = GoldTopExmData::class.java,
                        gameViewModel.goldTopExmLiveData
                    )
                }
            }
            else -> {
                // Same setup as the classType 1 branch, but results go to launchExamType4.
                val gameViewModel = JsonEducationViewModel()
                gameViewModel.goldTopExmLiveData.observe(this) { goldTopData ->
                    launchExamType4(goldTopData)
                }
                lifecycleScope.launch {
                    JsonEducationViewModel().requestSplitData(
                        dataCode = unnamed.StringCrypto.encrypt(""),
                        pageNum = 1,
                        pageSize = 50,
                        clazz = GoldTopExmData::class.java,
                        gameViewModel.goldTopExmLiveData
                    )
                }
            }
        }

    }

    private fun launchExamType1(goldTopData: List<GoldTopExmData>) {
        dataList = goldTopData
        // Maps each record to one question. Its single answer goes into a mutable list, each
        // option is paired with null, options get letter labels, and the question is worth 2.0
        // points. For example, 10 records give 10 questions.
        val question = goldTopData.map {
            ExamQuestion(
                it.question,
                mutableListOf(it.answer),
                it.options.map { item ->
                    item to null
                },
                it.imgUrl,
                serialType = OptionSerialType.Letter,
                score = 2.0,
                canReference = true
            )
        }
        // Starts an answering exam with reference and answer display allowed and answer counting
        // reported. viewData and its isDetail flag are passed as well. Afterwards the context is
        // cast to Activity and finished, so any non-Activity context throws ClassCastException.
        ExamActivity.start(
            context, Exam(
                StringCrypto.encrypt(""),
                ExamType.GoldTopEXM1,
                ExamAction.Answer,
                question,
                canReference = true,
                allowShowAnswer = true,
                judgeAnswerCountAndReport = true
            ),
            viewData,
            code = viewData.isDetail
        )
        (context as Activity).finish()
    }

    /**
     * Matches launchExamType1 except that the exam type is GoldTopEXM4.
     */
    private fun launchExamType4(goldTopData: List<GoldTopExmData>) {
        dataList = goldTopData
        val question = goldTopData.map {
            ExamQuestion(
                it.question,
                 mutableListOf(it.answer),
                it.options.map { item ->
                    item to null
                },
                it.imgUrl,
                serialType = OptionSerialType.Letter,
                score = 2.0,
                canReference = true
            )
        }
        ExamActivity.start(
            context, Exam(
                StringCrypto.encrypt(""),
                ExamType.GoldTopEXM4,
                ExamAction.Answer,
                question,
                canReference = true,
                allowShowAnswer = true,
                judgeAnswerCountAndReport = true
            ),
            viewData,
            code = viewData.isDetail
        )
        (context as Activity).finish()
    }
}

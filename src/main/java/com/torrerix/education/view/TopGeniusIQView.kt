package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.TopGeniusAdapter
import com.torrerix.education.data.TopGeniusIQData
import com.torrerix.education.data.TopGeniusIQViewData
import com.torrerix.education.databinding.EducationTopGeniusIqViewBinding
import com.torrerix.education.dialog.TopGeniusEndDialog
import com.torrerix.education.viewmodel.JsonEducationViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.Collections
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide
import unnamed.StringCrypto

/**
 * Runs a 30-question quiz: questions load through JsonEducationViewModel, one is shown at a time,
 * and each chosen answer is kept per question. A correct choice is worth 5 points, and the
 * progress bar advances once per question answered. The adapter is only built inside viewData?.let
 * in bindData, and loadImages reads its colors, so setDataJson has to run before initView and
 * before the question list arrives.
 */
class TopGeniusIQView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null) :
    JsonBaseView(context, attrs) {
    /**
     * Worth 5 per question whose current choice is correct, so 0 to 150 across 30 questions.
     */
    private var score = 0
    /**
     * Position in list of the shown question; 0 and 29 select special button layouts in
     * showQuestion.
     */
    private var questionIndex = 0
    private lateinit var adapter: TopGeniusAdapter
    private var viewData: TopGeniusIQViewData? = null
    /**
     * Grows by progressStep on each first answer; 30 × 0.03333 gives 0.9999, so a fully answered
     * quiz leaves the bar just under 1.
     */
    private var progress = 0f
    private val binding = EducationTopGeniusIqViewBinding.inflate(LayoutInflater.from(context))
    private var list: MutableList<TopGeniusIQData> = mutableListOf()
    private var progressStep = 0.03333f
    /**
     * Counts distinct questions answered, not answer changes; onSubmitClick needs exactly 30.
     */
    private var answeredCount = 0
    /**
     * Option rows for the current question, rebuilt on every showQuestion; the adapter callback
     * indexes into it by position.
     */
    private var data = mutableListOf<Option>()
    /**
     * Question index to chosen option position; a key being present is what marks a question as
     * answered.
     */
    private val userAnswers = mutableMapOf<Int, Int>()

    /**
     * Redraws the current question from list and userAnswers, then picks the visible back and next
     * controls; it runs after every index change.
     */
    private fun showQuestion() {
        data = list[questionIndex].options.map { Option(it) }.toMutableList()
        // Options are recreated fresh each time, so a saved choice is reapplied: going back to a
        // question saved as position 2 marks data[2] selected again.
        if (userAnswers.containsKey(questionIndex)) {
            val selectedIndex = userAnswers[questionIndex]
            data[selectedIndex!!].selected = true
        }
        adapter.updateItems(data)
        binding.topGeniusQuestion.text = "${questionIndex + 1}.${list[questionIndex].question}"

        // Question 0 offers only the first next button and no way back, and middle questions show
        // the second back/next pair.
        if (questionIndex == 0) {
            binding.topGeniusBack1.visibility = View.INVISIBLE
            binding.topGeniusBack2.visibility = View.INVISIBLE
            binding.topGeniusImg1.visibility = View.INVISIBLE
            binding.topGeniusImg2.visibility = View.INVISIBLE
            binding.topGeniusNext1.visibility = View.VISIBLE
            binding.topGeniusNext2.visibility = View.INVISIBLE
        } else if (questionIndex == 29) {
            // The last question: submitting is only offered once all 30 are answered
            var allAnswered = true
            // A single unanswered index in 0..29 is enough to hide both next buttons and leave
            // only the first back control.
            for (i in 0..29) {
                if (!userAnswers.containsKey(i)) {
                    allAnswered = false
                    break
                }
            }
            if (allAnswered) {
                binding.topGeniusBack1.visibility = View.INVISIBLE
                binding.topGeniusBack2.visibility = View.VISIBLE
                binding.topGeniusImg1.visibility = View.INVISIBLE
                binding.topGeniusImg2.visibility = View.VISIBLE
                binding.topGeniusNext1.visibility = View.INVISIBLE
                binding.topGeniusNext2.visibility = View.VISIBLE
            } else {
                binding.topGeniusBack1.visibility = View.VISIBLE
                binding.topGeniusBack2.visibility = View.INVISIBLE
                binding.topGeniusImg1.visibility = View.VISIBLE
                binding.topGeniusImg2.visibility = View.INVISIBLE
                binding.topGeniusNext1.visibility = View.INVISIBLE
                binding.topGeniusNext2.visibility = View.INVISIBLE
            }
        } else {
            binding.topGeniusBack1.visibility = View.INVISIBLE
            binding.topGeniusBack2.visibility = View.VISIBLE
            binding.topGeniusImg1.visibility = View.INVISIBLE
            binding.topGeniusImg2.visibility = View.VISIBLE
            binding.topGeniusNext1.visibility = View.INVISIBLE
            binding.topGeniusNext2.visibility = View.VISIBLE
        }
        // On the last question the second next button doubles as submit, and its label is set for
        // that case.
        if (questionIndex == 29) {
            binding.topGeniusNext2.setText( StringCrypto.encrypt(""))
        } else binding.topGeniusNext2.setText( StringCrypto.encrypt(""))

    }


    /**
     * Attaches the inflated layout, sets the same starting controls as question 0, wires clicks
     * and starts the request; questions arrive later through the observer.
     */
    private fun initViews() {
        addView(binding.root)
        binding.topGeniusBack1.visibility = View.INVISIBLE
        binding.topGeniusBack2.visibility = View.INVISIBLE
        binding.topGeniusImg1.visibility = View.INVISIBLE
        binding.topGeniusImg2.visibility = View.INVISIBLE
        binding.topGeniusNext1.visibility = View.VISIBLE
        binding.topGeniusNext2.visibility = View.INVISIBLE
        val layoutManager = LinearLayoutManager(context)
        binding.topGeniusRecycler.layoutManager = layoutManager

        initClick()
        getHttpData()
    }

    /**
     * Runs when the list arrives: shows the first question and builds the adapter whose callback
     * does all scoring and answer bookkeeping.
     */
    private fun bindData() {
        data = list[questionIndex].options.map { Option(it) }.toMutableList()
        binding.topGeniusQuestion.text = "${questionIndex + 1}.${list[questionIndex].question}"

        viewData?.let {
            adapter =
                TopGeniusAdapter(data, it) { position, _ ->
                    if (position == -1) return@TopGeniusAdapter
                    if (userAnswers.containsKey(questionIndex)){
                        if (userAnswers[questionIndex] == position) return@TopGeniusAdapter
                        // Changing an answer moves the 5 points between the old and the new choice
                        val selectedIndex = userAnswers[questionIndex]
                        // Example: a wrong answer changed to the right one raises 40 to 45, while
                        // leaving a correct answer subtracts 5. progress and answeredCount stay
                        // untouched on a change.
                        val wasCorrect = data[selectedIndex!!].option == list[questionIndex].answer
                        if (wasCorrect) score -= 5
                        else if (!wasCorrect && data[position].option == list[questionIndex].answer) score += 5
                        data[userAnswers[questionIndex]!!].selected = false
                        data[position].selected = true
                        userAnswers[questionIndex] = position
                    } else {
                        // A first answer adds 5 if correct and advances progress and answeredCount
                        // exactly once for this question.
                        if (data[position].option == list[questionIndex].answer) {
                            score += 5
                        }

                        data[position].selected = true
                        progress += progressStep
                        answeredCount += 1

                        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt("")+answeredCount)
                        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt("")+questionIndex)
                        binding.topGeniusProcess.setProgress(progress)
                        userAnswers[questionIndex] = position
                    }

                    // Redrawing the last question as soon as an answer is recorded lets the submit
                    // control appear after the 30th answer without further navigation.
                    if (questionIndex == 29) {
                        showQuestion()
                    }
                    adapter.updateItems(data)
                }
        }

        // If viewData was null, the lateinit adapter was never assigned at this point.
        binding.topGeniusRecycler.adapter = adapter
    }

    /**
     * Both previous controls step back one question, topGeniusNext1 steps forward, and
     * topGeniusNext2 either submits or steps forward.
     */
    private fun initClick() {
        binding.run {
            topGeniusImg1.setOnClickListener { onPrevClick(it) }
            topGeniusImg2.setOnClickListener { onPrevButtonClick(it) }
            topGeniusNext1.setOnClickListener { onNextClick(it) }
            topGeniusNext2.setOnClickListener { onSubmitClick(it) }
        }
    }

    /**
     * Each handler changes questionIndex and redraws, then reports the click to SensorsData
     * tracking.
     */
    @SensorsDataInstrumented
    private fun onPrevClick(view: View) {
        questionIndex --
        showQuestion()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onPrevButtonClick(view: View) {
        questionIndex--
        showQuestion()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onNextClick(view: View) {
        questionIndex++
        showQuestion()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    @SensorsDataInstrumented
    private fun onSubmitClick(view: View) {
        // Submits only on the last question with all 30 answered; otherwise it acts as a next
        // button.
        if (questionIndex == 29 && answeredCount == 30) {

            // The dialog receives the final score; its second callback resets every counter and
            // answer, shuffles the questions and redraws question 0.
            TopGeniusEndDialog(context,score,{
            },{
                userAnswers.clear()
                questionIndex = 0
                score = 0
                progress = 0f
                answeredCount = 0

                // userAnswers is cleared first because it is keyed by index, and after the shuffle
                // each index points at a different question.
                Collections.shuffle(list)
                binding.topGeniusProcess.setProgress(progress)
                data.clear()

                showQuestion()
            }).show()
        } else {
            questionIndex += 1
            showQuestion()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * The observer uses this view as lifecycle owner and calls onListLoaded on each emission; the
     * request runs in lifecycleScope and posts into the same LiveData.
     */
    private fun getHttpData() {

        val viewModel = JsonEducationViewModel()

        viewModel.topGeniusIQLiveData.observe(this) { list ->
            onListLoaded(list)
        }

        lifecycleScope.launch {
            viewModel.requestSplitData(
               StringCrypto.encrypt(""), 1, 100,
                TopGeniusIQData::class.java,
                viewModel.topGeniusIQLiveData
            )
        }
    }

    /**
     * Keeps a mutable copy so the restart shuffle reorders this view's own list.
     */
    private fun onListLoaded(list: List<TopGeniusIQData>) {
        this.list = list.toMutableList()

        bindData()
    }

    /**
     * Loads the four images with Glide and applies theme colors from viewData; Color.parseColor
     * throws IllegalArgumentException for strings it does not recognize.
     */
    private fun loadImages() {
        Glide.with(context).load(viewData?.docImgUrl).into(binding.topGeniusContainerTop)
        Glide.with(context).load(viewData?.containerImgUrl).into(binding.topGeniusContainer)
        binding.topGeniusProcess.setBgColor(Color.parseColor(viewData?.progressBackColor))
        binding.topGeniusProcess.setFgColor(Color.parseColor(viewData?.progressColor))
        val themeColor = Color.parseColor(viewData?.themeColor)
        binding.topGeniusNext1.setBackgroundColor(themeColor)
        binding.topGeniusNext2.setBackgroundColor(themeColor)
        binding.topGeniusBack1.setTextColor(themeColor)
        binding.topGeniusBack2.setTextColor(themeColor)

        Glide.with(context).load(viewData?.button1ImgUrl).into(binding.topGeniusImg1)
        Glide.with(context).load(viewData?.button2ImgUrl).into(binding.topGeniusImg2)
    }

    /**
     * Views and the request come first, then styling from viewData.
     */
    override fun initView() {
        initViews()
        loadImages()
    }

    override fun onDetach() {
    }

    fun onStop() {
    }

    fun onRefresh() {
    }

    /**
     * The parsed viewData feeds both the adapter and loadImages.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, TopGeniusIQViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    /**
     * One answer row: option is compared with the question's answer for scoring, and selected
     * drives the highlight.
     */
    data class Option(val option: String, var selected: Boolean = false, var flag: Boolean? = null)
}

/*
 * Runs a 31-second memory arithmetic game as a JSON-configured view. It generates five random
 * two-digit addition questions and shows them one at a time; at each step the player types the sum
 * of the previous question, not the one on screen. questionIndex (0..5) drives both the click
 * handler and updateView. The CountDownTimer shows the remaining seconds and, on expiry, opens the
 * result dialog, whose retry callback calls resetGame to build new questions and restart the
 * timer. onDetach stops the timer and adds the whole minutes spent to today's stored total.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.TopGeniusCountViewData
import com.torrerix.education.databinding.EducationActivityCountTopGeniusBinding
import com.torrerix.education.dialog.TopGeniusGameDialog
import com.bumptech.glide.Glide
import unnamed.SharedPrefsHolder
import unnamed.StringDecoder
import unnamed.TravelLiveData

class TopGeniusCountView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    /**
     * Holds exactly five questions between resets, because resetGame clears it before
     * generateQuestions appends a new set.
     */
    private val questions = mutableListOf<Question>()
    var data = TopGeniusCountViewData()

    // binding 实例，用于访问视图
    val binding = EducationActivityCountTopGeniusBinding.inflate(
        LayoutInflater.from(context)
    )

    data class Question(
        val num1: Int,
        val num2: Int,
        val ans: Int
    )

    private val timer: CountDownTimer
    /**
     * Despite the name, this is the remaining seconds from the last tick, and it is passed to
     * every result dialog.
     */
    private var elapsedTime: Long = 0 // 倒计时剩余秒数

    init {
        addView(binding.root)

        // Counts down from 31 seconds in 1-second ticks, so the first tick shows about 30, because
        // millisUntilFinished / 1000 truncates 30990 to 30.
        timer = object : CountDownTimer(31 * 1000, 1000) {
            override fun onFinish() {
                TopGeniusGameDialog(context, 2, elapsedTime, {
                    this@TopGeniusCountView.getActivity().finish()
                }, { resetGame() }).show()
            }

            override fun onTick(millisUntilFinished: Long) {
                elapsedTime = millisUntilFinished / 1000
                binding.timer.text = StringDecoder.decode("") + elapsedTime + ""
            }
        }
    }

    /**
     * Set once at construction and never reset by resetGame, so saveTodayTime counts the whole
     * time the view existed, across retries.
     */
    private val startMillis: Long = System.currentTimeMillis()

    override fun initView() {
        initGame()
        loadImages()
    }

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(
                dataJson,
                TopGeniusCountViewData::class.java
            )
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onResume() {
    }

    /**
     * Cancelling here keeps onFinish from opening a dialog after the view is gone.
     */
    override fun onDetach() {
        timer.cancel()
        saveTodayTime()
    }

    override fun onPause() {}

    private var questionIndex = 0 // 当前问题的索引

    private fun bindClickListeners() {
        binding.bottomButton.setOnClickListener {
            val userInput = binding.editText.text.toString()
            // Step 0 only shows the first question with the tip, so the button advances without
            // reading input.
            if (questionIndex == 0) {
                questionIndex++
                updateView()
            } else if (questionIndex == 5) {
                if (userInput.isBlank()) {
                    return@setOnClickListener
                }
                // The last screen asks for the answer to the fifth question (index 4). Non-numeric
                // text gives null from toIntOrNull, which never equals an Int, so it counts as
                // wrong.
                if (userInput.toIntOrNull() == questions[4].ans) {
                    TopGeniusGameDialog(context, 1, elapsedTime, {
                        TravelLiveData.empty.postValue(true)
                        this@TopGeniusCountView.getActivity().finish()
                    }, {
                        TravelLiveData.empty.postValue(true)
                        resetGame()
                    }).show()
                    // Stopping the timer keeps onFinish from stacking a second dialog over this
                    // one.
                    timer.cancel()
                } else {
                    TopGeniusGameDialog(context, 2, elapsedTime, {
                        this@TopGeniusCountView.getActivity().finish()
                    }, { resetGame() }).show()
                    timer.cancel()

                }
            } else {
                if (userInput.isBlank()) {
                    return@setOnClickListener
                }
                checkAnswer()
            }
        }

        binding.exeIcon.setOnClickListener {
            this.getActivity().finish()
        }
    }

    private fun resetGame() {
        questionIndex = 0
        questions.clear()
        generateQuestions()
        elapsedTime = 0
        updateView()
        // Cancelling first makes start() restart the full 31 seconds even if the old countdown is
        // still running.
        timer.cancel()
        timer.start()
    }

    private fun saveTodayTime() {
        val todayKey = CalendarUtil.getStartOfDay(System.currentTimeMillis())
        // Adds whole minutes, truncated. For example, 150000 ms since construction gives 2, and
        // that is added to the value already stored under today's key.
        val time = (System.currentTimeMillis() - startMillis) / 60000 + getTime()
        SharedPrefsHolder.getPreferences(context).putInt(StringDecoder.decode("") + todayKey, time.toInt())
    }

    private fun checkAnswer() {
        val userAnswer = binding.editText.text.toString()
        // Answers are one step behind the display. At questionIndex 2 the screen shows
        // questions[2], but the input is checked against questions[1].
        if (userAnswer.toIntOrNull() == questions[questionIndex - 1].ans) {
            questionIndex++
            updateView()
        } else {
            TopGeniusGameDialog(context, 2, elapsedTime, {
                this@TopGeniusCountView.getActivity().finish()
            }, { resetGame() }).show()
            timer.cancel()
        }
    }

    private fun getTime(): Int {
        val todayKey = CalendarUtil.getStartOfDay(System.currentTimeMillis())
        // Returns 0 when nothing has been stored for today yet.
        return SharedPrefsHolder.getPreferences(context).getInt(StringDecoder.decode("") + todayKey, 0);
    }

    private fun generateQuestions() {
        repeat(5) {
            // Both operands are in 10..99, so every answer lies in 20..198.
            val firstNumber = (10..99).random()
            val secondNumber = (10..99).random()
            questions.add(
                Question(
                    firstNumber,
                    secondNumber,
                    (firstNumber + secondNumber),
                )
            )
        }
    }

    private fun initGame() {
        binding.exeIcon.visibility = View.INVISIBLE
        generateQuestions()
        bindClickListeners()
        updateView()
        timer.start()
    }

    private fun updateView() {
        // The final step hides the question area, because no question is left to memorise, and
        // clears the input for the last answer.
        if (questionIndex == 5) {
            binding.bottomButton.text = StringDecoder.decode("")
            binding.tip.visibility = View.INVISIBLE
            binding.questionLayout.visibility = View.INVISIBLE
            binding.answerLayout.visibility = View.VISIBLE
            binding.editText.setText("")
            return
        }
        if (questionIndex == 0) {
            binding.bottomButton.text = StringDecoder.decode("")
            binding.tip.visibility = View.VISIBLE
            binding.questionLayout.visibility = View.VISIBLE
            binding.answerLayout.visibility = View.INVISIBLE
        } else {
            binding.bottomButton.text = StringDecoder.decode("")
            binding.tip.visibility = View.INVISIBLE
            binding.questionLayout.visibility = View.VISIBLE
            binding.answerLayout.visibility = View.VISIBLE
            binding.editText.setText("")
        }
        // Only reached for indices 0..4, so the index is always within the five questions.
        binding.number1Button.text = questions[questionIndex].num1.toString()
        binding.number2Button.text = questions[questionIndex].num2.toString()
    }

    /**
     * Reads data when initView runs, so URLs and colors come from whatever setDataJson has stored
     * by then.
     */
    private fun loadImages() {
        Glide.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.exeIcon)

        Glide.with(this)
            .load(data.docImgUrl)
            .into(binding.docIcon)

        Glide.with(this)
            .load(data.countContainerImgUrl)
            .into(binding.container)

        GlideUtils.loadBackground(data.bgImgUrl, binding.root)

        // Color.parseColor throws IllegalArgumentException for unrecognised strings, so both color
        // fields must hold parseable values.
        val themeColor = Color.parseColor(data.themeColor)
        val numberInputColor = Color.parseColor(data.countItemColor)
        // 设置文本颜色
        binding.timer.setTextColor(themeColor)

        binding.number1Button.setTextColor(themeColor)
        binding.number2Button.setTextColor(themeColor)
        binding.editText.setTextColor(themeColor)
        binding.firstText.setTextColor(themeColor)

        binding.number1Button.setBackgroundColor(numberInputColor)
        binding.number2Button.setBackgroundColor(numberInputColor)
        binding.number3Button.setBackgroundColor(numberInputColor)
        binding.editText.setBackgroundColor(numberInputColor)
    }
}

/*
 * Runs a timed addition drill over five random two-digit pairs. After the first pair is shown, the
 * player types the sum of the previous pair while the next pair is displayed, and a last
 * answer-only step covers pair five. The step counter drives both refreshQuestion, which sets
 * which layouts are visible, and the bottom button, which advances or checks. A wrong answer or
 * timeout opens TopGeniusGameDialog with 2 and a final correct answer opens it with 1; its
 * callbacks either finish or call restart.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.TopGeniusGameViewData
import com.torrerix.education.databinding.EducationActivityCountTopGeniusBinding
import com.torrerix.education.dialog.TopGeniusGameDialog
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class TopGeniusCountActivity : BaseActivity<EducationActivityCountTopGeniusBinding>() {

    /**
     * Holds both operands with their precomputed sum, so checks compare against ans instead of
     * re-adding.
     */
    data class question(val num1: Int, val num2: Int, val ans: Int)

    /**
     * Runs 31 s and ticks each second; integer division truncates, so 30999 ms left stores 30, the
     * value every result dialog receives.
     */
    private val timer = object : CountDownTimer(31000, 1000) {
        override fun onTick(l: Long) {
            remainingSeconds = l / 1000
            binding.timer.text = StringCrypto.decrypt("") + remainingSeconds + ""
        }

        override fun onFinish() {
            // Running out of time counts as a loss and uses the same code 2 as a wrong answer.
            TopGeniusGameDialog(this@TopGeniusCountActivity, 2, remainingSeconds, {
                finish()
            }, { restart() }).show()
        }
    }
    private var remainingSeconds: Long = 0

    /**
     * questions must be cleared before generating, or five more would be appended while indexes
     * 0..4 still pointed at the old set; cancelling before start makes the countdown begin again
     * from 31 s.
     */
    private fun restart() {
        step = 0
        questions.clear()
        generateQuestions()

        remainingSeconds = 0
        refreshQuestion()

        timer.cancel()
        timer.start()
    }

    /**
     * Ranges 0..5, where 0 shows only the first pair and 5 shows no pair.
     */
    private var step = 0

    private var questions = mutableListOf<question>()

    private fun bindData() {
        // The extra must have been put as a TopGeniusGameViewData, or this cast throws.
        val game = intent.getSerializableExtra(StringCrypto.decrypt("")) as TopGeniusGameViewData
        Glide.with(this).load(StringCrypto.decrypt("")).into(binding.exeIcon)
        Glide.with(this).load(game.docImgUrl).into(binding.docIcon)
        Glide.with(this).load(game.countContainerImgUrl).into(binding.container)
        GlideUtils.loadBackground(game.bgImgUrl, binding.root)
        // parseColor throws IllegalArgumentException when the theme strings are not valid colors.
        val colorSubject = Color.parseColor(game.themeColor)
        val colorContainer = Color.parseColor(game.countItemColor)

        binding.timer.setTextColor(colorSubject)
        binding.number1Button.setTextColor(colorSubject)
        binding.number2Button.setTextColor(colorSubject)
        binding.editText.setTextColor(colorSubject)
        binding.firstText.setTextColor(colorSubject)

        binding.number1Button.setBackgroundColor(colorContainer)
        binding.number2Button.setBackgroundColor(colorContainer)
        binding.number3Button.setBackgroundColor(colorContainer)
        binding.editText.setBackgroundColor(colorContainer)
    }

    private fun initView() {
        generateQuestions()
        setupClicks()
        refreshQuestion()
        timer.start()
    }

    private fun refreshQuestion() {
        // This branch returns early because questions only has indexes 0..4.
        if (step == 5) {
            binding.bottomButton.setText(StringCrypto.decrypt(""))
            binding.tip.visibility = View.INVISIBLE
            binding.questionLayout.visibility = View.INVISIBLE
            binding.answerLayout.visibility = View.VISIBLE
            binding.editText.setText("")
            return
        }
        if (step == 0) {
            binding.bottomButton.setText(StringCrypto.decrypt(""))
            binding.tip.visibility = View.VISIBLE
            binding.questionLayout.visibility = View.VISIBLE
            binding.answerLayout.visibility = View.INVISIBLE
        } else {
            binding.bottomButton.setText(StringCrypto.decrypt(""))
            binding.tip.visibility = View.INVISIBLE
            binding.questionLayout.visibility = View.VISIBLE
            binding.answerLayout.visibility = View.VISIBLE
            binding.editText.setText("")
        }
        binding.number1Button.setText(questions[step].num1.toString())
        binding.number2Button.setText(questions[step].num2.toString())
    }

    private fun setupClicks() {
        binding.bottomButton.setOnClickListener {
            val answerString = binding.editText.text.toString()
            // Step 0 just advances because nothing has been asked yet, then falls through to
            // refreshQuestion.
            if (step == 0) step++
            else if (step == 5) {
                // Blank input is ignored, so tapping without typing does nothing.
                if (answerString.isBlank()) return@setOnClickListener
                // For a last pair of 47 and 58, only 105 wins.
                if (answerString.toInt() == questions[4].ans) {
                    TopGeniusGameDialog(this, 1, remainingSeconds, { finish() },
                        { restart() }).show()
                    // Cancelling stops onFinish from opening a second dialog.
                    timer.cancel()
                } else {
                    TopGeniusGameDialog(this, 2, remainingSeconds, { finish() },
                        { restart() }).show()
                    timer.cancel()
                }
                return@setOnClickListener
            } else {
                if (answerString.isBlank()) return@setOnClickListener
                // checkAnswer advances and refreshes on its own, so the handler returns here
                // instead of reaching refreshQuestion.
                checkAnswer()
                return@setOnClickListener
            }
            refreshQuestion()
        }
        binding.exeIcon.setOnClickListener {
            finish()
        }
    }

    private fun generateQuestions() {
        repeat(5) {
            // Both operands come from 10..99 inclusive, so the sums fall in 20..198.
            val first = (10..99).random()
            val second = (10..99).random()
            questions.add(question(first, second, first + second))
        }
    }

    // The entered answer belongs to the question shown one step earlier.
    private fun checkAnswer() {
        val answer = questions[step - 1].ans
        if (binding.editText.text.toString().toInt() == answer) {
            step++
            refreshQuestion()
        } else {
            TopGeniusGameDialog(this, 2, remainingSeconds, { finish() },
                { restart() }).show()
            timer.cancel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer's callbacks from touching the binding or showing a dialog after the
        // activity is destroyed.
        timer.cancel()
    }

    override fun initData() {
        // initView starts the timer and shows the first pair before bindData styles the views from
        // the intent.
        initView()
        bindData()
    }

    override fun inflateBinding(): EducationActivityCountTopGeniusBinding {
        return EducationActivityCountTopGeniusBinding.inflate(layoutInflater)
    }
}
